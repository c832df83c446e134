/*
 * Shows a growing list of items of any type as single-title rows and passes a tapped item to a
 * listener. addItems appends to the list and forces a full rebind. onCreateViewHolder inflates
 * each row into an ItemViewHolder, and onBindViewHolder fills the title through bind and wires a
 * click that looks the item up again by its bound position before calling the listener.
 */
package tasks;

import app.common.ItemClickListener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.tasks.Priority;
import model.tasks.Status;

import ru.zalrenix.mobileportal.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Append-only: nothing here removes items, so repeated addItems calls accumulate, duplicates
     * included.
     */
    private final List<T> items = new ArrayList<>();
    private final ItemClickListener<T> listener;

    protected ItemAdapter(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The position is the one captured when the row was bound; the view argument is not used.
     */
    private void onItemClick(int position, View v) {
        listener.onItemClick(items.get(position));
    }

    public void addItems(Collection<T> items) {
        // A null collection is ignored and no rebind happens.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder rows.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(items.get(position));
        // The click listener is replaced on every bind, so a recycled row reports the item at its
        // newest position.
        itemViewHolder.root.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false);
        return new ItemViewHolder(root);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView title;
        private final ImageView icon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            title = itemView.findViewById(R.id.item_title);
            icon = itemView.findViewById(R.id.item_icon);
        }

        /**
         * Only Priority and Status set a title; an empty name clears it. Any other type keeps the
         * text the row already had. The icon is never touched here.
         */
        public void bind(T data) {
            if (data instanceof Priority) {
                Priority p = (Priority) data;
                if (!TextUtils.isEmpty(p.getName())) {
                    title.setText(p.getName());
                } else {
                    title.setText("");
                }
            }

            if (data instanceof Status) {
                Status p = (Status) data;
                if (!TextUtils.isEmpty(p.getName())) {
                    title.setText(p.getName());
                } else {
                    title.setText("");
                }
            }
        }
    }
}
