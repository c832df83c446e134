/*
 * Base activity that holds the injected component, session store and authentication manager, and
 * gives subclasses one shared launcher for starting activities for a result. The launcher passes
 * each result to whichever listener is set when the result arrives. onCreate injects through the
 * application component, so a subclass that calls super.onCreate first can use the injected fields
 * afterwards.
 */
package ru.zalrenix.mobileportal;

import app.auth.AuthenticationManager;
import core.ActivityComponent;
import app.storage.DataStore;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    // Filled in by ActivityInjector
    ActivityComponent injectedComponent;
    AuthenticationManager serviceGateway;

    /**
     * Public, so MainActivity and ActivityInjector.setSession can use it; it is null until
     * injection has run.
     */
    public DataStore userSession;

    public interface ResultListener<O> {
        void onActivityResult(O result);
    }

    @Nullable
    private ResultListener<ActivityResult> resultListener;

    /**
     * Only one listener is kept, so a later call replaces an earlier one; passing null makes the
     * launcher drop results.
     */
    public void setResultListener(@Nullable ResultListener<ActivityResult> listener) {
        this.resultListener = listener;
    }

    /**
     * This is registered in a field initializer, during construction, because AndroidX only
     * accepts registration before the activity is started.
     */
    public ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (resultListener != null) {
                        resultListener.onActivityResult(result);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires MyApplication.onCreate to have set the static component already, otherwise
        // getAppComponent returns null.
        MyApplication.getAppComponent().inject(this);
    }
}
