package app.di2;

import android.content.Context;
import a2.z_2;
import d0.t_2;

/**
 * Yields the t_2 built by NetworkModule.provideDatabase from a Context and a z_2.
 */
public final class DatabaseFactory implements f1.a_2<t_2> {
    private final NetworkModule module;
    private final f1.a_2<Context> contextProvider;
    private final f1.a_2<z_2> profileProvider;

    public DatabaseFactory(NetworkModule networkModule, f1.a_2<Context> contextFactory, f1.a_2<z_2> profileProvider) {
        this.module = networkModule;
        this.contextProvider = contextFactory;
        this.profileProvider = profileProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, f1.a_2<Context> contextProvider, f1.a_2<z_2> profileProvider) {
        return new DatabaseFactory(networkModule, contextProvider, profileProvider);
    }

    public static t_2 provideDatabase(NetworkModule networkModule, Context context, z_2 profile) {
        return q0.b_2.d(networkModule.provideDatabase(context, profile));
    }

    @Override
    public t_2 get() {
        // Arguments evaluate left to right, so the Context provider is queried before the z_2
        // provider, on every call.
        return provideDatabase(this.module, this.contextProvider.get(), this.profileProvider.get());
    }
}
