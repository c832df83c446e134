package ru.zalrenix.mobileportal.gradebook;

import d0.ImageLoader;

import app.gradebook.RetakePresenter;

/**
 * Writes straight into GradeBookFragment's fields from outside it. Each call replaces whatever
 * value the field already held.
 */
public final class GradeBookFragmentAccessor {
    public static void injectDataSource(GradeBookFragment fragment, ImageLoader dataSource) {
        fragment.dataSource = dataSource;
    }

    public static void injectPresenter(GradeBookFragment fragment , RetakePresenter presenter) {
        fragment.presenter = presenter;
    }
}
