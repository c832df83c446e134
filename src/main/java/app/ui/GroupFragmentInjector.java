/*
 * Static setters that assign GroupFragment's package-private image loader and presenter from
 * outside the fragment.
 */
package app.ui;

import com.squareup.picasso.Picasso;

public final class GroupFragmentInjector {
    public static void setImageManager(GroupFragment instance, Picasso value) {
        instance.imageManager = value;
    }

    public static void setPresenter(GroupFragment instance, Presenter value) {
        instance.presenter = value;
    }
}
