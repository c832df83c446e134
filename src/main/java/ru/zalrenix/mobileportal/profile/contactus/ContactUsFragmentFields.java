/*
 * Static setters that assign ContactUsFragment's package-private userSession and presenter fields
 * from outside the class, for code that fills them on an existing instance.
 */
package ru.zalrenix.mobileportal.profile.contactus;

import contacts.ContactUsPresenter;

import app.storage.DataStore;

public final class ContactUsFragmentFields {

	public static void setUserSession(ru.zalrenix.mobileportal.profile.contactus.ContactUsFragment instance, DataStore userSession) {
		instance.userSession = userSession;
	}

	public static void setPresenter(ru.zalrenix.mobileportal.profile.contactus.ContactUsFragment instance, ContactUsPresenter presenter) {
		instance.presenter = presenter;
	}
}
