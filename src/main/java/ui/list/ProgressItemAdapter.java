/*
 * RecyclerView adapter for SelectableItem cards, each with a title, value, optional label and an
 * animated progress bar. Selection is a flag on the item objects themselves, so any number of
 * items can be selected. A click toggles the flag, reports the item to the listener and redraws
 * that row. Items are clickable only when a listener is set and their amount is positive.
 * ItemListAdapter creates this adapter without a listener and reads the same items' flags to
 * choose its scroll target.
 */
package ui.list;

import app.common.DensityUtils;
import app.common.ItemClickListener;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

import ru.zalrenix.mobileportal.R;

import model.SelectableItem;

public class ProgressItemAdapter extends RecyclerView.Adapter<ProgressItemAdapter.ProgressViewHolder> {

    private ItemClickListener<SelectableItem> listener;
    /**
     * Holds the caller's list; toggling selection changes these same item objects, so the new
     * state remains visible to the code that supplied the list.
     */
    private List<SelectableItem> items;

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_row, parent, false));
    }

    public void setListener(ItemClickListener<SelectableItem> listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<SelectableItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setItems is called, so binding never reaches a null list.
        return items != null ? items.size() : 0;
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView valueView;
        private final TextView labelView;
        private final TextView percentView;
        private final LinearProgressIndicator progressBar;
        private final MaterialCardView cardView;
        private final ImageView iconView;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            subtitleView = itemView.findViewById(R.id.subtitleView);
            valueView = itemView.findViewById(R.id.valueView);
            labelView = itemView.findViewById(R.id.labelView);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentView = itemView.findViewById(R.id.percentView);
            iconView = itemView.findViewById(R.id.iconView);

            cardView = (MaterialCardView) itemView;
        }

        /**
         * The flag is flipped on the model before the listener runs, so the listener sees the new
         * state. The row is then rebound to redraw its stroke and icon.
         */
        private void onItemClick(SelectableItem item, ItemClickListener listener, View view){
            item.setSelected(!item.isSelected());
            listener.onItemClick(item);

            int position = getBindingAdapterPosition();
            // If the row is pending an update, the flag still changes and is shown on the next
            // bind.
            if(position != RecyclerView.NO_POSITION) {
                notifyItemChanged(position);
            }
        }

        private void updateProgress(SelectableItem item){
            // The true argument animates the bar from its current value to the item's progress.
            progressBar.setProgressCompat(item.getProgress(), true);
        }

        public void bind(SelectableItem data, ItemClickListener<SelectableItem> listener) {
            // Items are only selectable with a listener and a positive amount
            if(listener == null || data.getAmount() <= 0) {
                // The check icon is hidden but still takes its space, so the text keeps its
                // position whether or not the item is clickable.
                iconView.setVisibility(View.INVISIBLE);

                // The click listener is cleared because a recycled holder may still carry one from
                // a clickable item.
                itemView.setOnClickListener(null);
                // Selection still shows through the card stroke even when the item cannot be
                // clicked.
                if(data.isSelected()){
                    int dp2 = (int) DensityUtils.dpToPx(2, itemView.getContext());
                    cardView.setStrokeWidth(dp2);
                } else {
                    cardView.setStrokeWidth(0);
                }

            } else {
                // The lambda captures this bind's item and listener, replacing any earlier click
                // handler on the recycled view.
                itemView.setOnClickListener(v -> onItemClick(data, listener, v));
                iconView.setVisibility(View.VISIBLE);
                if(data.isSelected()) {
                    int dp2 = (int) DensityUtils.dpToPx(2, itemView.getContext());
                    cardView.setStrokeWidth(dp2);
                    iconView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_check));
                } else {
                    cardView.setStrokeWidth(0);
                    iconView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_check_off));
                }
            }

            if(TextUtils.isEmpty(data.getTitle())) titleView.setVisibility(View.GONE);
            else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.getTitle());
            }
            subtitleView.setText(data.getSubtitle());
            valueView.setText(data.getValue());

            if(TextUtils.isEmpty(data.getLabel())) labelView.setVisibility(View.GONE);
            else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(data.getLabel());
            }

            percentView.setText(data.getPercent());
            // The animated update is posted to run after bind returns, once the row is laid out,
            // rather than inside bind.
            itemView.post(() -> updateProgress(data));
        }
    }
}
