/*
 * Backs a RecyclerView of photo-change tasks. The adapter keeps its own list: setPhotos replaces
 * it, addPhoto inserts at the top, and PhotoViewHolder.bind draws each row. bind colors a status
 * badge by the lower-cased status, shows the comment only when present, and formats the creation
 * date. It loads the photo through the Picasso instance set by setImageLoader. The action button
 * appears only for non-empty statuses outside the approved and rejected groups; pressing it calls
 * the listener and marks the item rejected locally. A successful image load lets a tap on the
 * photo open a full-screen viewer of the same URL.
 */
package app.profile.photo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemClickListener;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

import org.joda.time.DateTime;

import ui.viewer.ImageViewer;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * The adapter's own list. setPhotos copies entries into it, so later changes to the caller's
     * list are not shown, and adapter positions equal list indices.
     */
    private final List<TaskChangePhotoProfile> photos = new ArrayList<>();

    private Picasso imageLoader;
    private ItemClickListener<TaskChangePhotoProfile> listener;

    public void addPhoto(TaskChangePhotoProfile photo) {
        // Index 0 puts the newest task first. notifyItemInserted(0) updates only that row instead
        // of rebinding the whole list.
        photos.add(0, photo);
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_photo_list_item, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setPhotos(List<TaskChangePhotoProfile> photos) {
        this.photos.clear();
        this.photos.addAll(photos);

        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<TaskChangePhotoProfile> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void updatePhoto(TaskChangePhotoProfile photo) {
        // Finds the row by equals and only rebinds it. The list keeps its existing element, so the
        // row shows that element's fields, not the argument's.
        int index = photos.indexOf(photo);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final TextView statusView;
        private final TextView commentView;
        private final TextView titleView;
        private final TextView dateView;
        private final ImageView photoView;
        private final Button actionButton;
        private final LinearLayout commentContainer;
        private final Context context;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            statusView = itemView.findViewById(R.id.statusView);
            commentView = itemView.findViewById(R.id.commentView);
            commentContainer = itemView.findViewById(R.id.commentContainer);
            titleView = itemView.findViewById(R.id.titleView);
            dateView = itemView.findViewById(R.id.dateView);
            photoView = itemView.findViewById(R.id.photoView);
            actionButton = itemView.findViewById(R.id.actionButton);
            context = itemView.getContext();
        }

        public void bind(TaskChangePhotoProfile item) {
            // Only a pending status shows the action button; a recycled row must not keep it.
            actionButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getStatus())) {
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setVisibility(View.VISIBLE);

                // Matching on the lower-cased text makes the server's casing irrelevant. The badge
                // itself always shows the upper-cased status.
                switch (item.getStatus().toLowerCase()) {
                    case "одобрена":
                        statusView.setTextColor(AppCompatResources.getColorStateList(context, R.color.photo_status_approved));
                        statusView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.green));
                        break;
                    case "отклонена":
                    case "отозвана":
                    case "отменена":
                        statusView.setTextColor(AppCompatResources.getColorStateList(context, R.color.photo_status_rejected));
                        statusView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.red));
                        break;
                    // Any other non-empty status gets the primary colors and is the only case that
                    // reveals the action button.
                    default:

                        statusView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mtrl_btn_text_color_selector));
                        statusView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.primary_dark));
                        actionButton.setVisibility(View.VISIBLE);
                        break;
                }

                statusView.setText(item.getStatus().toUpperCase());
            }

            if (TextUtils.isEmpty(item.getComment())) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentContainer.setVisibility(View.VISIBLE);
                commentView.setText(item.getComment());
            }

            titleView.setText("Заявка #" + item.getId());

            DateTime dte = null;
            // Any parse failure, including malformed or missing text, is swallowed and leaves dte
            // null, so the date line is not set for this item.
            try {
                dte = DateTime.parse(item.getCreatedDate());
            } catch (Exception ignored) {

            }

            if (dte != null) {
                // Pattern gives day.month.year then 24-hour time, e.g. day 5, month 3 shows as
                // "05.03" followed by year and time.
                String datePretty = dte.toString("dd.MM.yyyy HH:mm");
                dateView.setText("Дата: " + datePretty);
            }

            // The click listener is replaced on every bind so it captures this item rather than
            // one from a recycled row.
            actionButton.setOnClickListener(v -> onRejectClick(item, v));

            // Clears the viewer tap from the previous binding; it is added back only after this
            // item's image loads.
            photoView.setOnClickListener(null);

            if (TextUtils.isEmpty(item.getPhotoGuid())) {
                // Cancelling stops a still-running load from an earlier binding from overwriting
                // the placeholder in this recycled view.
                if (imageLoader != null) imageLoader.cancelRequest(photoView);
                photoView.setImageDrawable(context.getDrawable(R.drawable.photo_none));
            } else {
                // The URL is built from the task id and photo guid. openViewer builds the same
                // string, so both must change together. With no loader set, nothing is loaded.
                if (imageLoader != null)
                    imageLoader
                            .load("https://portal.example:442/api/v1/account/photo/task/" + item.getId() + "/photo/" + item.getPhotoGuid())
                            .placeholder(R.drawable.photo_placeholder)
                            .into(photoView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Only a successful load makes the photo tappable, so the
                                    // viewer never opens for an image that failed.
                                    photoView.setOnClickListener(v -> openViewer(item, v));
                                }

                                @Override
                                public void onError(Exception exception) {

                                }
                            });
            }
        }

        private void onRejectClick(TaskChangePhotoProfile item, View v) {
            // Without a listener the tap does nothing. The local status change does not rebind the
            // row, so the badge updates only on a later rebind, e.g. through updatePhoto.
            if (listener != null) {
                listener.onItemClick(item);
                item.setStatus("отклонена");
            }
        }

        private void openViewer(TaskChangePhotoProfile item, View v) {
            // The viewer gets a one-entry list and loads it through the same Picasso instance used
            // for the row.
            List<String> urls = new ArrayList<>();
            urls.add("https://portal.example:442/api/v1/account/photo/task/" + item.getId() + "/photo/" + item.getPhotoGuid());

            new ImageViewer.ImageViewerBuilder<>(context, urls,
                    (imageView, imageUrl) -> imageLoader
                            .load(imageUrl)
                            .into(imageView)
            )
                    .buildAndShowWithDefault();
        }
    }
}
