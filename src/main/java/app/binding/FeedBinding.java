/*
 * Gives typed access to the views of the feed layout, whose root is a NestedScrollView. inflate
 * builds the layout, attaches it if asked, and then hands it to bind. bind looks up each required
 * child by id. It either returns a binding that holds all of them or throws, naming the first id
 * it could not find. After that, callers use the public fields without null checks, because bind
 * ensures each view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FeedBinding implements ViewBinding {
  /**
   * The root is also exposed as scrollView, because the layout's scroll view is its root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Looked up by the primary_card id, so the field name and the id differ.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Looked up by the logo_image id.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView secondaryCard;

  /**
   * Looked up by the primary_action_button id; secondaryButton likewise uses
   * secondary_action_button.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FeedBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialCardView card, @NonNull ShapeableImageView image,
      @NonNull ImageButton closeButton, @NonNull TextView title,
      @NonNull MaterialCardView secondaryCard, @NonNull Button primaryButton,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull Button secondaryButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.progressIndicator = progressIndicator;
    this.card = card;
    this.image = image;
    this.closeButton = closeButton;
    this.title = title;
    this.secondaryCard = secondaryCard;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // the labelled block, id still names the missing view for the message below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.primary_card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.secondary_card;
      MaterialCardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.primary_action_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The scroll view is the root itself rather than a child, so no lookup is made. A root of
      // any other type fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.secondary_action_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as the root and
      // once as scrollView.
      return new FeedBinding((NestedScrollView) rootView, container, progressIndicator, card,
          image, closeButton, title, secondaryCard, primaryButton, progressBar, scrollView,
          secondaryButton, recyclerView);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: pkg:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
