/*
 * Gives typed access to four child views (a button, two text views and an image) of a layout whose
 * root is a ConstraintLayout. inflate builds the view tree from the layout resource and then
 * always hands the root to bind. bind looks each child up by id and either returns a filled
 * binding or throws, naming the first id it could not find. Callers read the public fields and use
 * getRoot for the view to put on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

public final class ActionItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button actionButton;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView descriptionText;

  private ActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view that bind and the ConstraintLayout cast need; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_process_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in a fixed order, and each stores its id in id first. The first null breaks
    // out of the block and skips the return, so the throw below reports that id; for example, if
    // the button is found but process_title_text is not, id still holds the title id at the break.
    missingId: {
      id = R.id.process_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.process_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.process_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.process_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActionItemBinding((ConstraintLayout) rootView, actionButton, titleText, iconView,
          descriptionText);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
