/*
 * Shows an account's profile (name, groups, mail, mail365 with an unread count, phone and SNILS)
 * and lets the user enter a SNILS number. The fragment is the view side of ProfilePresenter.
 * onCreateView attaches it and onViewCreated asks the presenter to load the account. The presenter
 * then calls back through the SnilsView methods to switch shimmer placeholders, progress views,
 * results and dialogs. Injection happens in onCreate, before any view or presenter use; the
 * presenter is cleared in onDestroyView and destroyed in onDestroy. The role from the data store
 * and a remote config caption decide which sections and hints appear.
 */
package ru.zalrenix.mobileportal.profile;

import app.common.InputDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.regex.Pattern;

import app.storage.DataStore;
import app.styles.BaseFragment;
import app.profile.ProfilePresenter;
import app.profile.SnilsView;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.Group;
import ru.zalrenix.mobileportal.profile.payload.Snils;

public class PersonalDataFragment extends BaseFragment implements SnilsView {

    @BindView(R.id.fio)
    TextView fio;
    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.mail)
    TextView mail;
    @BindView(R.id.mail365)
    TextView mail365;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.snils)
    TextView snils;
    @BindView(R.id.snils_caption)
    TextView snilsCaption;
    @BindView(R.id.edit_mail_button)
    MaterialButton editMailButton;
    @BindView(R.id.edit_phone_button)
    MaterialButton editPhoneButton;
    @BindView(R.id.edit_snils_button)
    MaterialButton editSnilsButton;
    @BindView(R.id.mail365_progressbar)
    ProgressBar mail365Progressbar;
    @BindView(R.id.progress_bar)
    MaterialCardView progressBar;
    @BindView(R.id.layout_group)
    ConstraintLayout layoutGroup;
    @BindView(R.id.layout_mail)
    ConstraintLayout layoutMail;
    @BindView(R.id.layout_mail365)
    ConstraintLayout layoutMail365;
    @BindView(R.id.layout_phone)
    ConstraintLayout layoutPhone;
    @BindView(R.id.layout_snils)
    ConstraintLayout layoutSnils;
    @BindView(R.id.shimmer_fio)
    ShimmerFrameLayout shimmerFio;
    @BindView(R.id.shimmer_group)
    ShimmerFrameLayout shimmerGroup;
    @BindView(R.id.shimmer_mail)
    ShimmerFrameLayout shimmerMail;
    @BindView(R.id.shimmer_mail365)
    ShimmerFrameLayout shimmerMail365;
    @BindView(R.id.shimmer_phone)
    ShimmerFrameLayout shimmerPhone;
    @BindView(R.id.shimmer_snils)
    ShimmerFrameLayout shimmerSnils;
    @BindView(R.id.count_unread_messages)
    TextView tvCountUnreadMessages;

    /**
     * Injected in onCreate; must be set before onCreateView calls attachView.
     */
    ProfilePresenter presenter;
    /**
     * Supplies the role string that onViewCreated switches on to show or hide the group and SNILS
     * sections.
     */
    DataStore roleProvider;

    /**
     * Read for the "snils_caption" key, used both as the dialog's hint text and as the caption
     * under the SNILS row.
     */
    FirebaseRemoteConfig remoteConfig;

    /**
     * Used by showResult's "Ok" button; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    private void setupPhoneListener() {
        editPhoneButton.setOnClickListener(PersonalDataFragment::onPhoneButtonClick);
    }

    private static void onPhoneButtonClick(View v) {

    }

    private void setupSnilsListener() {
        // A method reference to this instance, so each tap builds a new dialog that can reach the
        // presenter.
        editSnilsButton.setOnClickListener(this::showSnilsDialog);
    }

    /**
     * Sends the number to the presenter and shows it at once, without waiting for the update to
     * finish, then closes the dialog.
     */
    private void saveSnils(InputDialogFragment inputDialogFragment, String value) {
        presenter.updateSnils(new Snils(value));
        snils.setText(value);
        inputDialogFragment.dismiss();
    }

    private void showSnilsDialog(View v) {

        FragmentManager fm = getChildFragmentManager();

        // The remote config caption becomes the dialog's explanatory text, matching the caption
        // shown under the SNILS row.
        final InputDialogFragment inputDialogFragment = InputDialogFragment.newInstance("Укажите номер СНИЛС", remoteConfig.getString("snils_caption"), "Номер СНИЛС");
        // Accepts 11 digits as "123-456-789-12", "12345678912" or "123-456-789 12"; the regex
        // anchors each alternative separately.
        inputDialogFragment.setPattern(Pattern.compile("^\\d{3}-\\d{3}-\\d{3}-\\d{2}$|^\\d{11}$|^\\d{3}-\\d{3}-\\d{3} \\d{2}$"));
        inputDialogFragment.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialogFragment.setDefaultValue("123-456-789-12");
        // Results come back only through this listener, which onCreate sets again on a restored
        // dialog under the same tag.
        inputDialogFragment.setOnResultListener(e -> saveSnils(inputDialogFragment, e));

        inputDialogFragment.show(fm, "dialog_edit");
    }


    /**
     * The count is hidden while loading; hideUnreadLoading does not bring it back, showUnreadCount
     * decides that.
     */
    @Override
    public void showUnreadLoading() {
        mail365Progressbar.setVisibility(View.VISIBLE);
        tvCountUnreadMessages.setVisibility(View.GONE);
    }

    /**
     * unreadCount is unboxed, so it must not be null.
     */
    @Override
    public void showUnreadCount(Integer unreadCount) {
        // Counts of ten or more get a plus sign: 12 shows "12+", 3 shows "3".
        if (unreadCount >= 10) {
            tvCountUnreadMessages.setText(unreadCount + "+");
        } else {
            tvCountUnreadMessages.setText(String.valueOf(unreadCount));
        }
        // Zero is written as "0" but hidden, so the badge only shows for a positive count.
        tvCountUnreadMessages.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideUnreadLoading() {
        mail365Progressbar.setVisibility(View.GONE);
    }

    /**
     * Each placeholder is hidden and its animation stopped, then the real text views are shown in
     * their place.
     */
    @Override
    public void hideAccountLoading() {
        shimmerFio.setVisibility(View.INVISIBLE);
        shimmerGroup.setVisibility(View.INVISIBLE);
        shimmerMail.setVisibility(View.INVISIBLE);
        shimmerMail365.setVisibility(View.INVISIBLE);
        shimmerPhone.setVisibility(View.INVISIBLE);
        shimmerSnils.setVisibility(View.INVISIBLE);

        shimmerFio.stopShimmer();
        shimmerGroup.stopShimmer();
        shimmerMail.stopShimmer();
        shimmerMail365.stopShimmer();
        shimmerPhone.stopShimmer();
        shimmerSnils.stopShimmer();

        fio.setVisibility(View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        mail.setVisibility(View.VISIBLE);
        mail365.setVisibility(View.VISIBLE);
        phone.setVisibility(View.VISIBLE);
        snils.setVisibility(View.VISIBLE);
    }

    /**
     * Only makes the placeholders visible; it does not start their shimmer or hide the text views.
     */
    @Override
    public void showAccountLoading() {
        shimmerFio.setVisibility(View.VISIBLE);
        shimmerGroup.setVisibility(View.VISIBLE);
        shimmerMail.setVisibility(View.VISIBLE);
        shimmerMail365.setVisibility(View.VISIBLE);
        shimmerPhone.setVisibility(View.VISIBLE);
        shimmerSnils.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(String title, String message) {
        // Needs an attached context, since getContext() feeds the builder.
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, whichButton) -> dismissDialog(dialog, whichButton)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter, roleProvider and the other injected fields; every later lifecycle step
        // uses them.
        MyApplication.getAppComponent().inject(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A SNILS dialog restored with this screen, after a rotation, saves through it again.
        InputDialogFragment restored = (InputDialogFragment) getChildFragmentManager().findFragmentByTag("dialog_edit");
        if (restored != null) {
            restored.setOnResultListener(e -> saveSnils(restored, e));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_data, container, false);
        setHasOptionsMenu(true);
        // Binds the @BindView fields to this layout before attachView, so presenter callbacks find
        // the views set.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Destroys the presenter; onDestroyView has already cleared it for the view.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter before the views go away, so no callback touches released views.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set before loadAccount, so the buttons work as soon as data can arrive.
        setupPhoneListener();
        setupSnilsListener();
        presenter.loadAccount();
        String role = roleProvider.getUserRole();
        // Switching on a String needs a non-null role. Roles not listed keep the layout's own
        // visibility, and "unknown" leaves the SNILS row untouched.
        switch (role) {
            case "unknown":
                layoutGroup.setVisibility(View.VISIBLE);
                break;
            case "employee":
                layoutGroup.setVisibility(View.GONE);
                layoutSnils.setVisibility(View.VISIBLE);
                break;
            case "teacher":
                layoutGroup.setVisibility(View.GONE);
                layoutSnils.setVisibility(View.VISIBLE);
                break;
            case "student":
                layoutGroup.setVisibility(View.VISIBLE);
                layoutSnils.setVisibility(View.VISIBLE);
                break;
        }
        String caption = remoteConfig.getString("snils_caption");
        // The caption row is hidden when the remote config value is empty.
        if (TextUtils.isEmpty(caption)) {
            snilsCaption.setVisibility(View.GONE);
        } else {
            snilsCaption.setVisibility(View.VISIBLE);
            snilsCaption.setText(caption);
        }
    }

    @Override
    public void hideSnilsLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSnilsLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccount(Account account) {
        // An empty display name leaves the name text unchanged.
        if (!TextUtils.isEmpty(account.getDisplayName())) {
            fio.setText(account.getDisplayName());
        }
        // Empty mail, phone or SNILS show "Не указано", and their button reads "Добавить" or
        // "Указать" instead of "Изменить".
        if (TextUtils.isEmpty(account.getMail())) {
            mail.setText("Не указано");
            editMailButton.setText("Добавить");
        } else {
            editMailButton.setText("Изменить");
            mail.setText(account.getMail());
        }
        if (TextUtils.isEmpty(account.getPhoneNumber())) {
            phone.setText("Не указано");
            editPhoneButton.setText("Добавить");
        } else {
            phone.setText(account.getPhoneNumber());
            editPhoneButton.setText("Изменить");
        }
        if (TextUtils.isEmpty(account.getMailOffice365())) {
            // INVISIBLE keeps the row's space, so the layout does not shift.
            mail365.setVisibility(View.INVISIBLE);
        } else {
            mail365.setText(account.getMailOffice365());
        }
        if (TextUtils.isEmpty(account.getSnils())) {
            snils.setText("Не указано");
            editSnilsButton.setText("Указать");
        } else {
            snils.setText(account.getSnils());
            editSnilsButton.setText("Изменить");
        }
        // Joins non-empty group names with ", ", where size counts the entries still left. For
        // groups A then B: size 2 gives "A, ", and size 1 gives "A, B".
        if (account.getGroups() != null) {
            int size = account.getGroups().size();
            String groupName = "";
            for (Group groupdto : account.getGroups()) {
                if (!TextUtils.isEmpty(groupdto.getGroupName())) {
                    groupName += groupdto.getGroupName();
                    if (size > 1) {
                        groupName += ", ";
                    }
                }
                size--;
            }
            // When no group has a name, the group text is left as it was.
            if (!TextUtils.isEmpty(groupName)) {
                group.setText(groupName);
            }
        }
    }
}
