package timetable;

import javax.inject.Provider;

/**
 * Supplies TimetableRepository instances for dependency injection; each get() takes an API from
 * the provider and builds a new repository, keeping neither.
 */
public final class TimetableRepositoryFactory implements
        Provider<TimetableRepository> {

    private final Provider<TimetableApi> apiProvider;

    public TimetableRepositoryFactory(
            Provider<TimetableApi> apiProvider) {

        this.apiProvider = apiProvider;
    }

    public static TimetableRepositoryFactory create(
            Provider<TimetableApi> apiProvider) {
        return new TimetableRepositoryFactory(apiProvider);
    }

    /**
     * Builds a repository directly from an API, without a provider.
     */
    public static TimetableRepository newInstance(TimetableApi api) {
        return new TimetableRepository(api);
    }

    @Override
    public TimetableRepository get() {
        return newInstance(apiProvider.get());
    }

}
