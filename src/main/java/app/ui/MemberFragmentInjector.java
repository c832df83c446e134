package app.ui;

import image.ImageLoader;

/**
 * Sets MemberFragment's package-private fields from outside the class.
 */
public final class MemberFragmentInjector {
    public static void setImageManager(MemberFragment instance, ImageLoader value) {
        instance.imageManager = value;
    }

    public static void setPresenter(MemberFragment instance, Presenter value) {
        instance.presenter = value;
    }
}
