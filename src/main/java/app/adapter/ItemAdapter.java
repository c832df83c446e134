/*
 * Feeds a list of ListItem rows to a RecyclerView. It picks a holder class and layout from each
 * item's view type and binds items through the holder's bind. The list and the listener are set
 * from outside. The listener reaches a holder only when that holder is created, so setListener
 * must be called before rows are first laid out.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.zalrenix.mobileportal.R;

import uimodel.ListItem;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<BaseItemHolder<ListItem>> {

  private List<ListItem> items = new ArrayList<>();
  private ItemListener listener;

  @Override
  @NonNull
  public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // View types: 0 application details, 1 action, 2 event, 3 period
    switch (viewType) {
      case 0:
        View baseView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.application_mobile_item, parent, false);
        return new DetailItemHolder(baseView, listener);
      case 1:
        View actionView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.action_mobile_item, parent, false);
        return new ActionItemHolder(actionView, listener);
      case 2:
        // Events reuse the application layout, so EventItemHolder relies on the same view ids as
        // DetailItemHolder.
        View eventView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.application_mobile_item, parent, false);
        return new EventItemHolder(eventView, listener);
      case 3:
        View periodView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.period_item, parent, false);
        // TextItemHolder never calls its listener, so none is passed.
        return new TextItemHolder(periodView, null);
      default:
        // Any view type from getItemViewType other than 0 to 3 ends here with an exception.
        throw new InvalidParameterException();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
    holder.bind(items.get(position));
  }

  public void setItems(List<ListItem> items) {
    // The given list is kept by reference, not copied, and every row is rebound.
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  public void setListener(ItemListener listener) {
    this.listener = listener;
  }

}
