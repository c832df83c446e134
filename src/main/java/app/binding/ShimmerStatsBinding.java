/*
 * Holds typed references to the fragment_finance_list layout: a list, a shimmer container, an
 * empty-state text and four included cards, each wrapped in its own CardGridBinding. inflate
 * creates the tree and hands it to bind, which resolves views by id in order. The four card slots
 * are found as plain views and turned into nested bindings before the next lookup. If any id is
 * missing, bind throws, naming the first one it failed on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalrenix.mobileportal.R;

public final class ShimmerStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding built by CardGridBinding.bind from the view found under finance_first_item,
   * not the view itself.
   */
  @NonNull
  public final CardGridBinding firstItem;

  @NonNull
  public final CardGridBinding secondItem;

  @NonNull
  public final CardGridBinding thirdItem;

  @NonNull
  public final CardGridBinding fourthItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView;

  private ShimmerStatsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull CardGridBinding firstItem, @NonNull CardGridBinding secondItem,
      @NonNull CardGridBinding thirdItem, @NonNull CardGridBinding fourthItem,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.list = list;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the root is added via parent.addView, so parent must then be
   * non-null. With false, parent only informs the layout parameters.
   */
  @NonNull
  public static ShimmerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id naming that resource. For the card slots only the
    // outer view is checked here; any checks inside a card belong to CardGridBinding.bind.
    missingId: {
      id = R.id.finance_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.finance_first_item;
      // Typed as View because only the included view's presence is needed before it is wrapped.
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Built at once, so each card is wrapped before the next card's id is looked up.
      CardGridBinding binding_firstItem = CardGridBinding.bind(firstItem);

      id = R.id.finance_second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      CardGridBinding binding_secondItem = CardGridBinding.bind(secondItem);

      id = R.id.finance_third_item;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      CardGridBinding binding_thirdItem = CardGridBinding.bind(thirdItem);

      id = R.id.finance_fourth_item;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      CardGridBinding binding_fourthItem = CardGridBinding.bind(fourthItem);

      id = R.id.finance_shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.finance_empty_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new ShimmerStatsBinding((ConstraintLayout) rootView, list, binding_firstItem,
          binding_secondItem, binding_thirdItem, binding_fourthItem, shimmerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
