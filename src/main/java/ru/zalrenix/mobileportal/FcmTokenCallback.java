package ru.zalrenix.mobileportal;

import M2.E_2;
import M2.d_2;
import M2.f;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Only logs the outcome of sending the token. It keeps the activity reference but never reads it.
 */
class FcmTokenCallback implements f<Void> {
    final MainActivity activity;

    FcmTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull d_2<Void> call, @NonNull Throwable t) {
        Log.e("MainActivity", "onFailure: ", t);
    }

    @Override
    public void b(@NonNull d_2<Void> call, @NonNull E_2<Void> response) {
        Log.d("MainActivity", "OK: Sended firebase token");
    }
}
