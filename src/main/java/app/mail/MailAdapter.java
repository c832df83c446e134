/*
 * Renders a paged list of mails in a RecyclerView, showing sender, initial, subject, preview,
 * received time, read state and an attachment marker, plus an optional avatar loaded through
 * Picasso. addMails appends pages and clearMails empties the list, and both redraw every row. A
 * tap marks the mail read, rebinds that row so its unread styling goes away, then passes the mail
 * to the listener. No photo request is made until setImageLoader has supplied a Picasso instance.
 */
package app.mail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.ItemClickListener;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.MyMail;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MailAdapter extends RecyclerView.Adapter<MailAdapter.MailViewHolder> {

    @NonNull
    private final List<MyMail> mails;

    private ItemClickListener<MyMail> listener;
    /**
     * Optional; while null, bind skips avatar loading.
     */
    private Picasso imageLoader;

    public MailAdapter() {
        this.mails = new ArrayList<>();
    }

    @NonNull
    @Override
    public MailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mail, parent, false);
        return new MailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MailViewHolder holder, int position) {

        holder.bind(mails.get(position));

        // The bind-time position is captured and used for the lookup when the row is tapped.
        holder.getItemView().setOnClickListener(view -> this.onMailClick(position, view));
    }

    private void onMailClick(int position, View view) {
        // The mail object is changed in place before notifyItemChanged, so the rebind reads it as
        // read and applies the read colours. The listener runs afterwards and receives the same
        // updated object.
        mails.get(position)
             .setRead(true);
        notifyItemChanged(position);
        listener.onItemClick(mails.get(position));
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }

    public void addMails(@NonNull Collection<MyMail> mails) {
        // Appends rather than replaces, so pages loaded one after another accumulate in order.
        this.mails.addAll(mails);
        notifyDataSetChanged();
    }

    public void clearMails() {
        mails.clear();
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<MyMail> listener) {
        this.listener = listener;
    }

    public void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class MailViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final Context context;
        private final View unreadIndicator;
        private final TextView dateView;
        private final TextView subjectView;
        private final TextView senderView;
        private final TextView previewView;
        private final ImageView avatarView;
        private final TextView initialView;
        private final ImageView attachmentIcon;

        public MailViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.unreadIndicator = itemView.findViewById(R.id.unread_indicator);
            this.dateView = itemView.findViewById(R.id.date);
            this.subjectView = itemView.findViewById(R.id.subject);
            this.senderView = itemView.findViewById(R.id.sender);
            this.previewView = itemView.findViewById(R.id.preview);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.initialView = itemView.findViewById(R.id.initial);
            this.attachmentIcon = itemView.findViewById(R.id.mail_attachment_icon);
            this.context = itemView.getContext();
        }

        public void bind(@NonNull MyMail mail) {
            // The initial is the first character of the sender name, so Anna gives A. The
            // emptiness check keeps charAt(0) from failing on an empty name.
            if (!TextUtils.isEmpty(mail.getSenderName())) {
                senderView.setText(mail.getSenderName());
                initialView.setText(String.valueOf(mail.getSenderName().charAt(0)));
            } else {
                senderView.setText("");
                initialView.setText("");
            }

            if (!TextUtils.isEmpty(mail.getSubject())) {
                subjectView.setText(mail.getSubject());

            } else {
                subjectView.setText("(Название отсутствует)");
            }

            if (!TextUtils.isEmpty(mail.getBodyPreview())) {
                previewView.setText(mail.getBodyPreview());
            } else {
                previewView.setText("");
            }

            // The text is parsed as an ISO date-time, moved into the device zone, and compared
            // field by field with the current day, month and year in that zone. An empty value or
            // a parse failure leaves dateView with whatever text it already had.
            if (!TextUtils.isEmpty(mail.getReceivedDateTime())) {
                try {
                    DateTime dateTime = DateTime.parse(mail.getReceivedDateTime())
                            .withZone(DateTimeZone.getDefault());

                    DateTime now = DateTime.now();

                    // Mails from today show only the time, older ones the date.
                    if (dateTime.getDayOfMonth() == now.getDayOfMonth()
                            && dateTime.getMonthOfYear() == now.getMonthOfYear() &&
                            dateTime.getYear() == now.getYear()) {
                        dateView.setText(dateTime.toString("HH:mm"));
                    } else {
                        // MMM dd gives the abbreviated month name and a two-digit day, so day 5
                        // shows as 05 after the month.
                        dateView.setText(dateTime.toString("MMM dd"));
                    }
                } catch (Exception ignored) {
                }
            }

            // Read and unread rows differ in the indicator background and in the sender, subject
            // and date colours. Each branch sets all four, so a recycled row carries nothing over.
            if (mail.IsRead()) {
                unreadIndicator.setBackgroundColor(context.getColor(R.color.profile_mail_border));

                senderView.setTextColor(context.getColor(R.color.profile_detail_item_description));
                subjectView.setTextColor(context.getColor(R.color.profile_mail_title));
                dateView.setTextColor(context.getColor(R.color.profile_detail_title));
            } else {
                unreadIndicator.setBackgroundColor(context.getColor(R.color.profile_mail_unread));

                senderView.setTextColor(context.getColor(R.color.profile_mail_sender));
                subjectView.setTextColor(context.getColor(R.color.profile_mail_unread_subject));
                dateView.setTextColor(context.getColor(R.color.profile_detail_warning));
            }

            if (mail.isHasAttachment()) {
                attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                // GONE takes the icon out of the layout instead of only hiding it.
                attachmentIcon.setVisibility(View.GONE);
            }


            // The sender's initial stays visible when no photo can be loaded.
            if (imageLoader != null) {
                // The photo address is a fixed base with mail.getSender() appended. Picasso calls
                // back on success or on error, and each callback swaps which of the avatar and the
                // initial is visible. INVISIBLE keeps each view's space in the layout.
                imageLoader.load("https://m.portal.example:442/api/v1/account/photo/" + mail.getSender())
                        .into(avatarView, new Callback() {
                            @Override
                            public void onError(Exception exception) {
                                getInitial().setVisibility(View.VISIBLE);
                                getAvatar().setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onSuccess() {
                                getInitial().setVisibility(View.INVISIBLE);
                                getAvatar().setVisibility(View.VISIBLE);
                            }
                        });
            }
        }

        public View getItemView() {
            return itemView;
        }

        public ImageView getAvatar() {
            return avatarView;
        }

        public TextView getInitial() {
            return initialView;
        }
    }
}
