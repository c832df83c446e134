package ru.zalrenix.mobileportal.intraservice;

import com.squareup.picasso.Picasso;

import tasks.TaskPresenter;

/**
 * Static helpers that write IntraserviceTaskFragment's package-private presenter and image loader
 * fields from code that holds only a fragment reference.
 */
public final class IntraserviceTaskFragmentSetters {
    public static void setPresenter(IntraserviceTaskFragment target, TaskPresenter value) {
        target.presenter = value;
    }

    public static void setImageLoader(IntraserviceTaskFragment target, Picasso value) {
        target.imageLoader = value;
    }
}
