/*
 * Drives a teacher's lesson journal through a chain of dropdowns: picking an entry in input2 asks
 * the presenter for groups, picking a group in input3 asks for lesson documents, and in
 * lesson-number mode picking a date in input1 narrows those documents to one day. The presenter
 * answers through the ListView callbacks showCategories, showSearchResults and showItems, and a
 * list with a single choice is selected automatically. The filtered documents go into
 * visibleEntries, which backs a ViewPager2 with one tab per lesson, while selectedEntry follows
 * the current page. The activity's floating button flips the selected lesson's closed flag and
 * hands it to journalRepository, and showDetail redraws the page. The hide-closed and
 * lesson-number switches come from a settings sheet and re-run refreshEntries on the documents
 * already loaded.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import app.styles.BaseFragment;

import app.binding.SearchTabsBinding;
import adapters.DateAdapter;
import adapters.GroupAdapter;
import adapters.TeacherAdapter;
import app.model2.DisciplineInfo;
import app.model2.GroupInfo;
import app.model2.LessonDocument;
import app.model2.StudentRecord;
import app.search.ItemPresenter;
import app.search.ListPresenter;
import app.search.ListView;
import app.search.PageAdapter;
import app.search.SettingsSheet;
import app.storage.DataStore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

import org.joda.time.DateTime;

public class TeacherJournalFragment extends BaseFragment implements ListView {

    /**
     * The three injected fields are filled by the app component in onCreate, so they are usable
     * from onCreateView onward.
     */
    @Inject ListPresenter presenter;
    /**
     * Given this fragment as its view in onCreateView and handed the toggled lesson in
     * toggleSelectedEntry.
     */
    @Inject ItemPresenter journalRepository;
    /**
     * Holds the saved lesson-number mode and whether the open/close tutorial prompt has already
     * been shown.
     */
    @Inject DataStore settingsStore;
    private SearchTabsBinding binding;
    /**
     * Belongs to the host activity and is looked up only in onResume, so it is null until the
     * first resume; enableFab and disableFab check for that.
     */
    ExtendedFloatingActionButton fab;
    PopupMenu popupMenu;
    /**
     * Full document list from the last showItems; refreshEntries filters it again whenever a
     * setting changes.
     */
    private List<LessonDocument> entries;
    /**
     * teacherList and groupList are cleared and refilled on each reload instead of replaced, so
     * the adapters keep working on the same list objects.
     */
    List<DisciplineInfo> teacherList;
    List<GroupInfo> groupList;
    TeacherAdapter teacherAdapter;
    GroupAdapter groupAdapter;
    DateAdapter dateAdapter;
    /**
     * teacherId, teacherName and groupId record the current choices and are passed on to
     * presenter.loadItems and to the PageAdapter.
     */
    String teacherId;
    String teacherName;
    String groupId;
    PageAdapter pagerAdapter;
    /**
     * Lesson on the current page; it is reset to null when a new group list or a new group
     * arrives, which makes showJournalEntries jump to the lesson in progress instead of returning
     * to an old one.
     */
    private LessonDocument selectedEntry;
    /**
     * Documents actually shown, in page order: onPageSelected and selectCurrentTab index it by
     * pager position, so it must match the list given to the PageAdapter.
     */
    private List<LessonDocument> visibleEntries = new ArrayList<>();
    private boolean hideClosed = false;
    /**
     * True means the user first picks a date and tabs are titled by lesson number; false shows
     * every document at once with weekday-and-date titles.
     */
    private boolean byLessonNumber = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView touches presenter and settingsStore.
        MyApplication.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchTabsBinding.inflate(inflater, container, false);
        // Both presenters deliver their results back into this fragment's ListView callbacks.
        presenter.setView(this);
        journalRepository.setView(this);
        byLessonNumber = settingsStore.isJournalTeacherGroupDate();
        // The date field is shown only in lesson-number mode. The radius turns 10 dp into pixels
        // (density 3 gives 30 px), and the group field's last corner is rounded only when the date
        // field is hidden, so the group field then ends the stack.
        binding.inputLayout1.setVisibility(byLessonNumber ? View.VISIBLE : View.GONE);
        float radius = 10f * getResources().getDisplayMetrics().density;
        binding.inputLayout3.setBoxCornerRadii(0f, 0f, radius, byLessonNumber ? 0f : radius);
        setupTeacherDropdown();
        setupDateDropdown();
        setupGroupDropdown();
        setupPopupMenu();
        registerMenuProvider();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the chain; the categories arrive in showCategories.
        presenter.loadCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and onDestroyView both drop the pager adapter, so showDetail stops updating
        // pages once the view is gone.
        presenter.detach();
        pagerAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
        pagerAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is fetched again on every resume, starts extended and stays disabled until a
        // lesson is shown.
        fab = requireActivity().findViewById(R.id.fab);
        fab.setExtended(true);
        disableFab();
        if (fab != null) {
            fab.setOnClickListener(this::onFabClick);
        }
        // The popup is anchored to the activity's button and rebuilt on each resume.
        popupMenu = new PopupMenu(requireContext(), fab);
        popupMenu.inflate(R.menu.popup_menu);
    }

    @Override
    public void showCategories(List<DisciplineInfo> items) {
        // A new category list invalidates all three selections.
        binding.input2.setText("");
        binding.input1.setText("");
        binding.input3.setText("");
        if (teacherList != null) {
            teacherList.clear();
            teacherList.addAll(items);
        } else {
            teacherList = new ArrayList<>(items);
        }
        // The adapter is created once; later calls only swap its items.
        if (teacherAdapter == null) {
            teacherAdapter = new TeacherAdapter(requireContext(), R.layout.layout_dropdown_item, items);
        }
        teacherAdapter.setItems(teacherList);
        binding.input2.setAdapter(teacherAdapter);
        // With exactly one category it is selected automatically: setText with false fills the
        // field without opening the filter dropdown, and groups are requested at once. Otherwise a
        // prompt asks the user to choose.
        if (items.size() == 1) {
            hideStatusPanel();
            DisciplineInfo teacher = ((TeacherAdapter) binding.input2.getAdapter()).getItem(0);
            binding.input2.setText(teacher.getDiscipline(), false);
            teacherId = teacher.getDisciplineId();
            teacherName = teacher.getDiscipline();
            presenter.loadSearchResults(teacher.getDisciplineId());
        } else {
            showStatusMessage(getString(R.string.get_teacher_items), "", R.drawable.ic_journal);
        }
    }

    @Override
    public void showSearchResults(List<GroupInfo> items) {
        // New groups invalidate the chosen date and the selected lesson.
        binding.input1.setText("");
        selectedEntry = null;
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        groupList.clear();
        groupList.addAll(items);
        if (groupAdapter == null) {
            groupAdapter = new GroupAdapter(requireContext(), R.layout.layout_dropdown_item_small, items);
        }
        groupAdapter.setItems(groupList);
        binding.input3.setAdapter(groupAdapter);
        // A single group loads its documents immediately for the current teacherId and groupId.
        if (groupList.size() == 1) {
            GroupInfo group = ((GroupAdapter) binding.input3.getAdapter()).getItem(0);
            groupId = group.getGroupId();
            binding.input3.setText(group.getGroup());
            presenter.loadItems(teacherId, groupId);
        } else {
            showStatusMessage(getString(R.string.search_by_teacher_name), getString(R.string.by_name_first), R.drawable.ic_search);
        }
    }

    @Override
    public void showItems(List<LessonDocument> lessonDocuments) {
        // Kept whole so refreshEntries can filter it again later.
        entries = lessonDocuments;
        if (entries.isEmpty()) {
            hideJournalViews();
            showStatusMessage("Пусто", "По группе нет документов", R.drawable.ic_data_empty);
        } else if (!byLessonNumber) {
            refreshEntries();
        } else {
            // The date dropdown gets one representative document per distinct date.
            List<LessonDocument> distinctDates = distinctByDate(entries);
            if (dateAdapter == null) {
                dateAdapter = new DateAdapter(requireContext(), R.layout.layout_dropdown_item_small, distinctDates);
            }
            dateAdapter.setItems(distinctDates);
            binding.input1.setAdapter(dateAdapter);
            // With only one date, that date is shown as chosen and its documents are displayed
            // without waiting for the user.
            if (distinctDates.size() == 1) {
                LessonDocument firstDocument = ((DateAdapter) binding.input1.getAdapter()).getItem(0);
                if (firstDocument != null) {
                    // Formatted as two-digit day, abbreviated month and four-digit year, the same
                    // pattern the date dropdown handler uses.
                    String dateText = new DateTime(firstDocument.getDate()).toString("dd MMM yyyy");
                    binding.input1.setText(dateText);
                }
                this.visibleEntries = new ArrayList<>();
                // All documents share the single date, so no date filtering is needed
                if (firstDocument.getDate() != null) {
                    // Keeps every document, or only the open ones when hideClosed is set.
                    for (LessonDocument entry : lessonDocuments) {
                        if (!hideClosed) {
                            this.visibleEntries.add(entry);
                        } else if (!entry.isClosed()) {
                            this.visibleEntries.add(entry);
                        }
                    }
                }
                // In lesson-number mode showJournalEntries does not reveal the tabs and pager
                // itself, so it is done here.
                showJournalEntries(this.visibleEntries);
                showJournalViews();
            } else {
                // Several dates: the pager stays hidden until a date is picked in
                // setupDateDropdown.
                hideJournalViews();
                showStatusMessage(getString(R.string.get_date_items), getString(R.string.get_date_items_msg), R.drawable.ic_data_empty);
            }
        }
    }

    @Override
    public void showDetail(LessonDocument lessonDocument) {
        // Copies the lesson's closed flag onto every student so the student rows match the
        // lesson's state.
        for (StudentRecord student : lessonDocument.getStudentList()) {
            student.setClosed(lessonDocument.isClosed());
        }
        selectedEntry = lessonDocument;
        // The returned document replaces the one it equals in visibleEntries, so later page reads
        // see the updated object.
        int selectedIndex = visibleEntries.indexOf(lessonDocument);
        visibleEntries.set(selectedIndex, lessonDocument);
        // Without a pager (nothing shown yet, or the view destroyed) only the data is updated.
        if (pagerAdapter == null) {
            return;
        }
        // Redraws only the current page, then updates the label and re-enables the button that
        // onFabClick disabled.
        pagerAdapter.refreshPage(binding.tabs.getSelectedTabPosition());
        updateFabLabel(selectedEntry.isClosed());
        enableFab();
    }

    @Override
    public void showLoading() {
        binding.progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // requireContext throws when the fragment is detached, and that is swallowed so a late
        // error callback cannot crash.
        try {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the pager from the given list. An empty list gets the empty-state panel only when
     * hideClosed is on; otherwise an empty pager is built.
     */
    public void showJournalEntries(List<LessonDocument> entries) {
        if (entries.size() == 0 && hideClosed) {
            hideJournalViews();
            showStatusMessage("Пусто", "Открытых дней нет", R.drawable.ic_data_empty);
            disableFab();
        } else {
            hideStatusPanel();
            // The tutorial prompt appears once, because showOpenCloseTutorial stores the shown
            // flag.
            if (!settingsStore.isTeacherJournalTabTargetShown()) {
                showOpenCloseTutorial();
            }
            // A fresh adapter on each call makes the pages reflect exactly the new list.
            pagerAdapter = new PageAdapter(this);
            pagerAdapter.setData(entries, teacherId, teacherName, groupId);
            binding.pager.setAdapter(pagerAdapter);
            // Turns off saving and restoring the pager's state, so its pages come only from the
            // adapter set here.
            binding.pager.setSaveEnabled(false);
            // Keeps selectedEntry and the button label in step with the visible page.
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    selectedEntry = visibleEntries.get(position);
                    updateFabLabel(selectedEntry.isClosed());
                }
            });
            // Tab titles are taken from the same list, by position.
            new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> {
                bindTabTitle(entries, tab, position);
            }).attach();
            // Only all-lessons mode picks the tab and reveals the views here. Without a previous
            // selection it opens the lesson in progress; otherwise it returns to the previous
            // lesson.
            if (!byLessonNumber) {
                if (selectedEntry == null) {
                    selectFirstOpenTab();
                } else {
                    selectCurrentTab();
                }
                showJournalViews();
            }
        }
    }

    private void hideJournalViews() {
        // INVISIBLE keeps the tabs and pager in the layout, so the status panel shows without the
        // layout shifting.
        binding.tabs.setVisibility(View.INVISIBLE);
        binding.pager.setVisibility(View.INVISIBLE);
        disableFab();
    }

    private void showJournalViews() {
        binding.tabs.setVisibility(View.VISIBLE);
        binding.pager.setVisibility(View.VISIBLE);
        enableFab();
        // The label follows the selected lesson only when one exists.
        if (selectedEntry != null) {
            updateFabLabel(selectedEntry.isClosed());
        }
    }

    private void hideStatusPanel() {
        // buttonRow holds the status title, subtitle and icon.
        binding.buttonRow.setVisibility(View.INVISIBLE);
    }

    private void showStatusMessage(String title, String message, @DrawableRes int iconRes) {
        binding.buttonRow.setVisibility(View.VISIBLE);
        // Null or empty text clears the field rather than passing null to setText.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setText("");
        } else {
            binding.titleText.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            binding.subtitleText.setText("");
        } else {
            binding.subtitleText.setText(message);
        }
        binding.imageView.setImageResource(iconRes);
    }

    private void showOpenCloseTutorial() {
        // Points the prompt at the activity's floating button, with a transparent background.
        new MaterialTapTargetPrompt.Builder(requireActivity())
            .setTarget(R.id.fab)
            .setPrimaryText("Открытие и закрытие занятий")
            .setBackgroundColour(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            .setSecondaryText("Нажмите, чтобы открыть или закрыть занятие")
            .show();
        settingsStore.setTeacherJournalTabTargetShown(true);
    }

    private void setupTeacherDropdown() {
        // Choosing an entry clears the date and group, hides the pager and requests groups; a null
        // choice or id requests nothing.
        binding.input2.setOnItemClickListener((parent, view, position, id) -> {
            binding.input1.setText("");
            binding.input3.setText("");
            hideJournalViews();
            DisciplineInfo selectedTeacher = ((TeacherAdapter) binding.input2.getAdapter()).getItem(position);
            if (selectedTeacher != null) {
                teacherId = selectedTeacher.getDisciplineId();
                teacherName = selectedTeacher.getDiscipline();
                if (teacherId != null) {
                    presenter.loadSearchResults(teacherId);
                }
            }
        });
    }

    private void setupDateDropdown() {
        // Choosing a date keeps only the documents with exactly that date string, still dropping
        // closed ones when hideClosed is set, then rebuilds the pager.
        binding.input1.setOnItemClickListener((parent, view, position, id) -> {
            LessonDocument selectedDocument = ((DateAdapter) binding.input1.getAdapter()).getItem(position);
            String dateText = new DateTime(selectedDocument.getDate()).toString("dd MMM yyyy");
            binding.input1.setText(dateText);
            visibleEntries.clear();
            for (LessonDocument entry : entries) {
                if (!entry.getDate().equals(selectedDocument.getDate())) {
                    continue;
                }
                if (!hideClosed) {
                    visibleEntries.add(entry);
                } else if (!entry.isClosed()) {
                    visibleEntries.add(entry);
                }
            }
            showJournalViews();
            showJournalEntries(visibleEntries);
        });
    }

    private void setupGroupDropdown() {
        // Choosing a group clears the date and the selected lesson, and requests documents only
        // when both ids are known.
        binding.input3.setOnItemClickListener((parent, view, position, id) -> {
            binding.input1.setText("");
            selectedEntry = null;
            hideJournalViews();
            GroupInfo selectedGroup = ((GroupAdapter) binding.input3.getAdapter()).getItem(position);
            if (selectedGroup != null) {
                groupId = selectedGroup.getGroupId();
                if (groupId != null && teacherId != null) {
                    presenter.loadItems(teacherId, groupId);
                }
            }
        });
    }

    /**
     * Routes popup item clicks to onPopupItemSelected, but only when a popup already exists.
     */
    private void setupPopupMenu() {
        if (popupMenu != null) {
            popupMenu.setOnMenuItemClickListener(this::onPopupItemSelected);
        }
    }

    private void registerMenuProvider() {
        // Adds the mode item to the activity menu; it opens the settings sheet. Because the
        // provider is tied to the view lifecycle at RESUMED, the item appears only while the view
        // is resumed.
        menuHost = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.search_options, menu);
                menu.findItem(R.id.mode).setVisible(true);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.mode) {
                    showSettingsDialog();
                }
                // Returns false in every case, so the selection is never reported as consumed.
                return false;
            }
        };
        requireActivity().addMenuProvider(menuHost, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * The sheet's first switch mirrors hideClosed and its second mirrors byLessonNumber; each
     * listener applies its change immediately.
     */
    private void showSettingsDialog() {
        SettingsSheet dialog = new SettingsSheet();
        dialog.setFirstChecked(hideClosed);
        dialog.setSecondChecked(byLessonNumber);
        dialog.setFirstListener(this::setHideClosed);
        dialog.setSecondListener(this::applyLessonNumberMode);
        dialog.show(getChildFragmentManager(), "settings_journal");
    }

    /**
     * Filters the documents already loaded again, without asking the presenter.
     */
    private void setHideClosed(Boolean hideClosed) {
        this.hideClosed = hideClosed;
        refreshEntries();
    }

    /**
     * Saves the mode, repeats the field layout from onCreateView and filters again.
     */
    private void applyLessonNumberMode(Boolean byLessonNumber) {
        this.byLessonNumber = byLessonNumber;
        settingsStore.setJournalTeacherGroupDate(byLessonNumber);
        binding.inputLayout1.setVisibility(byLessonNumber ? View.VISIBLE : View.GONE);
        float radius = 10f * getResources().getDisplayMetrics().density;
        binding.inputLayout3.setBoxCornerRadii(0f, 0f, radius, byLessonNumber ? 0f : radius);
        refreshEntries();
    }

    /**
     * The button stays disabled until showDetail re-enables it, which blocks a second toggle while
     * one is pending.
     */
    private void onFabClick(View view) {
        disableFab();
        toggleSelectedEntry();
    }

    /**
     * The send_data item toggles the lesson just as the button does.
     */
    private boolean onPopupItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.send_data) {
            toggleSelectedEntry();
            return true;
        }
        return false;
    }

    private void bindTabTitle(List<LessonDocument> entries, TabLayout.Tab tab, int position) {
        LessonDocument entry = entries.get(position);
        tab.setText(formatEntryTitle(entry));
    }

    private void selectCurrentTab() {
        // Moves the pager back to the previously selected lesson's position in the new
        // visibleEntries.
        int selectedIndex = visibleEntries.indexOf(selectedEntry);
        binding.pager.setCurrentItem(selectedIndex);
    }

    /**
     * Looks for the lesson whose start is before now and whose end is after now; for example, a
     * lesson from 10:00 to 11:30 is chosen at 10:15.
     */
    private void selectFirstOpenTab() {
        if (visibleEntries == null || visibleEntries.size() <= 0) {
            return;
        }
        int openIndex = -1;
        for (int i = 0; i < visibleEntries.size(); i++) {
            LessonDocument entry = visibleEntries.get(i);
            // Lessons with a missing start or end time are skipped.
            if (TextUtils.isEmpty(entry.getStartDateTime()) || TextUtils.isEmpty(entry.getEndDateTime())) {
                continue;
            }
            try {
                // DateTime.parse expects ISO text; if either time fails to parse, the exception is
                // caught and that lesson is skipped.
                DateTime startTime = DateTime.parse(entry.getStartDateTime());
                DateTime endTime = DateTime.parse(entry.getEndDateTime());
                // Stop at the lesson that is currently in progress
                if (startTime.isBeforeNow() && endTime.isAfterNow()) {
                    openIndex = i;
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        // No lesson in progress, so fall back to the first tab.
        if (openIndex == -1) {
            openIndex = 0;
        }
        // Sets selectedEntry directly and jumps without animation.
        selectedEntry = visibleEntries.get(openIndex);
        binding.pager.setCurrentItem(openIndex, false);
    }

    /**
     * In lesson-number mode the title is just the number with the lesson suffix, for example
     * lesson 2 gives "2 пара". Otherwise it is the weekday abbreviation in the root locale, a line
     * break, day.month, and the number in parentheses.
     */
    private String formatEntryTitle(LessonDocument entry) {
        if (byLessonNumber) {
            return entry.getPare() + " пара";
        }
        DateTime dateTime = new DateTime(entry.getDate());
        return dateTime.toString("EEE", Locale.ROOT) + "\n " + dateTime.toString("dd.MM") + " (" + entry.getPare() + " пара)";
    }

    /**
     * The first pass collects dates in first-seen order; the second takes the first document for
     * each date. For dates A, B, A, C this returns documents 0, 1 and 3.
     */
    private List<LessonDocument> distinctByDate(List<LessonDocument> entries) {
        List<LessonDocument> distinctEntries = new ArrayList<>();
        List<String> visitedDates = new ArrayList<>();
        for (LessonDocument entry : entries) {
            if (!visitedDates.contains(entry.getDate())) {
                visitedDates.add(entry.getDate());
            }
        }
        for (String date : visitedDates) {
            for (LessonDocument entry : entries) {
                if (entry.getDate().equals(date)) {
                    distinctEntries.add(entry);
                    break;
                }
            }
        }
        return distinctEntries;
    }

    private void refreshEntries() {
        // Nothing happens before any documents have loaded or when the group has none.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        if (byLessonNumber) {
            // Lesson-number mode refreshes the date dropdown. If a lesson was selected, its day
            // stays chosen and is filtered again; otherwise the user is asked to pick a date.
            List<LessonDocument> distinctDates = distinctByDate(entries);
            if (dateAdapter == null) {
                dateAdapter = new DateAdapter(requireContext(), R.layout.layout_dropdown_item_small, distinctDates);
            }
            dateAdapter.setItems(distinctDates);
            binding.input1.setAdapter(dateAdapter);
            if (selectedEntry != null) {
                visibleEntries = new ArrayList<>();
                String dateText = new DateTime(selectedEntry.getDate()).toString("dd MMM yyyy");
                binding.input1.setText(dateText);
                for (LessonDocument entry : entries) {
                    if (!entry.getDate().equals(selectedEntry.getDate())) {
                        continue;
                    }
                    if (!hideClosed) {
                        visibleEntries.add(entry);
                    } else if (!entry.isClosed()) {
                        visibleEntries.add(entry);
                    }
                }
                showJournalEntries(visibleEntries);
            } else {
                hideJournalViews();
                showStatusMessage(getString(R.string.get_date_items), getString(R.string.get_date_items_msg), R.drawable.ic_data_empty);
            }
        } else {
            // All-lessons mode shows every document, leaving out closed ones when hideClosed is
            // set.
            if (hideClosed) {
                visibleEntries = new ArrayList<>();
                for (LessonDocument entry : entries) {
                    if (!entry.isClosed()) {
                        visibleEntries.add(entry);
                    }
                }
            } else {
                // A copy, so replacing an item in visibleEntries in showDetail leaves entries
                // unchanged.
                visibleEntries = new ArrayList<>(entries);
            }
            showJournalEntries(visibleEntries);
        }
    }

    private void updateFabLabel(boolean isClosed) {
        // An open lesson offers "Закрыть" with the lock icon; a closed lesson offers "Открыть"
        // with the open-lock icon.
        if (!isClosed) {
            fab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock));
            fab.setText("Закрыть");
        } else {
            fab.setText("Открыть");
            fab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_open));
        }
        fab.extend();
    }

    private void toggleSelectedEntry() {
        // Needs a selected lesson. The closed flag is flipped on the document itself before it is
        // passed to journalRepository.loadDetail.
        selectedEntry.setClosed(!selectedEntry.isClosed());
        journalRepository.loadDetail(selectedEntry);
    }

    private void disableFab() {
        // disableFab and enableFab check for null because the button exists only after onResume.
        if (fab != null) {
            fab.setEnabled(false);
        }
    }

    private void enableFab() {
        if (fab != null) {
            fab.setEnabled(true);
        }
    }
}
