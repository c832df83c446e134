/*
 * Holds typed references to the six views of the fragment_messages layout under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind resolves each view by id in order and
 * builds the binding only when all are present; otherwise it throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

public final class RefreshableFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the id emptyContainer, which RefreshableListBinding also looks up in its own layout.
   */
  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private RefreshableFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyContainer, @NonNull ImageView iconView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.iconView = iconView;
    this.list = list;
    this.refresh = refresh;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A given parent only shapes the root's layout parameters. The root is added to it by hand when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static RefreshableFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here with id naming that view. Lookups follow the field order,
    // so if both feed_list and feed_title are absent, feed_list is the one reported.
    missingId: {
      id = R.id.emptyContainer;
      LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.feed_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.feed_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.feed_refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.feed_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, after every child was found.
      return new RefreshableFeedBinding((ConstraintLayout) rootView, emptyContainer, iconView, list,
          refresh, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
