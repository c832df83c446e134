/*
 * Static setters that assign the presenter and image loader directly into the package-visible
 * fields of a MessagesFragment, the same two fields that onCreate fills.
 */
package ru.zalrenix.mobileportal.message;

import com.squareup.picasso.Picasso;

import messages.MessagesPresenter;

public final class MessagesFragmentInjector {
    public static void injectPresenter(final MessagesFragment fragment, final MessagesPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectDataSource(final MessagesFragment fragment, final Picasso imageLoader) {
        fragment.dataSource = imageLoader;
    }
}
