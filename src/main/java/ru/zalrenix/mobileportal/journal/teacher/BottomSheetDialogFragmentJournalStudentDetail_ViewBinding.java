/*
 * Wires the fragment's annotated view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in the source view and casts it with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when a view is missing
 * or of another type. Unbind nulls every field so the fragment keeps no references to views after
 * its layout is gone, and it can run only once per binding.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import butterknife.internal.Utils;

import ru.zalrenix.mobileportal.R;

/**
 * Holds the fragment only between construction and unbind; a null value marks the bindings as
 * already cleared.
 */
public class BottomSheetDialogFragmentJournalStudentDetail_ViewBinding implements Unbinder {
    private BottomSheetDialogFragmentJournalStudentDetail target;

    @UiThread
    public BottomSheetDialogFragmentJournalStudentDetail_ViewBinding(BottomSheetDialogFragmentJournalStudentDetail target, View source) {
        this.target = target;

        target.tvDiscipline = Utils.findRequiredViewAsType(source, R.id.tvDiscipline, "field 'tvDiscipline'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ShapeableImageView.class);
        target.tvFio = Utils.findRequiredViewAsType(source, R.id.tvFio, "field 'tvFio'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
        target.markContainer = Utils.findRequiredViewAsType(source, R.id.markContainer, "field 'markContainer'", MaterialCardView.class);
        target.tvMarkText = Utils.findRequiredViewAsType(source, R.id.tvMarkText, "field 'tvMarkText'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
        target.lblMark = Utils.findRequiredViewAsType(source, R.id.lblMark, "field 'lblMark'", TextView.class);
        target.avgProgressbar = Utils.findRequiredViewAsType(source, R.id.avgProgressbar, "field 'avgProgressbar'", CircularProgressBar.class);
        target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tvAttendance, "field 'tvAttendance'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
        target.tvAvgGroupScore = Utils.findRequiredViewAsType(source, R.id.tvAvgGroupScore, "field 'tvAvgGroupScore'", TextView.class);
        target.tvEmptyDayMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyDayMessage, "field 'tvEmptyDayMessage'", TextView.class);
        target.dateScoreContainer = Utils.findRequiredViewAsType(source, R.id.dateScoreContainer, "field 'dateScoreContainer'", LinearLayoutCompat.class);
        target.avgContainer = Utils.findRequiredViewAsType(source, R.id.avgContainer, "field 'avgContainer'", ConstraintLayout.class);
        target.shimmerAvgContainer = Utils.findRequiredViewAsType(source, R.id.shimmerAvgContainer, "field 'shimmerAvgContainer'", ShimmerFrameLayout.class);
        target.shimmerDateScoreContainer = Utils.findRequiredViewAsType(source, R.id.shimmerDateScoreContainer, "field 'shimmerDateScoreContainer'", ShimmerFrameLayout.class);
        target.shimmerMarkContainer = Utils.findRequiredViewAsType(source, R.id.shimmerMarkContainer, "field 'shimmerMarkContainer'", ShimmerFrameLayout.class);
        target.listDateAndScore = Utils.findRequiredViewAsType(source, R.id.listDateAndScore, "field 'listDateAndScore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BottomSheetDialogFragmentJournalStudentDetail target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a view added to one list needs
        // the matching line in the other.
        target.tvDiscipline = null;
        target.avatar = null;
        target.tvFio = null;
        target.tvMail = null;
        target.markContainer = null;
        target.tvMarkText = null;
        target.tvMark = null;
        target.lblMark = null;
        target.avgProgressbar = null;
        target.tvAttendance = null;
        target.tvRank = null;
        target.tvAvgGroupScore = null;
        target.tvEmptyDayMessage = null;
        target.dateScoreContainer = null;
        target.avgContainer = null;
        target.shimmerAvgContainer = null;
        target.shimmerDateScoreContainer = null;
        target.shimmerMarkContainer = null;
        target.listDateAndScore = null;
    }
}
