/*
 * Resolves color resources against a context whose night-mode bits follow AppCompat's default
 * night mode instead of the application's current configuration. Each resolve call rebuilds that
 * configuration context first, so a night-mode change made after construction takes effect on the
 * next lookup. The non-night part of the UI mode is read from the application resources once and
 * then cached.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import ru.zalrenix.mobileportal.MyApplication;

public class ThemeColorResolver
        implements ColorResolver {

    private final Resources resources;
    /**
     * Private copy of the application configuration; only its uiMode is changed before each
     * createConfigurationContext call.
     */
    private final Configuration configuration;

    private final MyApplication application;

    /**
     * A value of -1 means the base UI mode has not been read yet.
     */
    private int cachedUiMode = -1;
    private Context themedContext;

    public ThemeColorResolver(MyApplication application) {
        this.application = application;

        Resources resources = application.getApplicationContext().getResources();
        this.resources = resources;
        this.configuration = new Configuration(resources.getConfiguration());
        updateThemedContext();
    }

    private void updateThemedContext() {
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        int baseUiMode = getBaseUiMode();
        int uiMode;

        switch (defaultNightMode) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                uiMode = baseUiMode | Configuration.UI_MODE_NIGHT_NO;
                break;

            case AppCompatDelegate.MODE_NIGHT_YES:
                uiMode = baseUiMode | Configuration.UI_MODE_NIGHT_YES;
                break;

            // Any other mode, including follow-system, keeps the system uiMode unchanged, with the
            // system's own night bits.
            default:
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                uiMode = resources.getConfiguration().uiMode;
                break;
        }

        configuration.uiMode = uiMode;
        themedContext = application.createConfigurationContext(configuration);
    }

    private int getBaseUiMode() {
        if (cachedUiMode == -1) {
            // Store UI mode without night mode bits.
            cachedUiMode = resources.getConfiguration().uiMode & ~(Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_NIGHT_NO);
        }

        return cachedUiMode;
    }

    @Override
    public Integer resolve(Integer colorResource) {
        updateThemedContext();
        return ContextCompat.getColor(themedContext, colorResource);
    }
}
