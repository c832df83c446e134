/*
 * Runs the sign-in screen. On start it reuses a stored authorization state if one holds a token.
 * Otherwise it shows a form where the user enters an account name and picks or types a domain,
 * then hands the built address to serviceGateway.startLogin with request code 100; the result
 * returns through onActivityResult. On success, roles, groups and an email are read from the
 * access token, stored in userSession with one derived role, and MainActivity replaces this
 * screen. A looping logo animation marks work in progress. It is stopped and replaced whenever the
 * form is shown again, and its callbacks are cleared in onPause and onDestroy.
 */
package ru.zalrenix.mobileportal;

import app.binding.LoginFormBinding;

import android.content.Intent;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import net.openid.appauth.AuthState;

import app.auth.AuthCallback;

/**
 * A login screen that offers login via an email address.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Domain suggestions for the domain field, filled from the domains array resource in
     * initEmailSpinner. Index 0 is the default domain.
     */
    private final List<String> emails = new ArrayList<>();
    private ArrayAdapter emailAdapter;

    LoginFormBinding binding;

    /**
     * Switches the account field between numeric and email-address input, and sets the domain
     * field and the toggle button label to match. The check is for the exact value
     * TYPE_CLASS_NUMBER, so any other input type, including the initial one, switches to numeric.
     */
    private void toggleInputType() {
        if (binding.emailInput.getInputType() == InputType.TYPE_CLASS_NUMBER) {
            binding.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.countryInput.setText("@university.example", false);
            binding.cancelButton.setText(getString(R.string.use_number));
        } else {
            binding.emailInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Guarded because emails is empty until initEmailSpinner has run.
            if (emails.size() > 0) {
                binding.countryInput.setText(emails.get(0), false);
            }
            binding.cancelButton.setText(getString(R.string.use_email));
        }
    }

    /**
     * Only drops the restart callbacks, which ends the loop after the current cycle. Unlike
     * resetLogo, it neither stops the drawable nor replaces it.
     */
    private void clearLogoAnimation() {
        Drawable drawable = binding.logo.getDrawable();
        if (drawable != null) {
            //noinspection RestrictedApi
            if (drawable instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) drawable).clearAnimationCallbacks();
                //noinspection RestrictedApi
            } else if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).clearAnimationCallbacks();
            }
        }
    }

    private String buildEmail() {
        String accountName = binding.emailInput.getText().toString();
        String domainName = binding.countryInput.getText().toString();

        if (!domainName.contains("@") && !accountName.contains("@")) {
            domainName = "@" + domainName;
        }
        // A full address typed into the account field needs no domain
        if (accountName.contains("@")) {
            domainName = "";
        }
        return accountName + domainName;
    }

    /**
     * Stops the running animation and installs a fresh avd drawable, so the next
     * startLogoAnimation begins from the first frame with no callbacks left over from the old one.
     */
    private void resetLogo() {

        Drawable drawable = binding.logo.getDrawable();

        if (drawable != null) {
            //noinspection RestrictedApi
            if (drawable instanceof AnimatedVectorDrawableCompat) {
                AnimatedVectorDrawableCompat vector = (AnimatedVectorDrawableCompat) drawable;
                vector.clearAnimationCallbacks();
                vector.stop();
                //noinspection RestrictedApi
            } else if (drawable instanceof AnimatedVectorDrawable) {
                AnimatedVectorDrawable vector = (AnimatedVectorDrawable) drawable;
                vector.clearAnimationCallbacks();
                vector.stop();
                vector.reset();
            }
        }

        binding.logo.setImageDrawable(
                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.avd)
        );
    }

    /**
     * INVISIBLE hides the form but keeps its space in the layout, so the screen does not shift
     * while sign-in runs.
     */
    private void showLoggingIn() {
        binding.formContainer.setVisibility(View.INVISIBLE);
        binding.titleText.setText("Входим");
        binding.footerText.setText(getString(R.string.login_message));
    }

    /**
     * Expects the domains array to be non-empty, since emails.get(0) supplies the field's default.
     * The false argument to setText keeps the dropdown from filtering and opening for the preset
     * value.
     */
    private void initEmailSpinner() {
        final String[] domains = getResources().getStringArray(R.array.domains);
        emails.addAll(Arrays.asList(domains));
        emailAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, emails);
        binding.countryInput.setText(emails.get(0), false);
        binding.countryInput.setAdapter(emailAdapter);
    }

    /**
     * A null token sends the user back to the login form instead of MainActivity.
     */
    private void handleAccessToken(String accessToken) {

        if (accessToken != null) {
            saveUserInfo(accessToken);
            saveUserRole();
            openMainActivity();
        } else {
            resetLogo();
            showLoginButton();
        }
    }

    /**
     * Runs on the background executor started in checkSavedSession. The result is posted to the
     * main looper because handleAccessToken changes views and starts an activity, which must
     * happen on the UI thread.
     */
    private void deliverToken() {
        String token = serviceGateway.getFreshAccessToken();
        new Handler(Looper.getMainLooper()).post(() -> {
            handleAccessToken(token);
        });
    }

    private void onSubmitClicked(View view) {
        attemptLogin();
    }

    private void onDomainToggleClicked(View view) {
        toggleInputType();
    }

    /**
     * Returns true for every action, so the field consumes all IME actions, but only Done starts a
     * login.
     */
    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
        }
        return true;
    }

    /**
     * Role labels match case-insensitively, so TEACHER and teacher count the same.
     */
    private static boolean isTeacher(String label) {
        return label.equalsIgnoreCase("teacher");
    }

    private static boolean isStudent(String label) {
        return label.equalsIgnoreCase("student");
    }

    private static boolean isEmployee(String label) {
        return label.equalsIgnoreCase("employee");
    }

    private static boolean isAbiturient(String label) {
        return label.equalsIgnoreCase("abiturient");
    }

    /**
     * Starts the logo animation first, which also hides the form, so the form cannot be used while
     * the stored state is checked. If neither token is present, the animation is reset and the
     * form is shown.
     */
    private void checkSavedSession() {

        startLogoAnimation();

        AuthState authState = serviceGateway.getAuthState();

        boolean isAuthorized = authState.getAccessToken() != null;
        boolean needsTokenRefresh = authState.getNeedsTokenRefresh();

        // The session is reused when either value is non-null. When a refresh is needed, a token
        // is fetched off the main thread first.
        if (isAuthorized || authState.getRefreshToken() != null) {

            if (needsTokenRefresh) {
                Executors.newSingleThreadExecutor().execute(this::deliverToken);
            } else {
                // This path skips saveUserInfo and saveUserRole, so MainActivity gets whatever
                // userSession already holds.
                openMainActivity();
            }

        } else {
            resetLogo();
            showLoginButton();
        }

    }

    /**
     * finish() removes this screen from the back stack, so Back from MainActivity does not return
     * to login.
     */
    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Checks run in order: empty fields, then the joined address against Patterns.EMAIL_ADDRESS,
     * then the request. validateFields returns true when it has shown an error, so true means
     * stop. Request code 100 must match the check in onActivityResult.
     */
    private void attemptLogin() {

        if (validateFields()) {
            return;
        }

        String email = buildEmail();

        // Check for a valid email address.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInvalidEmailError();
            return;
        }

        // Show the loading animation and start the authorization request.
        startLogoAnimation();
        serviceGateway.startLogin(this, 100, email);
    }

    /**
     * Reads roles, groups and the email from the token through serviceGateway, stores them with
     * the token in userSession, and tags Crashlytics reports with the email. saveUserRole must run
     * after this because it reads the roles stored here.
     */
    private void saveUserInfo(String accessToken) {
        final String[] roles = serviceGateway.getRealmRoles(accessToken);
        final String[] groups = serviceGateway.getGroupIds(accessToken);
        String userId = serviceGateway.getEmail(accessToken);

        userSession.setAccessToken(accessToken);
        userSession.setUsername(userId);
        userSession.setRoles(roles);
        userSession.setGroups(groups);
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * Picks one role by the fixed priority teacher, student, employee, abiturient, and the first
     * label that any role matches wins. For example, roles STUDENT and teacher give teacher. No
     * match, including an empty collection, gives unknown.
     */
    private void saveUserRole() {
        Collection<String> roles = userSession.getRoles();

        if (roles.stream().anyMatch(LoginActivity::isTeacher)) {
            userSession.setUserRole("teacher");
        } else if (roles.stream().anyMatch(LoginActivity::isStudent)) {
            userSession.setUserRole("student");
        } else if (roles.stream().anyMatch(LoginActivity::isEmployee)) {
            userSession.setUserRole("employee");
        } else if (roles.stream().anyMatch(LoginActivity::isAbiturient)) {
            userSession.setUserRole("abiturient");
        } else {
            userSession.setUserRole("unknown");
        }
    }

    /**
     * Each end callback restarts the drawable it receives, so the animation loops until
     * clearLogoAnimation or resetLogo removes the callbacks. Both compat and platform drawable
     * types are handled because the avd resource can load as either.
     */
    private void startLogoAnimation() {
        showLoggingIn();
        Drawable drawable = binding.logo.getDrawable();
        //noinspection RestrictedApi
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat vector = (AnimatedVectorDrawableCompat) drawable;
            vector.start();
            vector.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(final Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    ((AnimatedVectorDrawableCompat) drawable).start();
                }
            });
            //noinspection RestrictedApi
        } else if (drawable instanceof AnimatedVectorDrawable) {
            AnimatedVectorDrawable vector = (AnimatedVectorDrawable) drawable;
            vector.start();
            vector.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(final Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    ((AnimatedVectorDrawable) drawable).start();
                }
            });
        }
    }

    private void showLoginButton() {
        binding.formContainer.setVisibility(View.VISIBLE);
        binding.titleText.setText("Вход");
        binding.footerText.setText(getString(R.string.auth_message));
    }

    /**
     * Returns true when it has shown an error, so callers stop on true. The account field is
     * checked first and only one error is shown per attempt; the domain error goes to
     * passwordLayout.
     */
    private boolean validateFields() {

        if (binding.emailInput.getText() != null
                && TextUtils.isEmpty(binding.emailInput.getText().toString())) {
            showLoginFieldError();
            return true;
        }

        if (binding.countryInput.getText() != null
                && TextUtils.isEmpty(binding.countryInput.getText().toString())) {
            showEmailFieldError();
            return true;
        }

        return false;
    }

    /**
     * Called from the account field's text watcher once the field holds text.
     */
    public void clearLoginFieldError() {
        binding.emailLayout.setError(null);
    }

    public void showEmailFieldError() {
        binding.passwordLayout.setError(getString(R.string.error_domain_required));
    }

    public void showLoginFieldError() {
        binding.emailLayout.setError(getString(R.string.error_field_required));
    }

    public void showInvalidEmailError() {
        binding.emailLayout.setError(getString(R.string.error_invalid_email));
    }

    /**
     * Skips null or empty messages, so an error callback without text shows no toast.
     */
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only request code 100, the one attemptLogin passes to startLogin, is handled. A null data
     * Intent is ignored, so the screen stays in its logging-in state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && data != null) {
            serviceGateway.handleAuthResult(data, new AuthCallback() {
                @Override
                public void onError(@Nullable final String errorMessage) {
                    Log.e("AUTH", "Login error: " + errorMessage);
                    showToast(errorMessage);
                    resetLogo();
                    showLoginButton();
                }

                @Override
                public void onSuccess(@Nullable final String accessToken) {
                    Log.d("AUTH", "Access token received");
                    resetLogo();
                    saveUserInfo(accessToken);
                    saveUserRole();
                    openMainActivity();
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Generates a random instance id only when none is stored, so later launches keep the
        // first one.
        if (userSession.getInstanceId() == null) {
            String locale = UUID.randomUUID().toString();
            userSession.setInstanceId(locale);
        }

        binding.logo.setImageDrawable(
                AppCompatResources.getDrawable(getApplicationContext(), R.drawable.avd)
        );

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.cancelButton.setOnClickListener(this::onDomainToggleClicked);
        initEmailSpinner();

        // Set up the login form.
        binding.emailInput.setOnEditorActionListener(this::onEditorAction);
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the required-field error once the field holds text. Emptying the field
                // again does not bring the error back until the next attempt.
                if (s.length() > 0) {
                    clearLoginFieldError();
                }
            }
        });

        checkSavedSession();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are cleared before the activity is destroyed, so the animation stops
        // restarting itself.
        Realm.getDefaultInstance().close();
        clearLogoAnimation();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the logo loop from restarting while the screen is not in the foreground.
        clearLogoAnimation();
        super.onPause();
    }
}
