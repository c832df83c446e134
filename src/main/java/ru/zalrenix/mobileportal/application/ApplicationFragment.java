/*
 * Shows a lesson-change application form where the user picks a reason and may add a comment.
 * onCreate injects dependencies and parses ApplicationDetails from the "JSON" argument.
 * onCreateView inflates the binding and attaches this fragment to the presenter as its
 * ChangesView. onViewCreated fills the details, wires listeners and asks for student reasons,
 * which come back through showChanges. Submitting builds a LessonChange and passes it to the
 * presenter, whose result returns through setLessonReplaced as a dialog; dismissing a success
 * navigates up. The reasons list and the dropdown share one index order.
 */
package ru.zalrenix.mobileportal.application;

import app.timetable.TimetablePresenter;

import welvatec.ApplicationReason;
import welvatec.ChangesView;
import welvatec.LessonChange;

import app.binding.FormBinding;

import app.styles.BaseFragment;

import uimodel.ApplicationDetails;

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

public class ApplicationFragment extends BaseFragment implements ChangesView {

    TimetablePresenter presenter;
    /**
     * Set when a dropdown item is clicked; stays null until then, and onSubmitClick falls back to
     * the list selection.
     */
    ApplicationReason selectedReason;
    /**
     * Same order as the adapter's strings, so a dropdown position indexes straight into this list.
     */
    List<ApplicationReason> reasons = new ArrayList<>();
    /**
     * Null when the fragment has no arguments; fillForm then leaves the layout's own texts.
     */
    ApplicationDetails applicationData;
    /**
     * Set to null in onDestroyView and onDestroy, so listeners and presenter callbacks only work
     * while the view exists.
     */
    FormBinding binding;
    private FirebaseAnalytics analytics;

    private void showLoadingState() {
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.imageButton.setVisibility(View.GONE);
    }

    /**
     * Only toggles visibility through showLoadingState; no navigation happens here.
     */
    private void onBackClick(View v) {
        showLoadingState();
    }

    private void onReasonSelected(AdapterView<?> parent, View view, int position, long id) {
        // Enabled when the reason needs no comment or the input already has text; for example, a
        // reason that requires a comment with an empty input disables the button.
        binding.actionButton.setEnabled
                (
                        !reasons.get(position).isCommentRequired() || (
                                binding.textInput.getText() != null && !TextUtils.isEmpty(binding.textInput.getText().toString())
                        )
                );

        selectedReason = reasons.get(position);
    }


    private void onSubmitClick(View v) {

        // No item was clicked, so the highlighted row is used; getListSelection returns -1 when
        // none is highlighted, which blocks the submit.
        if (selectedReason == null) {
            if (binding.autoCompleteText.getListSelection() == -1) {
                binding.actionButton.setEnabled(false);
                showToast("Выберите причину");
                return;
            }
            selectedReason = reasons.get(binding.autoCompleteText.getListSelection());
        }

        LessonChange lessonChange;
        // Arguments follow LessonChange's constructor order; the pair number goes in as a string,
        // and when the input has no Editable the literal text "null" is sent as the comment.
        lessonChange = new LessonChange(applicationData.getLesson().getPlaceRoomCode(), applicationData.getLesson().getDepartmentCode(), applicationData.getLesson().getPlaceCode(),
                applicationData.getLesson().getTeacherCode(), applicationData.getDate(), binding.textInput.getText() != null ? binding.textInput.getText().toString() : "null", String.valueOf(applicationData.getLesson().numberPair), selectedReason.getCode(), applicationData.getLesson().getDisciplineCode());
        presenter.submitTimetableApplication(lessonChange);
        Bundle bundle = new Bundle();
        bundle.putString("action", "post");
        // analytics stays null if getInstance failed in onCreate; any exception is swallowed, and
        // the application has already been handed to the presenter by this point.
        try {
            analytics.logEvent("post_timetable_application", bundle);
        }
        catch (Exception ignored){}
    }

    /**
     * Only a success closes the screen, through the parent fragment's NavController; an error
     * keeps the form open for another try.
     */
    private void onMessageDismissed(boolean isError, DialogInterface dialog, int which) {
        if (getParentFragment() != null && !isError)
        {
            NavController navController = Navigation.findNavController(getParentFragment().getView());
            navController.navigateUp();
        }
    }


    private void fillForm() {
        //lesson details
        if (this.applicationData == null) {
            return;
        }


        // Each detail is written only when non-empty, so the layout's default text remains
        // otherwise.
        if (!TextUtils.isEmpty(applicationData.getTitle())) {
            binding.titleText.setText(applicationData.getTitle());
        }
        if (!TextUtils.isEmpty(applicationData.getSubtitle())) {
            binding.detailTwo.setText(applicationData.getSubtitle());
        }
        if (!TextUtils.isEmpty(applicationData.getAddress())) {
            binding.valueText.setText(applicationData.getAddress());
            // The room is appended only when an address exists; a room with no address is not
            // shown.
            if (!TextUtils.isEmpty(applicationData.getRoom())) {
                // For example, place "A" with room "12" shows "A в 12 каб.".
                binding.valueText.setText(applicationData.getAddress() + " в " + applicationData.getRoom() + " каб.");
            }
        }
        if (!TextUtils.isEmpty(applicationData.getDateLabel())) {
            binding.detailFour.setText(applicationData.getDateLabel());
        }
        if (!TextUtils.isEmpty(applicationData.getNote())) {
            binding.detailSix.setText(applicationData.getNote());
        } else {
            // An empty note hides its view instead of leaving it blank.
            binding.detailSix.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLessonReplaced(String message, boolean isError) {
        // The dialog's only button routes to onMessageDismissed with the same isError flag.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(isError ? "Ошибочка" : "Успешно").setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> onMessageDismissed(isError, dialog, which))
                .show();
    }

    @Override
    public void showLoading() {
        // Hides the progress bar and shows the action button; hideLoading does the reverse.
        binding.progressBar.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);
    }

    @Override
    public void showChanges(List<ApplicationReason> applicationReasons) {
        String[] items = new String[applicationReasons.size()];
        for (int i = 0; i < applicationReasons.size(); i++) {
            // Empty or null names become "", so there is one row per reason and the indices stay
            // aligned.
            items[i] = TextUtils.isEmpty(applicationReasons.get(i).getName()) ? "" : applicationReasons.get(i).getName();

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, items);
        binding.autoCompleteText.setAdapter(adapter);

        // Replaces any earlier load instead of appending to it.
        reasons.clear();
        reasons.addAll(applicationReasons);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls attachView on the injected presenter.
        MyApplication.getAppComponent().inject(this);
        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());
        }
        catch (Exception ignored){}
        if (getArguments() != null) {
            // Parsed each time onCreate runs, including when the fragment is recreated.
            applicationData = ApplicationDetails.fromJson(getArguments().getString("JSON"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FormBinding.inflate(inflater, container, false);
        // From here on the presenter's callbacks reach this fragment and touch binding.
        presenter.attachView(this);

        binding.imageButton.setOnClickListener(this::onBackClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // onDestroyView calls clear on the presenter and onDestroy calls destroy.
        presenter.clear();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the texts before wiring listeners; fillForm returns early when applicationData is
        // null.
        fillForm();

        binding.autoCompleteText.setOnItemClickListener(this::onReasonSelected);
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requires at least 3 characters after trimming, so "  ab " stays disabled and
                // "abc" enables the button; this runs on every edit and ignores isCommentRequired,
                // and whichever of the two listeners fires last decides.
                binding.actionButton.setEnabled(!TextUtils.isEmpty(s.toString()) && s.toString().trim().length() >= 3);
            }
        });

        binding.actionButton.setOnClickListener(this::onSubmitClick);

        // Runs last because showChanges writes to the binding created above.
        presenter.loadStudentReasons();
    }

    public void showToast(String text) {
        try {
            // A failure here, such as when there is no context, is swallowed, so the message is
            // simply not shown.
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
        catch (Exception ignored) {}
    }
}
