/*
 * Sets the page's image loader, data store and presenter by direct field assignment. The store and
 * loader fields are package-private, so they can be reached here because this class shares the
 * page's package.
 */
package ru.zalrenix.mobileportal.brs.student;

import app.ui.Presenter;

import com.squareup.picasso.Picasso;

import app.storage.DataStore;

public final class BrsStudentGroupDetailFragmentPageInjector {
    public static void injectStudentList(BrsStudentGroupDetailFragmentPage instance, DataStore studentList) {
        instance.studentList = studentList;
    }

    public static void injectHeader(BrsStudentGroupDetailFragmentPage instance, Picasso header) {
        instance.header = header;
    }

    public static void injectPresenter(BrsStudentGroupDetailFragmentPage instance, Presenter presenter) {
        instance.presenter = presenter;
    }
}
