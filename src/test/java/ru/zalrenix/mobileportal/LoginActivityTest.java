/*
 * Robolectric tests of the sign-in screen, run against a local server that the harness starts once
 * for the whole class. Helpers launch the screen, wait for it to settle, read the login hint from
 * the authorization request it starts, and read field errors. The tests cover a saved session, an
 * expired or refused session, the number and email toggle, form validation, a provider error, a
 * user with several roles, and logout. All tests share the one server, and each one starts by
 * signing in or by submitting the form itself.
 */
package ru.zalrenix.mobileportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Full login of the student account. The number test expects a bare number plus the default
     * student domain to produce this same hint.
     */
    private static final String STUDENT = "100234@students.university.example";

    /**
     * Starts once before all tests and stops after all of them, so server state carries over
     * between tests.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stop() {
        AppHarness.stopServer();
    }

    /** Makes the signed-in session's access token an expired one the server refuses, and optionally its refresh token too. */
    static void expireSession(BaseActivity activity, String refreshToken) throws Exception {
        // Edits the serialized auth state directly: access_token becomes the literal expired, and
        // expires_at 1 is one millisecond after the epoch, so the token is long past expiry.
        JSONObject json = activity.serviceGateway.getAuthState().jsonSerialize();
        json.getJSONObject("mLastTokenResponse").put("access_token", "expired").put("expires_at", 1L);
        if (refreshToken != null) {
            // With a non-null value the refresh token is swapped as well; the test passes one the
            // provider refuses.
            json.put("refreshToken", refreshToken);
        }
        // Saved back through the gateway so that every later read of the auth state sees the
        // edited tokens.
        activity.serviceGateway.saveAuthState(AuthState.jsonDeserialize(json));
    }

    /** Whether the activity has opened the main screen (other started activities are passed over). */
    private static boolean openedMain(Activity activity) {
        // Drains the started-activity queue, so each call consumes the intents it inspects; a
        // second call sees only activities started after the first.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by launch: true when that launch reached the main screen, false when it stopped at the
     * form.
     */
    private boolean opened;

    /** Starts the sign-in screen as the launcher does and waits until it opens the main screen or shows the form. */
    private LoginActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        opened = false;
        // The wait ends on either outcome: the main screen was started, or the title shows the
        // form's sign-in text. Because the assignment sits inside the condition, opened keeps the
        // result of the last poll.
        AppHarness.waitUntil(() -> (opened = openedMain(login))
                || "Вход".contentEquals(((TextView) login.findViewById(R.id.title_text)).getText()));
        return login;
    }

    private static String loginHint(Activity login) throws Exception {
        // Takes the activity the screen started for a result and deserializes its authRequest
        // extra. The login hint there is the full address the form built. This also consumes that
        // started activity.
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        return AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest")).loginHint;
    }

    private static CharSequence error(Activity login, int layout) {
        // Null when the layout has no error set.
        return ((TextInputLayout) login.findViewById(layout)).getError();
    }

    @Test
    public void aSavedSessionOpensTheMainScreenWithoutTheForm() throws Exception {
        // signIn stores a session first, so this launch should find it, skip the form and finish.
        AppHarness.signIn(STUDENT);
        LoginActivity login = launch();
        assertTrue(opened);
        assertTrue(login.isFinishing());
    }

    @Test
    public void anExpiredSessionIsRefreshedFirstOrTheFormShownWhenTheProviderRefuses() throws Exception {
        MainActivity main = AppHarness.signIn(STUDENT).get();
        // An expired access token with a working refresh token must be refreshed on launch. The
        // checks confirm the new token reached both the gateway and the user session.
        expireSession(main, null);
        launch();
        assertTrue(opened);
        String refreshed = main.serviceGateway.getAuthState().getAccessToken();
        assertNotEquals("expired", refreshed);
        assertEquals(refreshed, main.userSession.getAccessToken());

        // Second launch, now with a refresh token the provider refuses, must stop at the form
        // instead.
        expireSession(main, "revoked");
        LoginActivity login = launch();
        assertFalse(opened);
        assertEquals(View.VISIBLE, login.findViewById(R.id.form_container).getVisibility());
    }

    @Test
    public void theLoginFieldSwitchesBetweenNumberAndEmail() throws Exception {
        // Submitting a bare number yields a hint made of the number at the default student domain.
        LoginActivity login = AppHarness.submitLogin("100234").get();
        assertEquals(STUDENT, loginHint(login));
        TextView field = login.findViewById(R.id.email_input);
        TextView domain = login.findViewById(R.id.country_input);
        TextView toggle = login.findViewById(R.id.cancel_button);
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());

        // The toggle switches to email text input and relabels itself. The name typed next is
        // joined to the domain the field shows at that moment, which differs from the student
        // domain.
        toggle.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.getInputType());
        assertEquals(login.getString(R.string.use_number), toggle.getText().toString());
        field.setText("petrova.an");
        login.findViewById(R.id.submit_button).performClick();
        assertEquals("petrova.an@university.example", loginHint(login));

        // Toggling back restores numeric input, the student domain and the original label.
        toggle.performClick();
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
        assertEquals("students.university.example", domain.getText().toString());
        assertEquals(login.getString(R.string.use_email), toggle.getText().toString());
    }

    @Test
    public void theFormShowsWhatIsMissingOrWrongAndStartsNothing() throws Exception {
        // An empty submit sets the required error; typing anything clears it without another
        // submit.
        LoginActivity login = AppHarness.submitLogin("").get();
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.email_layout));
        TextView field = login.findViewById(R.id.email_input);
        field.setText("1");
        assertNull(error(login, R.id.email_layout));

        ((TextView) login.findViewById(R.id.country_input)).setText("");
        // The domain error is expected on password_layout, not on the login field's own layout.
        login.findViewById(R.id.submit_button).performClick();
        assertEquals(login.getString(R.string.error_domain_required), error(login, R.id.password_layout));

        ((TextView) login.findViewById(R.id.country_input)).setText("university.example");
        // A value with a space and nothing after the @ fails the address check. None of these
        // submits may start the authorization activity.
        field.setText("no such@");
        login.findViewById(R.id.submit_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.email_layout));
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void anUnknownUserGetsTheProvidersErrorAndTheFormBack() throws Exception {
        LoginActivity login = AppHarness.submitLogin("nobody@university.example").get();
        // completeBrowserStep finishes the provider's browser step, and idle lets the resulting
        // callbacks run before the toast and the form are checked.
        AppHarness.completeBrowserStep(login);
        AppHarness.idle();
        assertEquals("Unknown user nobody@university.example", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.form_container).getVisibility());
        assertFalse(openedMain(login));
    }

    @Test
    public void aUserWithSeveralRolesGetsTheTeacherShell() throws Exception {
        // A user holding several roles is signed in as teacher, so the teacher shell opens: the
        // timetable first, with the teacher journal as the second bottom tab.
        MainActivity main = AppHarness.signIn("kuznetsov.ov@university.example").get();
        assertEquals("teacher", main.userSession.getUserRole());
        assertEquals(R.id.timeTableFragment, AppHarness.nav(main).getCurrentDestination().getId());
        assertEquals(R.id.teacherJournalFragment, main.binding.bottomNav.getMenu().getItem(1).getItemId());
    }

    @Test
    public void afterLoggingOutTheNextStartAsksToSignInAgain() throws Exception {
        MainActivity main = AppHarness.signIn("smirnova.ea@university.example").get();
        // The logout item exists only after the toolbar menu is built, so the test waits for it
        // before invoking it and confirming the dialog.
        AppHarness.waitUntil(() -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.logout) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        // Confirming logout starts an activity for a result; answering it with RESULT_OK lets the
        // logout finish.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        AppHarness.idle();

        // A fresh launch must now show the form, and the stored state must no longer hold a
        // refresh token.
        launch();
        assertFalse(opened);
        assertNull(main.serviceGateway.getAuthState().getRefreshToken());
    }
}
