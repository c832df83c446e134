package ru.zalrenix.mobileportal.profile;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import ru.zalrenix.mobileportal.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    // This list must match the @BindView fields in ProfileFragment. A field left out here stays
    // null after ButterKnife.bind and fails on its first use.
    this.target = target;

    target.imageProfile = h.a_2.c(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    target.displayName = h.a_2.c(source, R.id.displayName, "field 'displayName'", TextView.class);
    target.shimmerName = h.a_2.c(source, R.id.shimmerName, "field 'shimmerName'", ShimmerFrameLayout.class);
    target.shimmerChip = h.a_2.c(source, R.id.shimmerChip, "field 'shimmerChip'", ShimmerFrameLayout.class);
    target.shimmerPhoto = h.a_2.c(source, R.id.shimmerPhoto, "field 'shimmerPhoto'", ShimmerFrameLayout.class);
    target.fragmentProfileScrollviewGroups = h.a_2.c(source, R.id.fragmentProfileScrollviewGroups, "field 'fragmentProfileScrollviewGroups'", HorizontalScrollView.class);
    target.layoutMail365 = h.a_2.c(source, R.id.lay_mail_365, "field 'layoutMail365'", ConstraintLayout.class);
    target.tvCountUnreadMessages = h.a_2.c(source, R.id.tvCountUnreadMessages, "field 'tvCountUnreadMessages'", TextView.class);
    target.mail365Progressbar = h.a_2.c(source, R.id.mail365Progressbar, "field 'mail365Progressbar'", ProgressBar.class);
    target.layoutMyData = h.a_2.c(source, R.id.layoutMyData, "field 'layoutMyData'", ConstraintLayout.class);
    target.layoutContract = h.a_2.c(source, R.id.layoutContract, "field 'layoutContract'", ConstraintLayout.class);
    target.layoutElriNor = h.a_2.c(source, R.id.layoutElriNor, "field 'layoutElriNor'", ConstraintLayout.class);
    target.layoutTeacherGuide = h.a_2.c(source, R.id.layoutTeacherGuide, "field 'layoutTeacherGuide'", ConstraintLayout.class);
    target.contactProgressbar = h.a_2.c(source, R.id.contactProgressbar, "field 'contactProgressbar'", ProgressBar.class);
    target.tvDebtMessage = h.a_2.c(source, R.id.tvDebtMessage, "field 'tvDebtMessage'", TextView.class);
    target.layoutRating = h.a_2.c(source, R.id.layoutRating, "field 'layoutRating'", ConstraintLayout.class);
    target.ratingProgressbar = h.a_2.c(source, R.id.ratingProgressbar, "field 'ratingProgressbar'", ProgressBar.class);
    target.layoutContactUs = h.a_2.c(source, R.id.layoutContact_us, "field 'layoutContactUs'", ConstraintLayout.class);
    target.layoutNotification = h.a_2.c(source, R.id.layoutNotification, "field 'layoutNotification'", ConstraintLayout.class);
    target.notificationCounter = h.a_2.c(source, R.id.notificationCounter, "field 'notificationCounter'", TextView.class);
    target.layoutSettings = h.a_2.c(source, R.id.layoutSettings, "field 'layoutSettings'", ConstraintLayout.class);
    target.listChipGroup = h.a_2.c(source, R.id.listChipGroup, "field 'listChipGroup'", ChipGroup.class);
  }

  /**
   * unbind drops every view reference so the fragment does not hold on to a destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the target is cleared below before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProfile = null;
    target.displayName = null;
    target.shimmerName = null;
    target.shimmerChip = null;
    target.shimmerPhoto = null;
    target.fragmentProfileScrollviewGroups = null;
    target.layoutMail365 = null;
    target.tvCountUnreadMessages = null;
    target.mail365Progressbar = null;
    target.layoutMyData = null;
    target.layoutContract = null;
    target.layoutElriNor = null;
    target.layoutTeacherGuide = null;
    target.contactProgressbar = null;
    target.tvDebtMessage = null;
    target.layoutRating = null;
    target.ratingProgressbar = null;
    target.layoutContactUs = null;
    target.layoutNotification = null;
    target.notificationCounter = null;
    target.layoutSettings = null;
    target.listChipGroup = null;
  }
}
