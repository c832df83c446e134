package ru.zalrenix.mobileportal.profile.outlook;

import app.mail.MailPresenter;

import app.storage.DataStore;

import image.ImageLoader;

public final class MyMailFragmentInjector {
    public static void setTokenProvider(MyMailFragment instance, DataStore tokenProvider) {
        instance.tokenProvider = tokenProvider;
    }

    public static void setImageLoader(MyMailFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setPresenter(MyMailFragment instance, MailPresenter presenter) {
        instance.presenter = presenter;
    }
}
