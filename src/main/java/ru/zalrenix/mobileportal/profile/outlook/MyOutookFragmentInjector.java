package ru.zalrenix.mobileportal.profile.outlook;

import app.mail.MailPresenter;

import image.ImageLoader;

public final class MyOutookFragmentInjector {
    public static void setImageLoader(MyOutookFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setPresenter(MyOutookFragment instance, MailPresenter presenter) {
        instance.presenter = presenter;
    }
}
