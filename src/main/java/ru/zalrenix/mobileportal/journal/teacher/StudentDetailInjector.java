/*
 * Static setters that store a presenter and a Picasso image loader straight into the bottom-sheet
 * fragment's package-visible fields, one dependency per call.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import com.squareup.picasso.Picasso;

import app.search.ItemPresenter;

public final class StudentDetailInjector {
    public static void injectPresenter(BottomSheetDialogFragmentJournalStudentDetail target, ItemPresenter x) {
        target.presenter = x;
    }
    public static void injectImageLoader(BottomSheetDialogFragmentJournalStudentDetail target, Picasso x) {
        target.imageLoader = x;
    }
}
