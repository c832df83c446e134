/*
 * Static setters store a DataStore in roleProvider and a ProfilePresenter in presenter on a given
 * PersonalDataFragment.
 */
package ru.zalrenix.mobileportal.profile;

import app.storage.DataStore;

import app.profile.ProfilePresenter;

public final class PersonalDataFieldSetter {
  public static void setModel(PersonalDataFragment target, DataStore model) {
    target.roleProvider = model;
  }

  public static void setPresenter(PersonalDataFragment target, ProfilePresenter presenter) {
    target.presenter = presenter;
  }
}
