/*
 * Shows acts for one course and one course date in three parts: a header with the total sum, hours
 * and month, a grouped bar chart of act counts per day, and six tabbed lists, one per act type. On
 * view creation it builds the six list pages, requests the course list and starts the view model.
 * The course spinner then picks a course, points dateIndex at that course's last date and requests
 * the acts for it, and the back and menu buttons move dateIndex through the course's dates. Loaded
 * ActsData goes through onDataLoaded to applyData, which replaces actsData, refills the lists,
 * rebuilds the chart and switches views on. A separate state stream from the view model, handled
 * in handleState, toggles the loader, empty and no-data views and can start another acts request.
 * courses, dates, courseIndex, dateIndex and actsData are shared by all these paths, and one
 * disposable slot holds whichever course or acts request is current.
 */
package ru.zalrenix.mobileportal.profile.elriNor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import actsui.ActsViewModelFactory;
import app.binding.ChartScreenBinding;
import app.common.Money;
import app.gradebook.TitledPagerAdapter;
import app.styles.BaseFragment;
import app.ui.list.ItemAdapter;
import app.ui.list.model.ActItem;
import app.ui.list.model.ActTypeFive;
import app.ui.list.model.ActTypeFour;
import app.ui.list.model.ActTypeThree;
import app.ui.list.model.ActTypeTwo;
import app.ui.list.model.BookItem;
import app.ui.list.model.ListItem;
import app.viewmodel.ActsData;
import app.viewmodel.ActsViewModel;
import app.viewmodel.CourseGroup;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

/**
 * Экран актов преподавателя: график и списки актов по типам за выбранную дату курса
 */
public class ElriNorFragment extends BaseFragment
{

    /** ViewBinding фрагмента */
    private ChartScreenBinding binding;

    /** Фабрика ViewModel */
    @Inject
    ActsViewModelFactory viewModelFactory;

    /** ViewModel фрагмента */
    ActsViewModel viewModel;
    /**
     * Single slot shared by loadCourses and loadDetails. Each of them disposes the previous
     * subscription before storing its own, so only the most recent course or acts request can
     * still deliver a result. It is also disposed when the view or fragment is destroyed.
     */
    Disposable disposable;
    /**
     * Created in onViewCreated before any createTabPair call, because each call adds its page to
     * this adapter.
     */
    TitledPagerAdapter pagerAdapter;

    /** Список курсов */
    List<CourseGroup> courses = new ArrayList<>();
    /** Данные актов за выбранную дату */
    ActsData actsData = new ActsData();
    /**
     * Holds the state-stream subscription made in onCreateView. onDestroyView only clears it, so
     * the same container can accept a new subscription when the view is recreated. onDestroy
     * disposes it for good, and RxJava then disposes anything added afterwards at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Даты выбранного курса */
    List<DateTime> dates = new ArrayList<>();
    /** Формат даты для запросов */
    DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Формат даты день-месяц для осей */
    DateTimeFormatter dayMonthFormat = DateTimeFormat.forPattern("dd-MM");
    /** Индекс выбранной даты */
    int dateIndex = 0;
    /** Индекс выбранного пользователем курса */
    int courseIndex = 0;

    /** Пара адаптер-view для первой вкладки */
    Pair<ItemAdapter<BookItem>, View> actsTabFirst;
    /** Пара адаптер-view для второй вкладки */
    Pair<ItemAdapter<ActItem>, View> actsTabSecond;
    /** Пара адаптер-view для четвёртой вкладки */
    Pair<ItemAdapter<ActTypeThree>, View> actsTabThird;
    /** Пара адаптер-view для третьей вкладки */
    Pair<ItemAdapter<ActTypeFour>, View> actsTabFourth;
    /** Пара адаптер-view для пятой вкладки */
    Pair<ItemAdapter<ActTypeTwo>, View> actsTabFifth;
    /** Пара адаптер-view для шестой вкладки */
    Pair<ItemAdapter<ActTypeFive>, View> actsTabSixth;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and take no arguments.
     */
    public ElriNorFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the next line, which reads viewModelFactory. The provider is
        // scoped to this fragment, so the same ActsViewModel is returned while the fragment lives,
        // including across view recreation.
        MyApplication.getAppComponent().inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ActsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container; the fragment framework
        // attaches the returned root view.
        binding = ChartScreenBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Every state handler touches views, so the stream is observed on the main thread. This
        // subscribes once per created view and is matched by disposables.clear() in onDestroyView.
        // An error ends the subscription under the RxJava contract, so onError is the last state
        // callback for this view.
        disposables.add(viewModel.getState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleState, this::onError));
        return view;
    }

    @Override
    public void onDestroy() {
        // dispose() rather than clear(), because the fragment is finished and the container will
        // not be reused.
        disposables.dispose();
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the state subscription but keeps the container usable for the next
        // onCreateView. Disposing the pending request stops a late result from reaching a binding
        // whose views are gone.
        disposables.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager adapter must exist before the createTabPair calls below, because each call
        // registers its page through pagerAdapter.addPage.
        pagerAdapter = new TitledPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        bindPrevButton();
        bindNextButton();
        actsTabFirst = createTabPair(getString(R.string.tab_first));
        actsTabSecond = createTabPair(getString(R.string.tab_second));
        // Pages are added in call order, so the page order is First, Second, Fourth, Third, Fifth,
        // Sixth. The pair for the fourth tab string sits at page index 2 and the third at index 3,
        // and the chart click handler's selectTab indexes 2 and 3 depend on this order.
        actsTabFourth = createTabPair(getString(R.string.tab_fourth));
        actsTabThird = createTabPair(getString(R.string.tab_third));
        actsTabFifth = createTabPair(getString(R.string.tab_fifth));
        actsTabSixth = createTabPair(getString(R.string.tab_sixth));
        // One notification after all six pages are added, so the tab layout builds its tabs from
        // the full page set.
        pagerAdapter.notifyDataSetChanged();

        // Загрузка списка курсов
        loadCourses();

        // Called after the state subscription exists (made in onCreateView), so states emitted on
        // start reach handleState.
        viewModel.start();
    }

    private void bindPrevButton() {
        // The back button steps to the previous date of the current course.
        binding.backButton.setOnClickListener(this::onPrevClicked);
    }

    private void bindNextButton() {
        // menuButton acts as the forward control and steps to the next date.
        binding.menuButton.setOnClickListener(this::onNextClicked);
    }

    /**
     * Rebuilds the spinner from courses, so it must be called whenever the courses field is
     * replaced. Labels are course titles in list order, so spinner position and course index line
     * up.
     */
    public void setupCourseSpinner() {

        // Список названий курсов для Spinner'а
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            labels.add(courses.get(i).getTitle());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_text, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.periodSpinner.setAdapter(dataAdapter);

        // Selecting a course rebuilds dates from that course's date strings and requests its last
        // date. Choosing the same course again repeats the request.
        binding.periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Выбранный курс
                courseIndex = labels.indexOf(binding.periodSpinner.getAdapter().getItem(binding.periodSpinner.getSelectedItemPosition()));
                // dates belongs to the course that was selected before; it is emptied so the
                // previous course's dates cannot mix with the new ones.
                dates.clear();
                // Selection starts at the last date in the course's list. A course with no dates
                // shows the no-data view instead.
                dateIndex = courses.get(courseIndex).getDates().size() - 1;
                // Заполнение всех дат для курса
                for (int ind = 0; ind < courses.get(courseIndex).getDates().size(); ind++) {
                    // DateTime.parse reads ISO-8601 text; a date string it cannot read throws
                    // IllegalArgumentException out of the selection callback.
                    DateTime currentDate = DateTime.parse(courses.get(courseIndex).getDates().get(ind));
                    dates.add(currentDate);
                }
                // With no dates, dateIndex is -1 here. That value keeps both navigation buttons
                // inert: onPrevClicked needs dateIndex > 0, and onNextClicked needs -1 <
                // dates.size() - 1, which is -1 < -1. Disposing the pending request stops acts
                // from the previous course from appearing, and showProgress displays the no-data
                // text.
                if (dates.isEmpty()) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    hideChart();
                    showProgress();
                    return;
                }
                // Загрузка данных для курса
                loadDetails(
                        courses.get(courseIndex).getId(),
                        dates.get(dateIndex).toString(dateTimeFormat)
                );
                // The direct loadDetails above fetches the acts, and this call tells the view
                // model about the new period. Its state stream may answer with a Result state,
                // which calls loadDetails again; the shared disposable then cancels the earlier
                // request, so only one result is applied.
                viewModel.selectPeriod(
                        courses.get(courseIndex).getId(),
                        dates.get(dateIndex).toString(dateTimeFormat)
                );
            }

            // Nothing is reset when the selection clears, so the last course's data stays on
            // screen.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Преобразует номер месяца в строку
     * @param monthNumber номер месяца
     * @return строка с названием месяца
     */
    public String monthName(int monthNumber) {
        // The argument is Joda's monthOfYear, which runs from 1 to 12; for example 3 gives "Март".
        // Any other number gives an empty string, and updateHeader would then show a title such as
        // ", 2024".
        switch (monthNumber) {
            case 1: return "Январь";
            case 2: return "Февраль";
            case 3: return "Март";
            case 4: return "Апрель";
            case 5: return "Май";
            case 6: return "Июнь";
            case 7: return "Июль";
            case 8: return "Август";
            case 9: return "Сентябрь";
            case 10: return "Октябрь";
            case 11: return "Ноябрь";
            case 12: return "Декабрь";
            default: return "";
        }
    }

    public void showEmptyState() {
        // INVISIBLE keeps the content layout's space in the screen layout, while GONE removes the
        // tabs and pager from layout entirely.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
    }

    public void hideProgress() {
        // progressText is the no-data message (see showProgress), not a spinner; the spinner row
        // is handled by showLoader and hideLoader.
        binding.progressText.setVisibility(View.GONE);
    }

    /**
     * Only onListLoaded calls this, and only with a non-empty list. The field then refers to the
     * given list, and the spinner is rebuilt from it at once.
     */
    public void setCourses(List<CourseGroup> courses) {
        this.courses.clear();
        this.courses = courses;
        setupCourseSpinner();
    }

    /**
     * Очистка всех списков данных
     */
    private void clearData() {
        // Empties the lists inside the current actsData in place, skipping any that are null.
        // Callers on date navigation run this before updateHeader, so the header's sum and hours
        // read 0 until the new data arrive.
        if (actsData != null) {
            if (actsData.getBookItems() != null) {
                actsData.getBookItems().clear();
            }
            if (actsData.getActItems() != null) {
                actsData.getActItems().clear();
            }
            if (actsData.getActTypeThreeItems() != null) {
                actsData.getActTypeThreeItems().clear();
            }
            if (actsData.getActTypeFourItems() != null) {
                actsData.getActTypeFourItems().clear();
            }
            if (actsData.getActTypeTwoItems() != null) {
                actsData.getActTypeTwoItems().clear();
            }
            if (actsData.getActTypeFiveItems() != null) {
                actsData.getActTypeFiveItems().clear();
            }
        }
    }

    /**
     * Order matters. actsData must be replaced before refreshLists and buildChart, which both read
     * the field, and buildChart also calls updateHeader, so dates and dateIndex must already point
     * at the loaded date. Visibility switches come last, after the views have their content.
     */
    public void applyData(@NonNull ActsData actsData) {
        // Очистка списков для последующей перезаписи при новом запросе
        clearData();

        this.actsData = new ActsData(
                actsData.getBookItems(),
                actsData.getActItems(),
                actsData.getActTypeFourItems(),
                actsData.getActTypeThreeItems(),
                actsData.getActTypeTwoItems(),
                actsData.getActTypeFiveItems()
        );

        // Refills all six tab lists from the new data before the chart is drawn; the chart's click
        // filter later narrows one of these lists.
        refreshLists();

        buildChart();

        hideProgress();

        hideLoader();
        showContent();
        showChart();
    }

    /**
     * Обновляет списки, вызывается после получения новых данных
     */
    private void refreshLists() {
        // Очистка списков для последующей перезаписи при новом запросе
        actsTabFirst.first.clearItems();
        actsTabSecond.first.clearItems();
        actsTabFourth.first.clearItems();
        actsTabThird.first.clearItems();
        actsTabFifth.first.clearItems();
        actsTabSixth.first.clearItems();

        actsTabFirst.first.addItems(actsData.getBookItems());
        actsTabSecond.first.addItems(actsData.getActItems());
        actsTabFourth.first.addItems(actsData.getActTypeFourItems());
        actsTabThird.first.addItems(actsData.getActTypeThreeItems());
        actsTabFifth.first.addItems(actsData.getActTypeTwoItems());
        actsTabSixth.first.addItems(actsData.getActTypeFiveItems());

        // Each tab's empty message must follow its new item count, so this runs after all adapters
        // are refilled.
        updateEmptyStates();

        // Notifies the pager after every adapter and empty view is updated, so pages are redrawn
        // with their final state.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Обновляет сообщения об отсутствии данных
     */
    private void updateEmptyStates() {
        // Shows a tab's emptyState view exactly when its list has zero items. Unlike clearData and
        // totalSum, this calls size() with no null check, so every list in actsData must be
        // non-null here or a NullPointerException is thrown.
        if (actsData.getBookItems().size() == 0) {
            actsTabFirst.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabFirst.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
        if (actsData.getActItems().size() == 0) {
            actsTabSecond.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabSecond.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
        if (actsData.getActTypeThreeItems().size() == 0) {
            actsTabThird.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabThird.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
        if (actsData.getActTypeFourItems().size() == 0) {
            actsTabFourth.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabFourth.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
        if (actsData.getActTypeTwoItems().size() == 0) {
            actsTabFifth.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabFifth.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
        if (actsData.getActTypeFiveItems().size() == 0) {
            actsTabSixth.second.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        } else {
            actsTabSixth.second.findViewById(R.id.emptyState).setVisibility(View.GONE);
        }
    }

    /**
     * Создание страницы со списком для вкладки
     * @param title название вкладки
     * @return пара адаптер-view вкладки
     */
    private <T extends ListItem> Pair<ItemAdapter<T>, View> createTabPair(String title) {

        // T is inferred from the field the result is assigned to, so each tab's adapter is typed
        // for its own item class.
        final ItemAdapter<T> itemAdapter = new ItemAdapter<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler, null);

        // The page is registered with the pager before its RecyclerView is configured; the pager
        // shows pages in the order they are added.
        pagerAdapter.addPage(view, title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Each new page starts with its empty message visible until refreshLists hides it for
        // non-empty data.
        view.findViewById(R.id.emptyState).setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(itemAdapter);

        return new Pair<>(itemAdapter, view);
    }

    /**
     * Рассчитывает общую сумму ведомости
     * @return сумма ведомости в рублях
     */
    private Double totalSum() {
        // Adds every non-null sum string across all six lists, skipping null lists. For example,
        // "1500.50" and "200" give 1700.5. A sum string that is not a number throws
        // NumberFormatException. The result is boxed to Double on return.
        double sum = 0.0;
        if (actsData.getBookItems() != null) {
            for (BookItem bookItem : actsData.getBookItems()) {
                if (bookItem.getSum() != null) {
                    sum += Double.parseDouble(bookItem.getSum());
                }
            }
        }

        if (actsData.getActItems() != null) {
            for (ActItem argItem : actsData.getActItems()) {
                if (argItem.getSum() != null) {
                    sum += Double.parseDouble(argItem.getSum());
                }
            }
        }

        if (actsData.getActTypeFourItems() != null) {
            for (ActTypeFour actType : actsData.getActTypeFourItems()) {
                if (actType.getSum() != null) {
                    sum += Double.parseDouble(actType.getSum());
                }
            }
        }

        if (actsData.getActTypeThreeItems() != null) {
            for (ActTypeThree actType : actsData.getActTypeThreeItems()) {
                if (actType.getSum() != null) {
                    sum += Double.parseDouble(actType.getSum());
                }
            }
        }

        if (actsData.getActTypeTwoItems() != null) {
            for (ActTypeTwo actType : actsData.getActTypeTwoItems()) {
                if (actType.getSum() != null) {
                    sum += Double.parseDouble(actType.getSum());
                }
            }
        }

        if (actsData.getActTypeFiveItems() != null) {
            for (ActTypeFive actType : actsData.getActTypeFiveItems()) {
                if (actType.getSum() != null) {
                    sum += Double.parseDouble(actType.getSum());
                }
            }
        }
        return sum;
    }

    /**
     * Возвращает количество часов из последнего акта, где оно указано
     * @return количество часов
     */
    private int totalHours() {
        // Each non-null hours value overwrites the previous one, so the result comes from the last
        // such item in the order Book, Act, Four, Three, Two. For example, a book item with "4"
        // followed by an act item with "6" gives 6. ActTypeFive items are not read, and 0 is
        // returned when no value is found.
        int hours = 0;
        if (actsData.getBookItems() != null) {
            for (BookItem bookItem : actsData.getBookItems()) {
                if (bookItem.getHours() != null) {
                    hours = Integer.parseInt(bookItem.getHours());
                }
            }
        }

        if (actsData.getActItems() != null) {
            for (ActItem argItem : actsData.getActItems()) {
                if (argItem.getHours() != null) {
                    hours = Integer.parseInt(argItem.getHours());
                }
            }
        }

        if (actsData.getActTypeFourItems() != null) {
            for (ActTypeFour actType : actsData.getActTypeFourItems()) {
                if (actType.getHours() != null) {
                    hours = Integer.parseInt(actType.getHours());
                }
            }
        }

        if (actsData.getActTypeThreeItems() != null) {
            for (ActTypeThree actType : actsData.getActTypeThreeItems()) {
                if (actType.getHours() != null) {
                    hours = Integer.parseInt(actType.getHours());
                }
            }
        }

        if (actsData.getActTypeTwoItems() != null) {
            for (ActTypeTwo actType : actsData.getActTypeTwoItems()) {
                if (actType.getHours() != null) {
                    hours = Integer.parseInt(actType.getHours());
                }
            }
        }
        return hours;
    }

    /**
     * Подсчитывает частоту повторяющихся дат
     * @param list список всех дат с данными
     * @return HashMap с частотой повтора
     */
    private HashMap<Float, Integer> countFrequencies(ArrayList<String> list) {
        // Counts how often each day key occurs, skipping empty strings. For example, ["2024.065",
        // "2024.065", "2024.070"] gives {2024.065: 2, 2024.070: 1}. buildChart reads these counts
        // as bar heights.
        HashMap<Float, Integer> mp = new HashMap<>();
        for (String s : list) {
            if (!s.isEmpty()) {
                // In this range a float step is about 0.000122, so two day keys that differ by
                // 0.001 stay distinct after parsing.
                float key = Float.parseFloat(s);
                if (mp.containsKey(key)) {
                    mp.replace(key, mp.get(key) + 1);
                } else {
                    mp.put(key, 1);
                }
            }
        }
        return mp;
    }

    /**
     * Показывает вкладки, списки и график
     */
    private void showChart() {
        // Only shows the tabs, pager and chart; applyData calls showContent separately to make the
        // surrounding content layout visible.
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.chart.setVisibility(View.VISIBLE);
    }

    /**
     * Прячет вкладки, списки и график
     */
    private void hideChart() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.chart.setVisibility(View.GONE);
    }

    /**
     * Создание графика и заполнение его данными
     */
    private void buildChart() {

        // Each rebuild starts on the first tab, undoing any tab a previous bar tap had selected.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));

        // The header is recomputed from the new actsData as part of every chart rebuild.
        updateHeader();

        // Context used below to resolve the bar and text colors from resources.
        final Context ctx = getContext();

        // Заполнение списка строковых значений дат
        ArrayList<String> allActItemDates = new ArrayList<>();
        ArrayList<String> allArgItemDates = new ArrayList<>();
        ArrayList<String> allActTypeFourDates = new ArrayList<>();
        ArrayList<String> allActTypeThreeDates = new ArrayList<>();
        ArrayList<String> allActTypeTwoDates = new ArrayList<>();

        // Значения столбцов графика для каждого типа актов
        ArrayList<BarEntry> valuesActItems = new ArrayList<>();
        ArrayList<BarEntry> valuesArgItems = new ArrayList<>();
        ArrayList<BarEntry> valuesActTypeFours = new ArrayList<>();
        ArrayList<BarEntry> valuesActTypeThrees = new ArrayList<>();
        ArrayList<BarEntry> valuesActTypeTwos = new ArrayList<>();

        // Заполнение всех возможных дат для value-массивов для того, чтобы на
        // графиках Bar отобразились пустые места в случае отсутствия данных
        ArrayList<Float> allDatesForChart = new ArrayList<>();
        // Full parsed dates of all charted acts; after deduplication and sorting they supply the
        // x-axis labels.
        ArrayList<DateTime> allDates = new ArrayList<>();

        for (BookItem bookItem : actsData.getBookItems()){
            DateTime date = DateTime.parse(bookItem.getDate());
            allDates.add(date);
            // The chart key for a date is its year and day of the year joined by a dot and parsed
            // as a float; 5 March 2024 gives "2024.065" and 2024.065f, one key per day, in date
            // order. countFrequencies and the click handler build the same string, so all three
            // must stay identical or lookups miss.
            String tempDate = date.toString("yyyy.DDD");
            allActItemDates.add(tempDate);
            allDatesForChart.add(Float.parseFloat(tempDate));
        }
        for (ActItem argItem : actsData.getActItems()){
            DateTime date = DateTime.parse(argItem.getDate());
            allDates.add(date);
            String tempDate = date.toString("yyyy.DDD");
            allArgItemDates.add(tempDate);
            allDatesForChart.add(Float.parseFloat(tempDate));
        }
        for (ActTypeFour actTypeFour : actsData.getActTypeFourItems()){
            DateTime date = DateTime.parse(actTypeFour.getDate());
            allDates.add(date);
            String tempDate = date.toString("yyyy.DDD");
            allActTypeFourDates.add(tempDate);
            allDatesForChart.add(Float.parseFloat(tempDate));
        }
        for (ActTypeThree actTypeThree : actsData.getActTypeThreeItems()){
            DateTime date = DateTime.parse(actTypeThree.getDate());
            allDates.add(date);
            String tempDate = date.toString("yyyy.DDD");
            allActTypeThreeDates.add(tempDate);
            allDatesForChart.add(Float.parseFloat(tempDate));
        }
        for (ActTypeTwo actTypeTwo : actsData.getActTypeTwoItems()){
            DateTime date = DateTime.parse(actTypeTwo.getDate());
            allDates.add(date);
            String tempDate = date.toString("yyyy.DDD");
            allActTypeTwoDates.add(tempDate);
            allDatesForChart.add(Float.parseFloat(tempDate));
        }

        // Убираем повторяющиеся даты
        Set<Float> allDatesSet = new HashSet<>(allDatesForChart);
        // The set removes repeated day keys but has no order, so the list is sorted ascending
        // before it is used as the x index.
        allDatesForChart.clear();
        allDatesForChart.addAll(allDatesSet);

        // allDates is deduplicated by day and sorted apart from allDatesForChart. Position i in both
        // refers to the same day, because xAxisASC[i] is filled from allDates while the columns
        // come from allDatesForChart.
        Set<DateTime> allDatesSetTwo = new HashSet<>();
        for (DateTime date : allDates) {
            // Truncating to the start of the day makes two acts on the same day at different times
            // count as one label date.
            allDatesSetTwo.add(date.withTimeAtStartOfDay());
        }
        allDates.clear();
        allDates.addAll(allDatesSetTwo);

        // Сортируем по возрастанию
        Collections.sort(allDatesForChart);
        // Both lists are sorted ascending, so index i in each refers to the same calendar day in
        // date order.
        Collections.sort(allDates);

        // Подписи оси X в формате день-месяц
        String[] xAxisASC = new String[allDatesForChart.size()];

        // Количество актов каждого типа по датам
        HashMap<Float, Integer> frequencyActItems = countFrequencies(allActItemDates);
        // One count map per chart type; the bar height for a day is that type's number of acts on
        // it.
        HashMap<Float, Integer> frequencyArgItems = countFrequencies(allArgItemDates);
        HashMap<Float, Integer> frequencyActTypeFours = countFrequencies(allActTypeFourDates);
        HashMap<Float, Integer> frequencyActTypeThrees = countFrequencies(allActTypeThreeDates);
        HashMap<Float, Integer> frequencyActTypeTwos = countFrequencies(allActTypeTwoDates);

        // Every day index adds exactly one entry to each of the five sets, with zero where a type
        // has no acts, so all sets have equal length and groupBars can place them side by side per
        // day. The third BarEntry argument tags the type as 0 to 4, and the click handler reads it
        // back. For example, with days [2024.065, 2024.070] and book counts {2024.065: 2},
        // valuesActItems becomes (0, 2, tag 0) and (1, 0).
        for (int i = 0; i < allDatesForChart.size(); i++) {
            if (frequencyActItems.containsKey(allDatesForChart.get(i)))
                valuesActItems.add(new BarEntry(i, frequencyActItems.get(allDatesForChart.get(i)), 0));
            else
                valuesActItems.add(new BarEntry(i, 0));

            if (frequencyArgItems.containsKey(allDatesForChart.get(i)))
                valuesArgItems.add(new BarEntry(i, frequencyArgItems.get(allDatesForChart.get(i)), 1));
            else
                valuesArgItems.add(new BarEntry(i, 0));

            if (frequencyActTypeFours.containsKey(allDatesForChart.get(i)))
                valuesActTypeFours.add(new BarEntry(i, frequencyActTypeFours.get(allDatesForChart.get(i)), 2));
            else
                valuesActTypeFours.add(new BarEntry(i, 0));

            if (frequencyActTypeThrees.containsKey(allDatesForChart.get(i)))
                valuesActTypeThrees.add(new BarEntry(i, frequencyActTypeThrees.get(allDatesForChart.get(i)), 3));
            else
                valuesActTypeThrees.add(new BarEntry(i, 0));

            if (frequencyActTypeTwos.containsKey(allDatesForChart.get(i)))
                valuesActTypeTwos.add(new BarEntry(i, frequencyActTypeTwos.get(allDatesForChart.get(i)), 4));
            else
                valuesActTypeTwos.add(new BarEntry(i, 0));

            // Label i shows day-month, for example "05-03" for 5 March.
            xAxisASC[i] = allDates.get(i).toString(dayMonthFormat);
        }

        // Создаем наборы для каждого отдельного бара графика
        BarDataSet setActItems = new BarDataSet(valuesActItems, getString(R.string.tab_first));
        BarDataSet setArgumenItems = new BarDataSet(valuesArgItems, getString(R.string.tab_second));
        BarDataSet setActTypeFours = new BarDataSet(valuesActTypeFours, getString(R.string.tab_fourth));
        BarDataSet setActTypeThrees = new BarDataSet(valuesActTypeThrees, getString(R.string.tab_third));
        BarDataSet setActTypeTwos = new BarDataSet(valuesActTypeTwos, getString(R.string.tab_fifth));

        // Конфигурация наборов
        setActItems.setValueTextSize(14);

        setArgumenItems.setValueTextSize(14);

        setActTypeFours.setValueTextSize(14);

        setActTypeThrees.setValueTextSize(14);

        setActTypeTwos.setValueTextSize(14);

        // Only the default color of each ColorStateList is used; state-dependent variants are
        // ignored.
        final ColorStateList actItemsColor = AppCompatResources.getColorStateList(ctx, R.color.colorTypeActItem);
        final ColorStateList argItemsColor = AppCompatResources.getColorStateList(ctx, R.color.colorTypeArgItem);
        final ColorStateList actTypeFoursColor = AppCompatResources.getColorStateList(ctx, R.color.colorTypeActTypeFour);
        final ColorStateList actTypeThreesColor = AppCompatResources.getColorStateList(ctx, R.color.colorTypeActTypeThree);
        final ColorStateList actTypeTwosColor = AppCompatResources.getColorStateList(ctx, R.color.colorTypeActTypeTwo);
        final ColorStateList textColor = AppCompatResources.getColorStateList(ctx, R.color.textColor);

        setActItems.setColor(actItemsColor.getDefaultColor());
        setArgumenItems.setColor(argItemsColor.getDefaultColor());
        setActTypeFours.setColor(actTypeFoursColor.getDefaultColor());
        setActTypeThrees.setColor(actTypeThreesColor.getDefaultColor());
        setActTypeTwos.setColor(actTypeTwosColor.getDefaultColor());

        setActItems.setValueTextColor(textColor.getDefaultColor());
        setArgumenItems.setValueTextColor(textColor.getDefaultColor());
        setActTypeFours.setValueTextColor(textColor.getDefaultColor());
        setActTypeThrees.setValueTextColor(textColor.getDefaultColor());
        setActTypeTwos.setValueTextColor(textColor.getDefaultColor());

        // The same formatter is set on all five sets: it prints whole counts above bars and hides
        // zero bars. For example, 3.0 prints "3", and 0 prints an empty string.
        // IndexAxisValueFormatter is subclassed here only to override getFormattedValue.
        setActItems.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.valueOf((int) Math.floor(value));
                } else {
                    return "";
                }
            }
        });

        setArgumenItems.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.valueOf((int) Math.floor(value));
                } else {
                    return "";
                }
            }
        });

        setActTypeFours.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.valueOf((int) Math.floor(value));
                } else {
                    return "";
                }
            }
        });

        setActTypeThrees.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.valueOf((int) Math.floor(value));
                } else {
                    return "";
                }
            }
        });

        setActTypeTwos.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.valueOf((int) Math.floor(value));
                } else {
                    return "";
                }
            }
        });

        // Создаем общий набор данных
        BarData barData = new BarData(setActItems, setArgumenItems, setActTypeFours, setActTypeThrees, setActTypeTwos);

        // Начальная настройка графика и его оси
        binding.chart.clear();
        // Resets zoom and pan left from the previous build before the new data are applied.
        binding.chart.fitScreen();
        binding.chart.setDrawBorders(true);
        binding.chart.setBorderWidth(0.5f);
        binding.chart.setRadius(20);
        binding.chart.getLegend().setTextColor(textColor.getDefaultColor());
        // Data must be set before setBarWidth and groupBars, since both act on the chart's current
        // BarData.
        binding.chart.setData(barData);
        binding.chart.setFitBars(true);
        barData.setBarWidth(0.16f);
        // With five bars of width 0.16, bar space 0.02 and group space 0.1, each group is 5 ×
        // (0.16 + 0.02) + 0.1 = 1.0 wide. The group for day i therefore spans x from i to i + 1,
        // matching granularity 1 and the index labels. groupBars moves each entry's x inside its
        // group: type 0 lands at i + 0.14 and type 4 at i + 0.86.
        binding.chart.groupBars(0f, 0.1f, 0.02f);
        binding.chart.animateY(1000);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setScaleXEnabled(true);
        binding.chart.setGridBackgroundColor(Color.RED);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getAxisLeft().setDrawLabels(false);
        binding.chart.getAxisRight().setDrawLabels(false);
        binding.chart.getAxisLeft().setDrawGridLines(false);
        binding.chart.getAxisRight().setDrawGridLines(false);
        binding.chart.getXAxis().setDrawGridLines(true);
        binding.chart.getAxisLeft().setAxisMinimum(0);
        binding.chart.getAxisRight().setAxisMinimum(0);
        // At most 10 x units, which is 10 days, are visible at once; the user can scroll or scale
        // horizontally to see more.
        binding.chart.setVisibleXRangeMaximum(10);
        XAxis chartXAxis = binding.chart.getXAxis();
        // The axis value is used as an index into xAxisASC, so x position 0 shows the first sorted
        // day's label.
        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisASC));
        chartXAxis.setLabelCount(10);
        chartXAxis.setPosition(XAxis.XAxisPosition.TOP);
        chartXAxis.setCenterAxisLabels(true);
        chartXAxis.setGranularity(1f);
        chartXAxis.setGranularityEnabled(true);
        chartXAxis.setAxisMinimum(0);
        chartXAxis.setTextColor(textColor.getDefaultColor());
        // The axis ends at group width times day count; for 7 days that is 1.0 × 7 = 7, so the
        // last group fits exactly.
        chartXAxis.setAxisMaximum(0 + binding.chart.getBarData().getGroupWidth(0.1f, 0.02f) * allDatesForChart.size());
        // Zoom factors are half the day count horizontally (8 days gives 4) and 0.25 vertically,
        // centered on the chart.
        binding.chart.zoomToCenter(allDatesForChart.size() * 0.5f, 0.25f);
        // Tells the chart that its data and axis settings changed, so it recalculates before the
        // next draw.
        binding.chart.notifyDataSetChanged();

        chartXAxis.disableGridDashedLine();
        chartXAxis.disableAxisLineDashedLine();

        // Обработчик кликов по графику
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Zero-height bars carry no type tag, so only bars with a count reach the cast of
                // e.getData().
                if (e.getY() != 0) {
                    // All lists are restored first, so only the tapped type's tab shows a filtered
                    // list.
                    onNothingSelected();
                    // The tag picks the type and its page: 0 book items on page 0, 1 act items on
                    // page 1, 2 type four on page 2, 3 type three on page 3, 4 type two on page 4.
                    // (int) e.getX() recovers the day index, because the grouped bars for day i
                    // sit between i + 0.14 and i + 0.86. Day keys are rebuilt with the same
                    // "yyyy.DDD" parse used to build allDatesForChart, so equal days compare
                    // equal.
                    switch ((int) e.getData()) {
                        case 0:
                            List<BookItem> tempBookList = new ArrayList<>();
                            for (BookItem bookItem : actsData.getBookItems()) {
                                DateTime currentDate = DateTime.parse(bookItem.getDate());
                                if (Float.parseFloat(currentDate.toString("yyyy.DDD")) == allDatesForChart.get(((int) e.getX()))) {
                                    tempBookList.add(bookItem);
                                }
                            }
                            actsTabFirst.first.clearItems();
                            actsTabFirst.first.addItems(tempBookList);
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                            break;
                        case 1:
                            List<ActItem> tempArgList = new ArrayList<>();
                            for (ActItem argItem : actsData.getActItems()) {
                                DateTime currentDate = DateTime.parse(argItem.getDate());
                                if (Float.parseFloat(currentDate.toString("yyyy.DDD")) == allDatesForChart.get(((int) e.getX()))) {
                                    tempArgList.add(argItem);
                                }
                            }
                            actsTabSecond.first.clearItems();
                            actsTabSecond.first.addItems(tempArgList);
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
                            break;
                        case 2:
                            List<ActTypeFour> tempTypeFourList = new ArrayList<>();
                            for (ActTypeFour actTypeFour : actsData.getActTypeFourItems()) {
                                DateTime currentDate = DateTime.parse(actTypeFour.getDate());
                                if (Float.parseFloat(currentDate.toString("yyyy.DDD")) == allDatesForChart.get(((int) e.getX()))) {
                                    tempTypeFourList.add(actTypeFour);
                                }
                            }
                            actsTabFourth.first.clearItems();
                            actsTabFourth.first.addItems(tempTypeFourList);
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2));
                            break;
                        case 3:
                            List<ActTypeThree> tempTypeThreeList = new ArrayList<>();
                            for (ActTypeThree actTypeThree : actsData.getActTypeThreeItems()) {
                                DateTime currentDate = DateTime.parse(actTypeThree.getDate());
                                if (Float.parseFloat(currentDate.toString("yyyy.DDD")) == allDatesForChart.get(((int) e.getX()))) {
                                    tempTypeThreeList.add(actTypeThree);
                                }
                            }
                            actsTabThird.first.clearItems();
                            actsTabThird.first.addItems(tempTypeThreeList);
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(3));
                            break;
                        case 4:
                            List<ActTypeTwo> tempTypeTwoList = new ArrayList<>();
                            for (ActTypeTwo actTypeTwo : actsData.getActTypeTwoItems()) {
                                DateTime currentDate = DateTime.parse(actTypeTwo.getDate());
                                if (Float.parseFloat(currentDate.toString("yyyy.DDD")) == allDatesForChart.get(((int) e.getX()))) {
                                    tempTypeTwoList.add(actTypeTwo);
                                }
                            }
                            actsTabFifth.first.clearItems();
                            actsTabFifth.first.addItems(tempTypeTwoList);
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(4));
                            break;
                    }
                } else {
                    onNothingSelected();

                }
            }

            @Override
            public void onNothingSelected() {
                // Fired when the chart's selection is cleared; every tab gets back its full list
                // for the loaded date.
                refreshLists();
            }
        });
    }

    /**
     * Обработчик кнопки "Назад"
     */
    private void onPrevClicked(View view) {
        // Does nothing on the first date. Otherwise the old lists are emptied before updateHeader,
        // so the header shows the new month with 0 ₽ and 0 hours until the response arrives.
        if (dateIndex > 0) {
            dateIndex--;
            clearData();

            updateHeader();

            loadDetails(
                    courses.get(courseIndex).getId(),
                    dates.get(dateIndex).toString(dateTimeFormat)
            );


            // As in course selection, both the direct fetch and the view model's period are
            // updated for the new date.
            viewModel.selectPeriod(
                    courses.get(courseIndex).getId(),
                    dates.get(dateIndex).toString(dateTimeFormat)
            );
        }

    }

    /**
     * Обновляет заголовок с месяцем, суммой и часами
     */
    private void updateHeader() {
        // The sum and hours come from the current actsData lists; the title comes from
        // dates[dateIndex], for example 2024-03-01 gives "Март, 2024". dates must be non-empty and
        // dateIndex in range, or dates.get throws.
        binding.firstCardValue.setText(Money.format(totalSum()) + " ₽");
        binding.secondCardValue.setText("Всего часов: " + totalHours());

        DateTime currentDate = dates.get(dateIndex);
        String month = monthName(currentDate.monthOfYear().get());
        binding.firstCardTitle.setText(month + ", " + currentDate.year().get());
    }

    /**
     * Обработчик кнопки "Вперёд"
     */
    private void onNextClicked(View view) {
        // Does nothing on the last date. Otherwise it mirrors onPrevClicked one step forward.
        if (dateIndex < dates.size() - 1) {
            dateIndex++;

            clearData();

            updateHeader();

            loadDetails(
                    courses.get(courseIndex).getId(),
                    dates.get(dateIndex).toString(dateTimeFormat)
            );
            viewModel.selectPeriod(
                    courses.get(courseIndex).getId(),
                    dates.get(dateIndex).toString(dateTimeFormat)
            );
        }
    }

    /**
     * Показывает содержимое
     */
    public void showContent() {
        // Unlike showChart, this also restores contentLayout, which showEmptyState made invisible.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Отображает сообщение Toast
     * @param message сообщение
     */
    public void showToast(String message) {
        // TextUtils.isEmpty is true for null as well as "", so errors whose message is null show
        // no toast. requireContext throws IllegalStateException if the fragment is not attached.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Показывает индикатор загрузки
     */
    public void showLoader() {
        binding.progressRow.setVisibility(View.VISIBLE);
    }

    /**
     * Прячет индикатор загрузки
     */
    public void hideLoader() {
        binding.progressRow.setVisibility(View.GONE);
    }

    /**
     * Показывает сообщение об отсутствии данных
     */
    public void showProgress() {
        binding.progressText.setVisibility(View.VISIBLE);
    }

    private void onListLoaded(List<CourseGroup> list) {
        // An empty course list is ignored, so the spinner keeps whatever courses it had.
        if (list.size() != 0) {
            setCourses(list);
        }
    }

    private void onLoadError(Throwable throwable) {
        // Prints the stack trace and shows the message; the spinner and screen are left unchanged.
        throwable.printStackTrace();
        showToast(throwable.getMessage());
    }

    /**
     * Reached when the state stream fails; after this, no further states arrive for the current
     * view.
     */
    private void onError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    private void onDataLoaded(ActsData actsData) {
        // When all six lists are empty, only the chart is hidden; applyData is skipped, so
        // actsData, the header and the tab lists keep their previous contents. Every list must be
        // non-null, since size() is called on each.
        if (actsData.getActTypeTwoItems().size() == 0 && actsData.getActTypeFiveItems().size() == 0 &&
                actsData.getActTypeThreeItems().size() == 0 && actsData.getActTypeFourItems().size() == 0 && actsData.getActItems().size() == 0 &&
                actsData.getBookItems().size() == 0) {
            hideChart();
        } else {
            applyData(actsData);
        }
    }

    private void onDetailsError(Throwable throwable) {
        // Prints the stack trace and shows the message; the previously displayed acts stay on
        // screen.
        throwable.printStackTrace();
        showToast(throwable.getMessage());
    }

    private void loadCourses() {
        // Disposing first means a pending acts request is cancelled when courses are reloaded.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = viewModel.getCourses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onListLoaded, this::onLoadError);
    }

    private void loadDetails(String code, String date) {
        // Shares the slot with loadCourses, so starting an acts request cancels any earlier course
        // or acts request and only the latest result is applied.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = viewModel.getActs(code, date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataLoaded, this::onDetailsError);
    }

    private void handleState(ActsViewModel.State state) {
        // Maps each view-model state to visibility changes. Loading, Hidden, Idle and a non-empty
        // Result all leave the loader showing; it is hidden later by applyData or a Failure.
        if (state instanceof ActsViewModel.State.Loading) {
            showLoader();
            showEmptyState();
        }
        else if (state instanceof ActsViewModel.State.Hidden) {
            hideProgress();
            showLoader();
        }
        else if (state instanceof ActsViewModel.State.Idle) {
            showLoader();
        }
        else if (state instanceof ActsViewModel.State.Result) {
            hideProgress();
            showLoader();
            // A count of zero shows the no-data text and hides the chart. Otherwise the acts for
            // the state's id and date are loaded, replacing any request already in flight.
            if (((ActsViewModel.State.Result) state).getCount() == 0) {
                showProgress();
                hideLoader();
                hideChart();
            } else {
                hideProgress();
                loadDetails(
                        ((ActsViewModel.State.Result) state).getId(),
                        ((ActsViewModel.State.Result) state).getDate()
                );
            }
        }
        else if (state instanceof ActsViewModel.State.Status) {
            // A zero count hides the content and shows the no-data text; any other count just
            // hides that text.
            if (((ActsViewModel.State.Status) state).getCount() == 0) {
                hideLoader();
                showEmptyState();
                showProgress();
            } else {
                hideProgress();
            }
        }
        else if (state instanceof ActsViewModel.State.Cleared) {

        }
        else if (state instanceof ActsViewModel.State.Reset) {

        }
        else if (state instanceof ActsViewModel.State.Failure) {
            // A network failure shows a fixed message. With no courses loaded, the whole content
            // is hidden. Otherwise the no-data text is shown only when the current actsData has no
            // acts at all, so acts already on screen stay visible.
            if (((ActsViewModel.State.Failure) state).getError() instanceof UnknownHostException) {
                showToast("Проверьте подключение к сети");
                if (courses.size() == 0) {
                    showEmptyState();
                } else {
                    if (actsData.getActTypeTwoItems().size() == 0 && actsData.getActTypeFiveItems().size() == 0 &&
                            actsData.getActTypeThreeItems().size() == 0 && actsData.getActTypeFourItems().size() == 0 && actsData.getActItems().size() == 0 &&
                            actsData.getBookItems().size() == 0) {
                        hideChart();
                        showProgress();
                    } else {
                        hideProgress();
                    }
                }
            } else if (((ActsViewModel.State.Failure) state).getError() instanceof NullPointerException) {
                // A NullPointerException hides the chart without any toast.
                hideChart();
            }
            else {
                showToast(((ActsViewModel.State.Failure) state).getError().getMessage());
            }
            // Runs after every Failure branch, so the loader never stays visible after an error
            // state.
            hideLoader();
        }
    }

}
