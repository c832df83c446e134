/*
 * Shows a student's journal as a list of subject groups and lets the user narrow it by subject
 * chips, by a filter mode (only scored records, or only records of the "рс"/"рк" control types)
 * and by a query holding a subject name or a date. The presenter loads the data and passes it to
 * showEntries. showEntries keeps the disciplines and builds one checked filter item per
 * discipline. After that, each change of query, mode or chips disposes the previous request and
 * runs loadJournal again. loadJournal filters the kept disciplines on an io thread, and
 * showRecords hands the groups to the adapter on the main thread. The presenter gets this view in
 * onCreateView and starts loading in onViewCreated, so every field is set before the first result
 * arrives.
 */
package ru.zalrenix.mobileportal.journal.student;

import io.reactivex.disposables.Disposable;

import app.binding.ShimmerHeaderListBinding;
import org.joda.time.format.DateTimeFormat;
import app.storage.DataStore;
import app.styles.BaseFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import journal.view.FilterMode;
import journal.view.JournalFilterSheet;
import journal.view.JournalPresenter;
import journal.view.JournalView;
import journal.view.SubjectAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import discipline.Discipline;

import filter.SubjectFilterItem;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

import io.reactivex.MaybeEmitter;
import io.reactivex.Maybe;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class StudentJournalFragment extends BaseFragment
        implements JournalView {

    /**
     * Holds either a subject taken from a tapped record or a date string from the filter sheet;
     * null means no narrowing by subject or date.
     */
    @Nullable private String query = null;
    private FilterMode filterMode = FilterMode.AllJournal;

    ShimmerHeaderListBinding binding;
    DataStore repository;
    JournalPresenter presenter;
    SubjectAdapter adapter;
    /**
     * Set only by the first non-empty list given to showEntries; later calls rebuild the filters
     * but keep this list.
     */
    List<Discipline> courses;
    List<SubjectFilterItem> subjectFilters;

    /**
     * The latest filtering subscription; it is disposed before each new one, so a slower earlier
     * result cannot overwrite a newer one.
     */
    Disposable pendingRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else, because onCreateView already uses the presenter
        // that injection supplies.
        MyApplication.getAppComponent().inject(this);
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back clears a query that is set; with none it is passed on, and the callback is
                // enabled again after that.
                if (!TextUtils.isEmpty(query)) {
                    query = null;
                    showEntries(courses);
                } else {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        try {
            // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when
            // the fragment is destroyed; any failure to register it is ignored.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding is rebuilt for each view, and subjectFilters is reset to an empty list here, so
        // loadEntries completes with nothing until showEntries fills it.
        setHasOptionsMenu(true);
        binding = ShimmerHeaderListBinding.inflate(inflater, container, false);

        // The view must be attached before presenter.load() in onViewCreated, since load results
        // come back through JournalView callbacks.
        presenter.setView(this);

        adapter = new SubjectAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setClickListener(this::toggleQuery);

        subjectFilters = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerMenuProvider();
        presenter.load();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached only when the fragment itself goes; onDestroyView just clears
        // it, because the fragment can outlive its view.
        this.presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.presenter.clear();
        super.onDestroyView();
    }

    /**
     * Reverses showEmptyState: the icon and both texts are hidden and the list is shown. The null
     * checks cover layouts that lack these views.
     */
    public void showContent()
    {
        if (binding.iconView != null) {
            binding.iconView.setVisibility(View.GONE);
        }
        if (binding.titleText != null) {
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
        }
        if (binding.listView != null) {
            binding.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading()
    {
        // showContent first removes any empty state; the list is then made INVISIBLE rather than
        // GONE, so it keeps its space under the shimmer.
        showContent();
        binding.listView.setVisibility(View.INVISIBLE);
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.INVISIBLE);
        binding.listView.setVisibility(View.VISIBLE);
    }

    public void showEmptyState()
    {
        if (binding.iconView != null) {
            binding.iconView.setVisibility(View.VISIBLE);
        }
        if (binding.titleText != null) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setText("Нет оценок");
            binding.subtitleText.setText("Электронный журнал не заполнен");
        }
        if (binding.listView != null) {
            binding.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(@Nullable String message) {
        try {
            Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
        }
        catch (Exception ex){

        }
    }

    @Override
    public void showEntries(@Nullable List<Discipline> courses) {
        // Null or empty input shows the empty state and starts no filtering.
        if (courses == null || courses.isEmpty()) {
            showEmptyState();
            return;
        }
        showContent();
        if (this.courses == null) {
            this.courses = courses;
        }
        // One filter item per discipline id, all checked; distinct drops items equal to an earlier
        // one, so repeated disciplines give one chip.
        subjectFilters = courses.stream()
                .map(StudentJournalFragment::toSubjectFilter)
                .distinct()
                .collect(Collectors.toList());

        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        // This run passes false for both mode flags, whatever filterMode holds, and uses the
        // current query.
        pendingRequest = loadJournal(query, false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, this::onLoadError);
    }
    private static SubjectFilterItem toSubjectFilter(Discipline discipline) {
        return new SubjectFilterItem(discipline.getId(), true);
    }
    private void onLoadError(@NonNull Throwable throwable) {
        showError(throwable.getMessage());
    }
    private void showRecords(@NonNull List<Discipline.SubjectGroup> entries) {
        // The list is always replaced, even when empty, so stale groups never stay under the empty
        // state.
        if (entries.isEmpty()) {
            showEmptyState();
        } else {
            showContent();
        }
        adapter.replaceSubjects(entries);
    }
    /**
     * A tap sets the query to the tapped record's subject; any tap while a query is set clears it,
     * whichever record is tapped.
     */
    private void toggleQuery(@NonNull Discipline.JournalRecord record)
    {
        final boolean isScore = filterMode == FilterMode.OnlyScore;
        final boolean isRsAndRk = filterMode == FilterMode.OnlyRsAndRk;
        if (TextUtils.isEmpty(query)) {
            query = record.getSubject();
        } else {
            query = null;
        }
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        pendingRequest = loadJournal(query, isScore, isRsAndRk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, this::onSearchError);
    }
    private void onSearchError(@NonNull Throwable throwable) {
        showError(throwable.getMessage());
    }

    private void loadEntries(String query,
                             boolean isRsAndRk,
                             boolean isScore,
                             MaybeEmitter<List<Discipline.SubjectGroup>> emitter) {
        // Completing without onSuccess means neither showRecords nor the error handler runs, so
        // the screen keeps what it showed before.
        if (courses == null || courses.isEmpty()) {
            emitter.onComplete();
            return;
        }
        if (subjectFilters == null || subjectFilters.isEmpty()) {
            emitter.onComplete();
            return;
        }
        // Only ids of checked filter items pass. Example: filters for ids 1, 2 and 3 with only 2
        // unchecked give [1, 3], so discipline 2 is dropped below.
        List<?> selectedSubjects = subjectFilters
                .stream()
                .filter(SubjectFilterItem::isChecked)
                .map(SubjectFilterItem::getId)
                .collect(Collectors.toList());
        // Each selected discipline is flattened into its subject groups. Each group is copied with
        // only the matching records, and groups left with no records are dropped.
        List<Discipline.SubjectGroup> groups = courses.stream()
                .filter(a -> isSelected(selectedSubjects, a))
                .flatMap(StudentJournalFragment::recordStream)
                .map(b -> filterGroup(query, isRsAndRk, isScore, b))
                .filter(StudentJournalFragment::hasRecords)
                .collect(Collectors.toList());
        // A parse failure in the sort inside filterGroup throws before this point; Maybe.create
        // turns the throw into an error, which reaches the toast handler.
        emitter.onSuccess(groups);
        emitter.onComplete();
    }

    private static boolean isSelected(List<?> selectedSubjects, Discipline a) {
        // Disciplines whose record list is null are skipped here, which keeps recordStream from
        // calling stream() on null.
        return selectedSubjects.contains(a.getId()) && a.getRecords() != null;
    }

    private static boolean hasRecords(Discipline.SubjectGroup group) {
        return group.getRecords() != null && !group.getRecords().isEmpty();
    }

    private static Discipline.SubjectGroup filterGroup(String query, boolean isRsAndRk, boolean isScore, Discipline.SubjectGroup group) {
        // The group is copied, so setRecords changes only the copy and the kept courses stay
        // unfiltered for later runs.
        Discipline.SubjectGroup result = new Discipline.SubjectGroup(group);
        List<Discipline.JournalRecord> records = group
                .getAllRecords()
                .stream()
                .filter(a -> matchesRecord(query, isRsAndRk, isScore, a))
                .sorted(Comparator.comparing((Discipline.JournalRecord r) -> DateTime.parse(r.getDate(), DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss"))).reversed())
                .collect(Collectors.toList());
        result.setRecords(records);
        return result;
    }

    private static Stream<? extends Discipline.SubjectGroup> recordStream(Discipline a) {
        return a.getRecords().stream();
    }

    @SuppressWarnings("SimplifiableConditionalExpression")
    private static boolean matchesRecord(String query, boolean isRsAndRk, boolean isScore, Discipline.JournalRecord a) {
        // With a query, a record passes when its subject equals the query or its date string
        // equals the query exactly. With isScore, a record must also be scored.
        return (query == null || a.getSubject().equals(query) || query.equals(a.getDate())) &&
                (!isRsAndRk || a.getControlType().equalsIgnoreCase("рс") ||
                !isRsAndRk || a.getControlType().equalsIgnoreCase("рк")) &&
                (!isScore || a.isScored());
    }

    private Maybe<List<Discipline.SubjectGroup>> loadJournal(@Nullable String query,
                                                                    boolean isScore,
                                                                    boolean isRsAndRk) {
        // The work is deferred until subscription, so the filtering runs on whichever scheduler
        // subscribeOn picks, here io.
        return Maybe.create((MaybeEmitter<List<Discipline.SubjectGroup>> emitter) -> {
            loadEntries(query, isRsAndRk, isScore, emitter);
        });
    }

    private static void dismissDialog(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
    }

    // region Menu

    private void registerMenuProvider()
    {
        // Kept in the base fragment's field
        menuHost = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Both items are made visible on each menu creation; the provider's registration
                // below decides when that happens.
                menuInflater.inflate(R.menu.journal, menu);
                MenuItem item = menu.findItem(R.id.filterData);
                item.setVisible(true);
                item = menu.findItem(R.id.showLegend);
                item.setVisible(true);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.filterData:
                        showFilterDialog();
                        break;
                    case R.id.showLegend:
                        showLegendDialog();
                        break;
                }
                // false is returned for every item, including the two handled ones.
                return false;
            }
        };

        // Passing the view lifecycle owner and RESUMED means the provider is added while the view
        // is resumed and removed when the view is destroyed.
        requireActivity().addMenuProvider(
                menuHost,
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED
        );
    }

    private void showFilterDialog() {
        JournalFilterSheet filterSheet = new JournalFilterSheet();
        filterSheet.setMode(filterMode);
        // The query is parsed with the pattern dd.MM.yyyy HH:mm:ss to preset the sheet's date.
        // With no date query (a record tap leaves a subject there), the sheet gets no date.
        if (query != null && query.endsWith(" 0:00:00")) {
            filterSheet.setDate(DateTime.parse(query, DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss")));
        } else {
            filterSheet.setDate(null);
        }
        filterSheet.setModeListener(this::applyMode);
        // Chips are offered only when there are at least two subjects; with one there is nothing
        // to narrow.
        if (subjectFilters != null && subjectFilters.size() > 1) {
            filterSheet.setChips(subjectFilters);
            filterSheet.setChipListener(this::applySubjectFilters);
        }
        // A date picked in the sheet arrives as the new query and replaces any subject query set
        // by a tap.
        filterSheet.setDateListener(this::applyQuery);
        filterSheet.show(getChildFragmentManager(), "filter_journal");
    }

    private void showLegendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String text = "Н - отсутствие на паре\n" +
                "• - присутствие на паре\n" +
                "РК - рубежный контроль\n" +
                "РС - работа в семестре\n" +
                "М - был на мероприятии\n" +
                "Б - больничный\n" +
                "Н/Д - недостаточно данных(нет оценок)";
        builder.setMessage(text);
        builder.setPositiveButton("Понятно", StudentJournalFragment::dismissDialog);
        builder.show();
    }

    private void applyMode(FilterMode mode) {
        // The new mode is stored before the request, so later taps and chip changes reuse it.
        filterMode = mode;
        final boolean isScore = filterMode == FilterMode.OnlyScore;
        final boolean isRsAndRk = filterMode == FilterMode.OnlyRsAndRk;
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        pendingRequest = loadJournal(query, isScore, isRsAndRk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, this::onSearchError);
    }

    private void applySubjectFilters(List<SubjectFilterItem> selectedChips) {
        // The sheet's list replaces the filter items, so unchecked chips drop their disciplines on
        // this run and on later ones until showEntries rebuilds the filters.
        subjectFilters = selectedChips;
        final boolean isScore = filterMode == FilterMode.OnlyScore;
        final boolean isRsAndRk = filterMode == FilterMode.OnlyRsAndRk;
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        pendingRequest = loadJournal(query, isScore, isRsAndRk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, this::onSearchError);
    }

    private void applyQuery(String query) {
        // The field is set before the request, so toggleQuery and the back callback see this query
        // afterwards.
        this.query = query;
        final boolean isScore = filterMode == FilterMode.OnlyScore;
        final boolean isRsAndRk = filterMode == FilterMode.OnlyRsAndRk;
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        pendingRequest = loadJournal(this.query, isScore, isRsAndRk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, this::onSearchError);
    }

    // endregion
}
