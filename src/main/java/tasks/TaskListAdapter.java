/*
 * Shows tasks as rows with a text search over name and creator. The full list lives in items and
 * the rows on screen in filteredItems. addItems appends and points filteredItems back at the full
 * list, while the Filter builds a matching sublist on a background thread and publishResults swaps
 * it in. Binding and clicks both index filteredItems. Each row shows the name, status, creator, id
 * with priority, a date relative to today, and the creator's avatar loaded through Picasso.
 */
package tasks;

import app.common.ItemClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import model.tasks.Task2;

import ru.zalrenix.mobileportal.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import org.joda.time.base.AbstractDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> implements Filterable {

    /**
     * Full list; appends and the filter's snapshot synchronize on it because filtering runs off
     * the main thread.
     */
    private final List<Task2> items = new ArrayList<>();
    private final ItemClickListener<Task2> listener;
    public Picasso imageLoader;
    /**
     * Either the same object as items or a separate filtered list built by performFiltering.
     */
    private List<Task2> filteredItems = new ArrayList<>();

    public TaskListAdapter(ItemClickListener<Task2> listener, Picasso imageLoader) {
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    /**
     * Uses the position captured at bind time, so it resolves against whatever filteredItems holds
     * when the tap happens.
     */
    private void onItemClick(int position, View v) {
        listener.onItemClick(filteredItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        holder.bind(filteredItems.get(position), imageLoader);
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(root);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Task2> result;
                // An empty query yields items itself, not a copy, so later appends show up without
                // filtering again.
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    List<Task2> snapshot;
                    // The copy is taken under the lock so the loop below never walks items while
                    // addItems is appending.
                    synchronized (items) {
                        snapshot = new ArrayList<>(items);
                    }
                    List<Task2> filteredList = new ArrayList<>();
                    for (Task2 task : snapshot) {
                        // Case-insensitive substring match: the query "ann" keeps a task whose
                        // name lacks it but whose creator is "Anna". The else-if keeps a task that
                        // matches both fields from being added twice.
                        if (task.getName() != null && task.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(task);
                        } else if (task.getCreator() != null && task.getCreator().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(task);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // publishResults assigns these values to filteredItems on the main thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list wholesale, and the full rebind refreshes every visible
                // row against it.
                filteredItems = (List<Task2>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public void addItems(Collection<Task2> items) {
        synchronized (this.items) {
            this.items.addAll(items);
        }
        // Any active search is dropped: after an append the adapter shows the whole list until the
        // filter runs again.
        this.filteredItems = this.items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Adds nothing beyond the superclass behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView title;
        private final TextView subtitle;
        private final TextView description;
        private final TextView meta;
        private final TextView date;
        private final ImageView avatar;
        private final Context context;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.item_title);
            date = itemView.findViewById(R.id.item_date);
            description = itemView.findViewById(R.id.item_description);
            meta = itemView.findViewById(R.id.item_meta);
            subtitle = itemView.findViewById(R.id.item_subtitle);
            avatar = itemView.findViewById(R.id.item_avatar);
            context = itemView.getContext();
        }

        /**
         * Each text field is cleared when its value is empty, so a recycled row never keeps text
         * from an earlier task.
         */
        public void bind(Task2 data, Picasso imageLoader) {
            if (!TextUtils.isEmpty(data.getName())) {
                title.setText(data.getName());
            } else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(data.getStatus())) {
                subtitle.setText(data.getStatus());
            } else {
                subtitle.setText("");
            }
            if (!TextUtils.isEmpty(data.getCreator())) {
                description.setText(data.getCreator());
            } else {
                description.setText("");
            }
            if (!TextUtils.isEmpty(data.getPriority())) {
                // For id 42 with priority High this shows "#42 • High". It is gated on priority
                // being non-empty.
                meta.setText("#" + data.getId() + " • " + data.getPriority());
            } else {
                meta.setText("");
            }
            // When created is empty, the date view is cleared.
            if (!TextUtils.isEmpty(data.getCreated())) {
                // created is parsed twice: once as a DateTime for formatting with its time, and
                // once reduced to a LocalDate so the comparison with today ignores the time of
                // day.
                AbstractDateTime localDate = DateTime.parse(data.getCreated());
                LocalDate date1 = DateTime.parse(data.getCreated()).toLocalDate();
                LocalDate now = DateTime.now().toLocalDate();

                // Same day as today: time only; otherwise a date pattern chosen by comparing with today
                if (now.compareTo(date1) == 0) {
                    date.setText(localDate.toString("HH:mm"));
                } else if (now.getYear() > date1.getYear()) {
                    date.setText(localDate.toString("d MMM yyyy"));
                } else {
                    date.setText(localDate.toString("d MMM"));
                }
            } else {
                date.setText("");
            }
            // The avatar URL ends with the creator's email, and the profile placeholder shows
            // until the image has loaded.
            imageLoader
                    .load("https://mobile.example:442/api/v1/account/photo/" + data.getCreatorEmail())
                    .placeholder(R.drawable.ic_profile_male)
                    .into(avatar);
        }
    }
}
