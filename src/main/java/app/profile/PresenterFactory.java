/*
 * Provider that returns a new ProfilePresenter on each get, with no model set yet.
 */
package app.profile;

public final class PresenterFactory implements javax.inject.Provider<ProfilePresenter> {
  public static ProfilePresenter create() {
    return new ProfilePresenter();
  }

  @Override
  public ProfilePresenter get() {
    return create();
  }
}
