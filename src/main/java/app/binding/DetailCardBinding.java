/*
 * Looks up each required view of the detail_card layout by id and keeps typed references, so
 * callers skip findViewById. inflate creates the layout and delegates to bind. bind checks every
 * id in a fixed order and either builds the binding or throws. The root view is private and
 * reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

/**
 * Holds the views of detail_card, the employee's timetable change application; bind fails if any
 * id is missing, so fields are never null.
 */
public final class DetailCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailSeven;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  private DetailCardBinding(@NonNull NestedScrollView rootView, @NonNull TextView valueText, @NonNull TextView detailFive, @NonNull TextView labelText, @NonNull TextView detailThree, @NonNull TextView detailSeven, @NonNull AutoCompleteTextView autoCompleteText, @NonNull EditText textInput, @NonNull Button actionButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.detailFive = detailFive;
    this.labelText = labelText;
    this.detailThree = detailThree;
    this.detailSeven = detailSeven;
    this.autoCompleteText = autoCompleteText;
    this.textInput = textInput;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent, when non-null, still supplies the layout params.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    // Because attaching is done by hand here, attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it names the view that
    // was missing.
    int id;
    // The first missing view leaves this labeled block through break. The label and the later
    // string share a name legally, since Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_five;
      TextView detailFive = ViewBindings.findChildViewById(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detail_three;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = R.id.detail_seven;
      TextView detailSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailSeven == null) {
        break missingId;
      }

      id = R.id.auto_complete_text;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new DetailCardBinding((NestedScrollView) rootView, valueText, detailFive, labelText, detailThree, detailSeven, autoCompleteText, textInput, actionButton, progressBar);
    }
    // For example, a missing detail_five leaves id at R.id.detail_five, and this turns it into its
    // full resource name, such as package:id/detail_five, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
