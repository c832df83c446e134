/*
 * Shows a bottom sheet with one student's record in one discipline: name, rank, email and photo,
 * the rounded final mark with matching colors, attendance as a ring, the group's average score,
 * and a horizontal list of dated journal entries. The caller supplies ids and the student through
 * setDisciplineData; onViewCreated asks the presenter to load the discipline, and onItemLoaded
 * fills the views from its first subject group. Tapping an editable entry opens a mark picker
 * whose choice goes to presenter.updateItem, and showItem turns a returned record into an entry
 * update in the list. Shimmer placeholders cover the sections while loading.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.common.ItemAdapter;
import app.common.ItemClickListener;

import app.search.ItemPresenter;
import app.search.ItemView;

import app.model2.LabeledFlag;
import app.model2.StudentRecord;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import journal.view.EntryAdapter;

import discipline.Discipline;

import ui.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

/**
 * Implements ItemView; setView in onCreateView registers this fragment with the presenter, and the
 * overridden loading, result and error methods below are its side of that contract.
 */
public class BottomSheetDialogFragmentJournalStudentDetail extends BottomSheetDialogFragment implements ItemView {

    /**
     * Not assigned anywhere in this class, yet onCreateView calls it without a null check, so the
     * inject call in onCreate has to have set it by then.
     */
    ItemPresenter presenter;
    /**
     * Used for the avatar and the photo viewer; when it is null, no avatar request is made.
     */
    Picasso imageLoader;

    /**
     * These three ids gate loading: onViewCreated calls loadItems only when disciplineId, groupId
     * and studentId are all non-null.
     */
    String disciplineId;
    String disciplineName;
    String studentId;
    String groupId;
    /**
     * Set by setDisciplineData or rebuilt from JSON after recreation; supplies the name and rank
     * shown in onCreateView.
     */
    StudentRecord student;
    /**
     * Taken from the loaded discipline and not saved in the bundle; both the avatar request and
     * the photo viewer append it to the photo address.
     */
    String email;

    /**
     * The first subject group of the last loaded discipline; the mark, attendance, average and
     * entry list all come from it.
     */
    Discipline.SubjectGroup selectedGroup;

    @BindView(R.id.tvDiscipline)
    TextView tvDiscipline;

    @BindView(R.id.avatar)
    ShapeableImageView avatar;

    @BindView(R.id.tvFio)
    TextView tvFio;

    @BindView(R.id.tvMail)
    TextView tvMail;

    @BindView(R.id.markContainer)
    MaterialCardView markContainer;

    @BindView(R.id.tvMarkText)
    TextView tvMarkText;

    @BindView(R.id.tvMark)
    TextView tvMark;

    @BindView(R.id.lblMark)
    TextView lblMark;

    @BindView(R.id.avgProgressbar)
    CircularProgressBar avgProgressbar;

    @BindView(R.id.tvAttendance)
    TextView tvAttendance;

    @BindView(R.id.tvRank)
    TextView tvRank;

    @BindView(R.id.tvAvgGroupScore)
    TextView tvAvgGroupScore;

    @BindView(R.id.tvEmptyDayMessage)
    TextView tvEmptyDayMessage;

    @BindView(R.id.dateScoreContainer)
    LinearLayoutCompat dateScoreContainer;

    @BindView(R.id.avgContainer)
    ConstraintLayout avgContainer;

    @BindView(R.id.shimmerAvgContainer)
    ShimmerFrameLayout shimmerAvgContainer;

    @BindView(R.id.shimmerDateScoreContainer)
    ShimmerFrameLayout shimmerDateScoreContainer;

    @BindView(R.id.shimmerMarkContainer)
    ShimmerFrameLayout shimmerMarkContainer;

    @BindView(R.id.listDateAndScore)
    RecyclerView listDateAndScore;
    /**
     * Created in onItemLoaded, so showItem has an adapter to update only after a load has
     * completed.
     */
    private EntryAdapter scoreAdapter;

    /**
     * Applies the picked mark to the partial record built in onScoreClicked. The value of which is
     * the row position in the list from showMarkPicker, so 0 gives "2" and 4 gives "Н". Only "Н"
     * sets the there flag to false; every other label, including "•", sets it true. The record
     * then goes to presenter.updateItem.
     */
    private void onMarkSelected(ItemAdapter<LabeledFlag> adapter, StudentRecord student, DialogInterface dialog, int which) {
        LabeledFlag mark = adapter.getItem(which);
        student.setMark(mark.getLabel());
        student.setThere(!mark.getLabel().equals("Н"));
        presenter.updateItem(student);
    }

    /**
     * Builds a record holding only the entry's document id; tapping an entry whose isAllowEdit is
     * false does nothing.
     */
    private void onScoreClicked(Discipline.JournalRecord record) {
        StudentRecord student = new StudentRecord();
        student.setDocumentId(record.getDocumentId());

        if (record.isAllowEdit()) {
            showMarkPicker(student);
        }
    }

    /**
     * Offers six labels in the fixed order 2, 3, 4, 5, "Н", "•", none of them flagged. This order
     * is the index mapping onMarkSelected relies on, so reordering the list changes which label
     * each row sets.
     */
    private void showMarkPicker(StudentRecord student) {
        ItemAdapter<LabeledFlag> adapter = new ItemAdapter<>(getContext(), R.layout.spinner_item);

        LabeledFlag one = new LabeledFlag("•", false);
        LabeledFlag zero = new LabeledFlag("Н", false);

        LabeledFlag five = new LabeledFlag("5", false);
        LabeledFlag four = new LabeledFlag("4", false);
        LabeledFlag three = new LabeledFlag("3", false);
        LabeledFlag two = new LabeledFlag("2", false);

        List<LabeledFlag> flags = new ArrayList<>();
        flags.add(two);
        flags.add(three);
        flags.add(four);
        flags.add(five);
        flags.add(zero);
        flags.add(one);

        adapter.setItems(flags);

        // The row index from the dialog is passed straight through, so the adapter and the student
        // record captured here must be the ones the row refers to.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setAdapter(adapter, (dialog, which) -> {
                    onMarkSelected(adapter, student, dialog, which);
                })
                .setTitle("Выберите новую отметку");
        builder.show();
    }

    @Override
    public void hideLoading() {
        // Hides all three placeholders and stops their animation, the reverse of showLoading.
        shimmerDateScoreContainer.setVisibility(View.GONE);
        shimmerDateScoreContainer.stopShimmer();

        shimmerAvgContainer.setVisibility(View.GONE);
        shimmerAvgContainer.stopShimmer();

        shimmerMarkContainer.setVisibility(View.GONE);
        shimmerMarkContainer.stopShimmer();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {
        // Shows and animates the placeholders over the average, date list and mark sections.
        shimmerAvgContainer.setVisibility(View.VISIBLE);
        shimmerAvgContainer.startShimmer();

        shimmerDateScoreContainer.setVisibility(View.VISIBLE);
        shimmerDateScoreContainer.startShimmer();

        shimmerMarkContainer.setVisibility(View.VISIBLE);
        shimmerMarkContainer.startShimmer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fields are rebuilt from the keys onSaveInstanceState wrote; on a
        // first start they come only from setDisciplineData.
        if (savedInstanceState != null) {
            disciplineName = savedInstanceState.getString("disciplineName");
            disciplineId = savedInstanceState.getString("disciplineId");
            studentId = savedInstanceState.getString("studentId");
            groupId = savedInstanceState.getString("groupId");
            String json = savedInstanceState.getString("jsonStudent");
            student = new Gson().fromJson(json, StudentRecord.class);
        }
        // Injection runs on every creation, before onCreateView calls presenter.setView.
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_journal_student_detail, container, false);
        ButterKnife.bind(this, view);
        // Empty or null values leave the layout's default text in place rather than blanking it;
        // the same applies to name and rank below.
        if (!TextUtils.isEmpty(disciplineName)) {
            tvDiscipline.setText(disciplineName);
        }

        if (student != null) {
            if (!TextUtils.isEmpty(student.getStudent())) {
                tvFio.setText(student.getStudent());
            }

            if (!TextUtils.isEmpty(student.getRank())) {
                tvRank.setText(student.getRank());
            }
        }

        // Registers the view each time a view is created; onDestroyView clears the presenter and
        // onDestroy detaches it.
        presenter.setView(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing goes with the view rather than the fragment, since the bound views are gone
        // after this point while the fragment may be reused.
        presenter.clear();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Email and selectedGroup are not stored; after recreation they return only once the
        // reload from onViewCreated finishes. The student travels as Gson JSON, and a null student
        // is written as "null", which reads back as null.
        super.onSaveInstanceState(outState);
        outState.putString("disciplineName", disciplineName);
        outState.putString("disciplineId", disciplineId);
        outState.putString("studentId", studentId);
        outState.putString("groupId", groupId);
        String json = new Gson().toJson(student);
        outState.putString("jsonStudent", json);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips the request when any id is missing, for example when neither setDisciplineData nor
        // a saved state supplied them.
        if (presenter != null && disciplineId != null && groupId != null && studentId != null) {
            presenter.loadItems(disciplineId, groupId, studentId);
        }
    }

    /**
     * Must be called before the sheet is created; student must not be null, because its student
     * code becomes studentId.
     */
    public void setDisciplineData(String disciplineId, String disciplineName, String groupId, StudentRecord student) {
        this.disciplineId = disciplineId;
        this.disciplineName = disciplineName;
        this.groupId = groupId;
        this.student = student;
        this.studentId = student.getStudentCode();
    }

    @Override
    public void onItemLoaded(Discipline item) {
        // An absent or empty group list shows only the empty-day message and returns before
        // selectedGroup or any other section is touched.
        if (item.getSubjectGroups() == null || item.getSubjectGroups().size() == 0) {

            dateScoreContainer.setVisibility(View.VISIBLE);
            tvEmptyDayMessage.setVisibility(View.VISIBLE);
            listDateAndScore.setVisibility(View.GONE);

            avgContainer.setVisibility(View.GONE);
            markContainer.setVisibility(View.GONE);
            return;
        }

        avgContainer.setVisibility(View.VISIBLE);
        dateScoreContainer.setVisibility(View.VISIBLE);
        markContainer.setVisibility(View.VISIBLE);
        tvEmptyDayMessage.setVisibility(View.GONE);
        listDateAndScore.setVisibility(View.VISIBLE);


        // Only the first group is used; any further groups are ignored.
        selectedGroup = item.getSubjectGroups().get(0);

        // The email is stored only when non-empty, so an empty one leaves email as it was and, on
        // a first load, the avatar request below is skipped.
        if (!TextUtils.isEmpty(item.getEmail())) {
            tvMail.setText(item.getEmail());
            this.email = item.getEmail();
        }
        if (!TextUtils.isEmpty(selectedGroup.getMark())) {
            // The mark text is parsed and rounded half up: "4.5" gives 5, "3.4" gives 3. Text that
            // does not parse leaves 0 and falls to the default branch, as do values such as 1 or
            // 6.
            int mark = 0;
            try {
                mark = Math.round(Float.parseFloat(selectedGroup.getMark()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Each case sets the label color, the mark badge text and colors, the caption and the
            // card tint; cases 2 and default tint the card with bad_background, while 3, 4 and 5
            // reuse their own container color.
            switch (mark) {
                case 2:
                    lblMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad
                            )
                    );
                    tvMark.setText(selectedGroup.getMark());
                    tvMark.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad_container
                            )
                    );
                    tvMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_bad
                            )
                    );

                    tvMarkText.setText("неудовлетворительно".toUpperCase());
                    tvMarkText.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_bad
                            )
                    );
                    markContainer.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad_background
                            )
                    );
                    break;
                case 3:
                    lblMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.avg
                            )
                    );
                    tvMark.setText(selectedGroup.getMark());
                    tvMark.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.avg_container
                            )
                    );
                    tvMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_avg
                            )
                    );

                    tvMarkText.setText("УДОВЛЕТВОРИТЕЛЬНО");
                    tvMarkText.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_avg
                            )
                    );
                    markContainer.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.avg_container
                            )
                    );
                    break;
                case 4:
                    lblMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.good
                            )
                    );
                    tvMark.setText(selectedGroup.getMark());
                    tvMark.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.good_container
                            )
                    );
                    tvMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_good
                            )
                    );

                    tvMarkText.setText("ХОРОШО");
                    tvMarkText.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_good
                            )
                    );
                    markContainer.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.good_container
                            )
                    );
                    break;
                case 5:
                    lblMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.excellent
                            )
                    );
                    tvMark.setText(selectedGroup.getMark());
                    tvMark.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.excellent_container
                            )
                    );
                    tvMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_excellent_container
                            )
                    );

                    tvMarkText.setText("ОТЛИЧНО");
                    tvMarkText.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_excellent_container
                            )
                    );
                    markContainer.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.excellent_container
                            )
                    );
                    break;
                // The default shows "Н/Д" instead of the raw mark text, so an unparsable value is
                // never displayed.
                default:
                    lblMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad
                            )
                    );
                    tvMark.setText("Н/Д");
                    tvMark.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad_container
                            )
                    );
                    tvMark.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_bad
                            )
                    );

                    tvMarkText.setText("Недостаточно данных".toUpperCase());
                    tvMarkText.setTextColor(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.on_bad
                            )
                    );
                    markContainer.setBackgroundTintList(
                            AppCompatResources.getColorStateList(
                                    getContext(),
                                    R.color.bad_background
                            )
                    );
                    break;
            }
        }
        // Shown as visited over total, for example "15/20".
        tvAttendance.setText(selectedGroup.getCountOfVisited() + "/" + selectedGroup.getCountOfPairs());

        // Если посещений 0, то показываем полный прогресс
        int progress = selectedGroup.getCountOfVisited() == 0 ? selectedGroup.getCountOfPairs() : selectedGroup.getCountOfVisited();

        // With 0 visits the ring is drawn full, e.g. 0/12 gives progress 12 of 12, and the color
        // check below then picks attendance_low for it.
        avgProgressbar.setProgressMax(selectedGroup.getCountOfPairs());
        avgProgressbar.setProgressWithAnimation(progress, 500L);

        // Цвет зависит от отношения числа пар к числу посещений
        if (selectedGroup.getCountOfVisited() != 0 && (float) selectedGroup.getCountOfPairs() / selectedGroup.getCountOfVisited() < 1.5) {
            // The ratio is pairs divided by visits: 20/15 ≈ 1.33 is below 1.5 and gives high,
            // 20/10 = 2.0 gives medium, and 20/8 = 2.5 or zero visits give low. The zero check is
            // evaluated before each division.
            avgProgressbar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.attendance_high));
        } else if (selectedGroup.getCountOfVisited() != 0 && (float) selectedGroup.getCountOfPairs() / selectedGroup.getCountOfVisited() <= 2.0) {
            avgProgressbar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.attendance_medium));
        } else {
            avgProgressbar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.attendance_low));
        }

        // The average is concatenated as delivered, without rounding or formatting.
        tvAvgGroupScore.setText(selectedGroup.getAverageScore() + " в среднем");

        // A new layout manager and adapter are made on every load, so a repeated load replaces the
        // previous list, its entries and its click listener.
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        listDateAndScore.setLayoutManager(layoutManager);
        scoreAdapter = new EntryAdapter();
        listDateAndScore.setAdapter(scoreAdapter);
        scoreAdapter.replaceItems(selectedGroup.getJournalRecords());

        // Taps route to onScoreClicked, which opens the picker only for editable entries.
        scoreAdapter.setClickListener(
                (ItemClickListener<Discipline.JournalRecord>) record ->
                        onScoreClicked(record)
        );

        // The click handler that opens the viewer is attached only after the photo loads; on
        // failure the placeholder stays and tapping the avatar does nothing.
        if (imageLoader != null && email != null) {
            imageLoader.load("https://api.university.example:442/api/v1/account/photo/" + email).placeholder(R.drawable.avatar).into(avatar, new Callback() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onSuccess() {
                    avatar.setOnClickListener(v -> openPhotoViewer(v));
                }
            });
        }
    }

    /**
     * Opens a viewer with the single photo from the same address as the avatar; loadImage draws
     * each picture into the viewer's image view.
     */
    private void openPhotoViewer(View view) {
        List<String> images = new ArrayList<>();
        images.add("https://api.university.example:442/api/v1/account/photo/" + email);
        new ImageViewer.ImageViewerBuilder<>(getContext(), images,
                (photoView1, image) -> loadImage(photoView1, image)
        ).buildAndShowWithDefault();
    }

    private void loadImage(@NonNull ImageView photoView, Object image) {
        // The viewer hands its items back as Object; they are the strings added to the list in
        // openPhotoViewer, so the cast holds.
        imageLoader.load((String) image).into(photoView);
    }

    @Override
    public void showItem(StudentRecord item) {
        Discipline.JournalRecord record = new Discipline.JournalRecord();
        record.setDocumentId(item.getDocumentId());
        record.setScore(item.getMark());
        record.setDetails(item.isThere());
        scoreAdapter.updateItem(record);
    }
}
