/*
 * Static setters let an injector write six collaborators straight into a ProfileFragment's fields,
 * one setter per dependency. Each one only assigns its argument. It makes no null check, so calls
 * can come in any order and a repeated call replaces the earlier value.
 */
package ru.zalrenix.mobileportal.profile;

import app.auth.AuthenticationManager;

import okhttp3.OkHttpClient;

import com.squareup.picasso.Picasso;

import app.storage.DataStore;

import payment.UserPreferences;

import app.profile.ProfilePresenter;

public final class ProfileFragmentFieldSetter {
  /**
   * The target fields are assigned directly, so they must be accessible from this package.
   */
  public static void injectAuthenticationManager(ProfileFragment target, AuthenticationManager AuthHelper) {
    target.authHelper = AuthHelper;
  }

  public static void injectOkHttpClient(ProfileFragment target, OkHttpClient profileModel) {
    target.profileModel = profileModel;
  }

  public static void injectDataStore(ProfileFragment target, DataStore userInfo) {
    target.userInfo = userInfo;
  }

  public static void injectUserPreferences(ProfileFragment target, UserPreferences DebtCalculator) {
    target.debtCalculator = DebtCalculator;
  }

  public static void injectImageLoader(ProfileFragment target, Picasso imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void injectPresenter(ProfileFragment target, ProfilePresenter presenter) {
    target.presenter = presenter;
  }
}
