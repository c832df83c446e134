package ru.zalrenix.mobileportal.profile;

import app.auth.AuthenticationManager;

import okhttp3.OkHttpClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.storage.DataStore;

import payment.UserPreferences;

import ru.zalrenix.mobileportal.LoginActivity;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.Account;
import ru.zalrenix.mobileportal.profile.payload.Group;

import app.profile.FinanceView;
import app.profile.ProfilePresenter;
import app.styles.BaseFragment;
import model.Contract;

/**
 * Profile screen for the signed-in user. It shows the name, group chips, menu rows per role,
 * unread mail and notification counters and a debt notice. As the FinanceView, it lets the
 * presenter push loading states and data into it.
 */
public class ProfileFragment extends BaseFragment implements FinanceView {

    @Inject
    AuthenticationManager authHelper;
    @Inject
    OkHttpClient profileModel;
    @Inject
    DataStore userInfo;
    @Inject
    Picasso imageLoader;
    @BindView(R.id.tvDebtMessage)
    TextView tvDebtMessage;
    @Inject
    ProfilePresenter presenter;
    @BindView(R.id.imageProfile)
    ImageView imageProfile;
    @BindView(R.id.displayName)
    TextView displayName;
    @BindView(R.id.shimmerName)
    ShimmerFrameLayout shimmerName;
    @BindView(R.id.shimmerChip)
    ShimmerFrameLayout shimmerChip;
    @BindView(R.id.shimmerPhoto)
    ShimmerFrameLayout shimmerPhoto;
    @BindView(R.id.fragmentProfileScrollviewGroups)
    HorizontalScrollView fragmentProfileScrollviewGroups;
    @BindView(R.id.tvCountUnreadMessages)
    TextView tvCountUnreadMessages;
    @BindView(R.id.mail365Progressbar)
    ProgressBar mail365Progressbar;
    @BindView(R.id.contactProgressbar)
    ProgressBar contactProgressbar;
    @BindView(R.id.ratingProgressbar)
    ProgressBar ratingProgressbar;
    @BindView(R.id.listChipGroup)
    ChipGroup listChipGroup;
    @BindView(R.id.layoutTeacherGuide)
    ConstraintLayout layoutTeacherGuide;
    @BindView(R.id.layoutElriNor)
    ConstraintLayout layoutElriNor;
    @BindView(R.id.layoutContact_us)
    ConstraintLayout layoutContactUs;
    @BindView(R.id.layoutContract)
    ConstraintLayout layoutContract;
    @BindView(R.id.lay_mail_365)
    ConstraintLayout layoutMail365;
    @BindView(R.id.layoutRating)
    ConstraintLayout layoutRating;
    @BindView(R.id.layoutNotification)
    ConstraintLayout layoutNotification;
    @BindView(R.id.notificationCounter)
    TextView notificationCounter;
    @BindView(R.id.layoutSettings)
    ConstraintLayout layoutSettings;
    @BindView(R.id.layoutMyData)
    ConstraintLayout layoutMyData;

    @Inject
    UserPreferences debtCalculator;
    private FirebaseAnalytics analytics;
    private FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here, before onCreateView and onViewCreated use presenter, userInfo and
        // imageLoader. Moving it later would leave those fields null when the view is built.
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);

        analytics = FirebaseAnalytics.getInstance(requireContext());

        // The result of the end-session activity started in launchAuthIntent comes back to
        // onLoginResult.
        getBaseActivity().setResultListener(this::onLoginResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Views are bound before attachView, so any presenter callback that touches them finds the
        // fields set.
        ButterKnife.bind(this, v);
        presenter.attachView(this);
        // remoteConfig is only assigned once a view has been created. showDebtMessage, openMail365
        // and the role setup all read it afterwards.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        return v;
    }

    /**
     * The presenter is destroyed once per fragment, while clear() runs on every view teardown. The
     * view can be rebuilt while the fragment lives on, so per-view work must be released in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initAuthHelper();
        menuHost = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.profile_menu, menu);
                MenuItem singleItem = menu.findItem(R.id.logout);
                singleItem.setVisible(true);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.logout) {
                    showLogoutConfirmation();
                }
                // Returns false even for logout, so the selection is reported as not consumed.
                return false;
            }
        };
        // Tied to the view lifecycle and the RESUMED state, so the logout item leaves with the
        // view and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(menuHost, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        loadProfilePhoto();
        // bind on click
        setupMail365Click();
        setupPersonalDataClick();
        setupContractClick();
        setupRatingClick();
        setupNotificationClick();
        setupContactUsClick();
        setupSettingsClick();
        setupPhotoClick();
        // The counter is read once per view creation and does not refresh while the screen stays
        // open.
        updateNotificationCounter();
        setupElriNorClick();
        setupTeacherGuideClick();
        // load data
        presenter.loadAccount();
        String role = userInfo.getUserRole();
        // Roles not listed here hit the default case and keep the row visibility set in the
        // layout. "abiturient" and "unknown" get the contract row and finances, but no unread
        // count.
        switch (role) {
            case "teacher":
                layoutContract.setVisibility(View.GONE);
                layoutRating.setVisibility(View.GONE);
                layoutTeacherGuide.setVisibility(View.VISIBLE);
                layoutElriNor.setVisibility(View.VISIBLE);
                if (remoteConfig.getBoolean("show_mail_fragment_button")) {
                    presenter.loadUnreadCount();
                }
                break;

            case "abiturient":
            case "unknown":
                layoutContract.setVisibility(View.VISIBLE); // view contract
                presenter.loadFinances();
                break;
            case "employee":
                layoutContract.setVisibility(View.GONE);
                layoutRating.setVisibility(View.GONE);
                break;
            case "student":
                layoutContract.setVisibility(View.VISIBLE);
                if (remoteConfig.getBoolean("show_mail_fragment_button")) {
                    presenter.loadUnreadCount();
                }
                presenter.loadFinances();
                break;
            default:
                break;
        }
        // Mail row visibility follows the same flag for every role. An employee can therefore see
        // the row without any unread count being loaded.
        if (remoteConfig.getBoolean("show_mail_fragment_button")) {
            layoutMail365.setVisibility(View.VISIBLE);
        } else {
            layoutMail365.setVisibility(View.GONE);
        }
    }


    /**
     * authHelper is replaced only when both the access token and the authority are stored.
     * Otherwise the injected instance is kept.
     */
    private void initAuthHelper() {
        if (userInfo.getAccessToken() == null || userInfo.getAuthority() == null) {
            return;
        }
        //noinspection unused
        String authorityUrl = userInfo.getAuthority();
        authHelper = new AuthenticationManager(Realm.getApplicationContext());
    }

    /**
     * Success and failure are handled the same way: the shimmer is hidden and the image view
     * shown, so the photo area never stays covered.
     */
    private void loadProfilePhoto() {
        imageLoader.load("https://portal.example:442/api/v1/account/photo")
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.ic_user_logo_big)
                .into(imageProfile, new Callback() {
                    // load failed
                    @Override
                    public void onError(Exception exception) {
                        shimmerPhoto.setVisibility(View.INVISIBLE);
                        shimmerPhoto.stopShimmer();
                        imageProfile.setVisibility(View.VISIBLE);
                    }

                    // load succeeded
                    @Override
                    public void onSuccess() {
                        shimmerPhoto.setVisibility(View.INVISIBLE);
                        shimmerPhoto.stopShimmer();
                        imageProfile.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void openLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    private void openMailWeb() {
        String url;
        String role = userInfo.getUserRole();
        // The role is compared without case, so any casing of "employee" gets the first address.
        // Every other role gets the second.
        if (role.equalsIgnoreCase("employee")) {
            // employee role
            url = "https://webmail.example/owa";
        } else {
            // any other role
            url = "https://outlook.office365.com/mail/inbox";
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws when no app handles the VIEW intent. The toast reports this instead
        // of crashing.
        try {
            startActivity(i);
        } catch (final Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть браузер.", Toast.LENGTH_LONG).show();
        }
    }

    private void openElriNor(View view) {
        // navigate throws when the destination cannot be reached from the current one, for example
        // on a second quick tap. The error is logged and the screen stays put.
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.elriNorFragment);
        } catch (Exception e) {
            Log.e("ProfileFragment", "openElriNorFragment: ", e);
        }
    }

    private void openProfilePhoto(View view) {
        Navigation.findNavController(
                requireView()
        ).navigate(R.id.profilePhotoFragment);
    }

    private void openContactUs(View view) {
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.contactUsFragment);
        } catch (Exception e) {
            Log.e("ProfileFragment", "layoutContactUs: ", e);
        }
    }


    private void openMail365(View view) {
        // The flag chooses between the in-app mail screen and the browser.
        if (remoteConfig.getBoolean("allow_mail_fragment")) {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.mailFragment);
        } else {
            openMailWeb();
        }
    }

    private void openContract(View view) {
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.contract);
        } catch (Exception e) {
            Log.e("ProfileFragment", "openPaymentFragment: ", e);
        }
    }

    private void openPersonalData(View view) {
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.personalDataFragment);
        } catch (Exception e) {
            Log.e("ProfileFragment", "openPersonalDataFragment: ", e);
        }
    }

    private void openRating(View view) {
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.ratingFragment);
        } catch (Exception e) {
            Log.e("ProfileFragment", "layoutContactUs: ", e);
        }
    }

    private void openSettings(View view) {
        try {
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.settingsFragment);
        } catch (Exception e) {
            Log.e("ProfileFragment", "openPaymentFragment: ", e);
        }
    }

    private void openNotifications(View view) {
        try {
            // The stored count is reset before the badge is removed and before navigating, so it
            // is cleared even if navigation fails.
            userInfo.resetNotificationCount();
            // The badge removal has its own catch, so a missing activity or bottom navigation view
            // does not stop the navigation below.
            try {
                BottomNavigationView bottomNavigationview = getActivity().findViewById(R.id.bottom_nav);
                bottomNavigationview.removeBadge(R.id.profileFragment);
            } catch (Exception e) {
            }
            Navigation.findNavController(
                    requireView()
            ).navigate(R.id.notification);
        } catch (Exception e) {
            Log.e("ProfileFragment", "openPaymentFragment: ", e);
        }
    }

    private void setupTeacherGuideClick() {
        layoutTeacherGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String guideUrl = "https://portal.example/info/pp";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(guideUrl));
                // A Custom Tab is tried first. If launching it throws, the plain VIEW intent is
                // tried, and if that also fails a toast is shown.
                try {
                    CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                    tabsIntent.launchUrl(requireContext(), Uri.parse(guideUrl));
                } catch (Exception e) {
                    try {
                        startActivity(i);
                    } catch (Exception ex) {
                        Toast.makeText(getContext(), "Не удалось открыть браузер.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void setupElriNorClick() {
        layoutElriNor.setOnClickListener(this::openElriNor);
    }

    private void setupPhotoClick() {
        imageProfile.setOnClickListener(this::openProfilePhoto);
    }

    private void setupContactUsClick() {
        layoutContactUs.setOnClickListener(this::openContactUs);
    }

    private void setupMail365Click() {
        layoutMail365.setOnClickListener(this::openMail365);
    }

    private void setupContractClick() {
        layoutContract.setOnClickListener(this::openContract);
    }

    private void setupPersonalDataClick() {
        layoutMyData.setOnClickListener(this::openPersonalData);
    }

    private void setupRatingClick() {
        layoutRating.setOnClickListener(this::openRating);
    }

    private void setupSettingsClick() {
        layoutSettings.setOnClickListener(this::openSettings);
    }

    private void setupNotificationClick() {
        layoutNotification.setOnClickListener(this::openNotifications);
    }

    /**
     * Cancel only dismisses the dialog. Exit starts the end-session flow.
     */
    private void showLogoutConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Выход");
        builder.setMessage("Вы действительно хотити выйти из профиля?");
        builder.setNegativeButton("отмена", ProfileFragment::dismissDialog);
        builder.setPositiveButton("выход", this::confirmLogout);
        builder.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        launchAuthIntent();
    }

    private void launchAuthIntent() {
        // With no authHelper, confirming does nothing: no intent is launched and the session is
        // kept.
        if (authHelper != null) {
            Intent endSessionIntent = authHelper.getEndSessionIntent();
            getBaseActivity().startActivityLauncher.launch(endSessionIntent);
        }
    }

    /**
     * The result is not inspected. The session is cleared and login opened whatever the
     * end-session screen returned.
     */
    private void onLoginResult(ActivityResult result) {
        clearSession();
        openLoginActivity();
    }

    @Override
    public void showUnreadLoading() {
        mail365Progressbar.setVisibility(View.VISIBLE);
        tvCountUnreadMessages.setVisibility(View.GONE);
    }

    @Override
    public void showUnreadCount(Integer count) {
        // Counts of 10 and up get a "+" suffix: 12 shows "12+", 9 shows "9". A count of 0 or below
        // hides the label.
        if (count >= 10) {
            tvCountUnreadMessages.setText(count + "+");
        } else {
            tvCountUnreadMessages.setText(String.valueOf(count));
        }
        tvCountUnreadMessages.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideUnreadLoading() {
        mail365Progressbar.setVisibility(View.GONE);
    }

    /**
     * This method and showAccountLoading are mirror images. INVISIBLE rather than GONE keeps each
     * view's layout space, so the header does not shift when loading ends.
     */
    @Override
    public void hideAccountLoading() {
        displayName.setVisibility(View.VISIBLE);
        fragmentProfileScrollviewGroups.setVisibility(View.VISIBLE);
        shimmerName.setVisibility(View.INVISIBLE);
        shimmerChip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAccountLoading() {
        shimmerName.setVisibility(View.VISIBLE);
        shimmerChip.setVisibility(View.VISIBLE);
        displayName.setVisibility(View.INVISIBLE);
        fragmentProfileScrollviewGroups.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFinancesLoading() {
        contactProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showFinancesLoading() {
        contactProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFinances(List<Contract> contracts) {

        // Any one contract in debt shows the notice. Nothing here hides it again, and an empty
        // list shows nothing.
        for (Contract contract : contracts) {
            BigDecimal balance;
            // With a schedule, the notice appears only when the calculated debt exists and is
            // overdue.
            if (contract.getPaymentSchedule() != null) {
                balance = BigDecimal.valueOf(contract.getBalance());
                UserPreferences.DebtResult result = debtCalculator.calculateDebt(contract.getPaymentSchedule(), balance);
                if (result.getDebt() != null && result.getDebt().isOverdue()) {
                    showDebtMessage();
                }
            } else {
                // Without a schedule, a balance below cost counts as debt: balance 30000 and cost
                // 45000 show the notice.
                if (contract.getBalance() < contract.getCost()) {
                    showDebtMessage();
                }
            }
        }
    }

    private void showDebtMessage() {
        tvDebtMessage.setVisibility(View.VISIBLE);
        // The text comes from remote config. Repeated calls for several contracts just set the
        // same text again.
        String text = remoteConfig.getString("text_debt");
        tvDebtMessage.setText(text);
    }

    private void updateNotificationCounter() {
        int count = userInfo.getNotificationCount();
        if (count > 0) {
            notificationCounter.setVisibility(View.VISIBLE);
            notificationCounter.setText(String.valueOf(count));
        } else {
            notificationCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAccount(Account account) {
        // "Last First" is used only when both parts are present. Otherwise a non-empty display
        // name is used, and if there is none the current text stays.
        if (account.getLastName() != null && account.getFirstName() != null) {
            displayName.setText(account.getLastName() + " " + account.getFirstName());

        } else if (!TextUtils.isEmpty(account.getDisplayName())) {
            displayName.setText(account.getDisplayName());
        }

        List<Group> groupList = account.getGroups();
        // A null group list leaves the existing chips alone. Any non-null list, even an empty one,
        // replaces them all.
        if (groupList != null) {
            listChipGroup.removeAllViews();
            for (Group group : groupList) {
                Chip chip = new Chip(getContext());
                // A missing group name becomes an empty chip rather than being skipped.
                String groupName = group.getGroupName() != null ? group.getGroupName() : "";
                chip.setText(groupName);
                chip.setChipIconResource(R.drawable.graph_receipt);
                chip.setChipIconTint(AppCompatResources.getColorStateList(getContext(), R.color.white));
                chip.setElevation(0);
                chip.setTextAppearance(R.style.ChipsTheme);
                chip.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                chip.setCheckable(false);
                chip.setChipBackgroundColorResource(R.color.fui_transparent);
                listChipGroup.addView(chip);
            }
        }
    }

    /**
     * Order: stored preferences first, then auth state, then the database, inside a transaction
     * opened here before the realm is closed.
     */
    private void clearSession() {
        userInfo.clearPrefs();
        authHelper.renewState();
        // clear db
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }
}
