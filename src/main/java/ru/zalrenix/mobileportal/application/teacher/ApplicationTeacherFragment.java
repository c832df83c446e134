/*
 * Shows a teacher the details of one lesson passed in as JSON and lets them submit a change
 * application for it, with a chosen reason and an optional comment. The presenter is attached in
 * onCreateView and asked for reasons in onViewCreated. It reports back through the ChangesView
 * callbacks: showChanges fills the reason dropdown and setLessonReplaced shows the outcome dialog.
 * The reasons list and the dropdown adapter share indexes, so a dropdown position is looked up
 * directly in reasons. Injection in onCreate supplies the presenter, so every later lifecycle step
 * relies on that call having run first.
 */
package ru.zalrenix.mobileportal.application.teacher;

import app.styles.BaseFragment;

import app.timetable.TimetablePresenter;

import welvatec.ApplicationReason;
import welvatec.ChangesView;
import welvatec.LessonChange;

import app.binding.SummaryCardBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import schedule.Group2;
import schedule.Lesson;

import java.util.ArrayList;
import java.util.List;

import app.storage.DataStore;

import ru.zalrenix.mobileportal.MyApplication;

public class ApplicationTeacherFragment extends BaseFragment implements ChangesView {
    /**
     * The lesson the application is about; set from the "JSON" argument in onCreate and read by
     * fillFields and submitApplication.
     */
    Lesson application;
    /**
     * Kept in the same order as the names given to the dropdown adapter in showChanges, so a
     * dropdown position indexes it directly.
     */
    List<ApplicationReason> reasons = new ArrayList<>();
    TimetablePresenter presenter;
    DataStore loader;
    SummaryCardBinding binding;
    private FirebaseAnalytics analytics;
    /**
     * Null until the user clicks a reason, or until submitApplication falls back to the
     * highlighted dropdown entry.
     */
    ApplicationReason selectedReason;

    private void onReasonSelected(AdapterView adapterView, View view, int position, long id) {
        // The button is enabled when the reason needs no comment, or when the comment already has
        // text; for example, a reason that requires a comment, with an empty comment field, leaves
        // the button disabled.
        binding.submitButton.setEnabled(!reasons.get(position).isCommentRequired() || binding.commentInput.getText() != null && !TextUtils.isEmpty(binding.commentInput.getText().toString()));
        selectedReason = reasons.get(position);
    }

    private void submitApplication(View view) {
        // With no reason clicked, the dropdown's highlighted entry is tried; if none is
        // highlighted, the button is disabled and a toast asks for a reason.
        if (selectedReason == null) {
            if (binding.reasonInput.getListSelection() == ListView.INVALID_POSITION) {
                binding.submitButton.setEnabled(false);
                showToast("Выберите причину срыва");
                return;
            } else
                // nothing was clicked: fall back to the entry highlighted in the dropdown
                selectedReason = reasons.get(binding.reasonInput.getListSelection());
        }
        // Room, subfaculty, place, date, pair and discipline are copied from the lesson this screen
        // was opened for.
        LessonChange change = new LessonChange(
                application.getPlaceRoomCode(),
                application.getSubfacultyCode(),
                application.getPlaceCode(),
                null,
                application.getLessonDate(),
                binding.commentInput.getText() != null ? binding.commentInput.getText().toString() : "null",
                application.getPair(),
                selectedReason.getCode(),
                application.getDisciplineCode()
        );
        // The outcome arrives later through setLessonReplaced; the analytics event below is logged
        // right after the request, without waiting for that outcome.
        presenter.submitTimetableApplication(change);
        Bundle b = new Bundle();
        b.putString("action", "post");
        // Analytics failures are swallowed so they cannot interrupt the submission; an analytics
        // field left null by a failed lookup in onCreate also ends here as a caught exception.
        try {
            analytics.logEvent("post_timetable_application", b);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs when the outcome dialog's Ok button is pressed. Only on success does it navigate up,
     * using the parent fragment's view to find the NavController, so an error leaves the teacher
     * on this screen.
     */
    private void onDialogClosed(boolean isError, DialogInterface dialogInterface, int which) {
        if (getParentFragment() != null && !isError) {
            NavController controller = Navigation.findNavController(getParentFragment().getView());
            controller.navigateUp();
        }
    }

    /**
     * Copies lesson details into the card; each field is set only when its value is non-empty, and
     * with no lesson nothing is filled.
     */
    private void fillFields() {
        if (application == null) return;
        if (!TextUtils.isEmpty(application.getDiscipline()))
            binding.disciplineText.setText(application.getDiscipline());
        if (application.getGroups() != null) {
            // Group names are joined with a space after each one, so groups "A" and "B" give "A B
            // "; null names are skipped.
            String group = "";
            for (Group2 g : application.getGroups()) {
                if (g.getGroup() != null)
                    group += g.getGroup() + " ";
            }
            binding.groupsText.setText(group);
        }
        if (!TextUtils.isEmpty(application.getPlace())) {
            binding.placeText.setText(application.getPlace());
            // With both place and room the text becomes, for example, "Main в 12 каб."; with only
            // a place it is the place alone.
            if (!TextUtils.isEmpty(application.getRoom()))
                binding.placeText.setText(application.getPlace() + " в " + application.getRoom() + " каб.");
        }
        if (!TextUtils.isEmpty(application.getTimeRange()))
            binding.timeText.setText(application.getTimeRange());
        // An empty lesson type hides the note row instead of leaving it blank.
        if (!TextUtils.isEmpty(application.getLessonType()))
            binding.noteText.setText(application.getLessonType());
        else
            binding.noteText.setVisibility(View.GONE);
    }


    @Override
    public void setLessonReplaced(String message, boolean isError) {
        // The isError flag chooses the dialog title and is carried into onDialogClosed to decide
        // whether to leave the screen.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(isError ? "Ошибочка" : "Успешно")
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> onDialogClosed(isError, dialog, which))
                .show();
    }

    @Override
    public void showLoading() {
        binding.statusView.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.statusView.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);
    }

    @Override
    public void showChanges(List<ApplicationReason> changes) {
        // Null or empty reason names become empty strings, so the adapter gets one entry per
        // reason and positions stay aligned with the reasons list.
        String[] data = new String[changes.size()];
        for (int i = 0; i < changes.size(); i++) {
            data[i] = TextUtils.isEmpty(changes.get(i).getName()) ? "" : changes.get(i).getName();
        }
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, data);
        binding.reasonInput.setAdapter(adapter);
        // The reasons list is replaced right after the adapter is set, so both hold the same
        // entries on return.
        reasons.clear();
        reasons.addAll(changes);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first: it fills presenter and loader, which onCreateView and
        // onViewCreated use.
        MyApplication.getAppComponent().inject(this);
        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());
        } catch (Exception ex) {
        }
        // The lesson is parsed from the "JSON" argument only when none is set yet, so an existing
        // lesson is not rebuilt.
        if (application == null && getArguments() != null) application = new Lesson(getArguments().getString("JSON"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SummaryCardBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();
        // The presenter is attached with each new view, cleared in onDestroyView and destroyed in
        // onDestroy, following the view and fragment lifecycles.
        presenter.attachView(this);
        return view;
    }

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillFields();
        binding.reasonInput.setOnItemClickListener((adapterView, view1, position, id) -> onReasonSelected(adapterView, view1, position, id));
        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any comment of at least three non-space characters enables the button, whatever
                // reason is selected; "ab " trims to "ab" and keeps it disabled. Typing can
                // therefore enable the button before a reason is chosen, and in that case
                // submitApplication does the reason check.
                binding.submitButton.setEnabled(!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() >= 3);
            }
        });
        binding.submitButton.setOnClickListener(b -> submitApplication(b));
        // Requested after the listeners are set; the list arrives through showChanges.
        presenter.loadTeacherReasons();
    }

    /**
     * Any failure while showing the toast is ignored.
     */
    public void showToast(String message) {
        try {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {

        }
    }
}
