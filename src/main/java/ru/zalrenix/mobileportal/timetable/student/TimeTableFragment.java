/*
 * Shows a student's schedule as tabbed pages, for the type picked in the activity toolbar's
 * spinner. The chosen position is stored in settings and mapped to a ScheduleSourceType.
 * loadSchedule subscribes to the view model's items for that type, which arrive in showTimeTable,
 * while viewModel.load requests them. The view model's state stream drives the refresh indicator,
 * the empty message and the content. Subscriptions tied to the view are released in onDestroyView.
 */
package ru.zalrenix.mobileportal.timetable.student;

import app.styles.BaseFragment;
import ui.dashboard.DashboardViewModel;
import ui.dashboard.DashboardViewModelFactory;
import app.binding.ShimmerListBinding;
import schedule.TimeTablePagerAdapter;
import timetableui.TimeTablePresenter;
import app.schedule.model2.ScheduleSourceType;
import app.storage.DataStore;
import timetable.TimetableView;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import uimodel.ExamDayUiModel;
import uimodel.LessonDayUiModel;
import uimodel.ListItemUiModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class TimeTableFragment extends BaseFragment implements TimetableView {
    @Inject
    TimeTablePresenter presenter;
    @Inject
    DataStore settings;
    @Inject
    DashboardViewModelFactory viewModelFactory;
    DashboardViewModel viewModel;
    TimeTablePagerAdapter pagerAdapter;
    /**
     * Holds the state subscription. It is cleared for each view and disposed with the fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The one live items subscription for the current scheduleType, replaced on each loadSchedule
     * call.
     */
    Disposable scheduleDisposable;
    private ShimmerListBinding binding;
    private int animationDuration;
    private Toolbar toolbar;
    private TabLayoutMediator tabMediator;
    /**
     * Time of the last ItemsLoadedState, which onResume uses to decide whether to reload.
     */
    private DateTime lastRefresh;
    /**
     * Current pages. setTabTitle reads this list, so it must be replaced before the mediator
     * attaches.
     */
    List<ListItemUiModel> items = new ArrayList<>();
    private ScheduleSourceType scheduleType = ScheduleSourceType.LESSONS;

    /**
     * Removes the shimmer placeholder. showTimeTable calls it once items arrive, whether the list
     * is empty or not.
     */
    @Override
    public void showLoading() {
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.shimmerLayout.stopShimmer();
    }

    @Override
    public void hideLoading() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message))
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showTimeTable(List<ListItemUiModel> items) {
        Log.d("TimeTableFragment", "showTimeTable: ");
        this.items = items;
        // Attaching an already attached TabLayoutMediator throws, so it is detached before the
        // attach below. On an empty list it stays detached.
        tabMediator.detach();
        if (items.size() == 0) {
            hideContent();
            showEmptyMessage();
            showLoading();
            return;
        }
        // Date-based types can have many tabs, so their tabs scroll. The other two types use fixed
        // tabs.
        switch (scheduleType) {
            case LESSONS:
            case EXAMS:
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case ACADEMIC_CALENDAR:
            case MOODLE:
                binding.tabs.setTabMode(TabLayout.MODE_FIXED);
                break;
        }
        // A new adapter for each list. Items are set before attach, so the tabs are created from
        // the new list.
        pagerAdapter = new TimeTablePagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(this.items);
        tabMediator.attach();
        // Only lesson and exam days carry the dates that scrollToCurrentItem compares.
        if (scheduleType == ScheduleSourceType.LESSONS || scheduleType == ScheduleSourceType.EXAMS) {
            scrollToCurrentItem();
        }
        showLoading();
        hideEmptyMessage();
        showContent();
    }

    /**
     * Only exam and lesson days have a date. Any other item counts as not upcoming.
     */
    private static boolean isUpcoming(long date, ListItemUiModel item) {
        if (item instanceof ExamDayUiModel) {
            return ((ExamDayUiModel) item).getDate() >= date;
        } else if (item instanceof LessonDayUiModel) {
            return ((LessonDayUiModel) item).getDate() >= date;
        }
        return false;
    }

    private void openTypeSpinner(View view) {
        if (toolbar != null) {
            Spinner spinner = toolbar.findViewById(R.id.spinner);
            if (spinner != null) {
                spinner.performClick();
            }
        }
    }

    /**
     * Disposes the subscription for the previous type, so only the current type's items reach
     * showTimeTable.
     */
    private void loadSchedule() {
        if (scheduleDisposable != null) {
            scheduleDisposable.dispose();
        }
        // Results are handled on the main thread because showTimeTable changes views.
        scheduleDisposable = viewModel
            .observeItems(scheduleType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showTimeTable, err -> handleError(err));
    }

    /**
     * Idle shows only the shimmer, and a count chooses between content and the empty message.
     * Loading, loaded and error states only drive the refresh indicator, and the loaded state also
     * stamps lastRefresh.
     */
    private void handleState(DashboardViewModel.DashboardState state) {
        if (state instanceof DashboardViewModel.DashboardState.IdleState) {
            hideEmptyMessage();
            hideContent();
            hideLoading();
        } else if (state instanceof DashboardViewModel.DashboardState.CountState) {
            if (((DashboardViewModel.DashboardState.CountState) state).getCount() > 0) {
                hideEmptyMessage();
                showContent();
            } else {
                hideContent();
                showEmptyMessage();
            }
        } else if (state instanceof DashboardViewModel.DashboardState.LoadingState) {
            showProgress();
        } else if (state instanceof DashboardViewModel.DashboardState.ItemsLoadedState) {
            lastRefresh = DateTime.now();
            hideProgress();
        } else if (state instanceof DashboardViewModel.DashboardState.ErrorState) {
            hideProgress();
        }
    }

    private void scrollToCurrentItem() {
        // Midnight today, so today's day (stamped at its midnight) counts as not yet past.
        DateTime date = DateTime.now().withTimeAtStartOfDay();
        long now = date.toDateTime().getMillis();
        // Open the first day that is not yet past
        Optional<ListItemUiModel> item = items.stream().filter(i -> isUpcoming(now, i)).findFirst();
        // With no upcoming day, the pager opens the first page. For days at midnight of 1, 2 and 5
        // September with today 2 September, the first match is index 1.
        int pos = 0;
        if (item.isPresent()) {
            pos = items.indexOf(item.get());
        }
        binding.pager.setCurrentItem(pos, false);
    }

    private void setupTypeButton() {
        // The retry button opens the toolbar spinner so another schedule type can be picked.
        binding.retryButton.setOnClickListener(view -> openTypeSpinner(view));
    }

    /**
     * Needs a toolbar that holds a view with id spinner. onCreateView checks only that the toolbar
     * exists.
     */
    private void setupToolbarSpinner() {
        Spinner spinner = toolbar.findViewById(R.id.spinner);
        spinner.setVisibility(View.VISIBLE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
            R.array.timetable_type, R.layout.activity_toolbar_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Restores the stored position without animation.
        spinner.setSelection(settings.getTimetablePageId(), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 follow the timetable_type array order and the same mapping in
                // onCreate. Any other position keeps the current type.
                switch (position) {
                    case 0:
                        scheduleType = ScheduleSourceType.LESSONS;
                        break;
                    case 1:
                        scheduleType = ScheduleSourceType.MOODLE;
                        break;
                    case 2:
                        scheduleType = ScheduleSourceType.EXAMS;
                        break;
                    case 3:
                        scheduleType = ScheduleSourceType.ACADEMIC_CALENDAR;
                        break;
                }
                // Subscribes for the new type before requesting its load, then stores the position
                // for the next start.
                loadSchedule();
                viewModel.load(scheduleType);
                settings.setTimetablePageId(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The spinner belongs to the activity's toolbar and outlives this view, so its listener is
     * removed to stop selections reaching this fragment after its views are gone.
     */
    private void clearToolbarSpinnerListener() {
        if (toolbar != null) {
            Spinner spinner = toolbar.findViewById(R.id.spinner);
            spinner.setOnItemSelectedListener(null);
        }
    }

    private void showEmptyMessage() {
        binding.titleText.setText(R.string.timetable_empty_title);
        binding.messageText.setText(R.string.timetable_empty_message);
        binding.contentRow.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is stored right away, so onViewCreated shows the prompt only until it is set.
     */
    private void showExamSpotlight() {
        new MaterialTapTargetPrompt.Builder(requireActivity())
            .setTarget(R.id.spinner)
            .setPrimaryText("Расписание экзаменов")
            .setBackgroundColour(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            .setSecondaryText("Нажмите, чтобы выбрать расписание")
            .show();
        settings.setTimetableExamsTabTargetShown(true);
    }

    private void hideContent() {
        binding.tabs.setVisibility(View.INVISIBLE);
        binding.pager.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the tabs and pager in from transparent over the platform's short animation time.
     */
    private void showContent() {
        binding.pager.setAlpha(0f);
        binding.tabs.setAlpha(0f);
        binding.tabs.setVisibility(View.VISIBLE);
        binding.pager.setVisibility(View.VISIBLE);
        binding
            .tabs
            .animate()
            .setDuration(animationDuration)
            .alpha(1f);
        binding
            .pager
            .animate()
            .setDuration(animationDuration)
            .alpha(1f);
    }

    private void hideEmptyMessage() {
        binding.contentRow.setVisibility(View.INVISIBLE);
    }

    private void hideProgress() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void showProgress() {
        binding.refreshLayout.setRefreshing(true);
    }

    private void handleError(Throwable error) {
        error.printStackTrace();
        showError(error.getMessage());
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(items.get(position).getTitle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
        // Scoped to this fragment, so the view model and its state outlive view recreation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DashboardViewModel.class);
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Restores the schedule type with the same mapping as the toolbar spinner. An unknown id
        // keeps LESSONS.
        switch (settings.getTimetablePageId()) {
            case 0:
                scheduleType = ScheduleSourceType.LESSONS;
                break;
            case 1:
                scheduleType = ScheduleSourceType.MOODLE;
                break;
            case 2:
                scheduleType = ScheduleSourceType.EXAMS;
                break;
            case 3:
                scheduleType = ScheduleSourceType.ACADEMIC_CALENDAR;
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShimmerListBinding.inflate(inflater, container, false);
        // Swipe-to-refresh stays off. The layout only shows the refresh indicator.
        binding.refreshLayout.setEnabled(false);
        presenter.attach(this);
        toolbar = requireActivity().findViewById(R.id.toolbar);
        // Created once per view and attached in showTimeTable.
        tabMediator = new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> setTabTitle(tab, position));
        if (toolbar != null) {
            toolbar.setTitle("");
            setupToolbarSpinner();
            setupTypeButton();
        }
        disposables.add(viewModel
            .getState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(state -> handleState(state))
        );
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // dispose makes the container unusable, which fits only at the fragment's end.
        // onDestroyView uses clear instead, so the next view can add to it.
        disposables.dispose();
        presenter.detach();
        if (scheduleDisposable != null) {
            scheduleDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        clearToolbarSpinnerListener();
        presenter.detachView();
        disposables.clear();
        if (scheduleDisposable != null) {
            scheduleDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when nothing was loaded yet or the last load is over a day old
        if (lastRefresh == null) {
            viewModel.load(scheduleType);
        } else {
            // For example, after a load on Monday at 10:00, a resume reloads only after Tuesday at
            // 10:00.
            DateTime date = DateTime.now();
            if (date.compareTo(lastRefresh.plusDays(1)) > 0) {
                viewModel.load(scheduleType);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!settings.isTimetableExamsTabTargetShown()) {
            showExamSpotlight();
        }
        // Subscribes the new view to items of the current type. Loads are requested in onResume
        // and on spinner selection.
        loadSchedule();
    }
}
