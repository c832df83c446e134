/*
 * Holds typed references to the views of a card layout whose root is a MaterialCardView. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. Otherwise it passes every view it found to the private
 * constructor. The class offers only bind, so callers must inflate the layout themselves and hand
 * its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalrenix.mobileportal.R;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View slot1;

  @NonNull
  public final View slot2;

  @NonNull
  public final View slot3;

  @NonNull
  public final View slot4;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View badge;

  /**
   * This is the root view itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View overlay1;

  @NonNull
  public final View overlay2;

  @NonNull
  public final View overlay3;

  @NonNull
  public final View overlay4;

  private CardGridBinding(@NonNull MaterialCardView rootView, @NonNull View slot1,
      @NonNull View slot2, @NonNull View slot3, @NonNull View slot4,
      @NonNull ConstraintLayout footer, @NonNull View badge, @NonNull MaterialCardView card,
      @NonNull View overlay1, @NonNull View overlay2, @NonNull View overlay3,
      @NonNull View overlay4) {
    this.rootView = rootView;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
    this.footer = footer;
    this.badge = badge;
    this.card = card;
    this.overlay1 = overlay1;
    this.overlay2 = overlay2;
    this.overlay3 = overlay3;
    this.overlay4 = overlay4;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a MaterialCardView, since it is cast twice. Each child is
   * searched below rootView, and the first id not found is the one reported, checked in order from
   * slot1 through overlay4.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. At
    // that point id still holds the id that failed.
    missingId: {
      id = R.id.slot1;
      View slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot2;
      View slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot3;
      View slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }

      id = R.id.slot4;
      View slot4 = ViewBindings.findChildViewById(rootView, id);
      if (slot4 == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root doubles as the card field. A root of another type fails here with
      // ClassCastException, before the overlay lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.overlay1;
      View overlay1 = ViewBindings.findChildViewById(rootView, id);
      if (overlay1 == null) {
        break missingId;
      }

      id = R.id.overlay2;
      View overlay2 = ViewBindings.findChildViewById(rootView, id);
      if (overlay2 == null) {
        break missingId;
      }

      id = R.id.overlay3;
      View overlay3 = ViewBindings.findChildViewById(rootView, id);
      if (overlay3 == null) {
        break missingId;
      }

      id = R.id.overlay4;
      View overlay4 = ViewBindings.findChildViewById(rootView, id);
      if (overlay4 == null) {
        break missingId;
      }

      return new CardGridBinding((MaterialCardView) rootView, slot1, slot2, slot3, slot4, footer,
          badge, card, overlay1, overlay2, overlay3, overlay4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
