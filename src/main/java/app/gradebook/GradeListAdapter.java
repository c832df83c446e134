/*
 * Shows a flat list of section headers and grades in a RecyclerView and narrows it by a text
 * query. setItems fills allItems and points visibleItems at it; the Filter builds a new list from
 * allItems on each query, and publishResults swaps it in and redraws. getItemViewType reads each
 * entry's ListItem type, onCreateViewHolder inflates a title or grade row for that type, and
 * onBindViewHolder casts the entry to SectionItem or GradeItem to fill the row. Tapping a grade
 * row passes its Grade to the GradeClickListener given to the constructor.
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

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.payload.Grade;

public class GradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Every item from the last setItems call, in the caller's order; the filter always searches
     * this list, never the visible one, so narrowing a query never loses items.
     */
    @NonNull
    private final List<ListItem> allItems = new ArrayList<>();

    /**
     * What the RecyclerView shows and what positions index into: either allItems itself (after
     * setItems or an empty query) or a fresh list built by the filter.
     */
    @NonNull
    private List<ListItem> visibleItems = new ArrayList<>();

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @NonNull
            @Override
            protected FilterResults performFiltering(@NonNull CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ListItem> result;
                // An empty query returns allItems itself rather than a copy, so clearing the
                // search shows the full list again.
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    List<ListItem> filtered = new ArrayList<>();
                    // Headers are kept whatever the query, so a section whose grades all fail to
                    // match still shows its title with no rows under it.
                    for (ListItem item : allItems) {
                        if (item.getType() == ListItem.TYPE_ITEM) {
                            Grade grade = ((GradeItem) item).getGrade();
                            boolean intersected = false;
                            // A grade matches when the lowercased query is a substring of the
                            // lowercased discipline or teacher name; a null field just doesn't
                            // match. For example the query "MAT" keeps a grade whose discipline is
                            // "Mathematics", since both sides become lowercase.
                            if (grade.getDiscipline() != null && grade.getDiscipline().toLowerCase().contains(charString.toLowerCase())) intersected = true;
                            if (grade.getTeacherFio() != null && grade.getTeacherFio().toLowerCase().contains(charString.toLowerCase())) intersected = true;
                            if (intersected) filtered.add(item);
                        } else {
                            filtered.add(item);
                        }
                    }
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole list is redrawn because a new result set can change any row.
                //noinspection unchecked
                visibleItems = (List<ListItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Row for a SectionItem; the title view is looked up once here so rebinding needn't search the
     * layout again.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_grade_section_title);
        }

        public void setTitle(@NonNull String title) {
            titleView.setText(title);
        }
    }

    /**
     * Row for a GradeItem; its child views are found once at creation and reused whenever the
     * holder is rebound to another grade.
     */
    public class GradeViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        private final TextView disciplineView;
        private final TextView dateView;
        private final TextView scoreView;
        private final TextView statusView;

        private final Context context;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            disciplineView = itemView.findViewById(R.id.item_grade_discipline);
            dateView = itemView.findViewById(R.id.item_grade_date);
            scoreView = itemView.findViewById(R.id.item_grade_score);
            statusView = itemView.findViewById(R.id.item_grade_status);

            context = itemView.getContext();
        }

        public void bind(@NonNull Grade grade) {
            // Each text field below sets its text or its visibility on both branches, so a
            // recycled row never keeps text from the grade it showed before.
            if (!TextUtils.isEmpty(grade.getDiscipline())) {
                disciplineView.setText(grade.getDiscipline());
            } else {
                disciplineView.setText("");
            }

            if (!TextUtils.isEmpty(grade.getScore())) {
                // The score is displayed uppercased, while the colour choice further down uses its
                // lowercased, trimmed form.
                scoreView.setText(grade.getScore().toUpperCase());
            } else {
                scoreView.setText("");
            }

            if (!TextUtils.isEmpty(grade.getExamDate())) {
                DateTime date = null;
                try {
                    // The exam date is expected as day.month.year; a parsed date is rewritten with
                    // the full month name, and a parse failure leaves date null so the raw string
                    // is shown instead.
                    date = DateTime.parse(grade.getExamDate(), DateTimeFormat.forPattern("dd.MM.yyyy"));
                } catch (Exception e) { }
                if (date != null) {
                    dateView.setText(date.toString("dd MMMM yyyy"));
                } else {
                    dateView.setText(grade.getExamDate());
                }
                dateView.setVisibility(View.VISIBLE);
            } else {
                dateView.setVisibility(View.GONE);
            }
            // For a recorded grade the status line starts with a fixed prefix; with a place it
            // adds the place, the room after " в " and the retake time, otherwise a non-empty URL
            // adds a fixed phrase, and with neither only the prefix is shown.
            if (grade.isRecorded()) {
                String statusText = "Пересдача: ";
                if (grade.getLazPlace() != null) {
                    statusText += grade.getLazPlace();
                    if (!TextUtils.isEmpty(grade.getLazPlaceRoom())) statusText += " в " + grade.getLazPlaceRoom();
                    if (!TextUtils.isEmpty(grade.getLazDatetime())) {
                        try {
                            // The retake time goes through Joda's DateTime(Object) conversion and
                            // is shown as day.short-month and hours:minutes; if the conversion
                            // throws, only the time is dropped and the place text stays.
                            DateTime datetime = new DateTime(grade.getLazDatetime());
                            statusText += ", " + datetime.toString("dd.MMM") + ", " + datetime.toString("HH:mm");
                        } catch (Exception ignored) {}
                    }
                } else if (!TextUtils.isEmpty(grade.getLazUrl())) {
                    statusText += "на сайте";
                }
                statusView.setText(statusText);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }

            // The lowercased, trimmed score picks the poor, satisfactorily, good or great colour
            // pair for tint and text, and any score text not listed falls back to the
            // score_default pair.
            if (grade.getScore() != null) {
                switch (grade.getScore().toLowerCase().trim()) {
                    case "неудовлетворительно":
                    case "не зачтено":
                    case "не аттестован":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.score_poor));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.score_poor_text));
                        break;
                    case "удовлетворительно":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.score_satisfactorily));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.score_satisfactorily_text));
                        break;
                    case "хорошо":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.score_good));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.score_good_text));
                        break;
                    case "отлично":
                    case "зачтено":
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.score_great));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.score_great_text));
                        break;
                    default:
                        scoreView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.score_default));
                        scoreView.setTextColor(AppCompatResources.getColorStateList(context, R.color.score_default_text));
                }
            }
        }
    }

    /**
     * Receives grade taps; a click calls it without a null check, so it must be non-null while
     * rows can be clicked.
     */
    private final GradeClickListener listener;

    public GradeListAdapter(GradeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the tapped grade on to the listener.
     */
    private void onGradeClick(Grade grade, View view) {
        listener.onGradeClick(grade);
    }

    /**
     * Replaces the contents of allItems in place and shows all of them, dropping any filter
     * result; a query applied earlier is not reapplied to the new items.
     */
    public void setItems(@NonNull Collection<ListItem> items) {
        allItems.clear();
        allItems.addAll(items);
        visibleItems = allItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value from ListItem.getType becomes the viewType that onCreateViewHolder switches
        // on.
        return visibleItems.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set from this position's item type when it was created or
        // rebound, so the type tells which ListItem subclass sits at position and the casts match.
        switch (holder.getItemViewType()) {
            case ListItem.TYPE_SECTION:
                String sectionTitle = ((SectionItem) visibleItems.get(position)).getText();
                ((TitleViewHolder) holder).setTitle(sectionTitle);
                break;
            case ListItem.TYPE_ITEM:
                Grade grade = ((GradeItem) visibleItems.get(position)).getGrade();
                GradeViewHolder gradeHolder = (GradeViewHolder) holder;
                gradeHolder.bind(grade);
                // The click listener is replaced on every bind because holders are recycled; the
                // lambda captures this position's grade, not the holder's first one.
                gradeHolder.itemView.setOnClickListener(view -> onGradeClick(grade, view));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_SECTION and TYPE_ITEM are handled; any other view type leaves holder null.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case ListItem.TYPE_SECTION:
                View sectionView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_section, parent, false);
                holder =  new TitleViewHolder(sectionView);
                break;
            case ListItem.TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_grade, parent, false);
                holder = new GradeViewHolder(itemView);
                break;
        }

        return holder;
    }
}
