/*
 * Lets a user pick a campus, then a floor, then a room, and pages through that room's lesson days.
 * Choosing a campus asks the presenter for rooms by place code, showExamTimetable groups the
 * received rooms into floors, choosing a floor fills the room list, and choosing a room takes its
 * lesson dates and builds a date pager. The adapters, lists and dates live in fields, so they
 * outlive a recreated view and are reattached in onViewCreated. onCreate must inject the presenter
 * before onCreateView attaches it.
 */
package ru.zalrenix.mobileportal.timetable.employee;

import app.styles.BaseFragment;
import app.common.ItemAdapter;
import app.model.Building;
import app.model.LessonDay;
import app.model.Place;
import app.model.Room2;
import pager.DatePagerAdapter;
import timetableui.TimeTablePresenter;
import app.storage.DataStore;
import timetable.CampusTimetableView;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class TimeTableEmployeeFragment extends BaseFragment implements CampusTimetableView {

    @Inject
    TimeTablePresenter presenter;
    @Inject
    DataStore settings;
    /**
     * Replaced by every setupDatePager call with an adapter over the current dates.
     */
    DatePagerAdapter pagerAdapter;
    ItemAdapter<Place> campusAdapter;
    ItemAdapter<Room2> roomAdapter;
    ItemAdapter<Building> floorAdapter;
    /**
     * Lists kept from the presenter's results. floorRooms holds the rooms of the chosen floor and
     * backs roomAdapter.
     */
    List<Place> campuses;
    List<Room2> rooms;
    List<Room2> floorRooms;
    List<Building> floors;
    /**
     * Lesson days of the chosen room, which setTabTitle reads for tab labels. When this is
     * non-null at view creation, the pager is built again from it.
     */
    List<LessonDay> dates;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.message_caption)
    TextView messageCaption;
    @BindView(R.id.message_container)
    LinearLayoutCompat messageContainer;
    @BindView(R.id.message_image)
    ImageView messageImage;
    @BindView(R.id.timetable_campus_layout)
    TextInputLayout campusLayout;
    @BindView(R.id.timetable_campus_spinner)
    AutoCompleteTextView campusSpinner;
    @BindView(R.id.timetable_floor_spinner)
    AutoCompleteTextView floorSpinner;
    @BindView(R.id.timetable_room_layout)
    TextInputLayout roomLayout;
    @BindView(R.id.timetable_room_spinner)
    AutoCompleteTextView roomSpinner;
    @BindView(R.id.timetable_tab_dates)
    TabLayout tabDates;
    @BindView(R.id.timetable_view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private View rootView;
    /**
     * Set after the first presenter.load, so a recreated view of the same fragment does not load
     * again.
     */
    private boolean initialized = false;

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabDates.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A null list keeps the previous campuses. An empty list clears the adapter but shows no
     * prompt.
     */
    @Override
    public void showCampusTimetable(List<Place> buildings) {
        if (buildings == null) return;
        campuses = buildings;
        campusAdapter.setItems(campuses);
        if (campuses.size() > 0) {
            messageContainer.setVisibility(View.VISIBLE);
            message.setText("Выберите учебный корпус");
            messageImage.setImageResource(R.drawable.school_48px);
        }
    }

    @Override
    public void showExamTimetable(List<Room2> items) {
        if (items == null) return;
        rooms = items;
        // Built anew on each call, so floors from an earlier campus are dropped.
        floors = new ArrayList<>();
        // Group the rooms by floor, one entry per floor
        for (Room2 p : rooms) {
            Building building = new Building();
            building.setName(p.getFloor());
            // A room is skipped when an equal Building is already in floors, so grouping depends
            // on Building's equality. With floors "1", "1" and "2", this yields two entries only
            // if equal names make equal Buildings.
            if (floors.contains(building)) {
                Log.d("TimeTableEmployeeFragme", "showTimeTable: contains");
            } else {
                // Collects every room on p's floor from the whole list. This local rooms shadows
                // the field.
                List<Room2> rooms = this.rooms.stream().filter(x -> isSameGroup(p, x)).collect(Collectors.toList());
                building.setRooms(rooms);
                floors.add(building);
            }
        }
        floorAdapter.setItems(floors);
        if (floors.size() > 0) {
            messageContainer.setVisibility(View.VISIBLE);
            message.setText("Выберите этаж");
            messageImage.setImageResource(R.drawable.meeting_room_24px);
            viewPager.setVisibility(View.GONE);
            tabDates.setVisibility(View.GONE);
        }
    }

    /**
     * The room text is cleared first so that a room from the previous floor is not left showing.
     * position indexes the floors that showExamTimetable put into floorAdapter.
     */
    private void onFloorSelected(AdapterView<?> parent, View view, int position, long id) {
        roomSpinner.setText("");
        if (floorAdapter != null) {
            Building building = floorAdapter.getItem(position);
            floorRooms = building.getRooms();
            roomAdapter.setItems(floorRooms);
            if (floorRooms.size() > 0) {
                tabDates.setVisibility(View.VISIBLE);
            } else {
                tabDates.setVisibility(View.INVISIBLE);
            }
            if (floorRooms.size() > 0) {
                messageContainer.setVisibility(View.VISIBLE);
                message.setText("Выберите аудиторию");
                messageImage.setImageResource(R.drawable.meeting_room_24px);
                viewPager.setVisibility(View.GONE);
                tabDates.setVisibility(View.GONE);
            }
        }
    }

    /**
     * position is a pager page, so it must lie within dates.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(dates.get(position).getDayLabel());
    }

    /**
     * Rooms match on equal floor strings. other's floor must not be null.
     */
    private static boolean isSameGroup(Room2 room, Room2 other) {
        return other.getFloor().equals(room.getFloor());
    }

    private void setupCampusListener() {
        campusSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (campusAdapter != null) {
                    Place place = campusAdapter.getItem(position);
                    // The floor and room fields are cleared because their lists belong to the
                    // previous campus.
                    roomSpinner.setText("");
                    floorSpinner.setText("");
                    if (presenter != null) {
                        presenter.loadRooms(place.getPlaceCode());
                    }
                }
            }
        });
    }

    private void setupFloorListener() {
        floorSpinner.setOnItemClickListener((parent, view, position, id) -> onFloorSelected(parent, view, position, id));
    }

    private void setupRoomListener() {
        roomSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (roomAdapter != null) {
                    Room2 room = roomAdapter.getItem(position);
                    // The days are kept in a field so that setupDatePager, and a later rebuild in
                    // onViewCreated, can use them.
                    dates = room.getLessonDates();
                    setupDatePager();
                }
            }
        });
    }

    /**
     * Each call creates a new adapter and a new mediator for dates, then opens the page after the
     * last day dated today or earlier.
     */
    private void setupDatePager() {
        pagerAdapter = new DatePagerAdapter(this);
        pagerAdapter.setItems(dates);
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabDates, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
        DateTimeFormatter pattern = DateTimeFormat.forPattern("dd.MM.yyyy");
        DateTime now = DateTime.now().withTime(0, 0, 0, 0);
        // Count the dates up to today to open the page after them
        int pos = 0;
        for (LessonDay date : dates) {
            // Each date must match dd.MM.yyyy, or DateTime.parse throws. Both sides are at
            // midnight, so today counts as reached. With sorted days 01.09, 02.09 and 05.09 and
            // today 02.09, pos is 2 and page 05.09 opens.
            DateTime d = DateTime.parse(date.getDate(), pattern);
            if (d.compareTo(now) <= 0) {
                pos++;
            }
        }
        // When every day is today or earlier, pos equals the item count and no page is set.
        if (viewPager.getAdapter().getItemCount() > pos) {
            viewPager.setCurrentItem(pos, false);
        }
        messageContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        tabDates.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter and settings that onCreateView and onViewCreated use.
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_timetable_employee, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter is rebuilt for every room, so the pager saves no pages of its own across
        // recreation; a restored page would have lost its day.
        viewPager.setSaveEnabled(false);
        // Attached once per view. onDestroyView pairs this with detachView, and onDestroy pairs it
        // with detach.
        presenter.attach(this);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters kept in fields survive view recreation with their items. Only the new spinners
        // need them set again.
        if (campusAdapter == null) {
            campusAdapter = new ItemAdapter<>(getContext(), R.layout.list_item_menu);
        }
        campusSpinner.setAdapter(campusAdapter);
        if (roomAdapter == null) {
            roomAdapter = new ItemAdapter<>(getContext(), R.layout.list_item_menu);
        }
        roomSpinner.setAdapter(roomAdapter);
        if (floorAdapter == null) {
            floorAdapter = new ItemAdapter<>(getContext(), R.layout.list_item_menu);
        }
        floorSpinner.setAdapter(floorAdapter);
        // A room chosen before the view was recreated gets its pager back.
        if (dates != null) {
            messageContainer.setVisibility(View.GONE);
            setupDatePager();
        }
        // Listeners are set on the spinners of each new view.
        setupCampusListener();
        setupRoomListener();
        setupFloorListener();
        if (!initialized) {
            presenter.load();
            initialized = true;
        }
    }
}
