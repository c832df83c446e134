package ru.zalrenix.mobileportal.profile.task.profilePhoto;

import app.profile.photo.PhotoPresenter;

import app.storage.DataStore;

import com.squareup.picasso.Picasso;

public final class TaskChangePhotoProfileFragmentInjector {
    public static void injectImageLoader(TaskChangePhotoProfileFragment instance, Picasso imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectDataStore(TaskChangePhotoProfileFragment instance, DataStore dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectPresenter(TaskChangePhotoProfileFragment instance, PhotoPresenter presenter) {
        instance.presenter = presenter;
    }
}
