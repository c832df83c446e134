/*
 * Static setters that let outside code assign the Picasso instance and item presenter to a
 * JournalFragment's package-visible fields.
 */
package app.search;

import com.squareup.picasso.Picasso;

public final class FragmentFieldSetter {
    public static void setPreferences(JournalFragment instance, Picasso preferences) {
        instance.preferences = preferences;
    }

    public static void setPresenter(JournalFragment instance, ItemPresenter presenter) {
        instance.presenter = presenter;
    }
}
