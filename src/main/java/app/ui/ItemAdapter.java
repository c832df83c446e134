/*
 * Shows a list of Item records in a RecyclerView, with one inflated card per item. setItems
 * replaces the whole list and redraws it. Each holder's bind fills the text fields and hides the
 * parts whose data is empty. When a photo id is present and a Picasso loader has been set, bind
 * loads the photo and lets a tap open it in an image viewer once the load succeeds. The loader is
 * adapter state shared by all holders, and it must be set before binding for photos to load.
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

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import model.Item;
import ru.zalrenix.mobileportal.R;
import ui.viewer.ImageViewer;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    /**
     * The adapter's own copy of the data: setItems refills it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<Item> items = new ArrayList<>();
    /**
     * Null until setImageLoader is called; bind checks for null before it starts a photo load.
     */
    private Picasso imageLoader;

    public void setItems(List<Item> items) {
        // Clearing and then calling addAll keeps the same list instance. A null argument makes
        // addAll throw after the old items are already gone.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // Установка загрузчика изображений
    public void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brs, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Item item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryView;
        private final TextView subtitleView;
        private final TextView footerView;
        private final TextView valueView;
        private final TextView detailView;
        private final TextView labelView;
        private final View detailsContainer;
        private final ImageView photoView;
        private final Context context;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field names follow the data each view shows, not the view ids they are looked up by.
            categoryView = itemView.findViewById(R.id.tvLessonTime1);
            subtitleView = itemView.findViewById(R.id.tvLessonTime2);
            valueView = itemView.findViewById(R.id.tvRoom);
            detailView = itemView.findViewById(R.id.tvTeacher);
            labelView = itemView.findViewById(R.id.tvGroup);
            detailsContainer = itemView.findViewById(R.id.llDayWithGroup);
            photoView = itemView.findViewById(R.id.ivPhoto);
            footerView = itemView.findViewById(R.id.tvCaption);
            this.context = itemView.getContext();
        }

        public void bind(Item item) {
            // An empty or null category is replaced by a fixed label rather than hiding the view.
            if (TextUtils.isEmpty(item.getCategory())) {
                categoryView.setText("Без категории");
            } else {
                categoryView.setText(item.getCategory());
            }

            // Visibility is set in both branches because holders are recycled: a view hidden for
            // one item must be shown again for the next.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(item.getSubtitle());
            }

            if (TextUtils.isEmpty(item.getFooter())) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                footerView.setText(item.getFooter());
            }
            // Concatenating with an empty string turns the value into text, whatever its type.
            valueView.setText("" + item.getValue());

            // The detail block, photo included, is filled only when there is detail text.
            // Otherwise the whole container is hidden and the photo is not touched.
            if (TextUtils.isEmpty(item.getDetail())) {
                detailsContainer.setVisibility(View.GONE);
            } else {
                detailsContainer.setVisibility(View.VISIBLE);
                detailView.setText(item.getDetail());
                // The previous item's click listener is removed first, so a recycled view cannot
                // open another item's photo.
                photoView.setOnClickListener(null);
                if (TextUtils.isEmpty(item.getPhotoId())) {
                    // Cancelling stops an unfinished load for the earlier item bound to this view
                    // from replacing the no-photo drawable when it completes.
                    if (imageLoader != null) imageLoader.cancelRequest(photoView);
                    photoView.setImageDrawable(context.getDrawable(R.drawable.photo_none));
                } else if (imageLoader != null) {
                    // The viewer click listener is attached only from onSuccess. onError does
                    // nothing.
                    imageLoader.load("https://portal.example:442/api/v1/account/photo/" + item.getPhotoId()).placeholder(R.drawable.photo_placeholder).into(photoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The lambda captures the item from this bind call, so the viewer
                            // shows the photo that was just loaded.
                            photoView.setOnClickListener(view -> openViewer(item, view));
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
            }
        }


        /**
         * Вспомогательная функция:
         * Вызывает диалог просмотра изображения по нажатию на фото элемента
         */
        private void openViewer(Item item, View v) {
            // заполняем список картинок для просмотра (только обычные Url)
            List<Object> images = new ArrayList<>();
            // The viewer gets a one-element list holding the same address that bind loaded into
            // the thumbnail.
            images.add("https://portal.example:442/api/v1/account/photo/" + item.getPhotoId());

            // создаем, настраиваем и запускаем просмотрщик
            new ImageViewer.ImageViewerBuilder<>(context, images, (imageView, image) -> loadImage(imageView, image))
                    .buildAndShowWithDefault();
        }


        /**
         * Вспомогательная функция:
         * Выполняет загрузку картинки для просмотрщика (через загрузчик изображений)
         *
         * @param imageView - ImageView в который надо загрузить изображение
         * @param image     - загружаемое изображение (по идее, только String c Url)
         */
        private void loadImage(ImageView imageView, Object image) {
            // The cast relies on openViewer putting only Strings into the list; any other object
            // would throw ClassCastException.
            imageLoader
                    // грузим картинку по ссылке
                    .load((String) image)
                    // ставим в целевой ImageView
                    .into(imageView);
        }
    }
}
