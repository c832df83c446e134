/*
 * Shows a list of Retake entries in a RecyclerView, one row per entry with its place name, date,
 * weekday and one chip per available time. setRetakes replaces the backing list and redraws every
 * row. onBindViewHolder hands each holder its Retake plus a callback that forwards to the outer
 * listener. Rows get no click handler of their own, so selection happens only through a time chip,
 * which writes the chosen time into the Retake's date before reporting it.
 */
package ui.retake;

import app.common.ItemClickListener;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public class RetakeAdapter extends RecyclerView.Adapter<RetakeAdapter.RetakeViewHolder> {

    /**
     * May be null; onRetakeClicked then drops the click silently.
     */
    private final ItemClickListener<Retake> listener;

    /**
     * The adapter's own list: setRetakes copies entries into it, so later changes to the caller's
     * collection are not seen until setRetakes is called again.
     */
    @NonNull
    private final List<Retake> retakes = new ArrayList<>();

    public RetakeAdapter(ItemClickListener<Retake> listener) {
        this.listener = listener;
    }


    private void onRetakeClicked(Retake retake) {
        if (listener != null) {
            listener.onItemClick(retake);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RetakeViewHolder holder, int position) {
        // bind always receives a non-null callback; the null check on the outer listener happens
        // in onRetakeClicked.
        holder.bind(retakes.get(position), retake -> onRetakeClicked(retake));
    }

    @NonNull
    @Override
    public RetakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retake, parent, false);
        return new RetakeViewHolder(itemView);
    }

    public void setRetakes(@NonNull Collection<Retake> retakes) {
        this.retakes.clear();
        this.retakes.addAll(retakes);
        // A full refresh: every visible row is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return retakes.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class RetakeViewHolder extends RecyclerView.ViewHolder {

        private final TextView placeNameView;
        private final TextView dateView;
        private final TextView weekdayView;
        private final ChipGroup timesChipGroup;

        public RetakeViewHolder(@NonNull View itemView) {
            super(itemView);
            placeNameView = itemView.findViewById(R.id.placeNameTextView);
            dateView = itemView.findViewById(R.id.dateTextView);
            weekdayView = itemView.findViewById(R.id.weekDayTextView);
            timesChipGroup = itemView.findViewById(R.id.timesChipGroup);
        }

        // The chip's tag holds the index of its time in the retake's time list
        private static void onTimeChipClicked(ItemClickListener<Retake> listener, Retake retake, View chip) {
            // Casts back the Integer set in bind; for example, the third chip carries 2 and
            // selects getRetakeListTime().get(2).
            final int timePos = (int) chip.getTag();
            if (listener != null) {
                // Mutates the same Retake object the adapter holds, so if the row is rebound later
                // its date text shows the chosen time.
                retake.setDate(retake.getRetakeListTime().get(timePos));
                listener.onItemClick(retake);
            }
        }

        /**
         * Sets every view on each call, clearing text when data is missing, so a recycled row
         * keeps nothing from the item it showed before.
         */
        public void bind(@NonNull Retake retake, ItemClickListener<Retake> listener) {
            if (!TextUtils.isEmpty(retake.getPlaceName()))
                placeNameView.setText(retake.getPlaceName());
            else
                placeNameView.setText("");
            if (retake.getDate() != null) {
                dateView.setText(retake.getDate().toString("dd MMMM yyyy"));
                weekdayView.setText(retake.getDate().toString("EEEE"));
            } else {
                dateView.setText("");
                weekdayView.setText("");
            }
            // Chips from the previous binding must go first, or a recycled row would pile up chips
            // from every item it has shown.
            timesChipGroup.removeAllViews();
            if (retake.getRetakeListTime() != null) {
                // Counts chips in iteration order so each tag equals that time's list index.
                int i = 0;
                for (var time : retake.getRetakeListTime()) {
                    Chip timeChip = new Chip(itemView.getContext());
                    timeChip.setBackgroundResource(R.drawable.bg_retake_time);
                    // The tint recolors the bg_retake_time background with the chip background
                    // color resource.
                    timeChip.setBackgroundTintList(ColorStateList.valueOf(itemView.getContext().getColor(R.color.retake_chip_background)));
                    timeChip.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.retake_chip_text));
                    timeChip.setText(time.toString("HH:mm"));
                    timeChip.setTextAppearance(R.style.RetakeTimeChipText);
                    timeChip.setTag(i);
                    timeChip.setOnClickListener(view -> onTimeChipClicked(listener, retake, view));
                    timesChipGroup.addView(timeChip);
                    i++;
                }
            }
        }
    }
}
