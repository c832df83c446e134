/*
 * Lists one card per subject group, each holding a horizontal list of its records backed by a new
 * EntryAdapter on every bind. replaceSubjects copies the groups and redraws all cards; the record
 * click listener is passed down to each nested adapter when its card is bound, so cards bound
 * before setClickListener do not get it until rebound. Each card shows the title, term and year
 * averages, a count/total label and a progress ring whose colour depends on the total-to-count
 * ratio.
 */
package journal.view;

import app.common.ItemClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import discipline.Discipline.JournalRecord;
import discipline.Discipline.SubjectGroup;

import ru.zalrenix.mobileportal.R;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
    private final List<SubjectGroup> subjects = new ArrayList<>();
    private ItemClickListener<JournalRecord> clickListener;

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        holder.bind(subjects.get(position), clickListener);
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_subject, parent, false);

        return new SubjectViewHolder(view);
    }

    /**
     * Cleared before the copy; the group objects themselves are shared with the caller.
     */
    public void replaceSubjects(@NonNull List<SubjectGroup> subjects) {
        this.subjects.clear();
        this.subjects.addAll(subjects);

        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<JournalRecord> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Gives each inflated card its own horizontal layout manager once, reused across binds.
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RecyclerView entriesView;
        private final TextView countView;
        private final TextView yearAverageView;
        private final TextView termAverageView;
        private final CircularProgressBar progressView;
        private final Context context;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            titleView = itemView.findViewById(R.id.subject_title_textview);
            entriesView = itemView.findViewById(R.id.last_entities_recyclerview);
            countView = itemView.findViewById(R.id.entities_count);
            yearAverageView = itemView.findViewById(R.id.year_average);
            termAverageView = itemView.findViewById(R.id.term_average);
            progressView = itemView.findViewById(R.id.entries_progress_bar);

            entriesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        /**
         * Each text is reset even when empty, so a recycled card does not keep the previous
         * group's title or averages.
         */
        public void bind(@NonNull SubjectGroup group, ItemClickListener clickListener) {
            if (!TextUtils.isEmpty(group.getTitle())) {
                titleView.setText(group.getTitle());
            } else {
                titleView.setText("");
            }

            if (!TextUtils.isEmpty(group.getTermAverage())) {
                // A term average containing "н/д" in any case is shown as is; any other value gets
                // " в среднем" (on average) appended.
                if (group.getTermAverage().toLowerCase().contains("н/д")) {
                    termAverageView.setText(group.getTermAverage());
                } else {
                    termAverageView.setText(group.getTermAverage() + " в среднем");
                }
            } else {
                termAverageView.setText("");
            }

            if (!TextUtils.isEmpty(group.getYearAverage())) {
                // For the year average, a value containing "н/д" is replaced by "нет оценок" (no
                // marks) instead of being shown.
                if (group.getYearAverage().toLowerCase().contains("н/д")) {
                    yearAverageView.setText("нет оценок");
                } else {
                    yearAverageView.setText(group.getYearAverage() + " в среднем");
                }
            } else {
                yearAverageView.setText("");
            }

            if (group.getRecords() != null) {
                // Count over total: count 7, total 10 shows "7/10".
                countView.setText(group.getCount() + "/" + group.getTotal());
                int progress = group.getCount() != 0 ? group.getCount() : group.getTotal(); // a zero count shows a full ring

                // The maximum is set before the 500 ms animated fill so progress is scaled to this
                // group's total: count 7 of 10 fills 70%, count 0 of 10 fills the whole ring.
                progressView.setProgressMax(group.getTotal());
                progressView.setProgressWithAnimation(progress, 500L);

                // Colour follows total/count: 8 of 10 gives 1.25, under 1.5, so green; 5 of 10
                // gives exactly 2.0, so red_transparent_donated; 4 of 10 gives 2.5, and a count of
                // 0 skips both ratio tests, both ending in red_orr.
                if (group.getCount() != 0 && (double) group.getTotal() / group.getCount() < 1.5) {
                    progressView.setProgressBarColor(ContextCompat.getColor(context, R.color.green_transparent_donated));
                } else if (group.getCount() != 0 && (double) group.getTotal() / group.getCount() <= 2) {
                    progressView.setProgressBarColor(ContextCompat.getColor(context, R.color.red_transparent_donated));
                } else {
                    progressView.setProgressBarColor(ContextCompat.getColor(context, R.color.red_orr));
                }
            }

            if (group.getRecords() != null) {
                // A new adapter per bind, so a recycled card's nested list never mixes in records
                // of the previous group.
                EntryAdapter adapter = new EntryAdapter();
                entriesView.setAdapter(adapter);

                if (group.getRecords() != null) {
                    adapter.replaceItems(group.getRecords());
                    adapter.setClickListener(clickListener);
                }
            } else {
                // No records: nested list detached, label cleared and ring emptied at once without
                // animation; the ring colour is left from the previous bind.
                entriesView.setAdapter(null);
                countView.setText("");
                progressView.setProgress(0f);
            }
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
