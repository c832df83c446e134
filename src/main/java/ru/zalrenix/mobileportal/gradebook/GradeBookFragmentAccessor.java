/*
 * Static setters that write a GradeBookFragment's image loader and presenter fields directly, so
 * callers can supply both dependencies from outside the fragment.
 */
package ru.zalrenix.mobileportal.gradebook;

import com.squareup.picasso.Picasso;

import app.gradebook.RetakePresenter;

public final class GradeBookFragmentAccessor {
    public static void setImageLoader(GradeBookFragment fragment, Picasso dataSource) {
        fragment.dataSource = dataSource;
    }

    public static void setPresenter(GradeBookFragment fragment , RetakePresenter presenter) {
        fragment.presenter = presenter;
    }
}
