package app.ui;

import image.ImageLoader;

/**
 * Sets GroupFragment's package-private fields from outside the class.
 */
public final class GroupFragmentInjector {
    public static void setImageManager(GroupFragment instance, ImageLoader value) {
        instance.imageManager = value;
    }

    public static void setPresenter(GroupFragment instance, Presenter value) {
        instance.presenter = value;
    }
}
