package ru.zalrenix.mobileportal.intraservice;

import images.ImageLoader;

import tasks.TaskPresenter;

/**
 * Sets the package-private injected fields from outside the class.
 */
public final class IntraserviceTaskFragmentSetters {
    public static void setPresenter(IntraserviceTaskFragment target, TaskPresenter value) {
        target.presenter = value;
    }

    public static void setImageLoader(IntraserviceTaskFragment target, ImageLoader value) {
        target.imageLoader = value;
    }
}
