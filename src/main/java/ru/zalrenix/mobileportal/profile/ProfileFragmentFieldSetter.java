package ru.zalrenix.mobileportal.profile;

import app.auth.AuthenticationManager;

import data.ProfileModel;

import d0.t_2;

import app.storage.DataStore;

import payment.UserPreferences;

import app.profile.ProfilePresenter;

/**
 * Sets each injected field of ProfileFragment directly, one setter per field. Each call overwrites
 * the current value, so calling one after onCreate replaces what injection set there.
 */
public final class ProfileFragmentFieldSetter {
  public static void setAuthHelper(ProfileFragment target, AuthenticationManager AuthHelper) {
    target.authHelper = AuthHelper;
  }

  public static void setProfileModel(ProfileFragment target, ProfileModel profileModel) {
    target.profileModel = profileModel;
  }

  public static void setUserInfo(ProfileFragment target, DataStore userInfo) {
    target.userInfo = userInfo;
  }

  public static void setDebtCalculator(ProfileFragment target, UserPreferences DebtCalculator) {
    target.debtCalculator = DebtCalculator;
  }

  public static void setImageLoader(ProfileFragment target, t_2 imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void setPresenter(ProfileFragment target, ProfilePresenter presenter) {
    target.presenter = presenter;
  }
}
