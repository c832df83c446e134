/*
 * Static setter that stores a view model factory in the given ElriNorFragment's viewModelFactory
 * field.
 */
package ru.zalrenix.mobileportal.profile.elriNor;

import actsui.ActsViewModelFactory;

public final class ElriNorFragmentFields {

	public static void setModel(ru.zalrenix.mobileportal.profile.elriNor.ElriNorFragment instance, ActsViewModelFactory model) {
		instance.viewModelFactory = model;
	}
}
