/*
 * Shows a list of lessons in a RecyclerView, inflating one lesson_item row per lesson and filling
 * it in the nested holder's bind. The owning screen pushes data through setEvents, which replaces
 * the whole list and redraws every row. The adapter holds three callbacks that the holders reach.
 * The required click callback fires from the meeting-link button, the optional share callback from
 * the share button, and the optional details callback from the footer row. bind reads the share
 * callback to decide whether the share button appears, so it must be set before rows are bound.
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

import schedule.Group2;
import schedule.Lesson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import ru.zalrenix.mobileportal.R;

/**
 * RecyclerView адаптер для списка занятий
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    /**
     * Backing list owned by the adapter; incoming collections are copied into it, not kept.
     */
    private final List<Lesson> events = new ArrayList<>();

    /**
     * Invoked with the lesson when its meeting-link button is pressed; fixed in the constructor.
     */
    private final EventClickListener<Lesson> clickListener;
    /**
     * Optional; it is checked for null only when the footer is clicked, so it can be set at any
     * time.
     */
    private EventClickListener<Lesson> detailsListener;
    /**
     * Optional; a null value at bind time means bind does not make the share button visible.
     */
    private EventClickListener<Lesson> shareListener;

    public EventAdapter(EventClickListener<Lesson> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView adds the row to the parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_item, parent, false);
        return new EventViewHolder(v);
    }

    /**
     * Clears the list, then copies the given collection, so later changes to the caller's
     * collection do not reach the rows; a null argument throws from addAll after the list is
     * already cleared.
     */
    public void setEvents(Collection<Lesson> events) {
        this.events.clear();
        this.events.addAll(events);

        // Full refresh: every visible row is rebound, with no per-item change information.
        notifyDataSetChanged();
    }

    public void setDetailsListener(EventClickListener<Lesson> detailsListener) {
        this.detailsListener = detailsListener;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public void setShareListener(EventClickListener<Lesson> shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the row's child views once, so bind only sets text, visibility and listeners.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final Context context;
        private final TextView timeText;
        private final TextView disciplineText;
        private final TextView groupsText;
        private final ConstraintLayout groupsRow;
        private final ConstraintLayout emptyRow;
        private final ConstraintLayout placeRow;
        private final TextView placeText;
        private final TextView typeText;
        private final Button linkButton;
        private final ImageButton shareButton;
        private final ConstraintLayout detailsRow;


        public EventViewHolder(@NonNull View itemView) {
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
            this.typeText = itemView.findViewById(R.id.lesson00_type);
            this.linkButton = itemView.findViewById(R.id.lesson00_url_link);
            this.shareButton = itemView.findViewById(R.id.lesson00_share_link);
            this.detailsRow = itemView.findViewById(R.id.lesson00_footer);
        }

        /**
         * Forwards to the adapter's click callback; the view argument is not used.
         */
        private void onItemClick(Lesson lesson, View view) {
            clickListener.onClick(lesson);
        }

        private void onShareClick(Lesson lesson, View view) {
            // Reached only from the share button, which bind shows only while shareListener is
            // non-null.
            shareListener.onClick(lesson);
        }

        private void onDetailsClick(Lesson lesson, View view) {
            if (detailsListener != null)
                detailsListener.onClick(lesson);
        }

        /**
         * Rows are recycled, so each bind sets the visibility of every optional row again. The
         * discipline text is cleared when the lesson has none.
         */
        public void bind(Lesson lesson) {
            // The empty row is hidden for every lesson.
            emptyRow.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(lesson.getDiscipline())) {
                disciplineText.setText(lesson.getDiscipline());
            } else {
                disciplineText.setText("");
            }

            // Each non-null group is appended with a trailing space: groups A1 and B2 give "A1 B2
            // ", and entries whose group is null are skipped.
            String groups = "";

            // A non-null but empty group list still shows the groups row, with empty text.
            if (lesson.getGroups() != null) {
                for (Group2 item : lesson.getGroups()) {
                    if (item.getGroup() != null) {
                        groups += item.getGroup() + " ";
                    }
                }
                groupsText.setText(groups);

                groupsRow.setVisibility(View.VISIBLE);
            } else {
                groupsRow.setVisibility(View.GONE);
            }

            // A place alone is shown as is, e.g. "Hall 2"; with room 101 the text becomes "Hall 2
            // в 101 каб.". Without a place the room is not shown at all.
            if (!TextUtils.isEmpty(lesson.getPlace())) {
                this.placeText.setText(lesson.getPlace());
                placeRow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(lesson.getRoom()))
                    this.placeText.setText(lesson.getPlace() + " в " + lesson.getRoom() + " каб.");
            } else {
                placeRow.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(lesson.getLessonType())) {
                typeText.setVisibility(View.VISIBLE);
                typeText.setText(lesson.getLessonType());
            } else {
                typeText.setVisibility(View.GONE);
            }

            // New formatters on each bind; SimpleDateFormat instances are not thread-safe, and
            // none is shared here.
            DateFormat fmtIn = new SimpleDateFormat("HH:mm:ss", Locale.US);
            DateFormat fmtOut = new SimpleDateFormat("HH:mm", Locale.US);

            // Both times must be present: pair 1 with start "08:30:00" and end "10:05:00" gives "1
            // 08:30 - 10:05".
            if (!TextUtils.isEmpty(lesson.getTimeStart()) && !TextUtils.isEmpty(lesson.getTimeEnd())) {
                try {
                    String timeStart = fmtOut.format(fmtIn.parse(lesson.getTimeStart()));
                    String timeEnd = fmtOut.format(fmtIn.parse(lesson.getTimeEnd()));
                    timeText.setText(lesson.getPair() + " " + timeStart + " - " + timeEnd);
                } catch (ParseException ignore) {
                    timeText.setText(lesson.getPair());
                }
            } else {
                timeText.setText(lesson.getPair());
            }

            // The link and share buttons both depend on the meeting link; with no link, bind hides
            // both.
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

            // The details row appears only when the lesson asks for the report button; its click
            // goes through the null-checked details callback.
            if (lesson.isShowReportButton()) {
                detailsRow.setVisibility(View.VISIBLE);
                detailsRow.setOnClickListener((view) -> onDetailsClick(lesson, view));
            } else {
                detailsRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single-method callback, so the fragments pass lambdas.
     */
    public interface EventClickListener<T> {
        void onClick(T item);
    }
}
