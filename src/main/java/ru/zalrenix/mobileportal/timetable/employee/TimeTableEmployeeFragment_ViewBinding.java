/*
 * Fills the employee fragment's view fields with views found by id in its inflated layout. The
 * constructor assigns all twelve fields in turn, and each lookup throws when its id is missing or
 * the view has another type, so the layout must contain every one of them. Unbinding only drops
 * the reference to the fragment.
 */
package ru.zalrenix.mobileportal.timetable.employee;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalrenix.mobileportal.R;

import butterknife.internal.Utils;

public class TimeTableEmployeeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can release it.
     */
    private TimeTableEmployeeFragment target;

    /**
     * Runs on the UI thread with the fragment's inflated root as source, which ButterKnife.bind
     * passes in from onCreateView.
     */
    @UiThread
    public TimeTableEmployeeFragment_ViewBinding(TimeTableEmployeeFragment target, View source) {
        this.target = target;
        target.campusLayout = Utils.findRequiredViewAsType(source, R.id.timetable_campus_layout, "field 'campusLayout'", TextInputLayout.class);
        target.campusSpinner = Utils.findRequiredViewAsType(source, R.id.timetable_campus_spinner, "field 'campusSpinner'", AutoCompleteTextView.class);
        target.roomLayout = Utils.findRequiredViewAsType(source, R.id.timetable_room_layout, "field 'roomLayout'", TextInputLayout.class);
        target.roomSpinner = Utils.findRequiredViewAsType(source, R.id.timetable_room_spinner, "field 'roomSpinner'", AutoCompleteTextView.class);
        target.floorSpinner = Utils.findRequiredViewAsType(source, R.id.timetable_floor_spinner, "field 'floorSpinner'", AutoCompleteTextView.class);
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", LinearLayoutCompat.class);
        target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.messageCaption = Utils.findRequiredViewAsType(source, R.id.message_caption, "field 'messageCaption'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tabDates = Utils.findRequiredViewAsType(source, R.id.timetable_tab_dates, "field 'tabDates'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.timetable_view_pager, "field 'viewPager'", ViewPager2.class);
    }

    /**
     * Leaves the fragment's view fields as they were set.
     */
    @Override
    public void unbind() {
        this.target = null;
    }
}
