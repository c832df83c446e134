package timetable;

/**
 * Each get() builds a new repository from a fresh apiProvider.get(); nothing is shared between
 * calls.
 */
public final class TimetableRepositoryFactory implements
        f1.a_2<TimetableRepository> {

    private final f1.a_2<TimetableApi> apiProvider;

    public TimetableRepositoryFactory(
            f1.a_2<TimetableApi> apiProvider) {

        this.apiProvider = apiProvider;
    }

    public static TimetableRepositoryFactory create(
            f1.a_2<TimetableApi> apiProvider) {
        return new TimetableRepositoryFactory(apiProvider);
    }

    public static TimetableRepository newInstance(TimetableApi api) {
        return new TimetableRepository(api);
    }

    @Override
    public TimetableRepository get() {
        return newInstance(apiProvider.get());
    }

}
