/*
 * RecyclerView adapter that shows a row of selectable grade chips, each backed by a LabeledFlag;
 * an enabled flag draws a blue outline. The caller fills it with setGrades and sets one click
 * listener. onBindViewHolder gives each holder its flag and that listener, and a tap reports the
 * tapped flag back.
 */
package app.search;

import app.common.ItemClickListener;
import app.model2.LabeledFlag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.zalrenix.mobileportal.R;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> {
    private final List<LabeledFlag> grades = new ArrayList<>();
    private ItemClickListener<LabeledFlag> listener;

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        holder.bind(grades.get(position), listener);
    }

    /**
     * Copies the given flags into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row.
     */
    public void setGrades(List<LabeledFlag> grades) {
        this.grades.clear();
        this.grades.addAll(grades);
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<LabeledFlag> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final MaterialCardView card;
        private final TextView labelView;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            card = (MaterialCardView) itemView;
            context = itemView.getContext();
            labelView = itemView.findViewById(R.id.label);
        }

        /**
         * A null listener means taps are ignored, since setListener may never have been called.
         */
        private static void notifyClick(ItemClickListener<LabeledFlag> listener, LabeledFlag grade, View v) {
            if (listener != null) listener.onItemClick(grade);
        }

        public void bind(@NonNull LabeledFlag grade, ItemClickListener<LabeledFlag> listener) {
            // Holders are recycled, so both branches set the colour; the transparent branch hides
            // an earlier 4px stroke without resetting its width.
            if (grade.isEnabled()) {
                card.setStrokeWidth(4);
                card.setStrokeColor(AppCompatResources.getColorStateList(context, R.color.blue_100));
            } else card.setStrokeColor(AppCompatResources.getColorStateList(context, android.R.color.transparent));
            // Replaced on every bind so a recycled chip reports its current flag, not the one it
            // showed before.
            itemView.setOnClickListener((v) -> notifyClick(listener, grade, v));
            labelView.setText(grade.getLabel());
        }
    }
}
