/*
 * Tests the grade book screen against a server that is started before and stopped after every
 * test, so sign-ups and cancellations made by one test do not reach the next. Each test signs the
 * student in, waits for the grade book fragment and for its debts list to show a known discipline,
 * then works the real views: tabs, search field, group chips, the details sheet and the retake
 * dialogs. Server state is read independently through call(), which takes a token for the same
 * student and queries the HTTP API with it, so isRecorded checks reflect what was stored rather
 * than what the screen shows.
 */
package ru.zalrenix.mobileportal.gradebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.zalrenix.mobileportal.MainActivity;
import ru.zalrenix.mobileportal.R;
import testing.AppHarness;
import testing.ViewTree;

/** The student's grade book: tabs, refresh, search, group chips, grade details, retake sign-up and cancel. */
@RunWith(RobolectricTestRunner.class)
public class GradeBookFragmentTest {

    /**
     * call() also takes its token for this account, so its requests see the same grades the app
     * shows.
     */
    private static final String STUDENT = "100234@students.university.example";

    private MainActivity activity;
    private GradeBookFragment screen;

    @Before
    public void signIn() throws Exception {
        // Started per test, not per class, so each test begins from the server's initial data.
        AppHarness.startServer();
        activity = AppHarness.signIn(STUDENT).get();
        AppHarness.waitUntil(() -> AppHarness.currentFragment(activity) instanceof GradeBookFragment);
        screen = (GradeBookFragment) AppHarness.currentFragment(activity);
        // Waiting for this discipline ensures the debts list is bound before any test reads it.
        AppHarness.waitUntil(() -> ViewTree.texts(screen.allList).contains("Физика"));
    }

    @After
    public void stop() {
        AppHarness.stopServer();
    }

    @Test
    public void theTabsSortDebtsPassedGradesAndCourseWorks() {
        assertEquals(Arrays.asList("Долги", "Сдано", "Курсовые"),
                ViewTree.texts(screen.getView().findViewById(R.id.tab_layout)));
        List<String> debts = ViewTree.texts(screen.allList);
        // Debts sit under a semester header; a recorded retake adds its line to the discipline's
        // row.
        assertEquals(Arrays.asList("3 СЕМЕСТР", "Физика", "23 January 2026", "НЕУДОВЛЕТВОРИТЕЛЬНО"), debts.subList(0, 4));
        assertTrue(debts.contains("Пересдача: Главный корпус, ауд. 101, 22.Dec, 10:00"));
        // The passed list spans both semesters, each header followed by its grades.
        assertEquals(Arrays.asList("1 СЕМЕСТР", "Физическая культура", "26 December 2024", "ЗАЧТЕНО",
                "3 СЕМЕСТР", "Базы данных", "20 January 2026", "ОТЛИЧНО",
                "Математический анализ", "15 January 2026", "ХОРОШО"), ViewTree.rows(screen.passedList));
        // Selecting index 2 loads the course works into coursesList; the assertion after it shows
        // they never enter the debts list.
        screen.getView().<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(2).select();
        AppHarness.waitUntil(() -> ViewTree.texts(screen.coursesList).contains("Курсовая работа по программированию"));
        assertFalse(ViewTree.texts(screen.allList).contains("Курсовая работа по программированию"));
    }

    @Test
    public void pullToRefreshShowsWhatTheServerHasNow() throws Exception {
        // Signs the student up for a retake directly on the server, outside the app, so only a
        // reload can make the new line appear.
        JsonObject record = new JsonObject();
        record.addProperty("disciplineGuid", "d-phys-3");
        record.addProperty("semester", 3);
        record.addProperty("placeGuid", "place-2");
        record.addProperty("lazDateTime", "24.12.2026 12:00:00");
        call("POST", "api/v1/education/retake", record);
        // Calling the registered listener runs the same reload a pull would, without a gesture;
        // the wait on the debts list shows that refreshing through passedRefresh reloads allList
        // too.
        refreshListener(screen.passedRefresh).onRefresh();
        AppHarness.waitUntil(() -> ViewTree.texts(screen.allList).contains("Пересдача: Учебный корпус № 2, ауд. 12, 24.Dec, 12:00"));
        // After the reload the spinner must have been stopped.
        assertFalse(screen.passedRefresh.isRefreshing());
    }

    @Test
    public void searchFiltersDebtsAndPassedByDisciplineOrTeacher() {
        // The search view is the action view of the search item in the first toolbar found in the
        // window.
        SearchView search = (SearchView) ViewTree.all(activity.getWindow().getDecorView(), Toolbar.class).get(0)
                .getMenu().findItem(R.id.action_search).getActionView();
        // false leaves the query unsubmitted, so filtering follows the text alone; idle() lets it
        // run.
        search.setQuery("петрова", false);
        AppHarness.idle();
        // The teacher's name matches no debt, yet the semester header stays, so headers remain
        // even when all their items are filtered out.
        assertEquals(Arrays.asList("3 СЕМЕСТР"), ViewTree.texts(screen.allList));
        assertEquals(Arrays.asList("1 СЕМЕСТР", "3 СЕМЕСТР", "Базы данных", "20 January 2026", "ОТЛИЧНО"),
                ViewTree.texts(screen.passedList));
        // An upper-case query still matches both disciplines starting with these letters, so the
        // match ignores case.
        search.setQuery("ФИЗ", false);
        AppHarness.idle();
        assertTrue(ViewTree.texts(screen.allList).contains("Физика"));
        assertEquals(Arrays.asList("1 СЕМЕСТР", "Физическая культура", "26 December 2024", "ЗАЧТЕНО", "3 СЕМЕСТР"),
                ViewTree.texts(screen.passedList));
    }

    @Test
    public void aGroupChipShowsThatGroupsGradesOnly() {
        List<Chip> chips = ViewTree.all(screen.getView(), Chip.class);
        // The second chip selects the other group.
        assertEquals(Arrays.asList("ИВТ-21", "ИВТ-11"), Arrays.asList(chips.get(0).getText().toString(), chips.get(1).getText().toString()));
        chips.get(1).performClick();
        AppHarness.idle();
        // With no debts in that group, the list's grandparent shows the empty-state texts and
        // nothing else.
        assertEquals(Arrays.asList("Всё отлично!", "У Вас нет долгов"), ViewTree.texts((View) screen.allList.getParent().getParent()));
        assertEquals(Arrays.asList("1 СЕМЕСТР", "Физическая культура", "26 December 2024", "ЗАЧТЕНО"), ViewTree.texts(screen.passedList));
        // Tapping the same chip again clears the selection and brings back every debt.
        chips.get(1).performClick();
        AppHarness.idle();
        assertTrue(ViewTree.texts(screen.allList).contains("Физика"));
    }

    @Test
    public void gradeDetailsShowTheBadgeDateSemesterAndTeacher() {
        View sheet = openDetails(screen.passedList, "Базы данных");
        List<String> texts = ViewTree.texts(sheet);
        assertEquals("Базы данных", texts.get(0));
        // texts.toString() is the failure message, so a mismatch prints the whole sheet.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5", "ОТЛИЧНО", "20 January 2026", "Семестр 3",
                "Петрова Анна Николаевна", "petrova.an@university.example")));
        // A passed grade offers no retake sign-up.
        assertFalse(texts.contains("Записаться на пересдачу"));
        ViewTree.showsInTheViewer(sheet.findViewById(R.id.iv_bsdf_gradebook_item_photo));
    }

    @Test
    public void anIzoRetakeIsConfirmedAtOnceForThePortalSite() throws Exception {
        // This discipline is the last debt; scrolling first binds its row, since a RecyclerView
        // only has views for positions it has laid out.
        screen.allList.scrollToPosition(screen.allList.getAdapter().getItemCount() - 1);
        AppHarness.idle();
        View sheet = openDetails(screen.allList, "История");
        ViewTree.withText(sheet, "Записаться на пересдачу").performClick();
        AppHarness.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // For this discipline the place is the portal site and no time is asked, so the confirm
        // dialog appears at once instead of the place sheet.
        assertEquals("Дисциплина: История\nМесто пересдачи: https://my.student-portal.example",
                confirm.<TextView>findViewById(android.R.id.message).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result dialog shows only after the server replies, so the test waits for a dialog
        // other than the confirm one.
        AlertDialog done = awaitDialog(confirm);
        assertEquals("Вы записались на пересдачу", done.<TextView>findViewById(android.R.id.message).getText().toString());
        // The sign-up is checked on the server, not only in the screen.
        assertTrue(grade("d-hist-3").get("isRecorded").getAsBoolean());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the result dialog is followed by a reload that shows the site retake line.
        AppHarness.waitUntil(() -> ViewTree.texts(screen.allList).contains("Пересдача: на сайте"));
    }

    @Test
    public void aStudentSignsUpForARetakeAtAChosenPlaceAndTime() throws Exception {
        View sheet = openDetails(screen.allList, "Физика");
        assertTrue(ViewTree.texts(sheet).contains("2"));
        ViewTree.withText(sheet, "Записаться на пересдачу").performClick();
        // The place sheet is a separate fragment tagged bs; the test waits for it to be added,
        // then idles so its rows are bound.
        AppHarness.waitUntil(() -> screen.getParentFragmentManager().findFragmentByTag("bs") != null);
        View places = ((DialogFragment) screen.getParentFragmentManager().findFragmentByTag("bs")).requireView();
        AppHarness.idle();
        List<String> rows = ViewTree.texts(places);
        // The last thirteen texts are the places, each with date, weekday and the times offered
        // that day; the texts before them are not compared.
        assertEquals(Arrays.asList("Главный корпус, ауд. 101", "21 December 2026", "Monday", "10:00", "14:00",
                "Главный корпус, ауд. 101", "22 December 2026", "Tuesday", "10:00",
                "Учебный корпус № 2, ауд. 12", "24 December 2026", "Thursday", "12:00"), rows.subList(rows.size() - 13, rows.size()));
        // The first 14:00 found belongs to the first place's first day, so tapping it picks that
        // place, date and time together.
        ViewTree.withText(places, "14:00").performClick();
        AppHarness.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Дисциплина: Физика\nМесто пересдачи: Главный корпус, ауд. 101\nДата пересдачи: 21.12.2026 в 14:00",
                confirm.<TextView>findViewById(android.R.id.message).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog done = awaitDialog(confirm);
        assertEquals("Вы записались на пересдачу", done.<TextView>findViewById(android.R.id.message).getText().toString());
        JsonObject physics = grade("d-phys-3");
        assertTrue(physics.get("isRecorded").getAsBoolean());
        // The server stores the chosen slot as an ISO local date-time built from the row's date
        // and the tapped time.
        assertEquals("2026-12-21T14:00:00", physics.get("lazDatetime").getAsString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> ViewTree.texts(screen.allList).contains("Пересдача: Главный корпус, ауд. 101, 21.Dec, 14:00"));
    }

    @Test
    public void aStudentCancelsARecordedRetake() throws Exception {
        // This discipline starts with a recorded retake, so its sheet shows the booking and a
        // cancel button.
        View sheet = openDetails(screen.allList, "Иностранный язык");
        assertTrue(ViewTree.texts(sheet).containsAll(Arrays.asList("Вы записаны на пересдачу",
                "Главный корпус, ауд. 101", "22 December 2026", "10:00")));
        ViewTree.withText(sheet, "Отменить запись").performClick();
        AppHarness.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Вы действительно хотите отменить запись на пересдачу?",
                ask.<TextView>findViewById(android.R.id.message).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog done = awaitDialog(ask);
        assertEquals("Запись на пересдачу отменена", done.<TextView>findViewById(android.R.id.message).getText().toString());
        // After cancelling, the server reports isRecorded false for the discipline.
        assertFalse(grade("d-eng-3").get("isRecorded").getAsBoolean());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The whole list text is searched, so no row may still carry a retake line.
        AppHarness.waitUntil(() -> !ViewTree.texts(screen.allList).toString().contains("Пересдача"));
    }

    /** Taps the grade's row and returns the details sheet it opens. */
    private View openDetails(RecyclerView list, String discipline) {
        ViewTree.row(ViewTree.withText(list, discipline)).performClick();
        AppHarness.idle();
        // The details sheet is found by its tag asd in the parent fragment manager; null here
        // means the tap opened nothing.
        DialogFragment sheet = (DialogFragment) screen.getParentFragmentManager().findFragmentByTag("asd");
        return sheet.requireView();
    }

    private static AlertDialog awaitDialog(Dialog previous) {
        // Compares by identity: while the latest dialog is the same object, no new one has shown.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field by reflection, so this depends on the
        // library keeping that field name.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    /** The student's grade of the discipline as the server holds it now. */
    private static JsonObject grade(String disciplineGuid) throws Exception {
        // Fetches the whole grade book on each call, so the result is the server's current state;
        // an unknown guid throws AssertionError carrying the guid.
        for (JsonElement grade : (JsonArray) call("GET", "api/v1/education/gradebook", null)) {
            if (disciplineGuid.equals(grade.getAsJsonObject().get("disciplineGuid").getAsString())) {
                return grade.getAsJsonObject();
            }
        }
        throw new AssertionError(disciplineGuid);
    }

    /** Calls the stub server as the student, outside the app. */
    private static JsonElement call(String method, String path, JsonObject body) throws Exception {
        // A token is taken from the server's token response on every call.
        String token = JsonParser.parseString(AppHarness.server.tokenResponse(STUDENT)).getAsJsonObject()
                .get("access_token").getAsString();
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        // The body is parsed as UTF-8 JSON; callers cast it to the shape they expect.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
