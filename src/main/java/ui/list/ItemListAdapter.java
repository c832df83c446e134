/*
 * RecyclerView adapter for ItemGroup rows. setItems replaces the list and redraws every row. Each
 * holder fills text fields and hides optional sections whose text is empty. When a group has
 * nested SelectableItems, the holder shows them in a horizontal list through a fresh
 * ProgressItemAdapter and scrolls to the first selected one. The action button passes the bound
 * group to the listener given to setListener.
 */
package ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemClickListener;
import app.common.TopSmoothScroller;
import model.ItemGroup;
import model.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.zalrenix.mobileportal.R;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private List<ItemGroup> items = new ArrayList<>();

    private ItemClickListener<ItemGroup> listener;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_row, parent, false));
    }

    /**
     * Keeps the given list itself and redraws every row, so no per-item change animations run.
     */
    public void setItems(List<ItemGroup> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the action button's enabled state changes only on rows bound afterwards;
     * a click reads this field when it happens, not when the row was bound.
     */
    public void setListener(ItemClickListener<ItemGroup> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * A non-static inner class, so each holder reads the adapter's current listener field
     * directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView nameView;
        private final TextView dateView;
        private final TextView priceView;
        private final TextView rowValueView;
        private final LinearLayoutCompat rowContainer;
        private final LinearLayoutCompat spacerView;
        private final TextView badgeText;
        private final TextView badgePriceView;
        private final TextView countView;
        private final LinearLayoutCompat badgeContainer;
        private final LinearLayoutCompat detailsContainer;
        private final LinearLayoutCompat linksContainer;
        private final LinearLayoutCompat nestedContainer;
        private final TextView linksText;
        private final RecyclerView nestedList;
        private final Context context;
        private final Button actionButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.titleView);
            nameView = itemView.findViewById(R.id.nameView);
            dateView = itemView.findViewById(R.id.dateView);

            detailsContainer = itemView.findViewById(R.id.detailsContainer);
            priceView = itemView.findViewById(R.id.priceView);

            rowContainer = itemView.findViewById(R.id.rowContainer);
            rowValueView = itemView.findViewById(R.id.rowValueView);

            spacerView = itemView.findViewById(R.id.spacerView);
            countView = itemView.findViewById(R.id.countView);

            badgeContainer = itemView.findViewById(R.id.badgeContainer);
            badgeText = itemView.findViewById(R.id.badgeText);
            badgePriceView = itemView.findViewById(R.id.badgePriceView);

            linksContainer = itemView.findViewById(R.id.linksContainer);
            linksText = itemView.findViewById(R.id.linksText);

            nestedContainer = itemView.findViewById(R.id.nestedRecyclerView);
            nestedList = itemView.findViewById(R.id.nestedItemsList);

            actionButton = itemView.findViewById(R.id.actionButton);

            context = itemView.getContext();

            // The layout manager is set once per holder; bind swaps only the nested adapter, and
            // scrollTo relies on this manager.
            nestedList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        }

        /**
         * Smooth-scrolls the nested list using a TopSmoothScroller aimed at the given adapter
         * position, and does nothing if no layout manager is attached.
         */
        private void scrollTo(int position){
            RecyclerView.LayoutManager lm = nestedList.getLayoutManager();
            if(lm != null){
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(nestedList.getContext());
                smoothScroller.setTargetPosition(position);
                lm.startSmoothScroll(smoothScroller);
            }
        }

        private void onActionClick(ItemGroup data, View view){
            if(listener != null) listener.onItemClick(data);
        }

        /**
         * Holders are recycled, so every optional section is explicitly shown or hidden here;
         * otherwise a row would keep the visibility left by a previous group.
         */
        public void bind(ItemGroup data) {
            if(TextUtils.isEmpty(data.getTitle())) titleView.setVisibility(View.GONE);
            else {
                titleView.setText(data.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }

            nameView.setText(data.getName());
            dateView.setText(data.getDate());

            priceView.setText(data.getPrice());

            if(TextUtils.isEmpty(data.getDetails())) rowContainer.setVisibility(View.GONE);
            else {
                rowContainer.setVisibility(View.VISIBLE);
                rowValueView.setText(data.getDetails());
            }

            countView.setText(data.getCount());

            if(TextUtils.isEmpty(data.getBadgeText())) badgeContainer.setVisibility(View.GONE);
            else {
                badgeText.setText(data.getBadgeText());
                // The amount is formatted with %s and a trailing currency sign, so an amount of
                // 150 shows as "150 ₽".
                badgePriceView.setText(String.format("%s ₽", data.getAmount()));
                badgeContainer.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(data.getLinks())) linksContainer.setVisibility(View.GONE);
            else {
                linksText.setText(data.getLinks());
                linksContainer.setVisibility(View.VISIBLE);
            }

            // A null or empty nested list takes the else branch, which hides the container and
            // detaches the adapter.
            if(data.getNestedItems() != null && data.getNestedItems().size() > 0) {
                nestedContainer.setVisibility(View.VISIBLE);
                // A new adapter is made on each bind and no listener is set on it, so
                // ProgressItemAdapter.bind makes these items non-clickable and marks selection
                // only by the card stroke.
                ProgressItemAdapter adapter = new ProgressItemAdapter();
                nestedList.setAdapter(adapter);
                adapter.setItems(data.getNestedItems());

                // Scroll to the first selected nested item, if any
                Optional<SelectableItem> selected = data.getNestedItems().stream().filter(SelectableItem::isSelected).findFirst();
                if(selected.isPresent()){
                    // indexOf returns the first element equal to the selected item, which is the
                    // same position the stream found unless an earlier element compares equal.
                    int position = data.getNestedItems().indexOf(selected.get());
                    // Posting defers the scroll until the nested list has processed the new
                    // adapter, so the target position exists when scrolling starts.
                    nestedList.post(() -> scrollTo(position));
                }
            } else {
                nestedContainer.setVisibility(View.GONE);
                // Detaching the adapter keeps a recycled row from showing the previous group's
                // nested items in a hidden list.
                nestedList.setAdapter(null);
            }

            // The button is enabled only if a listener was set when this row was bound.
            actionButton.setEnabled(listener != null);
            // The lambda captures this bind's group and replaces any earlier click listener, so a
            // recycled button reports the group it currently shows.
            actionButton.setOnClickListener(view -> onActionClick(data, view));
        }
    }
}
