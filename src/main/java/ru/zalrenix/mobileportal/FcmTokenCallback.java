/*
 * Retrofit callback for the request that uploads the Firebase messaging token. A network failure
 * is logged as an error with its throwable, and every response, whatever its HTTP status, is
 * logged as a success.
 */
package ru.zalrenix.mobileportal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import androidx.annotation.NonNull;

class FcmTokenCallback implements Callback<Void> {
    final MainActivity activity;

    FcmTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        Log.e("MainActivity", "onFailure: ", t);
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        Log.d("MainActivity", "OK: Sended firebase token");
    }
}
