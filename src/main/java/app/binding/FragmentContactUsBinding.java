/*
 * Binds the contact list, its shimmer loading view and the rector chat button of
 * fragment_contact_us. inflate builds the layout and passes the root to bind. bind finds
 * contacts_list, progress_view and rector_chat_button in that order and throws on the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalrenix.mobileportal.R;

/**
 * Typed references to the required views of fragment_contact_us. None of them is null once bind
 * returns.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ShimmerFrameLayout progressView;

  @NonNull
  public final Button rectorChatButton;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactsList, @NonNull ShimmerFrameLayout progressView,
      @NonNull Button rectorChatButton) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.progressView = progressView;
    this.rectorChatButton = rectorChatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on a break it names the missing view.
    int id;
    missingId: {
      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Looked up as ShimmerFrameLayout; a view of another type under this id throws
      // ClassCastException rather than taking the missing path.
      ShimmerFrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rector_chat_button;
      Button rectorChatButton = ViewBindings.findChildViewById(rootView, id);
      if (rectorChatButton == null) {
        break missingId;
      }

      // Reached only when all three views exist; rootView must be a ConstraintLayout for this cast
      // to succeed.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, contactsList, progressView,
          rectorChatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
