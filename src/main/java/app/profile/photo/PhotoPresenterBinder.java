package app.profile.photo;

import app.profile.ProfileModel;

public final class PhotoPresenterBinder {

    /**
     * Sets the repository on the given presenter.
     *
     * @param instance   the presenter instance
     * @param repository the repository to set
     */
    public static void injectProfileModel(PhotoPresenter instance,
                                      ProfileModel repository) {
        // Writes the package-private field directly. This must run before any request method is
        // called on the presenter.
        instance.repository = repository;
    }

}
