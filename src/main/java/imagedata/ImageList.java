/*
 * Pairs a list of items of any type with the ImageLoader for that type and keeps both as given, so
 * the items and the loader always agree on T.
 */
package imagedata;

import imageload.ImageLoader;

import java.util.List;

/**
 * The images an ImageViewer shows and the loader that puts each one into its view.
 */
public class ImageList<T> {

    private final List<T> items;
    private final ImageLoader<T> imageLoader;

    public ImageList(List<T> items, ImageLoader<T> imageLoader) {
        this.items = items;
        this.imageLoader = imageLoader;
    }

    public List<T> getItems() {
        return items;
    }

    public ImageLoader<T> getImageLoader() {
        return imageLoader;
    }
}
