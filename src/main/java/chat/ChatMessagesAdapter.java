/*
 * Renders a list of ChatObject rows in a RecyclerView. getItemViewType asks each row for its type,
 * onCreateViewHolder turns that type into a date or message layout, and onBindViewHolder casts the
 * row to the matching payload class and fills the holder. The row list is protected so that
 * MessagesAdapter can append pages to it, while setMessages replaces it whole. Attached images
 * load through the Picasso instance passed to the constructor.
 */
package chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.message.payload.ChatObject;
import ru.zalrenix.mobileportal.message.payload.ChatObjectDate;
import ru.zalrenix.mobileportal.message.payload.ChatObjectMessage;
import ru.zalrenix.mobileportal.message.payload.Message;

/**
 * Rows of a message feed, by ChatObject.getType: a date header, a message on the right or a
 * message on the left. A message shows its title, text, attached image and time, each only when
 * it has one.
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Protected so a subclass can append to it; every change here must be followed by a notify
     * call, or the RecyclerView shows stale rows.
     */
    protected final List<ChatObject> items = new ArrayList<>();
    private final Picasso imageLoader;

    public ChatMessagesAdapter(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Replaces the rows.
     */
    public void setMessages(List<ChatObject> messages) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter.
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row decides its own type and is given its position; the value must be one of the
        // ChatObject type constants that onCreateViewHolder checks.
        return items.get(position).getType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ChatObject.TYPE_DATE) {
            return new DateHolder(inflater.inflate(R.layout.item_chat_date, parent, false));
        }
        // Every type other than the date type and the right-hand message type gets the left-hand
        // layout.
        int layout = viewType == ChatObject.TYPE_GENERAL_RIGHT ? R.layout.item_chat_right : R.layout.item_chat_left;
        return new MessageHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatObject item = items.get(position);
        // The holder class follows from the view type, so a DateHolder row must be a
        // ChatObjectDate and any other row a ChatObjectMessage, or the cast throws
        // ClassCastException.
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).date.setText(((ChatObjectDate) item).getDate());
        } else {
            ((MessageHolder) holder).bind(((ChatObjectMessage) item).getMessage());
        }
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        final TextView date;

        DateHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.chat_date);
        }
    }

    /**
     * Not static, so bind can reach the adapter's imageLoader.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView text;
        private final ImageView image;
        private final TextView time;

        MessageHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.chat_title);
            text = itemView.findViewById(R.id.chat_text);
            image = itemView.findViewById(R.id.chat_image);
            time = itemView.findViewById(R.id.chat_time);
        }

        void bind(Message message) {
            // The text is set even when the view is hidden, so a recycled row never keeps the
            // previous message's title.
            title.setVisibility(TextUtils.isEmpty(message.getTitle()) ? View.GONE : View.VISIBLE);
            title.setText(message.getTitle());
            text.setText(message.getText());
            time.setVisibility(TextUtils.isEmpty(message.getTime()) ? View.GONE : View.VISIBLE);
            time.setText(message.getTime());
            // With no attachment the image is only hidden; with one, visibility is restored,
            // because a recycled row may have hidden it.
            if (TextUtils.isEmpty(message.getAttachmentUrl())) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                imageLoader.load(message.getAttachmentUrl()).into(image);
            }
        }
    }
}
