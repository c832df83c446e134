/*
 * Gives typed access to the views of a layout with a ConstraintLayout root: a LinearLayoutCompat
 * container, two ShimmerFrameLayouts, a ProgressBar, an image, two RecyclerViews and two text
 * views. inflate builds the tree from the layout resource and passes its root to bind. bind
 * searches for each of the nine ids in a fixed order. It returns a binding only when every view is
 * present, and otherwise throws, naming the first id it could not find. Every public field is
 * therefore non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalrenix.mobileportal.R;

public final class ShimmerListScreenBinding implements ViewBinding {
  /**
   * Holds the same object that bind cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final ShimmerFrameLayout shimmerPrimary;

  @NonNull public final ShimmerFrameLayout shimmerSecondary;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ImageView thumbnail;

  @NonNull public final RecyclerView listPrimary;

  @NonNull public final RecyclerView listSecondary;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  private ShimmerListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull ShimmerFrameLayout shimmerPrimary,
      @NonNull ShimmerFrameLayout shimmerSecondary, @NonNull ProgressBar progressBar,
      @NonNull ImageView thumbnail, @NonNull RecyclerView listPrimary,
      @NonNull RecyclerView listSecondary, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerPrimary = shimmerPrimary;
    this.shimmerSecondary = shimmerSecondary;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the layout root instead of the parent, which
    // bind needs for its ConstraintLayout cast; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_my_outook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is overwritten before each search. A null result breaks out and skips the return, so the
    // throw below names the view that failed: if both shimmer views resolve but mail_list_progress
    // does not, the message names mail_list_progress and nothing after it is tried.
    missingId: {
      // The emptyContainer id is also used by ShimmerHeaderListBinding. Here the view is exposed
      // as container; the lookup stays inside this root.
      id = R.id.emptyContainer;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mail_list_shimmer_primary;
      // Both shimmer fields have the same type and differ only in the id they are found by, so
      // swapping the two ids in the layout would go unnoticed here.
      ShimmerFrameLayout shimmerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrimary == null) {
        break missingId;
      }

      id = R.id.mail_list_shimmer_secondary;
      ShimmerFrameLayout shimmerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecondary == null) {
        break missingId;
      }

      id = R.id.mail_list_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mail_list_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.mail_list_primary;
      // The two RecyclerViews are likewise told apart only by id; a view of another type under
      // either id throws ClassCastException at the assignment.
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.mail_list_secondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.mail_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mail_list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ShimmerListScreenBinding((ConstraintLayout) rootView, container, shimmerPrimary,
          shimmerSecondary, progressBar, thumbnail, listPrimary, listSecondary, titleText,
          subtitleText);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
