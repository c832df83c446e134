/*
 * Gives typed access to the views of a layout with a ConstraintLayout root: two images, two text
 * views, two buttons and the row that holds a button, a WebView, a ProgressBar and a
 * CircularProgressIndicator. inflate builds the tree and passes its root to bind. bind resolves
 * the ten ids in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. Every public field is therefore
 * non-null on a returned binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.zalrenix.mobileportal.R;

public final class WebViewScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView iconPrimary;

  @NonNull public final TextView titleText;

  @NonNull public final ImageView iconSecondary;

  @NonNull public final TextView subtitleText;

  @NonNull public final Button primaryButton;

  @NonNull public final LinearLayoutCompat buttonRow;

  @NonNull public final Button secondaryButton;

  /**
   * Found by the process_web_view id. Loading content into it is left to whoever holds the
   * binding.
   */
  @NonNull public final WebView webView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final CircularProgressIndicator loadingIndicator;

  private WebViewScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconPrimary,
      @NonNull TextView titleText, @NonNull ImageView iconSecondary,
      @NonNull TextView subtitleText, @NonNull Button primaryButton,
      @NonNull LinearLayoutCompat buttonRow, @NonNull Button secondaryButton,
      @NonNull WebView webView, @NonNull ProgressBar progressBar,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.iconPrimary = iconPrimary;
    this.titleText = titleText;
    this.iconSecondary = iconSecondary;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.buttonRow = buttonRow;
    this.secondaryButton = secondaryButton;
    this.webView = webView;
    this.progressBar = progressBar;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's own root rather than the parent,
    // which is the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_payment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching. On the first null, the break skips the return, and
    // the throw names the id left in id. For example, if every view up to process_secondary_button
    // is found but process_web_view is not, the message names process_web_view.
    missingId: {
      // The field is named iconPrimary but is found by process_qr_image, so search by that id when
      // editing the layout.
      id = R.id.process_qr_image;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      // process_title_text and process_icon_view are the same ids ActionItemBinding looks up for
      // its title and icon; each binding searches only beneath its own root, so the lookups are
      // independent.
      id = R.id.process_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.process_icon_view;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.process_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.process_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.process_button_row;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.process_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.process_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.process_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // loadingIndicator is found by payment_progress, an id InputFormScreenBinding also uses, and
      // it is the last lookup, so it is reported missing only after every process view resolved.
      id = R.id.payment_progress;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here even though all ten children were found.
      return new WebViewScreenBinding((ConstraintLayout) rootView, iconPrimary, titleText,
          iconSecondary, subtitleText, primaryButton, buttonRow, secondaryButton, webView,
          progressBar, loadingIndicator);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
