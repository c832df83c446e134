/*
 * Holds typed references to the tabbed_detail layout under a ConstraintLayout root: a chip row in
 * a horizontal scroll view, a tab bar with a ViewPager, a card, a content area and a progress
 * indicator. inflate builds the tree and passes it to bind. bind looks up seven views by id, takes
 * the root itself as rootLayout, and constructs the binding only when all lookups succeed;
 * otherwise it throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ru.zalrenix.mobileportal.R;

public final class TabbedDetailBinding implements ViewBinding {
  /**
   * The same object as rootLayout below, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView detailCard;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Not looked up by id: bind reuses the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private TabbedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView chipScrollView, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView detailCard,
      @NonNull CircularProgressIndicator progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chipScrollView = chipScrollView;
    this.chipGroup = chipGroup;
    this.contentLayout = contentLayout;
    this.detailCard = detailCard;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent.addView runs only when attachToParent is true, which therefore requires a non-null
   * parent; the inflater is never asked to attach.
   */
  @NonNull
  public static TabbedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabbed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is left unchanged when rootLayout is taken, so a missing tab_layout or viewPager still
    // reports its own id, never the root.
    missingId: {
      id = R.id.chipScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailCard;
      MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.detailProgress;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No null check is needed because rootView is the method's own non-null argument. A root of
      // another type throws ClassCastException here, before tab_layout and viewPager are looked
      // up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedDetailBinding((ConstraintLayout) rootView, chipScrollView, chipGroup,
          contentLayout, detailCard, progressBar, rootLayout, tabLayout, viewPager);
    }
    // Reached only by a break, so id holds the first resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
