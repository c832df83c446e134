/*
 * Screen that lists the students of one lesson and shows whether the lesson is closed. setData
 * stores the lesson, its students and the group, subject and period names. onCreateView builds a
 * StudentAdapter from that data, gives it the Picasso instance and registers itself with the
 * presenter. Row taps go to the presenter through updateItem, and showItem rebinds just the
 * affected row. The note button opens a detail bottom sheet. applyMarking pushes a new closed
 * state onto every student and onto the status label.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.LessonDocument;
import app.model2.StudentRecord;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.journal.teacher.BottomSheetDialogFragmentJournalStudentDetail;

public class JournalFragment extends Fragment implements DetailView {
    private RecyclerView recyclerView;
    StudentAdapter adapter;
    Picasso preferences;
    /**
     * Records in this list are the same objects the adapter holds, because setStudents copies the
     * list but not its elements, so refreshStudent can find them by indexOf.
     */
    List<StudentRecord> students = new ArrayList<>();

    private TextView statusView;

    /**
     * presenter and preferences are package-visible so FragmentFieldSetter can assign them; both
     * must be set before onCreateView, which uses them.
     */
    ItemPresenter presenter;
    String groupName, subjectName,periodName;
    private FirebaseAnalytics analytics;

    private LessonDocument stats;

    private void onStudentClick(StudentRecord student) {
        presenter.updateItem(student);
    }

    private void showDetails(StudentRecord student) {
        BottomSheetDialogFragmentJournalStudentDetail detailFragment = new BottomSheetDialogFragmentJournalStudentDetail();
        detailFragment.setDisciplineData(groupName, subjectName, periodName, student);
        detailFragment.show(getChildFragmentManager(), "dialogDetail");
    }
    private void showStatusOn() {
        statusView.setText(getResources().getString(R.string.mark__status_on));
        statusView.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.black_100));
    }

    private void showStatusOff() {
        statusView.setText(getResources().getString(R.string.mark__status_off));
        statusView.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.grey_100));

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_journal_students, container, false);
        recyclerView = root.findViewById(R.id.studentList);
        statusView = root.findViewById(R.id.status);

        adapter = new StudentAdapter();
        adapter.setItemClickListener(this::onStudentClick);
        adapter.setDetailListener(this::showDetails);
        adapter.setPresenter(preferences);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Students and status come from a setData call made before the view exists; a later
        // setData does not reach the adapter, which keeps its own copy of the list.
        if(students != null) {
            adapter.setStudents(students);
        }
        if(stats != null) {
            if(stats.isClosed()) {
                showStatusOn();
            } else {
                showStatusOff();
            }
        }
        // Called on every view creation, so a recreated view is registered again; onDestroyView
        // clears the presenter and onDestroy detaches it.
        presenter.setView(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clear();
    }

    public void setData(LessonDocument stats, String groupName,String subjectName,String periodName) {
        // A lesson without a student list is ignored entirely, keeping the previous students,
        // names and stats.
        if(stats.getStudentList() == null) return;
        students.clear();
        students.addAll(stats.getStudentList());
        this.groupName = groupName;
        this.subjectName = subjectName;
        this.stats = stats;
        this.periodName = periodName;
    }

    /**
     * Needs onCreateView to have created the adapter and setData to have stored stats. Example:
     * for a closed lesson, every record is set closed, its row is refreshed, and the label
     * switches to the on text.
     */
    public void applyMarking(LessonDocument stats) {

        for (StudentRecord student: students) {
            student.setClosed(stats.isClosed());
            adapter.refreshStudent(student);
        }
        // Only the closed flag is copied into the stored lesson, so a view rebuilt later shows the
        // same status.
        this.stats.setClosed(stats.isClosed());

        if (stats.isClosed()) {
            showStatusOn();
        }
        else {
            showStatusOff();
        }
    }

    @Override
    public void showItem(StudentRecord item) {
        if (adapter != null) adapter.refreshStudent(item);
    }
}
