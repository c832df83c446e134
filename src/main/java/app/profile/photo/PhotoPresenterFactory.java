package app.profile.photo;

import javax.inject.Provider;

public final class PhotoPresenterFactory implements Provider<PhotoPresenter> {

    /**
     * Creates a new presenter.
     *
     * @return the new presenter
     */
    public static PhotoPresenter create() {
        // Returns a new presenter with neither repository nor view set.
        return new PhotoPresenter();

    }

    @Override
    public PhotoPresenter get() {
        return create();
    }


}
