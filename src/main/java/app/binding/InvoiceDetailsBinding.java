/*
 * Maps an already inflated invoice panel to typed view fields by looking up fourteen ids under the
 * given root in a fixed order. bind is the only entry point: it fetches each child, leaves a
 * labeled block on the first null, and otherwise hands every view to the private constructor, so
 * an instance exists only when all lookups succeeded. The error path turns the last tried id into
 * its resource name for the exception text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

/**
 * The invoice panel included in the payment form. This binding has bind but no inflate; the first
 * absent view ends binding with an exception.
 */
public final class InvoiceDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot; every public field was
   * found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayoutCompat noteLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayoutCompat discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final RecyclerView optionsList;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null; it
   * only stores the references.
   */
  private InvoiceDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull View placeholder,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull LinearLayoutCompat noteLayout, @NonNull TextView noteText,
      @NonNull LinearLayoutCompat discountLayout, @NonNull TextView discountText,
      @NonNull TextView totalText, @NonNull LinearLayoutCompat footerLayout,
      @NonNull TextView footerText, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.totalText = totalText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.optionsLayout = optionsLayout;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found, which the error path reports.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and falls
    // through to the exception below. The block cannot end normally, because its last statement
    // returns.
    missingId: {
      id = R.id.invoice_placeholder;
      // Each lookup searches the views under rootView; a null result means the layout lacks this
      // id. The order of these checks decides which id is reported when several are absent: if
      // both the hint and the total are missing, the hint is named.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.invoice_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.invoice_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.invoice_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.invoice_note_layout;
      LinearLayoutCompat noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.invoice_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.invoice_discount_layout;
      LinearLayoutCompat discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.invoice_discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.invoice_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.invoice_footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.invoice_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.invoice_options_layout;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.invoice_options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new InvoiceDetailsBinding((LinearLayoutCompat) rootView, placeholder, titleText,
          subtitleText, hintText, noteLayout, noteText, discountLayout, discountText, totalText,
          footerLayout, footerText, optionsLayout, optionsList);
    }
    // Resolves the numeric id to its package:id/entry resource name and throws a
    // NullPointerException with that name, in the same message format as the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
