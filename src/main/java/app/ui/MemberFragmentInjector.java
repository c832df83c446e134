/*
 * Static setters that assign MemberFragment's package-private image loader and presenter from
 * outside the fragment.
 */
package app.ui;

import com.squareup.picasso.Picasso;

public final class MemberFragmentInjector {
    public static void setImageManager(MemberFragment instance, Picasso value) {
        instance.imageManager = value;
    }

    public static void setPresenter(MemberFragment instance, Presenter value) {
        instance.presenter = value;
    }
}
