/*
 * Holds typed references to the views of the fragment_intraservice_task layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands it to bind. bind looks up fifteen views
 * by id in a fixed order, then either passes them all to the private constructor or throws, naming
 * the first id it could not find. The fields are final and set once, so a binding always reflects
 * the tree it was built from, and a new tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import ru.zalrenix.mobileportal.R;

public final class DetailFormBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot; it is private so callers reach it only through that
   * method.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to the view with id task_comments, the first id checked in bind.
   */
  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final ShimmerFrameLayout detailShimmer;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView descDateText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final EditText descInput;

  @NonNull
  public final TextView descValueText;

  @NonNull
  public final TextView descPriceText;

  @NonNull
  public final TextView descCountText;

  @NonNull
  public final TextView descStatusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Bound to task_priority_chip, while tab2 below is bound to task_status_chip.
   */
  @NonNull
  public final Chip tab1;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Chip tab2;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private DetailFormBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accountsList, @NonNull ShimmerFrameLayout detailShimmer,
      @NonNull TextView detailTitle, @NonNull TextView descDateText,
      @NonNull ConstraintLayout detailsLayout, @NonNull EditText descInput,
      @NonNull TextView descValueText, @NonNull TextView descPriceText,
      @NonNull TextView descCountText, @NonNull TextView descStatusText,
      @NonNull TextView descriptionText, @NonNull ShapeableImageView imageView,
      @NonNull Chip tab1, @NonNull Button nextButton, @NonNull Chip tab2) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.detailShimmer = detailShimmer;
    this.detailTitle = detailTitle;
    this.descDateText = descDateText;
    this.detailsLayout = detailsLayout;
    this.descInput = descInput;
    this.descValueText = descValueText;
    this.descPriceText = descPriceText;
    this.descCountText = descCountText;
    this.descStatusText = descStatusText;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.tab1 = tab1;
    this.nextButton = nextButton;
    this.tab2 = tab2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes parent to inflate with attachToRoot false, so the parent can supply layout parameters
   * without the inflater attaching the view; attaching is then done by hand. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intraservice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a missing id throws after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the required ids, such as one inflated elsewhere. The
   * root must be a NestedScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding that
    // resource, so reaching the return means all fifteen were found. If both task_input and
    // task_avatar are absent, only task_input is reported, because it is checked first.
    missingId: {
      id = R.id.task_comments;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.task_detail_shimmer;
      ShimmerFrameLayout detailShimmer = ViewBindings.findChildViewById(rootView, id);
      if (detailShimmer == null) {
        break missingId;
      }

      id = R.id.task_detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.task_date_text;
      TextView descDateText = ViewBindings.findChildViewById(rootView, id);
      if (descDateText == null) {
        break missingId;
      }

      id = R.id.task_details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.task_input;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.task_value_text;
      TextView descValueText = ViewBindings.findChildViewById(rootView, id);
      if (descValueText == null) {
        break missingId;
      }

      id = R.id.task_price_text;
      TextView descPriceText = ViewBindings.findChildViewById(rootView, id);
      if (descPriceText == null) {
        break missingId;
      }

      id = R.id.task_count_text;
      TextView descCountText = ViewBindings.findChildViewById(rootView, id);
      if (descCountText == null) {
        break missingId;
      }

      id = R.id.task_status_text;
      TextView descStatusText = ViewBindings.findChildViewById(rootView, id);
      if (descStatusText == null) {
        break missingId;
      }

      id = R.id.task_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.task_avatar;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.task_priority_chip;
      Chip tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.task_next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.task_status_chip;
      Chip tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      return new DetailFormBinding((NestedScrollView) rootView, accountsList, detailShimmer,
          detailTitle, descDateText, detailsLayout, descInput, descValueText, descPriceText,
          descCountText, descStatusText, descriptionText, imageView, tab1, nextButton, tab2);
    }
    // Reached only through a break, so id is the one resource that was missing; its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
