/*
 * Supplies a RecyclerView from one growing list of items. getItemViewType asks each item for its
 * view type, and onCreateViewHolder maps that number to one of six holder classes over the same
 * inflated layout. onBindViewHolder then passes the item at that position to the holder's bind.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.model.ListItem;
import ru.zalrenix.mobileportal.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseItemHolder<ListItem>> {

    /**
     * List order is display order; addItems appends, clearItems empties, and each one calls
     * notifyDataSetChanged.
     */
    List<T> items = new ArrayList<>();

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder<ListItem> holder, int position) {
        // The item's class must match the holder chosen from its view type. If it does not, the
        // subclass's bridge cast for render throws ClassCastException; for example, an item with
        // view type 0 must be a BookItem.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_model_list, parent, false);
        switch (viewType) {
            case 0:
                return new BookHolder(view);
            case 1:
                return new ArticleHolder(view);
            case 2:
                return new EventHolder(view);
            case 3:
                return new ProductHolder(view);
            case 4:
                return new ContactHolder(view);
            case 5:
                return new OrderHolder(view);
            default:
                // Any view type outside 0 to 5 fails here, when the row is first created.
                throw new InvalidParameterException();
        }
    }

    /**
     * A null list makes ArrayList.addAll throw NullPointerException; an empty list still triggers
     * a full refresh.
     */
    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

}
