/*
 * Fills and clears the @BindView fields of PersonalDataFragment. The constructor looks up each
 * view by id under the given root, checks its type and stores it in the matching field. unbind
 * sets every one of those fields back to null and drops the link to the fragment, so the fragment
 * keeps no views after the layout is gone. The fragment code calls the presenter only while these
 * fields are set.
 */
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

import butterknife.internal.Utils;

import ru.zalrenix.mobileportal.R;

public class PersonalDataFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between the constructor and the first unbind; it also acts as the "already
     * unbound" flag.
     */
    private PersonalDataFragment target;

    @UiThread
    public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
        // field name appears in that error, so a layout change without the matching id fails at
        // bind time instead of leaving a null field.
        target.shimmerFio = Utils.findRequiredViewAsType(source, R.id.shimmer_fio, "field 'shimmerFio'", ShimmerFrameLayout.class);
        target.fio = Utils.findRequiredViewAsType(source, R.id.fio, "field 'fio'", TextView.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", ConstraintLayout.class);
        target.shimmerGroup = Utils.findRequiredViewAsType(source, R.id.shimmer_group, "field 'shimmerGroup'", ShimmerFrameLayout.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
        target.layoutMail = Utils.findRequiredViewAsType(source, R.id.layout_mail, "field 'layoutMail'", ConstraintLayout.class);
        target.shimmerMail = Utils.findRequiredViewAsType(source, R.id.shimmer_mail, "field 'shimmerMail'", ShimmerFrameLayout.class);
        target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", TextView.class);
        target.editMailButton = Utils.findRequiredViewAsType(source, R.id.edit_mail_button, "field 'editMailButton'", MaterialButton.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", ConstraintLayout.class);
        target.shimmerPhone = Utils.findRequiredViewAsType(source, R.id.shimmer_phone, "field 'shimmerPhone'", ShimmerFrameLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.editPhoneButton = Utils.findRequiredViewAsType(source, R.id.edit_phone_button, "field 'editPhoneButton'", MaterialButton.class);
        target.layoutMail365 = Utils.findRequiredViewAsType(source, R.id.layout_mail365, "field 'layoutMail365'", ConstraintLayout.class);
        target.tvCountUnreadMessages = Utils.findRequiredViewAsType(source, R.id.count_unread_messages, "field 'tvCountUnreadMessages'", TextView.class);
        target.mail365Progressbar = Utils.findRequiredViewAsType(source, R.id.mail365_progressbar, "field 'mail365Progressbar'", ProgressBar.class);
        target.mail365 = Utils.findRequiredViewAsType(source, R.id.mail365, "field 'mail365'", TextView.class);
        target.shimmerMail365 = Utils.findRequiredViewAsType(source, R.id.shimmer_mail365, "field 'shimmerMail365'", ShimmerFrameLayout.class);
        target.layoutSnils = Utils.findRequiredViewAsType(source, R.id.layout_snils, "field 'layoutSnils'", ConstraintLayout.class);
        target.shimmerSnils = Utils.findRequiredViewAsType(source, R.id.shimmer_snils, "field 'shimmerSnils'", ShimmerFrameLayout.class);
        target.snils = Utils.findRequiredViewAsType(source, R.id.snils, "field 'snils'", TextView.class);
        target.snilsCaption = Utils.findRequiredViewAsType(source, R.id.snils_caption, "field 'snilsCaption'", TextView.class);
        target.editSnilsButton = Utils.findRequiredViewAsType(source, R.id.edit_snils_button, "field 'editSnilsButton'", MaterialButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        PersonalDataFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer keeps the fragment reachable.
        this.target = null;

        // Every field the constructor set is nulled here, in the same order. A new @BindView field
        // needs a line in both places.
        target.shimmerFio = null;
        target.fio = null;
        target.layoutGroup = null;
        target.shimmerGroup = null;
        target.group = null;
        target.layoutMail = null;
        target.shimmerMail = null;
        target.mail = null;
        target.editMailButton = null;
        target.layoutPhone = null;
        target.shimmerPhone = null;
        target.phone = null;
        target.editPhoneButton = null;
        target.layoutMail365 = null;
        target.tvCountUnreadMessages = null;
        target.mail365Progressbar = null;
        target.mail365 = null;
        target.shimmerMail365 = null;
        target.layoutSnils = null;
        target.shimmerSnils = null;
        target.snils = null;
        target.snilsCaption = null;
        target.editSnilsButton = null;
        target.progressBar = null;
    }
}
