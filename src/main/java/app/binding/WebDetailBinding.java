/*
 * Holds typed references to the eleven views of the fragment_my_mail layout, rooted at a
 * NestedScrollView: a banner image, a card, a list, a WebView with a progress bar, a button and
 * several text fields. inflate creates the tree and forwards it to bind. bind resolves each id in
 * a fixed order and builds the binding only when all eleven views exist; otherwise it throws with
 * the first missing id's name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalrenix.mobileportal.R;

public final class WebDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound to the id webView, one of two ids here without the mail_detail prefix; the other is
   * progress, used for webProgress.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webDetailPrefix;

  @NonNull
  public final TextView webDetailSubtitle;

  @NonNull
  public final ConstraintLayout webDetailWrapper;

  @NonNull
  public final Button webDetailsButton;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final TextView webUrl;

  private WebDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bannerImage,
      @NonNull CardView card, @NonNull RecyclerView list, @NonNull WebView webView,
      @NonNull TextView webDetailPrefix, @NonNull TextView webDetailSubtitle,
      @NonNull ConstraintLayout webDetailWrapper, @NonNull Button webDetailsButton,
      @NonNull ProgressBar webProgress, @NonNull TextView webTitle, @NonNull TextView webUrl) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.card = card;
    this.list = list;
    this.webView = webView;
    this.webDetailPrefix = webDetailPrefix;
    this.webDetailSubtitle = webDetailSubtitle;
    this.webDetailWrapper = webDetailWrapper;
    this.webDetailsButton = webDetailsButton;
    this.webProgress = webProgress;
    this.webTitle = webTitle;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false keeps the choice to attach here. When attachToParent is
   * true, parent must be non-null because addView is called on it, and bind still runs afterwards.
   */
  @NonNull
  public static WebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView. The cast happens only after all eleven lookups succeed,
   * so a wrong root type throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static WebDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id set to that resource. Lookups follow the
    // constructor's argument order, so if both mail_detail_card and mail_detail_url are absent,
    // only mail_detail_card is reported.
    missingId: {
      id = R.id.mail_detail_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mail_detail_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mail_detail_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.mail_detail_prefix;
      TextView webDetailPrefix = ViewBindings.findChildViewById(rootView, id);
      if (webDetailPrefix == null) {
        break missingId;
      }

      id = R.id.mail_detail_subtitle;
      TextView webDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (webDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.mail_detail_wrapper;
      ConstraintLayout webDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webDetailWrapper == null) {
        break missingId;
      }

      id = R.id.mail_detail_button;
      Button webDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (webDetailsButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.mail_detail_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.mail_detail_url;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them here
      // would still compile but bind the wrong views to the fields.
      return new WebDetailBinding((NestedScrollView) rootView, bannerImage, card, list, webView,
          webDetailPrefix, webDetailSubtitle, webDetailWrapper, webDetailsButton, webProgress,
          webTitle, webUrl);
    }
    // Only a break reaches here, so id is the missing resource, and its name is resolved through
    // the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
