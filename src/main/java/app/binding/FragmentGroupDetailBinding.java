/*
 * Gives typed access to the six required views of fragment_group_detail under a scrolling root.
 * inflate creates the layout and passes its root to bind. bind looks up accountsList, emptyView,
 * headerLayout, loadingView, metricsList and titleText in that order, and builds the binding only
 * if every one is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalrenix.mobileportal.R;

/**
 * Holds the views of R.layout.fragment_group_detail: a BRS group's title, accounts and metrics.
 */
public final class FragmentGroupDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final RecyclerView metricsList;

  @NonNull
  public final TextView titleText;

  private FragmentGroupDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accountsList,
      @NonNull TextView emptyView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ShimmerFrameLayout loadingView,
      @NonNull RecyclerView metricsList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.loadingView = loadingView;
    this.metricsList = metricsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; parent, if given, only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_group_detail, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when a view is missing, naming the first one not found.
   */
  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id whose view was not found.
    int id;
    // A break from any check below skips the constructor and falls through to the throw. The label
    // and the later string variable share a name without conflict.
    missingId: {
      id = R.id.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // If a view of another type carries this id, the typed assignment throws ClassCastException
      // instead of reporting the view as missing.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.metricsList;
      RecyclerView metricsList = ViewBindings.findChildViewById(rootView, id);
      if (metricsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGroupDetailBinding((NestedScrollView) rootView, accountsList, emptyView, headerLayout, loadingView, metricsList, titleText);
    }
    // For example, with loadingView absent, id is R.id.loadingView here, and the message ends with
    // its full name, such as package:id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
