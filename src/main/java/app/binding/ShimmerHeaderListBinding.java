/*
 * Gives typed access to a header container, an icon, two text views, a RecyclerView and a
 * ShimmerFrameLayout under a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves the six ids in order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class ShimmerHeaderListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayoutCompat header;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final RecyclerView listView;

  @NonNull public final ShimmerFrameLayout shimmerView;

  private ShimmerHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat header, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView listView, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.header = header;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's root, not the parent, so bind
    // receives the ConstraintLayout it casts; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.shimmer_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHeaderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records its id before searching; the first null breaks past the return to the
    // throw, which then reports that id. For example, if header, icon and title resolve but
    // journal_subtitle does not, the message names journal_subtitle.
    missingId: {
      // The emptyContainer view is stored as header. ShimmerListScreenBinding looks up the same id
      // as its container field; each binding searches only beneath its own root.
      id = R.id.emptyContainer;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.journal_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.journal_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.journal_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.journal_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.journal_shimmer;
      // This lookup is last, so a missing shimmer view is reported only after the header and all
      // list views were found.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // after every child lookup has succeeded.
      return new ShimmerHeaderListBinding((ConstraintLayout) rootView, header, iconView, titleText,
          subtitleText, listView, shimmerView);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
