/*
 * Binds an already inflated view tree whose root is a LinearLayoutCompat. bind looks up twenty-six
 * child views by id in a fixed sequence, then passes them with the root to the private
 * constructor. Its final public fields give callers direct access to the rows, labels, values,
 * list and divider. Unlike the other bindings here, no inflate method is offered, so the caller
 * must inflate the layout itself or already hold the root before calling bind. The first lookup
 * that finds nothing stops the sequence and produces a NullPointerException naming that id, so no
 * partly filled binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind; it is not one of the looked-up fields, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Fields are declared in the order bind looks them up, not in the order their names suggest, and
   * the constructor takes them in that same order.
   */
  @NonNull
  public final TextView fifteenthValue;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final LinearLayoutCompat fifthRow;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final ConstraintLayout headerBlock;

  @NonNull
  public final ConstraintLayout contentBlock;

  @NonNull
  public final TextView eleventhValue;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  @NonNull
  public final TextView eighteenthValue;

  @NonNull
  public final TextView eighthValue;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView tenthValue;

  @NonNull
  public final TextView fourteenthValue;

  @NonNull
  public final TextView seventeenthValue;

  /**
   * Typed as RecyclerView, so the view under R.id.listView must be one; a view of another class
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView sixteenthValue;

  @NonNull
  public final LinearLayoutCompat thirteenthRow;

  @NonNull
  public final TextView twelfthValue;

  @NonNull
  public final TextView ninthValue;

  @NonNull
  public final TextView sixthValue;

  @NonNull
  public final TextView seventhValue;

  @NonNull
  public final TextView thirdValue;

  /**
   * Typed as plain View, so a view of any class under R.id.divider satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View divider;

  /**
   * Private; bind is the only caller and supplies the arguments by position. Many neighbouring
   * parameters share the TextView type, so a swapped pair would still compile, and adding or
   * reordering a field means changing the fields, this parameter list and the call in bind
   * together.
   */
  private ProfileDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fifteenthValue, @NonNull LinearLayoutCompat firstRow,
      @NonNull TextView fifthLabel, @NonNull LinearLayoutCompat fifthRow,
      @NonNull LinearLayoutCompat secondRow, @NonNull TextView firstValue,
      @NonNull LinearLayoutCompat fourthRow, @NonNull ConstraintLayout headerBlock,
      @NonNull ConstraintLayout contentBlock, @NonNull TextView eleventhValue,
      @NonNull LinearLayoutCompat thirdRow, @NonNull TextView eighteenthValue,
      @NonNull TextView eighthValue, @NonNull TextView firstLabel,
      @NonNull TextView tenthValue, @NonNull TextView fourteenthValue,
      @NonNull TextView seventeenthValue, @NonNull RecyclerView listView,
      @NonNull TextView sixteenthValue, @NonNull LinearLayoutCompat thirteenthRow,
      @NonNull TextView twelfthValue, @NonNull TextView ninthValue,
      @NonNull TextView sixthValue, @NonNull TextView seventhValue,
      @NonNull TextView thirdValue, @NonNull View divider) {
    this.rootView = rootView;
    this.fifteenthValue = fifteenthValue;
    this.firstRow = firstRow;
    this.fifthLabel = fifthLabel;
    this.fifthRow = fifthRow;
    this.secondRow = secondRow;
    this.firstValue = firstValue;
    this.fourthRow = fourthRow;
    this.headerBlock = headerBlock;
    this.contentBlock = contentBlock;
    this.eleventhValue = eleventhValue;
    this.thirdRow = thirdRow;
    this.eighteenthValue = eighteenthValue;
    this.eighthValue = eighthValue;
    this.firstLabel = firstLabel;
    this.tenthValue = tenthValue;
    this.fourteenthValue = fourteenthValue;
    this.seventeenthValue = seventeenthValue;
    this.listView = listView;
    this.sixteenthValue = sixteenthValue;
    this.thirteenthRow = thirteenthRow;
    this.twelfthValue = twelfthValue;
    this.ninthValue = ninthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.thirdValue = thirdValue;
    this.divider = divider;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, narrowed from the View type that
   * ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayoutCompat containing all twenty-six ids; the cast to that type
   * happens only at construction, so a wrong root type is detected only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in id.
    int id;
    // Lookups run in declaration order and the first missing one ends the block, so only one id is
    // reported; for example, if thirdValue and divider are both absent, the error names thirdValue
    // because it is searched first.
    missingId: {
      id = R.id.fifteenthValue;
      TextView fifteenthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthValue == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.fifthRow;
      LinearLayoutCompat fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayoutCompat fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.headerBlock;
      ConstraintLayout headerBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerBlock == null) {
        break missingId;
      }

      id = R.id.contentBlock;
      ConstraintLayout contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }

      id = R.id.eleventhValue;
      TextView eleventhValue = ViewBindings.findChildViewById(rootView, id);
      if (eleventhValue == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.eighteenthValue;
      TextView eighteenthValue = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthValue == null) {
        break missingId;
      }

      id = R.id.eighthValue;
      TextView eighthValue = ViewBindings.findChildViewById(rootView, id);
      if (eighthValue == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tenthValue;
      TextView tenthValue = ViewBindings.findChildViewById(rootView, id);
      if (tenthValue == null) {
        break missingId;
      }

      id = R.id.fourteenthValue;
      TextView fourteenthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthValue == null) {
        break missingId;
      }

      id = R.id.seventeenthValue;
      TextView seventeenthValue = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthValue == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sixteenthValue;
      TextView sixteenthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthValue == null) {
        break missingId;
      }

      id = R.id.thirteenthRow;
      LinearLayoutCompat thirteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthRow == null) {
        break missingId;
      }

      id = R.id.twelfthValue;
      TextView twelfthValue = ViewBindings.findChildViewById(rootView, id);
      if (twelfthValue == null) {
        break missingId;
      }

      id = R.id.ninthValue;
      TextView ninthValue = ViewBindings.findChildViewById(rootView, id);
      if (ninthValue == null) {
        break missingId;
      }

      id = R.id.sixthValue;
      TextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = R.id.seventhValue;
      TextView seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All twenty-six lookups succeeded; the root is cast here, so a root of another layout class
      // throws ClassCastException at this point rather than the NullPointerException below.
      return new ProfileDetailsBinding((LinearLayoutCompat) rootView, fifteenthValue, firstRow,
          fifthLabel, fifthRow, secondRow, firstValue, fourthRow, headerBlock, contentBlock,
          eleventhValue, thirdRow, eighteenthValue, eighthValue, firstLabel, tenthValue,
          fourteenthValue, seventeenthValue, listView, sixteenthValue, thirteenthRow,
          twelfthValue, ninthValue, sixthValue, seventhValue, thirdValue, divider);
    }
    // Resolves the id saved at the failed lookup to its full resource name; a missing
    // R.id.listView, for example, yields a name ending in id/listView, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with a null field makes a layout mismatch show
    // up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
