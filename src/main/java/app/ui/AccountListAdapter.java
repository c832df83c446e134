/*
 * Shows Account rows in a RecyclerView, highlights the row whose id matches a stored selected id,
 * and loads each row's photo through Picasso. setItems replaces the adapter's own copy of the list
 * and redraws every row. setSelectedId and setImageManager only store values that the next bind
 * reads, so they take effect on rows bound after the call. onCreateViewHolder inflates a row and
 * looks up its child views once; onBindViewHolder passes the account at that position to
 * AccountViewHolder.bind, which fills in the texts, the highlight and the photo.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import model.Account;
import ru.zalrenix.mobileportal.R;
import ui.viewer.ImageViewer;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    /**
     * The adapter's own list; setItems copies into it, so adding to or removing from the caller's
     * list later does not change the rows until setItems runs again.
     */
    private final List<Account> items = new ArrayList<>();
    /**
     * Compared case-insensitively with each account id in bind; while it is null, no row is
     * highlighted.
     */
    private String selectedId;
    /**
     * Null until setImageManager is called; while null, bind starts no photo loads for accounts
     * that have an id.
     */
    private Picasso imageManager;

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.account_list_item, parent, false);
        return new AccountViewHolder(view);
    }

    public void setSelectedId(String value) {
        selectedId = value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row because no per-item diff is computed; a null
     * list makes addAll throw after the old rows have already been cleared.
     */
    public void setItems(List<Account> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setImageManager(Picasso imageM) {
        this.imageManager = imageM;
    }

    /**
     * Holds one row's views, found once at construction; the row's context is kept for drawable
     * lookup and for opening the photo viewer.
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView titleView;
        private final TextView phoneView;
        private final TextView emailView;
        private final ImageView photoView;
        private final MaterialCardView cardView;
        private final TextView checkView;
        private final Context context;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            nameView = itemView.findViewById(R.id.name);
            phoneView = itemView.findViewById(R.id.phone);
            emailView = itemView.findViewById(R.id.email);
            photoView = itemView.findViewById(R.id.photo);
            cardView = itemView.findViewById(R.id.card);
            checkView = itemView.findViewById(R.id.check);
            context = itemView.getContext();
        }

        /**
         * Every view is set on every call because RecyclerView reuses holders, so a view left
         * untouched would show the previous account. For example, a row bound to the selected
         * account gets stroke width 4 and a visible check; when it is rebound to another account,
         * they go back to 0 and GONE.
         */
        public void bind(Account item) {
            if (selectedId != null && selectedId.equalsIgnoreCase(item.getId())) {
                cardView.setStrokeWidth(4);
                checkView.setVisibility(View.VISIBLE);
            } else {
                cardView.setStrokeWidth(0);
                checkView.setVisibility(View.GONE);
            }

            // A null or empty value becomes an empty string, so a reused row does not keep text
            // from a previous account.
            if (TextUtils.isEmpty(item.getName()))
                nameView.setText("");
            else
                nameView.setText(item.getName());

            if (TextUtils.isEmpty(item.getPhone()))
                phoneView.setText("");
            else
                phoneView.setText(item.getPhone());

            if (TextUtils.isEmpty(item.getEmail()))
                emailView.setText("");
            else
                emailView.setText(item.getEmail());

            // The title is set without the empty check used for the other fields.
            titleView.setText(item.getTitle());

            // Cleared first so a recycled row never opens the viewer for a previous account; the
            // listener is set again only after this account's photo loads.
            photoView.setOnClickListener(null);
            // With no id there is no photo address, so any pending load into this view is
            // cancelled before the fallback drawable is set; otherwise a late result could replace
            // it.
            if (TextUtils.isEmpty(item.getId())) {
                if (imageManager != null) imageManager.cancelRequest(photoView);
                photoView.setImageDrawable(context.getDrawable(R.drawable.ic_no_photo));
            } else {
                if (imageManager != null) {
                    // The address is the photo endpoint followed by the account id, and the
                    // placeholder shows while the load runs; onError does nothing, so after a
                    // failed load the photo stays unclickable.
                    imageManager.load("https://m.portal.example:442/api/v1/account/photo/" + item.getId()).placeholder(R.drawable.ic_photo_placeholder).into(photoView, new Callback() {
                        @Override
                        public void onError(Exception ex) {
                        }

                        @Override
                        public void onSuccess() {
                            // Clicks are enabled only once the photo has loaded, so the viewer
                            // opens only for photos that loaded.
                            photoView.setOnClickListener(v -> openPhotoViewer(item, v));
                        }

                        // Builds a one-item list with the same address and opens ImageViewer,
                        // which loads it through the same Picasso instance into its own view.
                        private void openPhotoViewer(Account memberInfo, View v) {
                            List<String> urls = new ArrayList<>();
                            urls.add("https://m.portal.example:442/api/v1/account/photo/" + memberInfo.getId());
                            new ImageViewer.ImageViewerBuilder<>(context, urls, (imageView, image) -> imageManager.load(image).into(imageView)).buildAndShowWithDefault();
                        }
                    });
                }
            }
        }
    }
}
