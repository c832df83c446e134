/*
 * Finds the eleven required views of the form layout by id and keeps typed references to them.
 * inflate creates the layout and hands its root to bind. bind checks each id in a fixed order,
 * from title_text to progress_bar, and either builds the binding or throws, naming the first
 * missing id. Callers reach the root only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

/**
 * Holds the views of form, the student's timetable change application; bind fails if any id is
 * missing, so fields are never null.
 */
public final class FormBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView, narrowing the ViewBinding return type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  private FormBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText, @NonNull TextView detailTwo, @NonNull TextView valueText, @NonNull TextView detailFour, @NonNull TextView detailSix, @NonNull ImageButton imageButton, @NonNull LinearLayout footerLayout, @NonNull AutoCompleteTextView autoCompleteText, @NonNull EditText textInput, @NonNull Button actionButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailTwo = detailTwo;
    this.valueText = valueText;
    this.detailFour = detailFour;
    this.detailSix = detailSix;
    this.imageButton = imageButton;
    this.footerLayout = footerLayout;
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
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than parent; a given
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.form, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block. The label does not clash with the string of the
    // same name below, because labels have their own namespace in Java.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_two;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detail_four;
      TextView detailFour = ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = R.id.detail_six;
      TextView detailSix = ViewBindings.findChildViewById(rootView, id);
      if (detailSix == null) {
        break missingId;
      }

      // Looked up as ImageButton; a view of an unrelated type under this id throws
      // ClassCastException here instead of taking the missing path.
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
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

      // Reached only when all eleven lookups succeed; rootView must itself be a NestedScrollView,
      // or the cast throws ClassCastException.
      return new FormBinding((NestedScrollView) rootView, titleText, detailTwo, valueText, detailFour, detailSix, imageButton, footerLayout, autoCompleteText, textInput, actionButton, progressBar);
    }
    // If footer_layout were absent, id would still hold R.id.footer_layout here, and
    // getResourceName would give a name such as package:id/footer_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
