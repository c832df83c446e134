/*
 * Binds the tabbed search screen inflated from R.layout.activity_search_tabs, whose root must be a
 * CoordinatorLayout. inflate builds the tree and delegates to bind, which resolves sixteen
 * required child views by id in a fixed order. These are three text inputs each with its
 * TextInputLayout, a button row, an image, two progress views, a card, tabs, a container, a
 * ViewPager2 pager and two texts. The first absent id stops binding with a NullPointerException
 * naming that resource, so a returned holder has every field non-null and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalrenix.mobileportal.R;

public final class SearchTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView input1;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final AutoCompleteTextView input2;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final AutoCompleteTextView input3;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  private SearchTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView input1, @NonNull TextInputLayout inputLayout1,
      @NonNull AutoCompleteTextView input2, @NonNull TextInputLayout inputLayout2,
      @NonNull AutoCompleteTextView input3, @NonNull TextInputLayout inputLayout3,
      @NonNull LinearLayoutCompat buttonRow, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialCardView card,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout container, @NonNull ViewPager2 pager,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.input1 = input1;
    this.inputLayout1 = inputLayout1;
    this.input2 = input2;
    this.inputLayout2 = inputLayout2;
    this.input3 = input3;
    this.inputLayout3 = inputLayout3;
    this.buttonRow = buttonRow;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.card = card;
    this.tabs = tabs;
    this.container = container;
    this.pager = pager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers must always choose a parent and whether to
   * attach. Passing attachToParent true requires a non-null parent, because it calls
   * parent.addView.
   */
  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, while still using
    // parent for layout params. Attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_search_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a CoordinatorLayout and every
   * required id exists below it.
   */
  @NonNull
  public static SearchTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run input1, inputLayout1, input2 and so on through progressBar. A break skips the
    // constructor call and leaves id naming the first missing view, which is the only one reported
    // even if later views are also absent.
    missingId: {
      id = R.id.input1;
      AutoCompleteTextView input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.input2;
      AutoCompleteTextView input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.input3;
      AutoCompleteTextView input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. So a missing view is reported
      // before a wrong root type would raise ClassCastException.
      return new SearchTabsBinding((CoordinatorLayout) rootView, input1, inputLayout1, input2,
          inputLayout2, input3, inputLayout3, buttonRow, imageView, progressIndicator, card, tabs,
          container, pager, titleText, subtitleText, progressBar);
    }
    // id always holds a value here, because the block assigns it before every break.
    // getResourceName gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
