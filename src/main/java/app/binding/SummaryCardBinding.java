/*
 * Binds the views of the summary card layout, whose root is a NestedScrollView: five read-only
 * text views, a reason field with suggestions, a comment field, a submit button and a ProgressBar.
 * inflate produces the layout and passes its root to bind. bind finds nine ids in order and
 * constructs the binding only after all succeed; otherwise it throws with the name of the first
 * missing id. Callers read the public fields directly.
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
 * Holds the views of summary_card, the teacher's timetable change application; bind fails if any
 * id is missing, so fields are never null.
 */
public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView disciplineText;

  @NonNull
  public final TextView groupsText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final AutoCompleteTextView reasonInput;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar statusView;

  private SummaryCardBinding(@NonNull NestedScrollView rootView, @NonNull TextView disciplineText, @NonNull TextView groupsText, @NonNull TextView placeText, @NonNull TextView timeText, @NonNull TextView noteText, @NonNull AutoCompleteTextView reasonInput, @NonNull EditText commentInput, @NonNull Button submitButton, @NonNull ProgressBar statusView) {
    this.rootView = rootView;
    this.disciplineText = disciplineText;
    this.groupsText = groupsText;
    this.placeText = placeText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.reasonInput = reasonInput;
    this.commentInput = commentInput;
    this.submitButton = submitButton;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, with addView below, so that root is the inflated layout rather
    // than the parent that LayoutInflater would return when attaching; bind requires the layout
    // itself.
    View root = inflater.inflate(R.layout.summary_card, parent, false);
    // Adding to parent needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryCardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; after a break it is the id that was not found, which the
    // error path uses.
    int id;
    missingId: {
      // Text views are checked first, then the input fields, the button and the progress bar; when
      // several ids are absent, the earliest in this order is the one reported.
      id = R.id.discipline_text;
      TextView disciplineText = ViewBindings.findChildViewById(rootView, id);
      if (disciplineText == null) {
        break missingId;
      }

      id = R.id.groups_text;
      TextView groupsText = ViewBindings.findChildViewById(rootView, id);
      if (groupsText == null) {
        break missingId;
      }

      id = R.id.place_text;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.reason_input;
      // The declared type must match the view in the layout: a view of another class under this id
      // fails at this assignment with ClassCastException, not with the missing-view message.
      AutoCompleteTextView reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      ProgressBar statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView.
      return new SummaryCardBinding((NestedScrollView) rootView, disciplineText, groupsText, placeText, timeText, noteText, reasonInput, commentInput, submitButton, statusView);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
