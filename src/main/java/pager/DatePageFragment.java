/*
 * Shows one LessonDay as a RecyclerView list of pairs. DatePagerAdapter sets the day right after
 * constructing the fragment. onCreateView turns each pair into an ApplicationDetails row whose id
 * is the pair's index. The ItemListener callbacks use that row to reach its link, or look the
 * Lesson up again by index. Navigation for the footer goes through the parent fragment's
 * NavController.
 */
package pager;

import app.adapter.ItemAdapter;
import app.adapter.ItemListener;
import app.model.Group2;
import app.model.Lesson;
import app.model.LessonDay;
import uimodel.ApplicationDetails;
import uimodel.ListItem;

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

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.R;

/**
 * The pairs held in one room on one date. A pair's button opens its meeting link, the share button
 * shares it and its footer opens the change application for that pair.
 */
public class DatePageFragment extends Fragment implements ItemListener {
    /**
     * Set through setDay rather than fragment arguments; onCreateView treats a null day as having
     * no pairs.
     */
    private LessonDay day;

    public void setDay(LessonDay day) {
        this.day = day;
    }

    /**
     * A pair's row: the item id is the pair's position in the day, which the footer click reads
     * back.
     */
    private ApplicationDetails toItem(int position, Lesson lesson) {
        // Names are joined with a trailing space each, so groups named A and B give "A B ". Null
        // names are skipped, and a null group list leaves the text empty.
        String groups = "";
        if (lesson.getGroups() != null) {
            for (Group2 group : lesson.getGroups()) {
                if (group.getGroupName() != null) {
                    groups += group.getGroupName() + " ";
                }
            }
        }
        return new ApplicationDetails(position, lesson.getDiscipline(), day.getDate(), lesson.getTimeRangeLabel(),
                lesson.getPlace(), groups, lesson.getTeacher(), null, lesson.getRoom(),
                lesson.getOnlineMeetingLink(), null, lesson.isShowReportButton(), true, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lessons_list, parent, false);
        RecyclerView recyclerView = v.findViewById(R.id.lessons_recyclerview);
        List<ListItem> items = new ArrayList<>();
        // A null day or pair list yields an empty adapter instead of an exception.
        if (day != null && day.getPairs() != null) {
            // The loop index is passed as the row id so onFooterClick can find the same Lesson in
            // this list again.
            for (int i = 0; i < day.getPairs().size(); i++) {
                items.add(toItem(i, day.getPairs().get(i)));
            }
        }
        ItemAdapter adapter = new ItemAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        return v;
    }

    @Override
    public void onPrimaryClick(ListItem item) {
        // Any failure, from a null or unusable link to no app that can view it, ends in a short
        // toast instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ApplicationDetails) item).getLink())));
        } catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSecondaryClick(ListItem item) {
        // Sends the link as plain text through the system chooser, so the user picks the target
        // app; failures again end in a toast.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, ((ApplicationDetails) item).getLink());
        sendIntent.setType("text/plain");
        try {
            startActivity(Intent.createChooser(sendIntent, null));
        } catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось скопировать ссылку", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the pair as JSON to the application screen. The pair carries no date of its own, so
     * the day's date goes in its custom reportUrl field, which the application screen sends as
     * the lesson date.
     */
    @Override
    public void onFooterClick(ListItem item) {
        // The id indexes the same pair list the rows were built from, so the day's pairs must not
        // change between building the list and the click.
        Lesson lesson = day.getPairs().get(((ApplicationDetails) item).getId());
        // Writes into the shared Lesson object, so the date stays in its reportUrl after the
        // click.
        lesson.setReportUrl(day.getDate());
        Bundle bundle = new Bundle();
        bundle.putString("JSON", lesson.toJson2());
        // Navigation resolves through the parent fragment's view; with no parent the click does
        // nothing.
        if (getParentFragment() != null) {
            Navigation.findNavController(getParentFragment().getView()).navigate(R.id.action_timetable_to_lessonReportFragment, bundle);
        }
    }
}
