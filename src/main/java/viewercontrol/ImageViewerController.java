/*
 * Builds a pager of image pages inside a fullscreen dialog as soon as it is constructed; show only
 * sets the window animation and displays it. The adapter reads the list's items and loader on
 * every bind and count, so it always sees their current values.
 */
package viewercontrol;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import imagedata.ImageList;

/**
 * A full-screen dialog paging through the images, one per page, each put into its view by the
 * list's loader. Back closes it.
 */
public class ImageViewerController<T> {

    private final Dialog dialog;

    public ImageViewerController(Context context, ImageList<T> images) {
        ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is a plain ImageView that fills the pager, since ViewPager2 requires
                // full-size pages. FIT_CENTER keeps the whole image visible at its aspect ratio.
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Views are recycled across positions, so the loader is called on every bind to
                // put that position's item into the reused view.
                images.getImageLoader().load((ImageView) holder.itemView, images.getItems().get(position));
            }

            @Override
            public int getItemCount() {
                return images.getItems().size();
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
    }

    /**
     * withAnimation picks whether the dialog fades in or appears at once.
     */
    public void show(boolean withAnimation) {
        // The choice is applied on every call, so the same controller can be shown once with the
        // animation and once without.
        dialog.getWindow().setWindowAnimations(withAnimation ? android.R.style.Animation_Dialog : 0);
        dialog.show();
    }
}
