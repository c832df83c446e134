package ru.zalrenix.mobileportal.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

/** Test steps shared by the profile and mail tests: opening screens as a user does, reading the stub server. */
public final class ProfileScreens {

    private ProfileScreens() {}

    /** Signs in and opens the profile tab of the bottom navigation. */
    public static MainActivity openProfile(String login) throws Exception {
        return openProfile(AppHarness.signIn(login));
    }

    /** Opens the profile tab of the signed-in activity's bottom navigation. */
    public static MainActivity openProfile(ActivityController<MainActivity> signedIn) {
        MainActivity activity = signedIn.get();
        AppHarness.waitForFirstScreen(activity);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profileFragment);
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof ProfileFragment);
        return activity;
    }

    /** Taps the view (a profile row) and waits for the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tap(MainActivity activity, int viewId, Class<T> screen) {
        activity.findViewById(viewId).performClick();
        AppHarness.waitUntil(() -> screen.isInstance(AppHarness.currentFragment(activity)));
        return (T) AppHarness.currentFragment(activity);
    }

    /** Opens the SNILS dialog of "Мои данные", types the value and presses OK; returns the input dialog. */
    public static AlertDialog enterSnils(PersonalDataFragment screen, String value) {
        screen.requireView().findViewById(R.id.edit_snils_button).performClick();
        AppHarness.idle();
        Dialog dialog = ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("dialog_edit")).requireDialog();
        ViewTree.all(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(value);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        return (AlertDialog) dialog;
    }

    /** The text of the view with the given id inside the row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows at least the given number of rows, laid out. */
    public static RecyclerView rows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        AppHarness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getChildCount() >= Math.min(count, 1) && !list.isLayoutRequested());
        return list;
    }

    /** Waits for a shown dialog of the given type. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        AppHarness.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Asks the stub server, as the signed-in user, for the JSON at the path. */
    public static JsonElement server(String login, String path) throws Exception {
        return JsonParser.parseString(new String(serverBytes(login, path), StandardCharsets.UTF_8));
    }

    /** Asks the stub server, as the signed-in user, for the bytes at the path. */
    public static byte[] serverBytes(String login, String path) throws Exception {
        String token = JsonParser.parseString(AppHarness.server.tokenResponse(login)).getAsJsonObject().get("access_token").getAsString();
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.server.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
