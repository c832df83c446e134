/*
 * Main screen of the app, with a toolbar, bottom navigation and a navigation host. onCreate picks
 * the navigation graph, top-level destinations and bottom menu from the session's user role, then
 * requests notification permission, uploads the messaging token and reconciles topic
 * subscriptions. A destination listener sets toolbar scrolling, bottom-nav visibility, the
 * timetable spinner and the journal button, and logs a screen view on each navigation. Between
 * onResume and onPause it watches session preferences so the profile badge follows the stored
 * notification count. It relies on BaseActivity.onCreate having injected userSession and
 * injectedComponent first.
 */
package ru.zalrenix.mobileportal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Set;

import app.binding.ToolbarScreenBinding;
import ru.zalrenix.mobileportal.google.payload.FirebaseClientId;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private View hostView;
    ToolbarScreenBinding binding;
    private FirebaseAnalytics analytics;

    /**
     * Registered at construction, as the launcher API requires; the grant result is passed to
     * onPermissionResult, which ignores it.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            MainActivity::onPermissionResult
    );

    private void enableScrolling() {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams)binding.toolbar.getLayoutParams();
        // SCROLL with ENTER_ALWAYS lets the toolbar scroll away with the content and come back as
        // soon as the user scrolls up.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    private void showBottomNav() {
        // The null checks in these show/hide helpers let them run when the bound layout has no
        // such view.
        if (binding.bottomNav != null) {
            binding.bottomNav.setVisibility(View.VISIBLE);
        }
    }

    private void showTeacherJournalControl() {
        if (binding.fab != null) {
            binding.fab.setVisibility(View.VISIBLE);
        }
    }

    private void showTimeTableControl() {
        if (binding.spinner != null) {
            binding.spinner.setVisibility(View.VISIBLE);
        }
    }

    private void subscribeToTopic2(@NonNull String topic) {
        // The returned Task is not observed; syncTopicSubscriptions records the topic as
        // subscribed either way.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    private void enableEmailNotifications() {
        // The call is asynchronous and both outcomes are only logged, so nothing else depends on
        // whether it worked.
        injectedComponent.enableEmailNotifications().enqueue(new Callback<Void>() {
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Log.e("MainActivity", "Email notifications onFailure:  ", t);
            }

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                Log.d("MainActivity", "OK: Email notifications on");
            }
        });
    }

    private void unsubscribeFromTopic2(@NonNull String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    private void disableScrolling() {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams)binding.toolbar.getLayoutParams();
        // NO_SCROLL keeps the toolbar fixed, for the destinations listed in
        // updateUiForDestination.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
    }

    private void hideBottomNav() {
        if (binding.bottomNav != null) {
            binding.bottomNav.setVisibility(View.GONE);
        }
    }

    private void hideTeacherJournalControl() {
        if (binding.fab != null) {
            // INVISIBLE, unlike the GONE used for the other controls, keeps the button's layout
            // space.
            binding.fab.setVisibility(View.INVISIBLE);
        }
    }

    private void hideTimeTableControl() {
        if (binding.spinner != null) {
            binding.spinner.setVisibility(View.GONE);
        }
    }

    private static void onPermissionResult(Boolean isGranted) {
        // Nothing
    }

    /**
     * Runs on every destination change as four independent decisions. Example: for
     * teacherJournalFragment it enables scrolling (default case), hides the spinner, shows the
     * bottom nav (default case) and shows the journal button.
     */
    private void updateUiForDestination(NavController controller, NavDestination dest, Bundle args) {
        logScreenView(dest.getId());

        // disable scrolling
        switch (dest.getId()) {
            case R.id.intraserviceFragment:
            case R.id.intraserviceTaskFragment:
            case R.id.messagesFragment:
            case R.id.paymentFragment:
            case R.id.profileFragment:
                disableScrolling();
                break;
            default:
                enableScrolling();
                break;
        }

        // manage timetable student spinner
        if (dest.getId() == R.id.timeTableFragment) {
            // For other roles the spinner is left unchanged on the timetable, so it stays as the
            // last destination left it, which is hidden after any other destination.
            if ("student".equals(userSession.getUserRole())) {
                showTimeTableControl();
            }
        } else {
            hideTimeTableControl();
        }

        // manage bottom navigation
        switch (dest.getId()) {
            // These screens hide the bottom nav; intraserviceTaskFragment, messagesFragment and
            // paymentFragment also disable scrolling above.
            case R.id.contactUsFragment:
            case R.id.elriNorFragment:
            case R.id.brsStudentFragment:
            case R.id.brsStudentGroupDetailFragmentPage:
            case R.id.financeListFragment:
            case R.id.mailFragment:
            case R.id.intraserviceTaskFragment:
            case R.id.messagesFragment:
            case R.id.myMailFragment:
            case R.id.paymentFragment:
            case R.id.paymentProcessStatusFragment:
            case R.id.paymentProcessFragment:
            case R.id.personalDataFragment:
            case R.id.profilePhotoFragment:
            case R.id.settingsFragment:
            case R.id.applicationEmployeeFragment:
                hideBottomNav();
                break;
            default:
                showBottomNav();
                break;
        }

        // manage teacher journal control
        if (dest.getId() == R.id.teacherJournalFragment) {
            showTeacherJournalControl();
        } else {
            hideTeacherJournalControl();
        }
    }

    private void handleTokenResult(Task<String> task) {
        // On failure it logs and returns without sending anything, so nothing is uploaded until
        // the next token fetch.
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Fetching FCM registration token failed", task.getException());
            return;
        }

        // Get new FCM registration token
        String token = task.getResult();

        // The upload pairs the messaging token with the session's instance id; FcmTokenCallback
        // only logs the outcome.
        FirebaseClientId clientId = new FirebaseClientId();
        clientId.setFirebaseId(token);
        clientId.setDeviceId(userSession.getInstanceId());

        injectedComponent.sendClientId(clientId)
                .enqueue(new FcmTokenCallback(this));
    }

    /**
     * Builds the wanted topic set (user groups, blog, news, plus one role topic), diffs it against
     * the cached set in the session, subscribes to what is missing, unsubscribes from what is
     * extra and saves the wanted set. Example: cached {news, A}, wanted {news, blog, B} subscribes
     * blog and B, unsubscribes A, then saves {news, blog, B}.
     */
    private void syncTopicSubscriptions() {
        // Get relevant topic set
        Set<String> desired = new HashSet<String>();
        desired.addAll(userSession.getGroups());
        desired.add(getString(R.string.blog_topic));

        desired.add(getString(R.string.news_topic));

        // Switching on a String throws NullPointerException when the role is null, so the role
        // must be set. "abiturient" adds no role topic; only "unknown" adds the abiturients topic.
        switch (userSession.getUserRole()) {
            case "student": desired.add(getString(R.string.blog_students_topic)); break;
            case "teacher": desired.add(getString(R.string.blog_teachers_topic)); break;
            case "unknown": desired.add(getString(R.string.blog_abiturients_topic)); break;
            case "employee": desired.add("mfuanewsemployee"); break;
        }

        // Unsubscribe only cached subscriptions
        Set<String> subscribed = userSession.getSubscriptions();

        // Subscribe new only
        if (!subscribed.containsAll(desired)) {
            // The containsAll guard skips the loop when nothing is missing; the loop's own
            // contains check still picks out only the new topics.
            for (String topic : desired) {
                if (!subscribed.contains(topic)) {
                    subscribeToTopic2(topic);
                }
            }
        }

        // Unsubscribe from those are not in the list of subscriptions
        if (!desired.containsAll(subscribed)) {
            // Only topics in the cached set are unsubscribed, so a subscription the cache does not
            // list stays as it is.
            for (String topic : subscribed) {
                if (!desired.contains(topic)) {
                    unsubscribeFromTopic2(topic);
                }
            }
        }

        // Save desired collection
        // We are probably successfully subscribed to all desired topics
        userSession.setSubscriptions(desired);

        // Runs on every sync, that is on every onCreate, for student and teacher only.
        switch (userSession.getUserRole()) {
            case "student": // Fallthrough
            case "teacher":
                enableEmailNotifications();
                break;
            default:
                break;
        }
    }

    /**
     * Asynchronous; the completion listener handleTokenResult sends the token once it arrives.
     */
    private void fetchFcmToken() {
        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::handleTokenResult);
    }

    /**
     * Maps a destination id to an analytics screen name, with "MainView" for any id not listed.
     * timeTableFragment gets a separate name for teachers.
     */
    private void logScreenView(int destination) {
        String screenName = "MainView";

        switch (destination) {
            case R.id.timeTableFragment:
                screenName = "TimeTableFragment";

                if ("teacher".equals(userSession.getUserRole())) {
                    screenName = "TimeTableTeacherFragment";
                }

                break;
            case R.id.timeTableApplicationFragment: screenName = "TimeTableApplication"; break;
            case R.id.timeTableTeacherFragment: screenName = "TimeTableTeacherApplication"; break;
            case R.id.intraserviceFragment: screenName = "IntraserviceFragment"; break;
            case R.id.gradeBookFragment: screenName = "GradeBookFragment"; break;
            case R.id.studentJournalFragment: screenName = "StudentJournalFragment"; break;
            case R.id.teacherJournalFragment: screenName = "TeacherJournalFragment"; break;
            case R.id.profileFragment: screenName = "ProfileFragment"; break;
            case R.id.paymentFragment: screenName = "PaymentFragment"; break;
            case R.id.messagesFragment: screenName = "MessagesFragment"; break;
            case R.id.brsStudentFragment: screenName = "BrsStudentFragment"; break;
            case R.id.brsStudentGroupDetailFragmentPage: screenName = "BrsStudentGroupDetailFragmentPage"; break;
            case R.id.paymentProcessStatusFragment: screenName = "PaymentProcessStatusFragment"; break;
        }

        Bundle data = new Bundle();
        data.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        data.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");

        // Any exception from logEvent is swallowed so that analytics cannot break navigation.
        try {
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, data);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, since it performs the injection that fills userSession used below.
        super.onCreate(savedInstanceState);

        binding = ToolbarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar becomes the action bar before setupActionBarWithNavController attaches the
        // title and Up handling to it.
        setSupportActionBar(binding.toolbar);

        analytics = FirebaseAnalytics.getInstance(this);

        // The analytics user id is set only when a username is stored.
        if (null != userSession.getUsername()) {
            analytics.setUserId(userSession.getUsername());
        }

        // Set up navigation controller
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Fragment container
        Fragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Bottom navigation
        NavigationUI.setupWithNavController(binding.bottomNav, navController);
        // requireView throws if the host fragment has no view yet; setContentView above is what
        // creates it.
        hostView = navHostFragment.requireView();

        // Top-level destinations passed to each builder show no Up arrow. A role that matches none
        // of these cases gets no graph, configuration or menu here.
        switch (userSession.getUserRole()) {
            case "abiturient":
            case "unknown":
                navController.setGraph(R.navigation.abiturient_flow);
                appBarConfiguration = new AppBarConfiguration
                        .Builder(R.id.profileFragment)
                        .build();
                binding.bottomNav.inflateMenu(R.menu.abiturient_navigation_menu);
                break;
            case "student":
                navController.setGraph(R.navigation.student_flow);
                appBarConfiguration = new AppBarConfiguration
                        .Builder(R.id.gradeBookFragment, R.id.studentJournalFragment, R.id.timeTableFragment, R.id.profileFragment)
                        .build();
                binding.bottomNav.inflateMenu(R.menu.student_navigation_menu);
                break;
            case "employee":
                navController.setGraph(R.navigation.employee_flow);
                appBarConfiguration = new AppBarConfiguration
                        .Builder(R.id.timeTableFragment, R.id.profileFragment)
                        .build();
                binding.bottomNav.inflateMenu(R.menu.employee_navigation_menu);
                break;
            case "teacher":
                navController.setGraph(R.navigation.teacher_flow);
                appBarConfiguration = new AppBarConfiguration
                        .Builder(R.id.timeTableFragment, R.id.teacherJournalFragment, R.id.profileFragment)
                        .build();
                binding.bottomNav.inflateMenu(R.menu.teacher_navigation_menu);
                break;
        }

        // Setup the ActionBar with navController and AppBarConfiguration
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Setup destination listener
        navController.addOnDestinationChangedListener(this::updateUiForDestination);

        // display notification count
        updateNotificationBadge();

        // POST_NOTIFICATIONS is a runtime permission from API 33 and is requested only while not
        // granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Both run on each creation, including the re-creations Android performs on configuration
        // changes.
        fetchFcmToken();

        // Synchronize TopicSubscriptions
        syncTopicSubscriptions();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the listener here and adding it in onResume limits badge updates to when the
        // activity is in the foreground.
        if (null != userSession) {
            userSession.removePrefsListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (null != userSession) {
            userSession.addPrefsListener(this);
        }
    }

    /**
     * Shows the stored count as a badge on the profile menu item when it is positive and removes
     * the badge otherwise; any exception from the badge calls is printed and not passed on.
     */
    private void updateNotificationBadge() {
        int notificationCount = userSession.getNotificationCount();

        try {
            if (notificationCount > 0) {
                BadgeDrawable badge = binding.bottomNav.getOrCreateBadge(R.id.profileFragment);
                badge.setVisible(true);
                badge.setNumber(notificationCount);
            } else {
                binding.bottomNav.removeBadge(R.id.profileFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key can be null, hence the check; only a notification count change refreshes the
        // badge.
        if (null != key && key.equals("SERIALIZED_NOTIFICATION_COUNT")) {
            updateNotificationBadge();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Uses the same configuration as the action bar, so Up is not offered from top-level
        // destinations.
        return NavigationUI.navigateUp(navController, appBarConfiguration);
    }
}
