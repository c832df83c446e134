/*
 * Static setters that assign MyOutookFragment's injected presenter and imageLoader fields for the
 * dependency-injection component.
 */
package ru.zalrenix.mobileportal.profile.outlook;

import app.mail.MailPresenter;

import com.squareup.picasso.Picasso;

public final class MyOutookFragmentInjector {
    public static void injectImageLoader(MyOutookFragment instance, Picasso imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPresenter(MyOutookFragment instance, MailPresenter presenter) {
        instance.presenter = presenter;
    }
}
