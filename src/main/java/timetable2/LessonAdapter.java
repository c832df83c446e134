/*
 * Shows a list of exam entries in a RecyclerView, reusing the lesson_item row layout and filling
 * each row in the nested holder's bind. setLessons replaces the list and redraws every row. The
 * required click callback fires from the meeting-link button and the optional share callback from
 * the share button. bind reads the share callback, so it must be set before rows are bound. Unlike
 * the lesson rows, these rows show the exam form in the note row, show only a start time, and keep
 * the footer row hidden.
 */
package timetable2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import schedule.Exam;
import schedule.Group2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.zalrenix.mobileportal.R;

/**
 * RecyclerView адаптер для списка элементов расписания
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {
    /**
     * Backing list owned by the adapter; setLessons copies into it.
     */
    private final List<Exam> lessons = new ArrayList<>();

    /**
     * Invoked with the exam when its meeting-link button is pressed; fixed in the constructor.
     */
    private final LessonClickListener<Exam> clickListener;
    private LessonClickListener<Exam> detailsListener;
    /**
     * Optional; only a non-null value at bind time makes the share button visible.
     */
    private LessonClickListener<Exam> shareListener;

    public LessonAdapter(LessonClickListener<Exam> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull LessonAdapter.LessonViewHolder holder, int position) {
        holder.bind(lessons.get(position));
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_item, parent, false);
        return new LessonViewHolder(v);
    }

    /**
     * Clears, then copies the given collection; a null argument throws from addAll after the list
     * is already cleared.
     */
    public void setLessons(Collection<Exam> lessons) {
        this.lessons.clear();
        this.lessons.addAll(lessons);

        // Full refresh that rebinds every visible row.
        notifyDataSetChanged();
    }

    public void setDetailsListener(LessonClickListener<Exam> detailsListener) {
        this.detailsListener = detailsListener;
    }

    public void setShareListener(LessonClickListener<Exam> shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Caches the row's child views once, including the note row that only this holder fills.
     */
    public class LessonViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final Context context;
        private final TextView timeText;
        private final TextView disciplineText;
        private final TextView groupsText;
        private final ConstraintLayout groupsRow;
        private final ConstraintLayout emptyRow;
        private final ConstraintLayout placeRow;
        private final TextView placeText;
        private final TextView noteText;
        private final ConstraintLayout noteRow;
        private final TextView typeText;
        private final Button linkButton;
        private final ImageButton shareButton;
        private final ConstraintLayout footerRow;


        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;

            this.context = itemView.getContext();

            this.timeText = itemView.findViewById(R.id.lesson00_time);
            this.disciplineText = itemView.findViewById(R.id.lesson00_discipline);
            this.groupsText = itemView.findViewById(R.id.lesson00_group_numbers);
            this.groupsRow = itemView.findViewById(R.id.lesson00_groups_row);
            this.emptyRow = itemView.findViewById(R.id.lesson00_empty_row);
            this.placeRow = itemView.findViewById(R.id.lesson00_place_row);
            this.placeText = itemView.findViewById(R.id.lesson00_place);
            this.noteText = itemView.findViewById(R.id.lesson00_note);
            this.noteRow = itemView.findViewById(R.id.lesson00_note_row);
            this.typeText = itemView.findViewById(R.id.lesson00_type);
            this.linkButton = itemView.findViewById(R.id.lesson00_url_link);
            this.shareButton = itemView.findViewById(R.id.lesson00_share_link);
            this.footerRow = itemView.findViewById(R.id.lesson00_footer);
        }

        /**
         * Forwards to the adapter's click callback; the view argument is not used.
         */
        private void onItemClick(Exam lesson, View view) {
            clickListener.onClick(lesson);
        }

        private void onShareClick(Exam lesson, View view) {
           // Reached only from the share button, which bind shows only while shareListener is
           // non-null.
           shareListener.onClick(lesson);
        }

        /**
         * Rows are recycled, so each bind sets the visibility of every optional row again. The
         * discipline text is cleared when the exam has none.
         */
        public void bind(Exam lesson) {
            // The empty row is hidden for every exam.
            emptyRow.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(lesson.getDiscipline())) {
                disciplineText.setText(lesson.getDiscipline());
            } else {
                disciplineText.setText("");
            }

            String groups = "";

            if (lesson.getGroups() != null) {
                // Builds the same space-separated text as the lesson rows: groups A1 and B2 give
                // "A1 B2 ", skipping entries whose group is null; an empty list still shows the
                // row.
                StringBuilder builder = new StringBuilder();

                for (Group2 item : lesson.getGroups()) {
                    if (item.getGroup() != null) {
                        builder.append(item.getGroup()).append(" ");
                    }
                }
                groups = builder.toString();
                groupsText.setText(groups);

                groupsRow.setVisibility(View.VISIBLE);
            } else {
                groupsRow.setVisibility(View.GONE);
            }

            // The note row carries the exam form text as is and is hidden when the form is null or
            // empty.
            if (TextUtils.isEmpty(lesson.getForm())) {
                noteRow.setVisibility(View.GONE);
            } else {
                this.noteText.setText(lesson.getForm());
                noteRow.setVisibility(View.VISIBLE);
            }

            // With place "Hall 2" and room 101 the text is "Hall 2 в 101 каб."; the room alone
            // shows nothing.
            if (!TextUtils.isEmpty(lesson.getPlace())) {
                this.placeText.setText(lesson.getPlace());
                placeRow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(lesson.getRoom()))
                    this.placeText.setText(lesson.getPlace() + " в " + lesson.getRoom() + " каб.");
            } else {
                placeRow.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(lesson.getType())) {
                typeText.setVisibility(View.VISIBLE);
                typeText.setText(lesson.getType());
            } else {
                typeText.setVisibility(View.GONE);
            }

            // Only the start time is shown: "09:00:00" becomes "09:00". A missing start hides the
            // time view entirely.
            if (!TextUtils.isEmpty(lesson.getTimeStart())) {
                DateFormat fmt = new SimpleDateFormat("HH:mm:ss", Locale.US);
                DateFormat fmtOut = new SimpleDateFormat("HH:mm", Locale.US);

                try {

                    Date date = fmt.parse(lesson.getTimeStart());

                    String timeStart = fmtOut.format(date);

                    timeText.setText(timeStart);
                } catch (Exception ignore) {
                    timeText.setText(lesson.getTimeStart());
                }


                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setVisibility(View.GONE);
            }

            // With no meeting link, both the link and share buttons are hidden.
            if (!TextUtils.isEmpty(lesson.getOnlineMeetingLink())) {
                linkButton.setVisibility(View.VISIBLE);
                linkButton.setOnClickListener((view) -> onItemClick(lesson, view));
                if (shareListener != null) {
                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setOnClickListener((view) -> onShareClick(lesson, view));
                }
            } else {
                linkButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
            }

            // The footer row is hidden for every exam.
            footerRow.setVisibility(View.GONE);
        }
    }

    public interface LessonClickListener<T> {
        void onClick(T item);
    }
}
