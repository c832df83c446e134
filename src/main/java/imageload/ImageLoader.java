/*
 * Callback that loads a model of type T into a given ImageView.
 */
package imageload;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void load(ImageView view, T model);
}
