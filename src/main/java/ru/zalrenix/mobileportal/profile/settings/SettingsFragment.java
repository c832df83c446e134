package ru.zalrenix.mobileportal.profile.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import ru.zalrenix.mobileportal.R;

/**
 * Settings screen. Its preferences write the theme (night, light or system, applied by
 * MyApplication at start) and the two notification switches the push service checks, into the
 * default shared preferences.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
    }
}
