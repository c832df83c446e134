/*
 * Shows journal records as cards in a RecyclerView and keeps its own list of them. replaceItems
 * swaps the whole list and redraws every row, while updateItem copies a new score and details onto
 * the stored record that equals the argument and redraws just that row. Each bind colours the card
 * by score only when the record has a comment, reformats the date, and attaches a click handler
 * that hands the bound record to the listener. The listener is read at bind time, so rows already
 * on screen keep the previous one until they are rebound.
 */
package journal.view;

import app.common.ItemClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import discipline.Discipline.JournalRecord;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractDateTime;

import ru.zalrenix.mobileportal.R;

public class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryViewHolder> {
    /**
     * Holds the caller's record objects in a separate list: later changes to the caller's list are
     * not seen here, but updateItem mutates these shared record objects.
     */
    private final List<JournalRecord> items = new ArrayList<>();
    /**
     * May be null; taps are then ignored when they happen.
     */
    private ItemClickListener<JournalRecord> clickListener;

    @Override
    public void onBindViewHolder(@NonNull EntryViewHolder holder, int position) {
        holder.bind(items.get(position), clickListener);
    }

    @NonNull
    @Override
    public EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_entity, parent, false);

        return new EntryViewHolder(view);
    }

    /**
     * records must not be null. notifyDataSetChanged rebinds every row, since the old and new
     * lists are not compared.
     */
    public void replaceItems(List<JournalRecord> records) {
        items.clear();
        items.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Takes a raw listener, so any ItemClickListener fits; it reaches rows only as they are bound
     * or rebound.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks the record up with equals, so the argument may be a different instance standing for
     * the same entry. Only the first match is updated, only score and details are copied, and a
     * record not in the list changes nothing.
     */
    public void updateItem(JournalRecord record) {
        int idx = items.indexOf(record);
        if (idx >= 0) {
            items.get(idx).setScore(record.getScore());
            items.get(idx).setDetails(record.getDetails());

            notifyItemChanged(idx);
        }
    }

    /**
     * Inner, non-static holder that looks its views up once per inflated row and reuses them on
     * every bind.
     */
    class EntryViewHolder extends RecyclerView.ViewHolder {
        private final TextView subjectView;
        private final TextView dateView;
        private final TextView commentView;
        private final TextView scoreView;
        private final ShapeableImageView iconView;
        private final MaterialCardView cardView;
        private final Context context;

        public EntryViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            dateView = itemView.findViewById(R.id.entry_date);
            scoreView = itemView.findViewById(R.id.score_text);
            subjectView = itemView.findViewById(R.id.subject_text);
            iconView = itemView.findViewById(R.id.report_icon);
            commentView = itemView.findViewById(R.id.comment);
            cardView = itemView.findViewById(R.id.toplevel);
        }

        /**
         * The listener captured at bind is null-checked at click time, so a row bound without a
         * listener ignores taps.
         */
        private static void onItemClick(ItemClickListener clickListener, JournalRecord record, View x) {
            if (clickListener != null) {
                clickListener.onItemClick(record);
            }
        }

        /**
         * Each view is set in both branches of its check, so a recycled holder does not show text,
         * colour or icon left over from the record it showed before.
         */
        public void bind(@NonNull JournalRecord record, ItemClickListener clickListener) {
            // A new lambda per bind captures this record, so a recycled row reports the record it
            // currently shows.
            itemView.setOnClickListener(view -> onItemClick(clickListener, record, view));

            // Without a comment the comment view is hidden but keeps its space (INVISIBLE, not
            // GONE), and stroke and background both take the same neutral colour instead of a
            // score colour.
            if (TextUtils.isEmpty(record.getComment())) {
                commentView.setVisibility(View.INVISIBLE);
                cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent_but_not_really)));
                cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent_but_not_really)));
            } else {
                commentView.setVisibility(View.VISIBLE);

                // Maps the score text to a colour slot: "5"→0, "4"→1, "3"→2, "2"→3; any other
                // text, such as "10", stays at -1.
                int scoreType = -1;
                String score;
                // Switching on a null String throws NullPointerException, so a missing score skips
                // the mapping and keeps -1.
                if ((score = record.getScore()) != null)
                    switch (score) {
                        case "5":
                            scoreType = 0;
                            break;
                        case "4":
                            scoreType = 1;
                            break;
                        case "3":
                            scoreType = 2;
                            break;
                        case "2":
                            scoreType = 3;
                            break;
                    }

                // a "2" shares its colours with any other score
                switch (scoreType) {
                    case 0:
                        cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_fiver)));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_fiver_transparent)));
                        break;
                    case 1:
                        cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_transparent)));
                        break;
                    case 2:
                        cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_triple)));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_triple_transparent)));
                        break;
                    default:
                        cardView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_trinity)));
                        cardView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_trinity_transparent)));
                        break;
                }

                // Text is set only in this branch; the empty-comment branch leaves the old text in
                // place but invisible.
                commentView.setText(record.getComment());
            }

            // Dates are expected as day.month.year hours:minutes:seconds; a parse failure is
            // swallowed and leaves date null, so the raw text is shown instead.
            if (!TextUtils.isEmpty(record.getDate())) {
                AbstractDateTime date = null;

                try {
                    date = DateTime.parse(record.getDate(), org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss"));
                } catch (Exception ignored) {
                }

                if (date != null) {
                    // Re-formats as day, abbreviated month name and four-digit year; the month
                    // name follows the device's default locale and is then uppercased.
                    String formatted = date.toString("dd MMM yyyy");

                    if (formatted != null) {
                        dateView.setText(formatted.toUpperCase());
                    }
                } else {
                    // Fallback shows the raw string with a " 0:00:00" midnight time removed; any
                    // other time stays visible.
                    dateView.setText(record.getDate().replace(" 0:00:00", ""));
                }
            } else {
                dateView.setText("");
            }

            // toUpperCase uses the default locale.
            if (!TextUtils.isEmpty(record.getSubject())) {
                subjectView.setText(record.getSubject().toUpperCase());
            } else {
                subjectView.setText("");
            }

            // Any non-empty score is shown verbatim, including values that fell to the default
            // card colour above.
            if (!TextUtils.isEmpty(record.getScore())) {
                scoreView.setText(record.getScore());
            } else {
                scoreView.setText("");
            }

            // GONE, unlike the comment's INVISIBLE, frees the icon's space in the layout.
            if (record.hasIcon()) {
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
