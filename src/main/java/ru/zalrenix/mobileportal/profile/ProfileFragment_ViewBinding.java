/*
 * Looks up twenty-two views in an inflated layout and assigns each to a matching field of a
 * ProfileFragment, then clears all of them when unbind is called. The constructor runs on the UI
 * thread with the layout's root view as source. unbind reverses the binding, and it can succeed
 * only once per instance because it nulls the stored target.
 */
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
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import ru.zalrenix.mobileportal.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Refers to the bound fragment until unbind. Null afterwards means the bindings have been
   * cleared.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is not found under source or the view
    // is not of the given class. The quoted text names the field in that error.
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", ImageView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.displayName, "field 'displayName'", TextView.class);
    target.shimmerName = Utils.findRequiredViewAsType(source, R.id.shimmerName, "field 'shimmerName'", ShimmerFrameLayout.class);
    target.shimmerChip = Utils.findRequiredViewAsType(source, R.id.shimmerChip, "field 'shimmerChip'", ShimmerFrameLayout.class);
    target.shimmerPhoto = Utils.findRequiredViewAsType(source, R.id.shimmerPhoto, "field 'shimmerPhoto'", ShimmerFrameLayout.class);
    target.fragmentProfileScrollviewGroups = Utils.findRequiredViewAsType(source, R.id.fragmentProfileScrollviewGroups, "field 'fragmentProfileScrollviewGroups'", HorizontalScrollView.class);
    target.layoutMail365 = Utils.findRequiredViewAsType(source, R.id.lay_mail_365, "field 'layoutMail365'", ConstraintLayout.class);
    target.tvCountUnreadMessages = Utils.findRequiredViewAsType(source, R.id.tvCountUnreadMessages, "field 'tvCountUnreadMessages'", TextView.class);
    target.mail365Progressbar = Utils.findRequiredViewAsType(source, R.id.mail365Progressbar, "field 'mail365Progressbar'", ProgressBar.class);
    target.layoutMyData = Utils.findRequiredViewAsType(source, R.id.layoutMyData, "field 'layoutMyData'", ConstraintLayout.class);
    target.layoutContract = Utils.findRequiredViewAsType(source, R.id.layoutContract, "field 'layoutContract'", ConstraintLayout.class);
    target.layoutElriNor = Utils.findRequiredViewAsType(source, R.id.layoutElriNor, "field 'layoutElriNor'", ConstraintLayout.class);
    target.layoutTeacherGuide = Utils.findRequiredViewAsType(source, R.id.layoutTeacherGuide, "field 'layoutTeacherGuide'", ConstraintLayout.class);
    target.contactProgressbar = Utils.findRequiredViewAsType(source, R.id.contactProgressbar, "field 'contactProgressbar'", ProgressBar.class);
    target.tvDebtMessage = Utils.findRequiredViewAsType(source, R.id.tvDebtMessage, "field 'tvDebtMessage'", TextView.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layoutRating, "field 'layoutRating'", ConstraintLayout.class);
    target.ratingProgressbar = Utils.findRequiredViewAsType(source, R.id.ratingProgressbar, "field 'ratingProgressbar'", ProgressBar.class);
    target.layoutContactUs = Utils.findRequiredViewAsType(source, R.id.layoutContact_us, "field 'layoutContactUs'", ConstraintLayout.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layoutNotification, "field 'layoutNotification'", ConstraintLayout.class);
    target.notificationCounter = Utils.findRequiredViewAsType(source, R.id.notificationCounter, "field 'notificationCounter'", TextView.class);
    target.layoutSettings = Utils.findRequiredViewAsType(source, R.id.layoutSettings, "field 'layoutSettings'", ConstraintLayout.class);
    // Lookups run in order. If one throws, the fields assigned before it stay set and the later
    // ones are never touched.
    target.listChipGroup = Utils.findRequiredViewAsType(source, R.id.listChipGroup, "field 'listChipGroup'", ChipGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that this.target can be nulled before the view fields are
    // cleared through the local.
    ProfileFragment target = this.target;
    // Guards against a double call. The first unbind leaves this.target null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty-two fields the constructor set, so the fragment holds no views from
    // the unbound layout.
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
