/*
 * Sets a presenter's model field directly; call before any presenter load method.
 */
package app.profile;

public final class PresenterBinder {
  public static void injectProfileModel(ProfilePresenter presenter,
      ProfileModel model) {
    presenter.model = model;
  }
}
