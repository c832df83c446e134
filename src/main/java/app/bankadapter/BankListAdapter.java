/*
 * Binds a list of BankItem values to item_bank rows in a RecyclerView, showing each title as text
 * and loading each logo URL into the image view with Glide. setItems replaces the whole list and
 * refreshes every row. setItemClickListener only stores the listener, which reaches a row when
 * that row is next bound, so setting it after setItems leaves rows that are already bound without
 * it until they are rebound.
 */
package app.bankadapter;

import app.bank.BankItem;
import app.common.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.zalrenix.mobileportal.R;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    /**
     * Kept by reference, not copied; null until setItems runs, and getItemCount then reports 0, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<BankItem> bankItems;

    private ItemClickListener<BankItem> itemClickListener;


    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        holder.bind(bankItems.get(position), itemClickListener);
    }

    public void setItems(List<BankItem> bankItems) {
        this.bankItems = bankItems;
        // Rebinds every row, since no per-item difference is computed.
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<BankItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return (bankItems != null) ? bankItems.size() : 0;
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        private final ImageView logoView;

        BankViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_text_view);
            logoView = itemView.findViewById(R.id.bank_image_view);
        }

        public void bind(BankItem item, ItemClickListener<BankItem> itemClickListener) {
            titleView.setText(item.getTitle());
            Glide.with(itemView.getContext())
                    .load(item.getLogoUrl())
                    .into(logoView);
            // With a null listener no handler is set, so a handler from an earlier bind of this
            // row stays in place.
            if (itemClickListener != null) {
                itemView.setOnClickListener(view -> itemClickListener.onItemClick(item));
            }
        }
    }
}
