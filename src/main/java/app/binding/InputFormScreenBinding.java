/*
 * Gives typed access to nineteen views inside a layout whose root is a NestedScrollView: text
 * inputs with their layouts, cards, a button, a progress indicator, a RecyclerView and several
 * text views. One of those views is wrapped in its own nested binding rather than exposed as a
 * plain view. inflate builds the tree and passes its root to bind, which resolves every id in a
 * fixed order. bind returns a complete binding only if all lookups succeed; otherwise it throws,
 * naming the first missing id. Every public field is therefore non-null whenever a binding exists.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalrenix.mobileportal.R;

public final class InputFormScreenBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the inflated root to that class; getRoot returns
   * this same object.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final TextInputLayout nameLayout;

  @NonNull public final MaterialCardView card1;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final MaterialButton saveButton;

  @NonNull public final ConstraintLayout container;

  /**
   * Holds a binding object built by InvoiceDetailsBinding.bind on the view found under
   * payment_included_panel, not that view itself; the included views are reached through this
   * object's own fields.
   */
  @NonNull public final InvoiceDetailsBinding includedPanel;

  @NonNull public final TextInputLayout passwordLayout;

  @NonNull public final MaterialCardView card2;

  @NonNull public final TextInputEditText passwordInput;

  @NonNull public final MaterialCardView card3;

  @NonNull public final MaterialCardView card4;

  @NonNull public final CircularProgressIndicator progressIndicator;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final MaterialCardView card5;

  @NonNull public final TextView hintText;

  @NonNull public final TextView errorText;

  @NonNull public final TextView counterText;

  @NonNull public final TextView helperText;

  @NonNull public final TextView statusText;

  private InputFormScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout nameLayout, @NonNull MaterialCardView card1,
      @NonNull TextInputEditText nameInput, @NonNull MaterialButton saveButton,
      @NonNull ConstraintLayout container, @NonNull InvoiceDetailsBinding includedPanel,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialCardView card2,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialCardView card3,
      @NonNull MaterialCardView card4, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView card5,
      @NonNull TextView hintText, @NonNull TextView errorText, @NonNull TextView counterText,
      @NonNull TextView helperText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.card1 = card1;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.container = container;
    this.includedPanel = includedPanel;
    this.passwordLayout = passwordLayout;
    this.card2 = card2;
    this.passwordInput = passwordInput;
    this.card3 = card3;
    this.card4 = card4;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.card5 = card5;
    this.hintText = hintText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.helperText = helperText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the NestedScrollView root rather than the parent,
    // which is what bind must receive for its cast to succeed.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step writes its id into id before searching, so when a lookup returns null and breaks
    // out, id names that view. For example, if the first five views resolve but
    // payment_included_panel does not, the exception names payment_included_panel, and no later id
    // is tried.
    missingId: {
      id = R.id.payment_name_layout;
      // The lookup's result type comes from the variable it is assigned to, so a view that exists
      // under this id but is not a TextInputLayout fails with ClassCastException here rather than
      // with the missing-view message.
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.payment_card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.payment_name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.payment_save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.payment_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payment_included_panel;
      // Looked up as a plain View because only the nested binding needs its type; null still
      // breaks out and is reported under payment_included_panel.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Runs before the remaining eleven lookups, so anything InvoiceDetailsBinding.bind throws
      // leaves this method at once, without the missing-view message below.
      InvoiceDetailsBinding binding_includedPanel = InvoiceDetailsBinding.bind(includedPanel);

      id = R.id.payment_password_layout;
      // The password fields are searched only after the included panel and its nested bind
      // succeed, so a missing password layout is reported only when everything earlier resolved.
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.payment_card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.payment_password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.payment_card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.payment_card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      // This id is also looked up by WebViewScreenBinding; each binding searches only beneath its
      // own root view, so the two lookups do not affect each other.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.payment_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.payment_card5;
      MaterialCardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.payment_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.payment_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.payment_counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.payment_helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // statusText is the last of the nineteen lookups; getting past it means every required view
      // was found and the constructor call below receives no nulls.
      id = R.id.payment_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView; any other root class throws ClassCastException
      // here even when every child was found.
      return new InputFormScreenBinding((NestedScrollView) rootView, nameLayout, card1, nameInput,
          saveButton, container, binding_includedPanel, passwordLayout, card2, passwordInput, card3,
          card4, progressIndicator, recyclerView, card5, hintText, errorText, counterText,
          helperText, statusText);
    }
    // Reached only through a break, so id holds the id of the one view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
