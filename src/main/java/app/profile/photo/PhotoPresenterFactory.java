package app.profile.photo;

import f1.a_2;

public final class PhotoPresenterFactory implements a_2 {

    /**
     * Creates a new presenter.
     *
     * @return the new presenter
     */
    public static PhotoPresenter create() {
        // Returns a new presenter with neither repository nor view set.
        return new PhotoPresenter();

    }


}
