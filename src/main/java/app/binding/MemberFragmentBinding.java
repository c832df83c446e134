/*
 * Gives typed access to the views of the member screen layout: a content container, an empty
 * message, a ShimmerFrameLayout loading placeholder, name and group texts, two RecyclerViews and a
 * photo. inflate creates the layout and always delegates to bind, which looks up eight ids under
 * the root in a fixed order and builds the binding only when all are present. The root must be a
 * ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalrenix.mobileportal.R;

/**
 * Holds the views of R.layout.member_fragment: the student's BRS rating with photo, metrics and items.
 */
public final class MemberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final RecyclerView metricsList;

  @NonNull
  public final ImageView photo;

  private MemberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content,
      @NonNull TextView emptyView,
      @NonNull TextView groupName,
      @NonNull RecyclerView itemsList,
      @NonNull ShimmerFrameLayout loadingView,
      @NonNull TextView memberName,
      @NonNull RecyclerView metricsList,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.groupName = groupName;
    this.itemsList = itemsList;
    this.loadingView = loadingView;
    this.memberName = memberName;
    this.metricsList = metricsList;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used to add the view.
   */
  @NonNull
  public static MemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted: LayoutInflater returns the
    // parent instead of the new view when it attaches itself. Adding the view by hand keeps root
    // pointing at the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.member_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when a view is missing, naming the first one not found.
   */
  @NonNull
  public static MemberFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order (content, emptyView, groupName, itemsList, loadingView,
      // memberName, metricsList, photo), and this order decides which id is reported when several
      // are missing.
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.metricsList;
      RecyclerView metricsList = ViewBindings.findChildViewById(rootView, id);
      if (metricsList == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MemberFragmentBinding((ConstraintLayout) rootView, content, emptyView, groupName, itemsList, loadingView, memberName, metricsList, photo);
    }
    // Converts the id to its resource name for the message; a NullPointerException is thrown
    // rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
