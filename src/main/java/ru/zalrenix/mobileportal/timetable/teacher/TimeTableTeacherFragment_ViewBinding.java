/*
 * Binds the fragment's eight annotated view fields to views found by id in an inflated layout, and
 * clears them again. The constructor fills each field through the ButterKnife helper, which throws
 * if the id is missing from source or the view has another type. unbind nulls every field and
 * drops the target, so each binding can be cleared only once.
 */
package ru.zalrenix.mobileportal.timetable.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import ru.zalrenix.mobileportal.R;

public class TimeTableTeacherFragment_ViewBinding implements Unbinder {
  private TimeTableTeacherFragment target;

  @UiThread
  public TimeTableTeacherFragment_ViewBinding(TimeTableTeacherFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the lookup fails.
    target.tabTimeTable = Utils.findRequiredViewAsType(source, R.id.tab_mycourses, "field 'tabTimeTable'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager2.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'emptyImageView'", ImageView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_text, "field 'emptyTextView'", TextView.class);
    target.emptyTextViewCaption = Utils.findRequiredViewAsType(source, R.id.empty_view_caption, "field 'emptyTextViewCaption'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ShimmerFrameLayout.class);
    target.emptyViewLink = Utils.findRequiredViewAsType(source, R.id.empty_view_link, "field 'emptyViewLink'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableTeacherFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbinding stops the fragment from holding views of a destroyed
    // layout.
    target.tabTimeTable = null;
    target.viewPager = null;
    target.emptyImageView = null;
    target.emptyTextView = null;
    target.emptyTextViewCaption = null;
    target.progressBar = null;
    target.emptyViewLink = null;
    target.swipeRefreshLayout = null;
  }
}
