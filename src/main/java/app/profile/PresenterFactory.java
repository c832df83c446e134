package app.profile;

/**
 * Each call returns a new presenter with no model; bind one before loading.
 */
public final class PresenterFactory implements f1.a_2 {
  public static ProfilePresenter instantiate() {
    return new ProfilePresenter();
  }
}
