/*
 * Shows the staff version of the lesson-change form, driven by a Lesson parsed from the "JSON"
 * argument. onCreate injects dependencies and parses the lesson if none is set. onCreateView binds
 * the layout and attaches this fragment to the presenter. onViewCreated fills the card, wires the
 * reason dropdown and comment listeners, and asks for employee reasons, which come back through
 * showChanges. Submitting builds a LessonChange from the lesson fields, the comment and the reason
 * code. The presenter reports the outcome through setLessonReplaced, and a successful result
 * navigates up.
 */
package ru.zalrenix.mobileportal.application.employee;

import welvatec.ApplicationReason;
import welvatec.ChangesView;
import welvatec.LessonChange;

import app.binding.DetailCardBinding;

import app.model.Group2;
import app.model.Lesson;

import app.storage.DataStore;

import app.timetable.TimetablePresenter;

import app.styles.BaseFragment;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.MyApplication;

public class ApplicationEmployeeFragment extends BaseFragment implements ChangesView {

    TimetablePresenter presenter;
    DataStore employeeModel;
    /**
     * Null until a dropdown item is clicked; onSubmitClick then reads the highlighted row.
     */
    ApplicationReason selectedReason;
    /**
     * Kept in the same order as the adapter rows, so click positions index it directly.
     */
    List<ApplicationReason> reasons = new ArrayList<>();
    /**
     * Parsed only when still null, so a value set before onCreate is kept.
     */
    Lesson applicationData;
    DetailCardBinding binding;
    private FirebaseAnalytics analytics;

    private void onReasonSelected(AdapterView<?> parent, View view, int position, long id) {
        // A reason that needs a comment enables submit only if the input already has text.
        binding.actionButton.setEnabled
                (
                        !reasons.get(position).isCommentRequired() || (
                                binding.textInput.getText() != null && !TextUtils.isEmpty(binding.textInput.getText().toString())
                        )
                );

        selectedReason = reasons.get(position);
    }


    private void onSubmitClick(View v) {

        if (this.selectedReason == null) {
            // -1 means no row is highlighted, so the button is disabled and a toast asks for a
            // reason.
            if (binding.autoCompleteText.getListSelection() == -1) {
                binding.actionButton.setEnabled(false);
                showToast("Выберите причину срыва");
                return;
            }
            this.selectedReason = reasons.get(binding.autoCompleteText.getListSelection());
        }
        LessonChange lessonChange;
        // Argument order follows LessonChange's constructor; getPair is passed as is, and the
        // comment becomes the text "null" when the input has no Editable.
        lessonChange = new LessonChange(applicationData.getRoomCode(), applicationData.getSubfacultyCode(), applicationData.getPlaceCode(),
                 applicationData.getTeacherCode(), applicationData.getReportUrl(), binding.textInput.getText() != null ? binding.textInput.getText().toString() : "null", applicationData.getPair(), this.selectedReason.getCode(), applicationData.getDisciplineCode());
        this.presenter.submitTimetableApplication(lessonChange);
        Bundle bundle = new Bundle();
        bundle.putString("action", "post");
        // analytics may be null after a failed getInstance; the exception is swallowed after the
        // submit has already gone out.
        try {
            analytics.logEvent("post_timetable_application", bundle);
        }
        catch (Exception ignored){}
    }

    private void onMessageDismissed(boolean isError, DialogInterface dialog, int which) {
        // Errors keep the form open; success calls navigateUp on the parent fragment's controller.
        if (getParentFragment() != null && !isError) {
            NavController navController = Navigation.findNavController(getParentFragment().getView());
            navController.navigateUp();
        }
    }


    private void fillForm() {

        if (this.applicationData == null) {
            return;
        }

        // Each view is set only for a non-empty value, otherwise the layout text remains.
        if (!TextUtils.isEmpty(this.applicationData.getDiscipline())) {
            this.binding.valueText.setText(this.applicationData.getDiscipline());

        }
        if (!TextUtils.isEmpty(this.applicationData.getTeacher())) {
            this.binding.detailFive.setText(this.applicationData.getTeacher());
        }
        if (this.applicationData.getGroups() != null) {
            // Group names are joined with a trailing space each, so "A" and "B" give "A B "; null
            // names are skipped, and an empty list shows "".
            String s = "";
            for (Group2 g : this.applicationData.getGroups()) {
                if (g.getGroupName() != null)
                    s += (g.getGroupName() + " ");
            }
            this.binding.labelText.setText(s);
        }
        if (!TextUtils.isEmpty(this.applicationData.getPlace())) {
            this.binding.detailThree.setText(this.applicationData.getPlace());
            // The room appears only together with a place, as "place в room каб.".
            if (!TextUtils.isEmpty(this.applicationData.getRoom())) {
                this.binding.detailThree.setText(this.applicationData.getPlace() + " в " + this.applicationData.getRoom() + " каб.");
            }
        }
        if (!TextUtils.isEmpty(this.applicationData.getTimeRangeLabel())) {
            this.binding.detailSeven.setText(this.applicationData.getTimeRangeLabel());
        }



    }

    @Override
    public void setLessonReplaced(String message, boolean isError) {
        // The title depends on isError, and OK passes that flag to onMessageDismissed.
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(isError ? "Ошибочка" : "Успешно").setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> onMessageDismissed(isError, dialog, which))
                .show();
    }

    @Override
    public void showLoading() {
        // Hides the progress bar and shows the action button; hideLoading swaps them back.
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.actionButton.setVisibility(View.GONE);
    }

    @Override
    public void showChanges(List<ApplicationReason> applicationReasons) {
        String[] items = new String[applicationReasons.size()];
        for (int i = 0; i < applicationReasons.size(); i++) {
            // Null or empty names map to "", keeping one adapter row per reason.
            items[i] = TextUtils.isEmpty(applicationReasons.get(i).getName()) ? "" : applicationReasons.get(i).getName();

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, items);
        this.binding.autoCompleteText.setAdapter(adapter);

        // Replaces the previous reasons instead of adding to them.
        this.reasons.clear();
        this.reasons.addAll(applicationReasons);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede onCreateView, which calls attachView on the injected presenter.
        MyApplication.getAppComponent().inject(this);
        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());
        }
        catch (Exception ignored){}

        if (this.applicationData == null) {
            if (getArguments() != null)
                this.applicationData = Lesson.fromJson2(getArguments().getString("JSON"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DetailCardBinding.inflate(inflater, container, false);
        // Presenter callbacks reach this fragment's binding from here on.
        this.presenter.attachView(this);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        this.presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // onDestroyView calls clear on the presenter and onDestroy calls destroy.
        this.presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillForm();

        this.binding.autoCompleteText.setOnItemClickListener(this::onReasonSelected);
        this.binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs 3 or more characters after trimming, for example "abc" but not " ab ";
                // this overrides the state set by onReasonSelected.
                binding.actionButton.setEnabled(!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() >= 3);
            }
        });

        this.binding.actionButton.setOnClickListener(this::onSubmitClick);

        // Runs after the binding and listeners are ready, since showChanges fills the dropdown.
        this.presenter.loadEmployeeReasons();
    }

    public void showToast(String text) {
        try {
            // Exceptions are swallowed, so a missing context only skips the toast.
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
        catch (Exception ignored) {}
    }
}
