/*
 * Adapts an Activity to HostContext by forwarding each call to the wrapped activity. Code written
 * against HostContext can then find views, read resources, themes and styled attributes, and reach
 * the window's root view.
 */
package ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

public class ActivityHost implements HostContext {

    @NonNull private final Activity activity;

    public ActivityHost(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Nullable @Override public View findViewById(@IdRes int id) {
        return activity.findViewById(id);
    }

    @NonNull @Override public Resources getResources() {
        return activity.getResources();
    }

    /**
     * The returned TypedArray comes straight from the activity, and the caller should recycle it
     * after reading, as Android requires.
     */
    @NonNull @Override
    public TypedArray obtainStyledAttributes(@StyleRes int set, @StyleableRes int[] attrs) {
        return activity.obtainStyledAttributes(set, attrs);
    }

    @NonNull @Override public Resources.Theme getTheme() {
        return activity.getTheme();
    }

    /**
     * Casts the window's decor view to ViewGroup. A decor view of any other type throws
     * ClassCastException here.
     */
    @NonNull @Override public ViewGroup getDecorView2() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @NonNull @Override public Context getContext() {
        return activity;
    }
}
