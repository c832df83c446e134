/*
 * Renders a list of Metric records as cards in a RecyclerView. setItems replaces the list and
 * redraws everything. Each holder's bind writes the caption and the value and shows an optional
 * maximum. It also shows a dynamics block with a coloured arrow, but only when a direction and at
 * least one change value are both present.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.R;

public class MetricsAdapter extends RecyclerView.Adapter<MetricsAdapter.MetricViewHolder> {

    /**
     * The adapter's own list, refilled by setItems, so changes made to the caller's list after the
     * call are not seen.
     */
    private final List<Metric> items = new ArrayList<>();

    @NonNull
    @Override
    public MetricViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_metric, parent, false);
        return new MetricViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MetricViewHolder holder, int position) {
        Metric item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Metric> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class MetricViewHolder extends RecyclerView.ViewHolder {
        private final TextView valueView, captionView, maxView, changeView;
        private final ImageView arrowView;
        private final LinearLayout containerView;
        private final Context context;

        public MetricViewHolder(@NonNull View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tvValue);
            captionView = itemView.findViewById(R.id.tvMetricCaption);
            maxView = itemView.findViewById(R.id.tvMaxValue);
            changeView = itemView.findViewById(R.id.tvODDValue);
            arrowView = itemView.findViewById(R.id.ivArrow);
            containerView = itemView.findViewById(R.id.dynamics_container);
            context = itemView.getContext();
        }

        public void bind(Metric item) {

            // Название
            if (TextUtils.isEmpty(item.getCaption())) {
                // Setting empty text rather than GONE keeps the caption's space in the layout and
                // clears any text left from a recycled holder.
                captionView.setText("");
            } else {
                captionView.setText(item.getCaption());
            }

            // Значение
            if (TextUtils.isEmpty(item.getValue())) {
                valueView.setText("");
            } else {
                valueView.setText(item.getValue());
            }

            // maxvalue
            if (TextUtils.isEmpty(item.getMaxValue())) {
                maxView.setVisibility(View.GONE);
            } else {
                maxView.setVisibility(View.VISIBLE);
                // Example: a maxValue of "20" is shown as "из 20".
                maxView.setText("из " + item.getMaxValue());
            }

            // The block is hidden when the arrow is empty, or when both change values are empty. A
            // value without a direction, or a direction without a value, therefore shows nothing.
            if ((TextUtils.isEmpty(item.getOddValue()) && (TextUtils.isEmpty(item.getPreviousValue())))
                || (TextUtils.isEmpty(item.getArrow()))) {
                containerView.setVisibility(View.GONE);
            } else {
                containerView.setVisibility(View.VISIBLE);
                // Both values may be set; oddValue is applied second and wins. Example:
                // previousValue "4" with oddValue "+1" displays "+1".
                if (!TextUtils.isEmpty(item.getPreviousValue())) {
                    changeView.setText(item.getPreviousValue());
                }
                if (!TextUtils.isEmpty(item.getOddValue())) {
                    changeView.setText(item.getOddValue());
                }

                // Matching is case-insensitive, so "UP" and "Up" both take the up branch. Any
                // other direction shows the block but leaves the arrow image and colours as the
                // view already had them.
                switch (item.getArrow().toLowerCase()) {
                    case "up":
                        arrowView.setImageResource(R.drawable.ic_arrow_up);
                        // The text colour and the arrow tint come from the same colour resource,
                        // so the two match.
                        changeView.setTextColor(AppCompatResources.getColorStateList(context, R.color.metric_up));
                        arrowView.setImageTintList(AppCompatResources.getColorStateList(context, R.color.metric_up));
                        break;
                    case "down":
                        changeView.setTextColor(AppCompatResources.getColorStateList(context, R.color.metric_down));
                        arrowView.setImageResource(R.drawable.ic_arrow_down);
                        arrowView.setImageTintList(AppCompatResources.getColorStateList(context, R.color.metric_down));
                        break;
                }
            }
        }
    }
}
