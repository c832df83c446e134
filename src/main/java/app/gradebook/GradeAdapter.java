/*
 * Shows a list of grades in a RecyclerView and narrows it by a text query. setGrades fills
 * allGrades and points shownGrades at that same list, while the filter builds a new matching list
 * in performFiltering and hands it to publishResults. Binding, item count and clicks all read
 * shownGrades, so a position always refers to the list on screen. GradeViewHolder turns one Grade
 * into text, visibility and score colours, and a tap passes that Grade to the GradeClickListener
 * given at construction.
 */
package app.gradebook;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.payload.Grade;

import org.joda.time.base.AbstractDateTime;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> implements Filterable {
    /**
     * Called on every row tap with no null check, so a listener must be supplied.
     */
    private final GradeClickListener listener;

    /**
     * Full, unfiltered list. The filter always searches this list and never shownGrades, so each
     * query is matched against every grade rather than against the previous result.
     */
    @NonNull
    private final List<Grade> allGrades = new ArrayList<>();
    /**
     * Rows the RecyclerView displays: either the same object as allGrades or a list built by the
     * filter.
     */
    @NonNull
    private List<Grade> shownGrades = new ArrayList<>();

    public GradeAdapter(GradeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the grade up in shownGrades rather than allGrades, so a tap while a filter is active
     * reports the row the user actually sees.
     */
    private void onItemClicked(int position, View view) {
        listener.onGradeClick(shownGrades.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        Grade grade = shownGrades.get(position);
        holder.bind(grade);

        // A new listener is set on every bind, so a recycled holder stops reporting the row it
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);
        });
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater
                .inflate(R.layout.item_activity_grade, parent, false);

        return new GradeViewHolder(view);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            @NonNull
            protected FilterResults performFiltering(@NonNull CharSequence constraint) {
                // A grade matches when the query appears case-insensitively in its discipline or
                // teacher name. For example, the query "MAT" lowers to "mat" and matches the
                // discipline "Mathematics".
                String query = constraint.toString();
                List<Grade> result;

                // An empty query returns allGrades itself, so publishing it makes shownGrades the
                // same list as allGrades again.
                if (query.isEmpty()) {
                    result = allGrades;
                } else {
                    List<Grade> filtered = new ArrayList<>();

                    for (Grade grade : allGrades) {
                        // A null field never matches. A grade is added only once, even when both
                        // fields match.
                        if ((grade.getDiscipline() != null && grade.getDiscipline().toLowerCase().contains(query.toLowerCase()))
                                || (grade.getTeacherFio() != null && grade.getTeacherFio().toLowerCase().contains(query.toLowerCase()))) {
                            filtered.add(grade);
                        }
                    }

                    result = filtered;
                }

                final FilterResults results = new FilterResults();
                // publishResults swaps results.values in as shownGrades on the UI thread.
                results.values = result;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always puts a List<Grade> in values. A full notify follows
                // because the new list can differ at any position.
                shownGrades = (List<Grade>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts shownGrades, so the RecyclerView sees only rows that pass the filter.
        return shownGrades.size();
    }

    /**
     * Replaces the contents of allGrades and drops any active filter by showing every grade.
     * Clearing and then adding keeps the same allGrades object that the filter reads.
     */
    public void setGrades(@NonNull Collection<Grade> grades) {
        allGrades.clear();
        allGrades.addAll(grades);

        shownGrades = allGrades;

        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Finds the row's views once per inflated row and writes a Grade into them on each bind.
     */
    public class GradeViewHolder extends RecyclerView.ViewHolder {

        private final TextView disciplineView;
        private final TextView dateView;
        private final TextView scoreView;
        private final TextView detailView;
        private final View itemView;
        /**
         * Used to resolve the score colour resources.
         */
        private final Context context;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.disciplineView = itemView.findViewById(R.id.itemActivityGrade_discipline);
            this.dateView = itemView.findViewById(R.id.itemActivityGrade_grade_date);
            this.scoreView = itemView.findViewById(R.id.itemActivityGrade_score);
            this.detailView = itemView.findViewById(R.id.itemActivityGrade_grade_lazy_date);

            this.context = itemView.getContext();
        }

        /**
         * Every branch sets text, visibility or colour explicitly, because a recycled holder still
         * carries the values of its previous Grade.
         */
        public void bind(@NonNull Grade rawGrade) {
            // An empty discipline or score clears the text the view holds.
            if (!TextUtils.isEmpty(rawGrade.getDiscipline())) {
                this.disciplineView.setText(rawGrade.getDiscipline());
            } else {
                this.disciplineView.setText("");
            }

            if (!TextUtils.isEmpty(rawGrade.getScore())) {
                this.scoreView.setText(rawGrade.getScore().toUpperCase());
            } else {
                this.scoreView.setText("");
            }

            // The exam date is read as day.month.year and rewritten with the full month name. Text
            // that fails to parse is shown exactly as received.
            if (!TextUtils.isEmpty(rawGrade.getExamDate())) {
                AbstractDateTime grade = null;
                try {
                    grade = org.joda.time.DateTime.parse(rawGrade.getExamDate(), org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy"));
                } catch (Exception ignored) { }

                if (grade != null)
                    dateView.setText(grade.toString("dd MMMM yyyy"));
                else
                    dateView.setText(rawGrade.getExamDate());

                dateView.setVisibility(View.VISIBLE);
            } else {
                // Without an exam date, the date row takes no space.
                dateView.setVisibility(View.GONE);
            }

            // Recorded grades get a detail line made of a fixed prefix followed by the getLazPlace
            // value, room and time, as far as each is present. Room and time are added only when
            // getLazPlace is not null, so otherwise the prefix alone is shown.
            if (rawGrade.isRecorded()) {
                String detail = "\u041f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0430: ";
                if (rawGrade.getLazPlace() != null) {
                    detail += rawGrade.getLazPlace();
                    if (!TextUtils.isEmpty(rawGrade.getLazPlaceRoom()))
                        detail += " \u0432 " + rawGrade.getLazPlaceRoom();
                    if (!TextUtils.isEmpty(rawGrade.getLazDatetime())) {
                        AbstractDateTime time;
                        try {
                            // The DateTime constructor reads getLazDatetime as an ISO-style
                            // string. If that fails, the place and room are still shown, just
                            // without a time.
                            time = new org.joda.time.DateTime(rawGrade.getLazDatetime());
                            detail += ", " + time.toString("dd MMM") + ", " + time.toString("HH:mm");
                        } catch (Exception ignored) { }

                    }
                }

                detailView.setText(detail);
                detailView.setVisibility(View.VISIBLE);
            } else {
                detailView.setVisibility(View.GONE);
            }

            // A null score gets the undefined colours.
            if (rawGrade.getScore() != null) {
                // The colour is chosen from the score lower-cased and trimmed, so case and
                // surrounding spaces don't matter. The cases fall into good, normal, bad and error
                // colour groups, and any other text gets the undefined colours.
                switch (rawGrade.getScore().toLowerCase().trim()) {
                    case "\u0437\u0430\u0447\u0442\u0435\u043d\u043e":
                    case "\u043e\u0442\u043b\u0438\u0447\u043d\u043e":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreGoodBack));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreGoodText));
                        break;
                    case "\u0445\u043e\u0440\u043e\u0448\u043e":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreNormalBack));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreNormalText));
                        break;
                    case "\u0443\u0434\u043e\u0432\u043b\u0435\u0442\u0432\u043e\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u043e":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreBadBack));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreBadText));
                        break;
                    case "\u043d\u0435\u0443\u0434\u043e\u0432\u043b\u0435\u0442\u0432\u043e\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u043e":
                    case "\u043d\u0435 \u0437\u0430\u0447\u0442\u0435\u043d\u043e":
                    case "\u043d\u0435 \u0430\u0442\u0442\u0435\u0441\u0442\u043e\u0432\u0430\u043d":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreBadBackError));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreBadTextError));
                        break;
                    default:
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreUndefinedBack));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreUndefinedText));
                        break;
                }
            } else {
                scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreUndefinedBack));
                scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.lazAppGradeScoreUndefinedText));
            }
        }
    }
}
