/*
 * Hosts one page of exam entries. It stores a copy of the day's exams, and on view creation builds
 * a LessonAdapter, wires its callbacks and passes it that copy. The link callback opens the
 * meeting link in another app, and the share callback, present only when the remote config flag
 * allows it, sends the link through the system share sheet. A details callback that navigates to
 * the report screen is also registered with the adapter. setItems must run before onCreateView,
 * which is the only place the stored exams reach the adapter.
 */
package timetable2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import schedule.Exam;

import java.util.ArrayList;
import java.util.Collection;

import ru.zalrenix.mobileportal.R;

/**
 * Показывает список элементов расписания
 */
public class LessonsFragment extends Fragment {
    private RecyclerView recyclerView;
    LessonAdapter lessonAdapter;

    private FirebaseRemoteConfig remoteConfig;

    private FirebaseAnalytics analytics;
    /**
     * Filled by setItems and read once in onCreateView.
     */
    Collection<Exam> items = new ArrayList<>();


    /**
     * The analytics event is logged whether or not the link could be opened.
     */
    private void openUrl(Exam lesson) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "open_url");

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lesson.getOnlineMeetingLink()));
            startActivity(intent);
        }
        catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show();
        }

        try {
            analytics.logEvent("timetable_action", bundle);
        }
        catch (Exception ignore) {
        }
    }

    private void openRequest(Exam lesson) {
        Bundle bundle = new Bundle();
        // The report screen receives the exam only as this JSON string, under the key "JSON".
        bundle.putString("JSON", lesson.toJson3());

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("action", "open_request");

        try {
            analytics.logEvent("open_timetable_application", analyticsBundle);
        }
        catch (Exception ignore) {
        }


        // The navigation action is looked up from the parent fragment's view; without a parent
        // fragment, nothing happens.
        if (getParentFragment() != null) {
            Navigation.findNavController(getParentFragment().getView()).navigate(R.id.action_timetable_to_lessonReportFragment, bundle);
        }
    }

    private void shareLink(Exam lesson) {
        shareText(lesson.getOnlineMeetingLink());
    }


    private void shareText(String text) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");

            // The chooser has no title and asks the user to pick the target app each time.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        }
        catch (Exception ignore) {
            try {
                Toast.makeText(getContext(), "Не удалось скопировать ссылку", Toast.LENGTH_SHORT).show();
            }
            catch (Exception ignore1) {
            }
        }
    }
    /**
     * Both instances are set here, before onCreateView reads the remote config flag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lessons_list, parent, false);
        recyclerView = v.findViewById(R.id.lessons_recyclerview);
        lessonAdapter = new LessonAdapter((lesson) -> openUrl(lesson));
        lessonAdapter.setDetailsListener((lesson -> openRequest(lesson)));

        // The flag is read once per view creation, so a changed value affects only views built
        // afterwards.
        if (remoteConfig.getBoolean("share_meeting_link_allow"))
            lessonAdapter.setShareListener((lesson) -> shareLink(lesson));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(lessonAdapter);

        if (lessonAdapter != null && items != null)
            lessonAdapter.setLessons(items);

        return v;
    }

    /**
     * Null input keeps the stored exams; otherwise they are copied. A call after the view exists
     * updates only this copy, not the adapter.
     */
    public void setItems(Collection<Exam> items) {
        if (items == null)
            return;

        this.items.clear();
        this.items.addAll(items);
    }
}
