/*
 * Hosts one page of lessons. It keeps its own copy of the day's lessons, and on view creation
 * builds an EventAdapter, wires its callbacks and hands it that copy. The link callback opens the
 * meeting link in another app, and the details callback navigates the enclosing screen to the
 * lesson report, passing the lesson as JSON. The share callback is added only when a remote config
 * flag allows it and offers the link through the system share sheet. setEvents has to run before
 * the view is created, since only onCreateView passes the stored lessons to the adapter.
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

import schedule.Lesson;

import java.util.ArrayList;
import java.util.Collection;

import ru.zalrenix.mobileportal.R;

/**
 * Показывает список занятий
 */
public class EventsFragment extends Fragment {
    private RecyclerView recyclerView;
    EventAdapter eventAdapter;

    private FirebaseRemoteConfig remoteConfig;

    private FirebaseAnalytics analytics;
    /**
     * Filled by setEvents and read once in onCreateView.
     */
    Collection<Lesson> events = new ArrayList<>();


    /**
     * The analytics event is logged whether or not the link could be opened.
     */
    private void openUrl(Lesson event) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "open_url");

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getOnlineMeetingLink()));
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

    private void openRequest(Lesson event) {
        Bundle bundle = new Bundle();
        // The report screen receives the lesson only as this JSON string, under the key "JSON".
        bundle.putString("JSON", event.toJson4());

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("action", "open_request");

        try {
            analytics.logEvent("open_timetable_application", analyticsBundle);
        }
        catch (Exception ignore) {
        }


        // The navigation action is looked up from the parent fragment's view; when there is no
        // parent fragment, nothing happens.
        if (getParentFragment() != null) {
            Navigation.findNavController(getParentFragment().getView()).navigate(R.id.action_timetable_to_lessonReportFragment, bundle);
        }
    }

    private void shareLink(Lesson event) {
        shareText(event.getOnlineMeetingLink());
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
        eventAdapter = new EventAdapter((event) -> openUrl(event));
        eventAdapter.setDetailsListener((event -> openRequest(event)));

        // The flag is read once per view creation, so a changed value affects only views built
        // afterwards.
        if (remoteConfig.getBoolean("share_meeting_link_allow"))
            eventAdapter.setShareListener((event) -> shareLink(event));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(eventAdapter);

        if (eventAdapter != null && events != null)
            eventAdapter.setEvents(events);

        return v;
    }

    /**
     * Null input leaves the stored lessons unchanged; otherwise the collection is copied. A call
     * made after the view exists updates only this copy, not the adapter.
     */
    public void setEvents(Collection<Lesson> events) {
        if (events == null)
            return;

        this.events.clear();
        this.events.addAll(events);
    }
}
