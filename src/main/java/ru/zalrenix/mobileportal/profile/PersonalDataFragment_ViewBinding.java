package ru.zalrenix.mobileportal.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import binding.ViewBindingUtils;

import ru.zalrenix.mobileportal.R;

public class PersonalDataFragment_ViewBinding implements Unbinder {
    private PersonalDataFragment target;

    @UiThread
    public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
        this.target = target;

        target.shimmerFio = ViewBindingUtils.findViewAsType(source, R.id.shimmer_fio, "field 'shimmerFio'", ShimmerFrameLayout.class);
        target.fio = ViewBindingUtils.findViewAsType(source, R.id.fio, "field 'fio'", TextView.class);
        target.layoutGroup = ViewBindingUtils.findViewAsType(source, R.id.layout_group, "field 'layoutGroup'", ConstraintLayout.class);
        target.shimmerGroup = ViewBindingUtils.findViewAsType(source, R.id.shimmer_group, "field 'shimmerGroup'", ShimmerFrameLayout.class);
        target.group = ViewBindingUtils.findViewAsType(source, R.id.group, "field 'group'", TextView.class);
        target.layoutMail = ViewBindingUtils.findViewAsType(source, R.id.layout_mail, "field 'layoutMail'", ConstraintLayout.class);
        target.shimmerMail = ViewBindingUtils.findViewAsType(source, R.id.shimmer_mail, "field 'shimmerMail'", ShimmerFrameLayout.class);
        target.mail = ViewBindingUtils.findViewAsType(source, R.id.mail, "field 'mail'", TextView.class);
        target.editMailButton = ViewBindingUtils.findViewAsType(source, R.id.edit_mail_button, "field 'editMailButton'", MaterialButton.class);
        target.layoutPhone = ViewBindingUtils.findViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", ConstraintLayout.class);
        target.shimmerPhone = ViewBindingUtils.findViewAsType(source, R.id.shimmer_phone, "field 'shimmerPhone'", ShimmerFrameLayout.class);
        target.phone = ViewBindingUtils.findViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.editPhoneButton = ViewBindingUtils.findViewAsType(source, R.id.edit_phone_button, "field 'editPhoneButton'", MaterialButton.class);
        target.layoutMail365 = ViewBindingUtils.findViewAsType(source, R.id.layout_mail365, "field 'layoutMail365'", ConstraintLayout.class);
        // The unread counter and its progress bar belong to the Office 365 row.
        target.tvCountUnreadMessages = ViewBindingUtils.findViewAsType(source, R.id.count_unread_messages, "field 'tvCountUnreadMessages'", TextView.class);
        target.mail365Progressbar = ViewBindingUtils.findViewAsType(source, R.id.mail365_progressbar, "field 'mail365Progressbar'", ProgressBar.class);
        target.mail365 = ViewBindingUtils.findViewAsType(source, R.id.mail365, "field 'mail365'", TextView.class);
        target.shimmerMail365 = ViewBindingUtils.findViewAsType(source, R.id.shimmer_mail365, "field 'shimmerMail365'", ShimmerFrameLayout.class);
        target.layoutSnils = ViewBindingUtils.findViewAsType(source, R.id.layout_snils, "field 'layoutSnils'", ConstraintLayout.class);
        target.shimmerSnils = ViewBindingUtils.findViewAsType(source, R.id.shimmer_snils, "field 'shimmerSnils'", ShimmerFrameLayout.class);
        target.snils = ViewBindingUtils.findViewAsType(source, R.id.snils, "field 'snils'", TextView.class);
        target.snilsCaption = ViewBindingUtils.findViewAsType(source, R.id.snils_caption, "field 'snilsCaption'", TextView.class);
        target.editSnilsButton = ViewBindingUtils.findViewAsType(source, R.id.edit_snils_button, "field 'editSnilsButton'", MaterialButton.class);
        // progressBar is a MaterialCardView, not a ProgressBar. The class here must follow the
        // field's declared type.
        target.progressBar = ViewBindingUtils.findViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialCardView.class);
    }

}
