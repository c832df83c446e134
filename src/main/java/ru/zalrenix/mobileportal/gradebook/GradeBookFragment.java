/*
 * Shows a student's grade book in three swipeable tabs and handles signing up for and cancelling
 * retakes. A presenter supplies data through the GradeBookView callbacks. showGrades keeps the
 * full list, and distributeGrades splits it into debts, passed marks and coursework, each shown by
 * its own adapter; group chips narrow that split. Tapping a grade opens a details sheet whose
 * action reaches onGradeClicked. From there the user either cancels an existing record or confirms
 * a new one, through a retake picker or directly for izo records, and a RecordRetake goes to the
 * presenter. selectedGrade and selectedRetake carry the choice between these dialogs, and the tab
 * views must exist before any callback that touches the lists.
 */
package ru.zalrenix.mobileportal.gradebook;

import app.binding.TabbedDetailBinding;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.styles.BaseFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.squareup.picasso.Picasso;

import app.gradebook.RetakePresenter;
import app.gradebook.GradeAdapter;
import app.gradebook.GradeListAdapter;
import app.gradebook.ListItem;
import app.gradebook.GradeItem;
import app.gradebook.SectionItem;
import app.gradebook.TitledPagerAdapter;
import app.gradebook.GradeDetailsSheet;
import app.gradebook.DividerDecoration;
import app.gradebook.GradeBookView;

import ui.retake.RetakeBottomSheet;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import ru.zalrenix.mobileportal.BaseActivity;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public class GradeBookFragment extends BaseFragment implements GradeBookView {


    /**
     * Unfiltered grades from the last showGrades call. Chip filtering always starts from this
     * list, so it must keep the full set, never a filtered subset.
     */
    private final List<Grade> sourceGrades = new ArrayList<>();
    TabbedDetailBinding binding;
    RetakePresenter presenter;
    Picasso dataSource;
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseAnalytics analytics;
    /**
     * Retake picked in the bottom sheet. It is null for izo records and before any pick, and both
     * the confirm dialog and confirmRecordRetake read it.
     */
    @Nullable
    private Retake selectedRetake;
    /**
     * Grade the user last tapped. Every retake dialog and request reads it, so it must be set
     * before they open.
     */
    private Grade selectedGrade;
    /**
     * Debts, meaning grades without a passing mark. All three split lists are rebuilt on every
     * distributeGrades call and are null until the first one, so updateEmptyStates needs a
     * distribution to have run.
     */
    private List<Grade> allGrades;
    private List<Grade> passedGrades;
    private List<Grade> coursesGrades;
    private TitledPagerAdapter pagerAdapter;
    private GradeListAdapter allAdapter;
    private GradeListAdapter passedAdapter;
    private GradeAdapter coursesAdapter;
    /**
     * Kept so that a successful confirmation can close the picker.
     */
    RetakeBottomSheet retakeSheet;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    RecyclerView allList;
    RecyclerView passedList;
    RecyclerView coursesList;
    private TextView allTitle;
    private TextView coursesTitle;
    private TextView passedTitle;
    private TextView allSubtitle;
    private TextView coursesSubtitle;
    private TextView passedSubtitle;
    private ImageView allIcon;
    private ImageView coursesIcon;
    private ImageView passedIcon;
    SwipeRefreshLayout allRefresh;
    SwipeRefreshLayout coursesRefresh;
    ShimmerFrameLayout allShimmer;
    ShimmerFrameLayout coursesShimmer;
    ShimmerFrameLayout passedShimmer;
    /**
     * Inflates one pager page and binds the debts list, its empty-state views and pull-to-refresh
     * to it. pagerAdapter must exist first, and the order of the addPage calls decides the tab
     * position.
     */
    private void setupAllTab() {
        View page = LayoutInflater.from(getContext()).inflate(R.layout.tab_container, null);
        pagerAdapter.addPage(page, getString(R.string.all_tab));
        allList = page.findViewById(R.id.recyclerView);
        allIcon = page.findViewById(R.id.icon);
        allTitle = page.findViewById(R.id.title);
        allSubtitle = page.findViewById(R.id.subtitle);
        allRefresh = page.findViewById(R.id.swiperefresh);
        allShimmer = page.findViewById(R.id.shimmer_view_container);
        allList.setLayoutManager(new LinearLayoutManager(getContext()));
        allList.setAdapter(allAdapter);
        if (allRefresh != null) {
            allRefresh.setOnRefreshListener(this::reloadAll);
        }
    }

    private void setupCoursesTab() {
        View page = LayoutInflater.from(getContext()).inflate(R.layout.tab_container, null);
        pagerAdapter.addPage(page, getString(R.string.courses_bb));
        coursesList = page.findViewById(R.id.recyclerView);
        coursesIcon = page.findViewById(R.id.icon);
        coursesTitle = page.findViewById(R.id.title);
        coursesSubtitle = page.findViewById(R.id.subtitle);
        coursesRefresh = page.findViewById(R.id.swiperefresh);
        coursesShimmer = page.findViewById(R.id.shimmer_view_container);
        coursesList.setLayoutManager(new LinearLayoutManager(getContext()));
        coursesList.setAdapter(coursesAdapter);
        if (coursesRefresh != null)
            coursesRefresh.setOnRefreshListener(this::reloadCourses);
    }

    private void setupPassedTab() {
        View page = LayoutInflater.from(getContext()).inflate(R.layout.tab_container, null);
        pagerAdapter.addPage(page, getString(R.string.passed_tab));

        passedList = page.findViewById(R.id.recyclerView);
        passedIcon = page.findViewById(R.id.icon);
        passedTitle = page.findViewById(R.id.title);
        passedSubtitle = page.findViewById(R.id.subtitle);
        passedRefresh = page.findViewById(R.id.swiperefresh);
        passedShimmer = page.findViewById(R.id.shimmer_view_container);
        passedList.setLayoutManager(new LinearLayoutManager(getContext()));
        passedList.setAdapter(passedAdapter);
        if (passedRefresh != null) {
            passedRefresh.setOnRefreshListener(this::reloadPassed);
        }
    }

    private void setupSearchMenu() {
        // The menu is tied to the view lifecycle and shown only while resumed, so it goes away
        // with the view.
        menuHost = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.search_menu, menu);
                menu.findItem(R.id.action_search).setVisible(true);
                SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
                if (searchManager != null && getActivity() != null) {
                    MenuItem item = menu.findItem(R.id.action_search);
                    SearchView searchView = (SearchView) item.getActionView();
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                    // Lets the search field take the full toolbar width.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    // Search filters the "all" and "passed" lists only
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String s) {
                            allAdapter.getFilter().filter(s);
                            passedAdapter.getFilter().filter(s);
                            // Returning false leaves the SearchView's default submit handling in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String s) {
                            allAdapter.getFilter().filter(s);
                            passedAdapter.getFilter().filter(s);
                            return false;
                        }
                    });
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // No item selection is consumed here.
                return false;
            }
        };
        requireActivity().addMenuProvider(menuHost, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Routes a tap coming from a details sheet. A recorded grade leads to the cancel dialog, an
     * izo grade goes straight to confirmation, and any other grade loads retake slots, which come
     * back through showRetakes. With a null presenter an unrecorded tap does nothing beyond
     * updating selectedGrade.
     */
    private void onGradeClicked(@NonNull Grade grade) {
        selectedGrade = grade;
        if (grade.isRecorded()) {
            showCancelRecordDialog();
        } else if (presenter != null) {
            if (grade.isIzo()) {
                // An izo record has no retake time: drop one left from an earlier pick.
                selectedRetake = null;
                showConfirmRecordDialog();
            } else
                presenter.loadRetakes(grade);
        }
    }

    /**
     * Uses an exact, case-sensitive match of each grade's group against the chip text. A chip
     * whose text differs in any character selects nothing.
     */
    private List<Grade> filterByGroup(String group) {
        return sourceGrades.stream()
                .filter(grade -> matchesGroup(group, grade))
                .collect(Collectors.toList());
    }



    /**
     * Picks the portal address shown as the izo retake place. An authority string containing masi
     * gives the partner portal. Anything else gives the main portal, including a missing activity
     * or a null authority, which String.valueOf turns into the text null.
     */
    private String getBaseUrl() {
        BaseActivity activity = getBaseActivity();

        String PARTNER_PORTAL_URL = "https://my.partner-portal.example";
        String MAIN_PORTAL_URL = "https://my.student-portal.example";
        if (activity != null && String.valueOf(activity.userSession.getAuthority()).contains("masi")) {
            return PARTNER_PORTAL_URL;
        }
        return MAIN_PORTAL_URL;
    }

    /**
     * Returns the distinct semesters in ascending order; for example, grades in semesters 3, 1, 3
     * give [1, 3]. The contains check scans the list each time.
     */
    private List<Integer> getSemesters(List<Grade> allGrades) {
        List<Integer> sems = new ArrayList<>();
        for (Grade grade : allGrades) {
            if (!sems.contains(grade.getSemester())) {
                sems.add(grade.getSemester());
            }
        }
        Collections.sort(sems);
        return sems;
    }

    /**
     * Flattens grades into a header followed by its rows for each semester, keeping input order
     * inside a semester. For example, grades a, b, c in semesters 2, 1, 2 give: header 1, b,
     * header 2, a, c. The whole list is rescanned once per semester.
     */
    private Collection<ListItem> buildSemesterItems(List<Grade> allGrades) {
        List<ListItem> list = new ArrayList<>();
        for (Integer sem : getSemesters(allGrades)) {
            list.add(new SectionItem(sem + " СЕМЕСТР"));
            for (Grade grade : allGrades) {
                if (grade.getSemester().equals(sem)) {
                    list.add(new GradeItem(grade));
                }
            }
        }
        return list;
    }

    private void hideAllEmptyState() {
        allIcon.setVisibility(View.GONE);
        allTitle.setVisibility(View.GONE);
        allSubtitle.setVisibility(View.GONE);
    }

    private void hideCoursesEmptyState() {
        coursesIcon.setVisibility(View.GONE);
        coursesTitle.setVisibility(View.GONE);
        coursesSubtitle.setVisibility(View.GONE);
    }

    private void hidePassedEmptyState() {
        passedIcon.setVisibility(View.GONE);
        passedTitle.setVisibility(View.GONE);
        passedSubtitle.setVisibility(View.GONE);
    }

    /**
     * All three pull-to-refresh hooks make the same loadGroups request.
     */
    private void reloadAll() {
        presenter.loadGroups();
    }

    private void reloadCourses() {
        presenter.loadGroups();
    }

    private void reloadPassed() {
        presenter.loadGroups();

    }

    private static boolean matchesGroup(String group, Grade grade) {
        return grade.getGroup().equals(group);
    }
    /**
     * Set up in setupPassedTab like the other refresh layouts.
     */
    SwipeRefreshLayout passedRefresh;
    private void onAllGradeSelected(Grade grade) {
        onGradeClicked(grade);
    }

    /**
     * Details sheet for a debt row; its action goes through onGradeClicked.
     */
    private void showRetakeSheetForAll(Grade grade) {
        GradeDetailsSheet detailsSheet = new GradeDetailsSheet();
        detailsSheet.setGrade(grade);
        detailsSheet.setImageLoader(dataSource);
        detailsSheet.setActionListener(this :: onAllGradeSelected);
        // All three details sheets use the same fragment tag.
        detailsSheet.show(getParentFragmentManager(), "asd");
    }

    private void onPassedGradeSelected(Grade grade) {
        onGradeClicked(grade);
    }

    private void showRetakeSheetForPassed(Grade grade) {
        GradeDetailsSheet detailsSheet = new GradeDetailsSheet();
        detailsSheet.setGrade(grade);
        detailsSheet.setImageLoader(dataSource);
        detailsSheet.setActionListener(this::onPassedGradeSelected);
        detailsSheet.show(getParentFragmentManager(), "asd");
    }

    /**
     * No action listener is set on this sheet, so nothing here routes a coursework tap to
     * onGradeClicked.
     */
    private void showRetakeSheetForCourses(Grade grade) {
        GradeDetailsSheet detailsSheet = new GradeDetailsSheet();
        detailsSheet.setGrade(grade);
        detailsSheet.setImageLoader(dataSource);
        detailsSheet.show(getParentFragmentManager(), "asd");
    }

    /**
     * Called by the retake picker. The pick must be stored before the dialog opens, because the
     * dialog reads its place and time.
     */
    private void onRetakeSelected(Retake retake) {
        selectedRetake = retake;
        showConfirmRecordDialog();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Logs the action, cancels by the selected grade's lazNumber, then immediately requests a
     * fresh groups load.
     */
    private void confirmCancelRecord(DialogInterface dialog, int which) {
        logCancelRetake();
        presenter.cancelRetake(selectedGrade.getLazNumber());
        presenter.loadGroups();
    }

    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds and sends the sign-up request from selectedGrade and the date captured by the dialog.
     * The date is written as day.month.year hours:minutes:seconds, with two-digit fields and a
     * four-digit year. Null subfaculty and place guids are sent as empty strings.
     */
    private void confirmRecordRetake(DateTime date, DialogInterface dialog, int which) {
        RecordRetake requestBody = new RecordRetake();
        requestBody.setContractGuid(selectedGrade.getContractGuid());
        requestBody.setDisciplineGuid(selectedGrade.getDisciplineGuid());
        requestBody.setPart(selectedGrade.getPart());
        requestBody.setSemester(selectedGrade.getSemester());
        requestBody.setLazDatetime(date.toString("dd.MM.yyyy HH:mm:ss"));
        requestBody.setExamForm(selectedGrade.getExamForm());
        requestBody.setFormControl(selectedGrade.getFormControl());
        requestBody.setSubfacultyGuid(selectedGrade.getSubfacultyGuid() != null ? selectedGrade.getSubfacultyGuid() : "");
        // A non-izo record needs a place. Without a picked retake, an error dialog is shown and
        // the method returns before the picker is closed or anything is sent.
        if (!selectedGrade.isIzo()) {
            if (selectedRetake == null) {
                showDialog("Упс..", "Что-то не так с выбранной датой пересдачи.");
                return;
            }
            requestBody.setPlaceGuid(selectedRetake.getPlaceGuid() != null ? selectedRetake.getPlaceGuid() : "");
        }
        requestBody.setIzo(selectedGrade.isIzo());
        if (retakeSheet != null) {
            retakeSheet.dismiss();
        }

        logRecordRetake();

        presenter.signUpRetake(requestBody);
    }

    /**
     * Chip group callback. A checked chip redistributes only its group's grades, and an id with no
     * matching chip restores the full list. A chip that is found but unchecked leaves the lists
     * unchanged. In every case the empty states are refreshed without switching tabs.
     */
    private void onGroupChipChecked(ChipGroup group, int id) {
        Chip chip = group.findViewById(id);
        if (chip != null) {
            if (chip.isChecked()) {
                distributeGrades(filterByGroup(chip.getText().toString()));
            }

        } else {
            distributeGrades(sourceGrades);
        }
        updateEmptyStates(false);
    }

    /**
     * OK on any showDialog dialog triggers a reload, including the no-retakes and bad-date
     * notices.
     */
    private void onErrorOkClicked(DialogInterface dialog, int which) {
        if (presenter != null) {
            presenter.loadGroups();
        }
    }

    /**
     * Any exception from logging is swallowed, so the cancel request that follows still runs.
     */
    private void logCancelRetake() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "cancel_retake");
        try {
            analytics.logEvent("retake_action", bundle);
        } catch (Exception e) {
        }
    }

    private void logRecordRetake() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "record_retake");
        try {
            analytics.logEvent("retake_action", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Yes leads to confirmCancelRecord; no only closes the dialog.
     */
    private void showCancelRecordDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("Отменить запись")
                .setMessage("Вы действительно хотите отменить запись на пересдачу?")
                .setNegativeButton("нет", (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .setPositiveButton("да", (dialogInterface, i) -> confirmCancelRecord(dialogInterface, i))
                .show();
    }

    /**
     * Confirm dialog for a record. The date comes from the picked retake, or is the current time
     * when there is no retake or it has no date.
     */
    private void showConfirmRecordDialog() {
        DateTime date;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (selectedRetake != null && selectedRetake.getDate() != null) {
            date = new DateTime(selectedRetake.getDate());
        } else {
            date = new DateTime();
        }
        builder.setTitle("Подтверждение записи");
        // Izo records show the portal address in blue and underlined instead of a place and time.
        // The other branch reads selectedRetake without a null check, so it relies on
        // onRetakeSelected having set it.
        if (selectedGrade.isIzo()) {
            String msg = "Дисциплина: " + selectedGrade.getDiscipline() + "\nМесто пересдачи: " + getBaseUrl();
            SpannableString spannable = new SpannableString(msg);
            // The spans cover exactly the address, starting at its first occurrence in the message
            // and ending after its length.
            int startIndex = msg.indexOf(getBaseUrl());
            int endIndex = startIndex + getBaseUrl().length();
            // Make the substring underlined
            spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.BLUE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setMessage(spannable);
        } else
            builder.setMessage("Дисциплина: " + selectedGrade.getDiscipline()
                    + "\nМесто пересдачи: " + selectedRetake.getPlaceName()
                    + "\nДата пересдачи: " + date.toString("dd.MM.yyyy") + " в " + date.toString("HH:mm"));
        builder.setNegativeButton("отмена", (dialogInterface, i) -> closeDialog(dialogInterface, i));
        // The date captured here is the one sent, while confirmRecordRetake reads the grade and
        // retake from fields.
        builder.setPositiveButton("подтвердить", (dialogInterface, i) -> confirmRecordRetake(date, dialogInterface, i));
        AlertDialog dialog = builder.create();

        TextView txtView = dialog.findViewById(android.R.id.message);
        if (txtView != null) {
            txtView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        dialog.show();
    }

    /**
     * Empty-state text for the debts tab; hideAllEmptyState hides the same three views.
     */
    private void showAllNoDebts() {
        allIcon.setVisibility(View.VISIBLE);
        allTitle.setVisibility(View.VISIBLE);
        allTitle.setText("Всё отлично!");
        allSubtitle.setVisibility(View.VISIBLE);
        allSubtitle.setText("У Вас нет долгов");
    }

    private void showCoursesNoWorks() {
        coursesIcon.setVisibility(View.VISIBLE);
        coursesSubtitle.setVisibility(View.VISIBLE);
        coursesTitle.setVisibility(View.VISIBLE);
        coursesTitle.setText("У Вас нет курсовых работ");
        coursesSubtitle.setText("Но скоро они появятся🙂");
    }

    private void showPassedEmpty() {
        passedIcon.setVisibility(View.VISIBLE);
        passedTitle.setVisibility(View.VISIBLE);
        passedSubtitle.setVisibility(View.VISIBLE);
        passedTitle.setText("Пусто");
        passedSubtitle.setText("История аттестации пока пуста");
    }

    /**
     * Splits grades by score. One of the four passing words, in any case, means passed; anything
     * else, including an empty score, means a debt. Passing coursework (form control containing
     * курс once lowercased) goes only to courses, while failing coursework goes to both courses
     * and debts. For example, a failed coursework appears in two tabs and a passed exam in one.
     */
    private void distributeGrades(@NonNull List<Grade> grades) {
        allGrades = new ArrayList<>();
        passedGrades = new ArrayList<>();
        coursesGrades = new ArrayList<>();
        for (Grade grade : grades) {
            if (!TextUtils.isEmpty(grade.getScore()) && (grade.getScore().equalsIgnoreCase("отлично") || grade.getScore().equalsIgnoreCase("хорошо") || grade.getScore().equalsIgnoreCase("удовлетворительно") || grade.getScore().equalsIgnoreCase("зачтено"))) {
                if (!TextUtils.isEmpty(grade.getFormControl()) && grade.getFormControl().toLowerCase().contains("курс")) {
                    coursesGrades.add(grade);
                } else {
                    passedGrades.add(grade);
                }
            } else {
                if (!TextUtils.isEmpty(grade.getFormControl()) && grade.getFormControl().toLowerCase().contains("курс")) {
                    coursesGrades.add(grade);
                }
                allGrades.add(grade);
            }
        }

        // Decorations are added only once, checked on the passed list alone. One divider instance
        // serves all three lists, so repeated calls do not stack dividers.
        if (passedList.getItemDecorationCount() == 0) {
            DividerDecoration itemDecorator = new DividerDecoration(getContext(), R.drawable.divider_line);
            passedList.addItemDecoration(itemDecorator);
            allList.addItemDecoration(itemDecorator);
            coursesList.addItemDecoration(itemDecorator);
        }
        // Debts and passed grades are grouped by semester; coursework gets a flat list.
        allAdapter.setItems(buildSemesterItems(allGrades));
        passedAdapter.setItems(buildSemesterItems(passedGrades));
        coursesAdapter.setGrades(coursesGrades);
    }


    /**
     * An empty list shows a notice instead of the picker. A null list still opens the picker, with
     * null retakes.
     */
    @Override
    public void showRetakes(@Nullable List<Retake> retakes) {
        if (retakes != null && retakes.size() == 0) {
            showDialog("Упс...", "Места пересдач не найдены. Попробуйте записаться позднее.");
            return;
        }

        retakeSheet = new RetakeBottomSheet();
        retakeSheet.setRetakes(retakes);
        retakeSheet.setListener(this::onRetakeSelected);
        retakeSheet.show(getParentFragmentManager(), "bs");
    }

    /**
     * Replaces any existing chips with one checkable chip per message, then sets the check
     * listener after all chips are added.
     */
    @Override
    public void showMessages(List<String> messages) {
        binding.chipScrollView.setVisibility(View.VISIBLE);
        binding.chipGroup.removeAllViews();
        for (String message : messages) {
            Chip chip = new Chip(getContext());
            chip.setText(message);
            chip.setCheckable(true);
            binding.chipGroup.addView(chip);
        }
        binding.chipGroup.setOnCheckedChangeListener(this :: onGroupChipChecked);
    }

    /**
     * Shows or hides each tab's empty state by its list size. When atFirst is true and there are
     * no debts, it also moves to tab 1, the passed tab.
     */
    @Override
    public void updateEmptyStates(boolean atFirst) {
        if (allGrades.size() == 0) {
            showAllNoDebts();
        } else {
            hideAllEmptyState();
        }

        if (passedGrades.size() == 0) {
            showPassedEmpty();
        } else hidePassedEmptyState();

        if (coursesGrades.size() == 0) {
            showCoursesNoWorks();
        } else hideCoursesEmptyState();
        if (allGrades.size() == 0 && atFirst && tabLayout != null && tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).select();
            tabLayout.setScrollPosition(1, 0f, true);
        }
    }

    /**
     * Any exception from building or showing the toast is dropped.
     */
    @Override
    public void showError(String message) {
        try {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops the pull-to-refresh spinners and hides the lists, leaving the shimmer placeholders as
     * the only loading indicator.
     */
    @Override
    public void showLoading() {
        if (allRefresh != null) {
            allRefresh.setRefreshing(false);
        }
        if (passedRefresh != null) {
            passedRefresh.setRefreshing(false);
        }
        if (coursesRefresh != null) {
            coursesRefresh.setRefreshing(false);
        }
        allList.setVisibility(View.GONE);
        passedList.setVisibility(View.GONE);
        coursesList.setVisibility(View.GONE);
        if (allShimmer != null) {
            allShimmer.setVisibility(View.VISIBLE);
            allShimmer.startShimmer();
        }
        if (passedShimmer != null) {
            passedShimmer.startShimmer();
            passedShimmer.setVisibility(View.VISIBLE);
        }
        if (coursesShimmer != null) {
            coursesShimmer.startShimmer();
            coursesShimmer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showLoading. Shimmers become INVISIBLE rather than GONE, so they keep their layout
     * space.
     */
    @Override
    public void hideLoading() {

        if (allShimmer != null) {
            allShimmer.stopShimmer();
            allShimmer.setVisibility(View.INVISIBLE);
        }
        if (passedShimmer != null) {
            passedShimmer.stopShimmer();
            passedShimmer.setVisibility(View.INVISIBLE);
        }
        if (coursesShimmer != null) {
            coursesShimmer.stopShimmer();
            coursesShimmer.setVisibility(View.INVISIBLE);
        }
        allList.setVisibility(View.VISIBLE);
        passedList.setVisibility(View.VISIBLE);
        coursesList.setVisibility(View.VISIBLE);
    }

    /**
     * The detail card shown here is hidden again by onRefreshFinished.
     */
    @Override
    public void showEmptyState() {
        binding.detailCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String title, String message) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
            .setPositiveButton("Ok", (dialog, which) -> onErrorOkClicked(dialog, which))
            .show();
    }

    @Override
    public void onRefreshFinished() {
        binding.detailCard.setVisibility(View.GONE);
    }

    /**
     * Copies the list into sourceGrades before splitting, so later chip filters start from the
     * full set.
     */
    @Override
    public void showGrades(@NonNull List<Grade> grades) {
        sourceGrades.clear();
        sourceGrades.addAll(grades);
        distributeGrades(grades);
    }

    /**
     * Dependencies are injected first. Adapters are created only while viewPager is still unset,
     * and their row clicks open the per-tab details sheets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
        if (viewPager != null) return;
        allAdapter = new GradeListAdapter(this::showRetakeSheetForAll);
        passedAdapter = new GradeListAdapter(this::showRetakeSheetForPassed);
        coursesAdapter = new GradeAdapter(this::showRetakeSheetForCourses);
    }

    /**
     * Firebase instances and presenter.setView are set up here, before onViewCreated starts the
     * first load.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabbedDetailBinding.inflate(inflater, container, false);
        ConstraintLayout baseView = binding.getRoot();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(getContext());
        presenter.setView(this);
        return baseView;
    }


    /**
     * presenter.destroy runs when the fragment is destroyed, and presenter.stop runs on each view
     * teardown.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    /**
     * Builds the menu, the pager and the three tabs, then starts the first groups load once the
     * list views exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearchMenu();
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tab_layout);
        pagerAdapter = new TitledPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // This call order fixes the tab positions (0 all, 1 passed, 2 courses) that updateEmptyStates
        // relies on, so reordering these lines changes which tab it selects.
        setupAllTab();
        setupPassedTab();
        setupCoursesTab();
        pagerAdapter.notifyDataSetChanged();
        presenter.loadGroups();

    }


}
