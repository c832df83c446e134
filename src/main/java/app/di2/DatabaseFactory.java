package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;

/**
 * Yields the Picasso built by NetworkModule.provideDatabase from a Context and an OkHttpClient.
 */
public final class DatabaseFactory implements Provider<Picasso> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> profileProvider;

    public DatabaseFactory(NetworkModule networkModule, Provider<Context> contextFactory, Provider<OkHttpClient> profileProvider) {
        this.module = networkModule;
        this.contextProvider = contextFactory;
        this.profileProvider = profileProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, Provider<Context> contextProvider, Provider<OkHttpClient> profileProvider) {
        return new DatabaseFactory(networkModule, contextProvider, profileProvider);
    }

    public static Picasso provideDatabase(NetworkModule networkModule, Context context, OkHttpClient profile) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideDatabase(context, profile));
    }

    @Override
    public Picasso get() {
        // Arguments evaluate left to right, so the Context provider is queried before the OkHttpClient
        // provider, on every call.
        return provideDatabase(this.module, this.contextProvider.get(), this.profileProvider.get());
    }
}
