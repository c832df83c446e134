/*
 * Shows ContactItem rows in a RecyclerView. setItems replaces the held copy and redraws
 * everything. Each bind sets the row's text and a click handler that passes that row's item to the
 * listener registered with setOnItemClickListener.
 */
package contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.ItemClickListener;
import contactitems.ContactItem;
import ru.zalrenix.mobileportal.R;

/**
 * Contact rows showing the title and the link; a tap hands the contact to the listener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    /**
     * Owned copy: setItems copies the entries, so the caller may change its own list afterwards.
     */
    private final List<ContactItem> items = new ArrayList<>();

    private ItemClickListener<ContactItem> listener;

    public void setItems(List<ContactItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<ContactItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ContactItem item = items.get(position);
        holder.bind(item);
        // The handler reads the listener field at tap time, so a listener set after binding still
        // applies. It captures this bind's item, and rebinding the holder to another position
        // replaces the handler.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, as it needs nothing from the adapter.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        private final TextView urlView;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.contact_title);
            urlView = itemView.findViewById(R.id.contact_url);
        }

        /**
         * Both views show the raw strings; the url is only displayed here, not opened.
         */
        public void bind(@NonNull ContactItem item) {
            titleView.setText(item.getTitle());
            urlView.setText(item.getUrl());
        }
    }
}
