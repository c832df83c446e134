/*
 * RecyclerView adapter for PaymentOption cards with single selection tracked by position.
 * setOptions resets the selection to the first row. Clicking a normal option moves the selection,
 * redraws the old and new rows and reports the option. Clicking an action-only option reports it
 * without changing the selection. bind loads the logo with Glide from the option's URL, or uses a
 * local drawable.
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

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ru.zalrenix.mobileportal.R;

import model.PaymentOption;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * Null until setOptions is called; getItemCount then returns 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<PaymentOption> options;
    private ItemClickListener<PaymentOption> listener;
    /**
     * A list index, not an identity. It resets to 0, so after setOptions the first row shows as
     * selected unless that option is action-only, in which case no row is highlighted.
     */
    private int selectedPosition = 0;

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_row, parent, false));
    }

    public void setListener(ItemClickListener<PaymentOption> listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setOptions(List<PaymentOption> options) {
        this.options = options;
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        // The selected flag is derived here from selectedPosition rather than stored on the
        // option.
        holder.bind(options.get(position), listener, selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView labelView;
        private final ImageView logoView;
        private final MaterialCardView cardView;
        private final ImageView selectedIcon;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            labelView = itemView.findViewById(R.id.labelView);
            logoView = itemView.findViewById(R.id.logoView);
            selectedIcon = itemView.findViewById(R.id.selectedIcon);
            cardView = (MaterialCardView) itemView;
        }

        private void onOptionClick(PaymentOption option, ItemClickListener<PaymentOption> listener, View view){
            // Action-only options are reported without changing the selection
            if(option.isActionOnly()) listener.onItemClick(option);
            else {
                // The current adapter position is read at click time because the row may have
                // moved since it was bound; it is NO_POSITION while an update is pending, and then
                // the selection stays put but the listener is still called.
                int position = getBindingAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    int oldPosition = selectedPosition;
                    selectedPosition = position;
                    // Both rows are redrawn so the old one loses its stroke and check; for
                    // example, with row 0 selected, a click on row 2 notifies rows 0 and 2.
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(selectedPosition);
                }
                listener.onItemClick(option);
            }
        }

        public void bind(PaymentOption option, ItemClickListener<PaymentOption> listener, boolean isSelected) {
            titleView.setText(option.getTitle());

            // Clearing first cancels any Glide load still pending from this recycled view's
            // previous option, so it cannot overwrite the logo set below.
            Glide.with(itemView.getContext()).clear(logoView);
            if (option.getSbp() != null) {
                labelView.setVisibility(View.VISIBLE);
                // This fixed label appears only for options that carry sbp data.
                labelView.setText("СБП");

                if (TextUtils.isEmpty(option.getSbp().getLogoUrl())) {
                    // A missing or empty logo URL falls back to the bundled ic_sbp drawable.
                    logoView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_sbp));
                } else {
                    Glide.with(itemView.getContext())
                            .load(option.getSbp().getLogoUrl())
                            .into(logoView);
                }
            } else {
                labelView.setVisibility(View.GONE);
                logoView.setImageResource(R.drawable.ic_wallet);
            }

            // Rebinding replaces the click listener, so a click always reports the option this row
            // currently shows.
            itemView.setOnClickListener(v -> onOptionClick(option, listener, v));

            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so action-only rows
            // keep the same layout as selectable ones.
            if(option.isActionOnly()) selectedIcon.setVisibility(View.INVISIBLE);
            else selectedIcon.setVisibility(View.VISIBLE);

            if (isSelected && !option.isActionOnly()) {
                // A width of 2 is converted by DensityUtils.dpToPx and truncated to int for the
                // selected card's stroke; an unselected card gets width 0.
                int dp2 = (int) DensityUtils.dpToPx(2, itemView.getContext());
                cardView.setStrokeWidth(dp2);
                selectedIcon.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_check));
            } else {
                cardView.setStrokeWidth(0);
                selectedIcon.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_check_off));
            }
        }
    }
}
