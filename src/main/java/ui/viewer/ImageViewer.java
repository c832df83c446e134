/*
 * Opens an image viewer for a list of items of any type T, loading each one through a
 * caller-supplied ImageLoader. The builder wraps the list and loader in an ImageList. build
 * creates an ImageViewer, whose constructor makes an ImageViewerController for those images. show
 * asks that controller to display them unless the list is empty.
 */
package ui.viewer;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import imageload.ImageLoader;

import java.util.List;

import imagedata.ImageList;
import viewercontrol.ImageViewerController;

public class ImageViewer<T> {

    private Context context;
    private ImageViewerController<T> controller;
    private ImageList<T> images;

    /**
     * Protected, so code outside the package that is not a subclass gets instances through
     * ImageViewerBuilder.
     */
    protected ImageViewer(@NonNull Context context, @NonNull ImageList<T> images) {
        this.context = context;
        this.images = images;

        this.controller = new ImageViewerController<>(context, images);
    }

    public void show(boolean withAnimation) {
        // For an empty list a warning is logged and nothing opens, though buildAndShow still
        // returns the viewer.
        if (!images.getItems().isEmpty()) {
            controller.show(withAnimation);
        } else {
            Log.w(context.getString(StringRes.value), "Images list cannot be empty! Viewer ignored.");
        }
    }

    public static class ImageViewerBuilder<T> {
        private ImageList<T> images;
        private Context context;

        public ImageViewerBuilder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            this.images = new ImageList<>(images, loader);
        }

        public ImageViewer<T> build() {
            return new ImageViewer<>(context, images);
        }

        /**
         * The default is to animate the opening.
         */
        public ImageViewer<T> buildAndShowWithDefault() {
            return buildAndShow(true);
        }

        public ImageViewer<T> buildAndShow(boolean withAnimation) {
            ImageViewer<T> viewer = build();
            viewer.show(withAnimation);
            return viewer;
        }
    }
}
