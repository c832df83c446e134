/*
 * Static helpers that assign MyMailFragment's three injected fields one at a time for the
 * injection component. They depend on those fields being package-visible or public.
 */
package ru.zalrenix.mobileportal.profile.outlook;

import app.mail.MailPresenter;

import app.storage.DataStore;

import com.squareup.picasso.Picasso;

public final class MyMailFragmentInjector {
    public static void injectDataStore(MyMailFragment instance, DataStore tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void injectImageLoader(MyMailFragment instance, Picasso imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPresenter(MyMailFragment instance, MailPresenter presenter) {
        instance.presenter = presenter;
    }
}
