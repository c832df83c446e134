package ru.zalrenix.mobileportal.intraservice;

import images.ImageLoader;

import tasks.TaskPresenter;

/**
 * Sets the package-private injected fields from outside the class.
 */
public final class IntraserviceFragmentSetters {
    public static void setPresenter(IntraserviceFragment target, TaskPresenter value) {
        target.presenter = value;
    }

    public static void setImageLoader(IntraserviceFragment target, ImageLoader value) {
        target.imageLoader = value;
    }
}
