/*
 * Binds a list screen inflated from R.layout.shimmer_list_layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, which looks up nine required child
 * views by id and uses the root itself as the container field. These views include a
 * ShimmerFrameLayout, a SwipeRefreshLayout, tabs and a ViewPager2 pager. A missing id ends binding
 * with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import ru.zalrenix.mobileportal.R;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentRow;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView icon;

  /**
   * Set to the root view, so container and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewPager2 pager;

  private ShimmerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentRow, @NonNull Button retryButton,
      @NonNull ImageView icon, @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabs, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.retryButton = retryButton;
    this.icon = icon;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.titleText = titleText;
    this.messageText = messageText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through
   * parent.addView.
   */
  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so bind receives it, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.shimmer_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content_row, retry_button and icon, then shimmerLayout, refresh_layout, tabs,
   * title_text, message_text and pager, in that order. Only the first absent view is reported.
   */
  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_row;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException after the first three views were found and before the rest are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as container.
      return new ShimmerListBinding((ConstraintLayout) rootView, contentRow, retryButton, icon,
          container, shimmerLayout, refreshLayout, tabs, titleText, messageText, pager);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
