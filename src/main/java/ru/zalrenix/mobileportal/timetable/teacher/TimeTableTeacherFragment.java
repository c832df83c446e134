/*
 * Shows a teacher's timetable as a swipeable pager with one tab per day, and switches between two
 * schedules chosen from a spinner in the host activity's toolbar. The presenter is attached in
 * onCreateView. Loading starts either from onResume, using the stored page id, or from a spinner
 * selection. The presenter then calls showTeacherLessons or showTeacherExams, which build a new
 * pager adapter, attach tab titles, copy the items into the exams or lessons field and jump to the
 * first day not before today. These paths share the spinnerInitialized flag so that only one load
 * starts before results arrive. The showEmpty methods read the copied lists to choose between
 * content and the empty-state views.
 */
package ru.zalrenix.mobileportal.timetable.teacher;

import timetable.TeacherTimetableView;

import timetableui.TimeTablePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import timetable2.LessonsPagerAdapter;

import timetable2.TimetablePagerAdapter;

import schedule.ExamDay;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.storage.DataStore;

import app.schedule.model2.ScheduleSourceType;

import app.styles.BaseFragment;

import schedule.LessonDay;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class TimeTableTeacherFragment extends BaseFragment implements TeacherTimetableView {
    @BindView(R.id.tab_mycourses)
    TabLayout tabTimeTable;
    @BindView(R.id.pager)
    ViewPager2 viewPager;
    @BindView(R.id.empty_view_caption)
    TextView emptyTextViewCaption;
    @BindView(R.id.empty_view_text)
    TextView emptyTextView;
    @BindView(R.id.empty_view_link)
    Button emptyViewLink;
    @BindView(R.id.empty_view_image)
    ImageView emptyImageView;
    @BindView(R.id.progressBar)
    ShimmerFrameLayout progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Copies of the last lists passed to showTeacherLessons (into exams) and showTeacherExams
     * (into lessons). The showEmpty methods and the scroll helpers read these fields rather than
     * any argument.
     */
    List<LessonDay> exams = new ArrayList<>();
    List<ExamDay> lessons = new ArrayList<>();

    private View rootView;

    private Toolbar toolbar;
    /**
     * Set once a load has been started and cleared when a result is shown. While it is set,
     * neither onResume nor the spinner listener starts another load.
     */
    private boolean spinnerInitialized = false;

    @Inject
    DataStore settings;

    @Inject
    TimeTablePresenter presenter;
    TimetablePagerAdapter examsAdapter;
    LessonsPagerAdapter lessonsAdapter;

    private ScheduleSourceType mode = ScheduleSourceType.LESSONS;

    /**
     * Tab title callback for TimetablePagerAdapter pages. pos indexes the same list that was
     * handed to that adapter.
     */
    private void setExamTabText(List<LessonDay> exams, TabLayout.Tab tab, int pos) {
        tab.setText(buildExamTabTitle(exams.get(pos)));
    }

    /**
     * Works at day precision: today is formatted and parsed back, so its time of day drops to
     * midnight and an entry dated today compares equal and counts as current.
     */
    private void scrollToCurrentLesson() {
        if (tabTimeTable != null && lessons != null && lessons.size() > 0) {
            Date now = parseDate((new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(Calendar.getInstance().getTime())));
            // Index of the first entry dated today or later
            int i = 0;
            for (ExamDay ex : lessons) {
                // Example: entries dated yesterday, today and tomorrow stop the loop at i = 1. An
                // entry whose date failed to parse holds the epoch and is stepped over. An entry
                // with no date makes parseDate return null, so this line throws, and
                // showTeacherExams catches that.
                if (now.getTime() <= parseDate(ex.getLessonDate()).getTime()) {
                    break;
                } else {
                    i++;
                }
            }
            // If every entry is earlier than today, i ends at lessons.size().
            viewPager.setCurrentItem(i, false);
        }
    }

    private void scrollToCurrentExam() {
        // Unlike scrollToCurrentLesson there is no size check, so an empty list leaves i at 0.
        if (tabTimeTable != null && exams != null) {
            Date now = parseDate((new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(Calendar.getInstance().getTime())));
            // Index of the first entry dated today or later
            int i = 0;
            for (LessonDay ex : exams) {
                if (now.getTime() <= parseDate(ex.getLessonDate()).getTime()) {
                    break;
                } else {
                    i++;
                }
            }
            viewPager.setCurrentItem(i, false);
        }
    }

    @Override
    public void showEmptyExams() {
        // Emptiness is judged by the lessons field, which showTeacherExams fills.
        if (lessons != null && lessons.size() != 0)
            showContent();
        else
            showEmptyState();
    }

    private void showEmptyState() {
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText("Пусто");
        emptyViewLink.setVisibility(View.VISIBLE);
        emptyTextViewCaption.setText("Расписания нет");
        emptyTextViewCaption.setVisibility(View.VISIBLE);
        emptyImageView.setVisibility(View.VISIBLE);
        tabTimeTable.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses presenter, and before onResume, which reads
        // settings.
        MyApplication.getAppComponent().inject(this);
    }

    private void showSpinnerHint(){
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(R.id.spinner)
                .setPrimaryText("Расписание экзаменов")
                .setBackgroundColour(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .setSecondaryText("Нажмите, чтобы выбрать расписание")
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    }
                }).show();
        // The flag is saved as soon as the prompt is shown, so onViewCreated shows the prompt only
        // until this runs once, however it is dismissed.
        settings.setTimetableExamsTabTargetShown(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_timetable, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter is rebuilt on every load, so the pager saves no pages of its own across
        // recreation; a restored page would have lost its items.
        viewPager.setSaveEnabled(false);
        // Released in two steps: detachView when the view is destroyed and detach when the
        // fragment is destroyed.
        presenter.attach(this);
        // The toolbar belongs to the host activity and may be absent. onViewCreated and
        // onEmptyLinkClick rely on this field.
        toolbar = getActivity().findViewById(R.id.toolbar);

        if (toolbar != null) {
            toolbar.setTitle("");
        }

        // Pull-to-refresh is off, so loads start only from onResume or the spinner.
        swipeRefreshLayout.setEnabled(false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && settings != null) {
            if (!spinnerInitialized) {
                // Page id 1 loads exams and 0 loads lessons. Any other stored value starts nothing
                // but still sets the flag.
                switch (settings.getTimetablePageId()) {
                    case 1:
                        presenter.loadExams();
                        break;
                    case 0:
                        presenter.loadLessons();
                        break;
                }
                spinnerInitialized = true;
            }
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabTimeTable.setVisibility(View.VISIBLE);
        progressBar.stopShimmer();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        tabTimeTable.setVisibility(View.INVISIBLE);
        progressBar.startShimmer();
    }

    // Returns null for a missing date and the epoch for an unparseable one
    private Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date parsed = null;
        if (date == null || date.isEmpty())
            return parsed;
        try {
            parsed = inputFormat.parse(date);
        } catch (ParseException e) {
            // Unparseable text becomes the epoch, so the scroll helpers treat such entries as
            // earlier than any real day.
            parsed = new Date();
            parsed.setTime(0);
        }
        return parsed;
    }


    // Tab title: short weekday name, then the date as dd.MM on the next line
    private String buildExamTabTitle(LessonDay examDay) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM", Locale.US);
        String result = "";
        // A null day gives an empty title. If the date is null or fails to parse, examDate stays
        // empty and the title is only the weekday and the line break.
        if (examDay != null) {
            String examDate = "";
            Date ex = null;
            try {
                if (examDay.getLessonDate() != null)
                    examDate = outputFormat.format(inputFormat.parse(examDay.getLessonDate()));
            } catch (ParseException e) {
                ex = new Date();
                ex.setTime(0);
            }
            if (examDay.getLessonDayOfWeek() != null) {
                // Matching is on the lower-cased name. An unrecognised or null weekday adds no
                // prefix, so the title starts with the line break.
                switch (examDay.getLessonDayOfWeek().toLowerCase()) {
                    case "понедельник":
                        result += ("ПН");
                        break;
                    case "вторник":
                        result += ("ВТ");
                        break;
                    case "среда":
                        result += ("СР");
                        break;
                    case "четверг":
                        result += ("ЧТ");
                        break;
                    case "пятница":
                        result += ("ПТ");
                        break;
                    case "суббота":
                        result += ("СБ");
                        break;
                    case "воскресенье":
                        result += ("ВС");
                        break;
                }
            }
            result += "\n" + examDate;
        }
        return result;
    }

    private void showContent() {
        emptyTextView.setVisibility(View.GONE);
        emptyTextViewCaption.setVisibility(View.GONE);
        emptyImageView.setVisibility(View.GONE);
        emptyViewLink.setVisibility(View.GONE);
        tabTimeTable.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTeacherExams(List<ExamDay> exams) {
        // Clearing the flag lets the next onResume or spinner selection start a fresh load.
        spinnerInitialized = false;
        lessonsAdapter = new LessonsPagerAdapter(this);
        lessonsAdapter.setItems(exams);
        // Every result replaces the adapter, which is why onCreateView turns off the pager's saved
        // state.
        viewPager.setAdapter(lessonsAdapter);
        tabTimeTable.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Each attach builds the tabs for the new adapter. The lambda reads the argument list,
        // which holds the same items as the adapter.
        new TabLayoutMediator(tabTimeTable, viewPager, (tab, position) -> {
            setLessonTabText(exams, tab, position);
        }).attach();
        // Copied after the adapter is set because scrollToCurrentLesson reads this field.
        this.lessons.clear();
        this.lessons.addAll(exams);
        // Exceptions while scrolling, such as one from an entry without a date, are dropped so the
        // result still shows.
        try {
            scrollToCurrentLesson();
        } catch (Exception ignored) {
        }

    }

    /**
     * Titles come from each item's own day label, not from buildExamTabTitle.
     */
    private static void setLessonTabText(List<ExamDay> exams, TabLayout.Tab tab, int pos) {
        tab.setText(exams.get(pos).getDayLabel());
    }

    @Override
    public void showEmptyLessons() {
        // Checks the exams field, which showTeacherLessons fills.
        if(exams == null || exams.size()==0)
            showEmptyState();
        else
            showContent();
    }

    @Override
    public void showTeacherLessons(List<LessonDay> lessons) {
        // Mirrors showTeacherExams for LessonDay items: TimetablePagerAdapter pages,
        // weekday-and-date titles, a copy into exams and a scroll through scrollToCurrentExam.
        spinnerInitialized = false;
        examsAdapter = new TimetablePagerAdapter(this);
        examsAdapter.setItems(lessons);
        viewPager.setAdapter(examsAdapter);
        tabTimeTable.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(tabTimeTable, viewPager, (tab, position) -> {
            setExamTabText(lessons, tab, position);
        }).attach();
        this.exams.clear();
        this.exams.addAll(lessons);
        try {
            scrollToCurrentExam();
        }catch (Exception ignored){}
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner and the empty-state button are wired only when the activity supplied a
        // toolbar. The hint below is checked either way.
        if (toolbar != null) {
            Spinner spinner = toolbar.findViewById(R.id.spinner);
            spinner.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter
                    .createFromResource(getContext(), R.array.timetable_array, R.layout.spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // The stored page is selected without animation before the listener is attached.
            spinner.setSelection(settings.getTimetablePageId(), false);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i) {
                        case 0:
                            // Skipped while a load is already pending, for example the one
                            // onResume started.
                            if (!spinnerInitialized) {
                                showContent();
                                presenter.loadLessons();
                                mode = ScheduleSourceType.LESSONS;
                                spinnerInitialized = true;
                            }
                            break;
                        case 1:
                            if (!spinnerInitialized) {
                                showContent();
                                presenter.loadExams();
                                mode = ScheduleSourceType.EXAMS;
                                spinnerInitialized = true;
                            }
                            break;
                    }
                    // The choice is stored even when no load started, so onResume and the next
                    // view creation use it.
                    settings.setTimetablePageId(i);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            emptyViewLink.setOnClickListener(view1 -> onEmptyLinkClick(view1));
        }
        if (!settings.isTimetableExamsTabTargetShown()) {
            showSpinnerHint();
        }
    }

    /**
     * Opens the toolbar spinner's dropdown so the user can pick a schedule from the empty state.
     */
    private void onEmptyLinkClick(View view) {
        Spinner spinner = toolbar.findViewById(R.id.spinner);
        if (spinner != null) spinner.performClick();
    }
}
