/*
 * Shows a growing list of mail attachments in a RecyclerView, each row with the attachment name
 * and an upper-case label taken from its content type. The adapter owns the list: addAttachments
 * appends to it and redraws every row. A tap on a row's container hands that row's attachment to
 * the listener set through setListener.
 */
package app.mail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.ItemClickListener;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.MyMailAttachment;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    /**
     * Only ever appended to, so repeated addAttachments calls accumulate.
     */
    private final List<MyMailAttachment> attachments;

    private ItemClickListener<MyMailAttachment> listener;

    public AttachmentAdapter() {
        this.attachments = new ArrayList<>();
    }
    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        holder.bind(attachments.get(position));
        // The click handler captures the bind-time position and looks the attachment up again when
        // the row is tapped.
        holder.getContainer().setOnClickListener(view -> this.onDownloadClick(position, view));
    }

    /**
     * Expects setListener to have been called before the first tap reaches here.
     */
    private void onDownloadClick(int position, View view) {
        listener.onItemClick(attachments.get(position));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public void addAttachments(List<MyMailAttachment> attachments) {
        // notifyDataSetChanged rebinds all rows, not only the appended range.
        this.attachments.addAll(attachments);
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<MyMailAttachment> listener) {
        this.listener = listener;
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        private final TextView actionView;

        private final ImageView iconView;

        private final View container;

        public AttachmentViewHolder(
                @NonNull View itemView) {
            super(itemView);
            // All four views are looked up once per holder and reused on every bind.
            container = itemView.findViewById(R.id.attachment_container);
            nameView = itemView.findViewById(R.id.attachment_name);
            actionView = itemView.findViewById(R.id.attachment_action);
            iconView = itemView.findViewById(R.id.attachment_icon);
        }

        public void bind(@NonNull MyMailAttachment attachment) {
            nameView.setText(attachment.getName());

            // Shows the file extension when the content type is known, otherwise a download label.
            String actionName = "Скачать";
            // For example, a content type of application/pdf maps to pdf and shows PDF. An unknown
            // type makes getExtensionFromMimeType return null, which TextUtils.isEmpty treats as
            // empty, so the fallback label stays.
            if (!TextUtils.isEmpty(attachment.getContentType())) {
                String extension = MimeTypeMap
                        .getSingleton()
                        .getExtensionFromMimeType(attachment.getContentType());

                if (!TextUtils.isEmpty(extension)) {
                    actionName = extension;
                }
            }

            actionView.setText(actionName.toUpperCase());
        }

        public View getContainer() {
            return container;
        }
    }
}
