/*
 * List adapter for spinners and dropdowns that shows each NamedItem by its name in a TextView.
 * setItems copies the given list and notifies observers. getItem, getCount and both view methods
 * read that private copy rather than the ArrayAdapter's own storage. The filter ignores the typed
 * constraint and publishes the whole private list into the base storage. convertResultToString
 * supplies the name text for a chosen entry.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T extends NamedItem>
        extends ArrayAdapter<T> {

    /**
     * Private copy that the adapter reads from; setItems replaces it with a new list instead of
     * editing it in place.
     */
    private List<T> items;

    public ItemAdapter(@NonNull Context context, int resource) {
        super(context, resource);

        items = new ArrayList<>();
    }

    /**
     * Resolves accessor required to access outer object's members from inner class.
     *
     * @param itemAdapter {@link ItemAdapter} instance.
     * @return The instance of {@link ItemAdapter#items} field.
     */
    static List itemsOf(ItemAdapter itemAdapter) {
        return itemAdapter.items;
    }

    @Nullable
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The layout resource given to the constructor must inflate to a TextView or this cast
        // fails; whatever text the base adapter set is then replaced with the item name.
        TextView itemLayout = (TextView) super.getView(position, convertView, parent);
        itemLayout.setText(items.get(position).getName());
        return itemLayout;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView itemLayout = (TextView) super.getView(position, convertView, parent);
        itemLayout.setText(items.get(position).getName());
        return itemLayout;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((NamedItem) resultValue).getName();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // No matching is done: every item comes back whatever the constraint is, and the
                // count equals the list size.
                filterResults.values = itemsOf(ItemAdapter.this);
                filterResults.count = itemsOf(ItemAdapter.this).size();
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Copies the results into the ArrayAdapter's internal list, which is separate from
                // items, and then notifies observers.
                clear();
                addAll((List<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
