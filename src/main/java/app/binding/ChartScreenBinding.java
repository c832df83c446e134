/*
 * Wraps the chart_main_screen layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up twenty-one child views by id, one after another, and passes them
 * with the root to the private constructor. The fields are final, so each one points at the same
 * view for the life of the binding, and callers reach widgets through the fields instead of
 * searching again. If any lookup comes back empty, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a returned binding has every lookup filled in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.elriNor.RoundedBarChart;

public final class ChartScreenBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  /**
   * The field is typed as RoundedBarChart, so the view under R.id.chart must be that class or a
   * subclass; any other class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final RoundedBarChart chart;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it and getRoot() always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout collapsingContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayoutCompat progressRow;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Spinner periodSpinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView firstCardTitle;

  @NonNull
  public final TextView firstCardValue;

  @NonNull
  public final TextView secondCardTitle;

  @NonNull
  public final TextView secondCardValue;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and every
   * argument has already been found and checked for null before it arrives here.
   */
  private ChartScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView headerImage,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backButton,
      @NonNull RoundedBarChart chart, @NonNull CoordinatorLayout collapsingContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayoutCompat progressRow,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialCardView firstCard, @NonNull LinearLayout detailsLayout,
      @NonNull MaterialCardView secondCard, @NonNull ImageButton menuButton,
      @NonNull Spinner periodSpinner, @NonNull TabLayout tabLayout,
      @NonNull TextView progressText, @NonNull TextView firstCardTitle,
      @NonNull TextView firstCardValue, @NonNull TextView secondCardTitle,
      @NonNull TextView secondCardValue, @NonNull ViewPager viewPager, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.appBar = appBar;
    this.backButton = backButton;
    this.chart = chart;
    this.collapsingContainer = collapsingContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.progressRow = progressRow;
    this.progressIndicator = progressIndicator;
    this.firstCard = firstCard;
    this.detailsLayout = detailsLayout;
    this.secondCard = secondCard;
    this.menuButton = menuButton;
    this.periodSpinner = periodSpinner;
    this.tabLayout = tabLayout;
    this.progressText = progressText;
    this.firstCardTitle = firstCardTitle;
    this.firstCardValue = firstCardValue;
    this.secondCardTitle = secondCardTitle;
    this.secondCardValue = secondCardValue;
    this.viewPager = viewPager;
    this.divider = divider;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower CoordinatorLayout type and returns the view that
   * bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; parent may be null only when attachToParent is
   * false, because parent.addView is called when it is true.
   */
  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build the root's layout params without
    // attaching it, so the value returned is the layout's own root rather than parent; attaching
    // is then done explicitly below.
    View root = inflater.inflate(R.layout.chart_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout, because it is cast to that type
   * both for collapsingContainer and for the constructor.
   */
  @NonNull
  public static ChartScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    // Lookups run in a fixed order and only the first missing one is reported; for example, if
    // both backButton and viewPager are absent, the error names backButton.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The lookup uses R.id.chartAppBar even though the field is appBar, so the XML id, not the
      // field name, decides which view is found.
      id = R.id.chartAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chart;
      RoundedBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // There is no lookup for the container because the root itself is used; this cast throws
      // ClassCastException before the remaining lookups if rootView is not a CoordinatorLayout.
      CoordinatorLayout collapsingContainer = (CoordinatorLayout) rootView;

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.progressRow;
      LinearLayoutCompat progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.firstCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.periodSpinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.firstCardTitle;
      TextView firstCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstCardTitle == null) {
        break missingId;
      }

      id = R.id.firstCardValue;
      TextView firstCardValue = ViewBindings.findChildViewById(rootView, id);
      if (firstCardValue == null) {
        break missingId;
      }

      id = R.id.secondCardTitle;
      TextView secondCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondCardTitle == null) {
        break missingId;
      }

      id = R.id.secondCardValue;
      TextView secondCardValue = ViewBindings.findChildViewById(rootView, id);
      if (secondCardValue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // As with the app bar, the id here is chartDivider while the field is divider, and any View
      // class is accepted.
      id = R.id.chartDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; rootView is cast again for the private
      // root field, so the root and collapsingContainer are the same view.
      return new ChartScreenBinding((CoordinatorLayout) rootView, contentLayout, headerImage,
          appBar, backButton, chart, collapsingContainer, collapsingToolbar, progressRow,
          progressIndicator, firstCard, detailsLayout, secondCard, menuButton, periodSpinner,
          tabLayout, progressText, firstCardTitle, firstCardValue, secondCardTitle,
          secondCardValue, viewPager, divider);
    }
    // Turns the numeric id left by the failed lookup into its full resource name; a missing
    // R.id.chart, for example, gives a name of the form package:id/chart, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout mismatch surfaces at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
