/*
 * Static helpers that write IntraserviceFragment's package-private presenter and image loader
 * fields from code that holds only a fragment reference.
 */
package ru.zalrenix.mobileportal.intraservice;

import com.squareup.picasso.Picasso;

import tasks.TaskPresenter;

public final class IntraserviceFragmentSetters {
    public static void setPresenter(IntraserviceFragment target, TaskPresenter value) {
        target.presenter = value;
    }

    public static void setImageLoader(IntraserviceFragment target, Picasso value) {
        target.imageLoader = value;
    }
}
