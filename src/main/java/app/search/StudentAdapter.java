/*
 * RecyclerView adapter for a lesson's student rows. Each row shows the name, average score,
 * attendance counter and ring, an avatar, and either the chosen mark or a grade picker.
 * setStudents loads the rows, and refreshStudent rebinds one row found by indexOf. A closed record
 * shows its mark and, when editing is allowed, an unmark button that reopens it. An open record
 * shows a nested GradeAdapter; picking a grade updates attendance and mark, closes the record and
 * reports it to the item click listener.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemClickListener;
import app.model2.LabeledFlag;
import app.model2.StudentRecord;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ru.zalrenix.mobileportal.R;

import ui.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder> {
    /**
     * Picasso instance used for avatars; while it is null, no avatar is loaded and the avatar gets
     * no click handler.
     */
    private Picasso presenter;
    private final List<StudentRecord> students = new ArrayList<>();
    private ItemClickListener<StudentRecord> itemClickListener;
    private ItemClickListener<StudentRecord> detailListener;

    public void setDetailListener(ItemClickListener<StudentRecord> detailListener) {
        this.detailListener = detailListener;
    }

    public void setStudents(@NonNull List<StudentRecord> studentList) {
        students.clear();
        students.addAll(studentList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<StudentRecord> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_journal_student, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        holder.bind(students.get(position), itemClickListener, detailListener);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public void setPresenter(Picasso presenter) {
        this.presenter = presenter;
    }

    /**
     * indexOf uses the record's equals; a record that is not in the list is ignored.
     */
    public void refreshStudent(@NonNull StudentRecord student) {
        int pos = students.indexOf(student);
        if (pos >= 0) notifyItemChanged(pos);
    }

    class StudentViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final ShapeableImageView avatarView;
        private final TextView nameView;
        private final TextView statusView;
        private final TextView placeholderView;
        private final ConstraintLayout contentLayout;
        private final TextView gradeView;
        private final RecyclerView marksList;
        private final MaterialCardView card;
        private final MaterialButton actionButton;
        private final MaterialButton noteButton;
        private final TextView counterView;
        private final CircularProgressBar progressBar;

        public StudentViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.averageScore);
            marksList = itemView.findViewById(R.id.markList);
            card = itemView.findViewById(R.id.listItemStudentCard);
            progressBar = itemView.findViewById(R.id.progressBarProgress);
            counterView = itemView.findViewById(R.id.counter);
            avatarView = itemView.findViewById(R.id.studentAvatar);
            actionButton = itemView.findViewById(R.id.unmarkSetValue);
            contentLayout = itemView.findViewById(R.id.listItemStudent);
            placeholderView = itemView.findViewById(R.id.studentStatusPlaceholder);
            gradeView = itemView.findViewById(R.id.value);
            noteButton = itemView.findViewById(R.id.noteButton);
            // Horizontal layout for the nested grade picker, set once per holder; bind only
            // replaces the adapter.
            marksList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        private static void onMarkClick(ItemClickListener<StudentRecord> itemClickListener, StudentRecord student, View view) {
            if (itemClickListener != null) itemClickListener.onItemClick(student);
        }

        /**
         * Reopens the record locally and rebinds its row, which then shows the grade picker again;
         * no listener is told.
         */
        private void onUnmarkClick(StudentRecord student, View view) {
            student.setClosed(false);
            notifyItemChanged(students.indexOf(student));
        }

        /**
         * Attendance changes only when presence flips, so picking the same kind of grade twice
         * never counts twice. Example: visited 5 and present, choosing Н gives 4 and absent;
         * choosing Н again changes nothing; choosing 4 then gives 5 and present.
         */
        private void onGradeSelected(StudentRecord student, ItemClickListener<StudentRecord> itemClickListener, LabeledFlag flag) {
            if (flag.getLabel().equalsIgnoreCase("н")) {
                if (student.isThere()) {
                    student.setCountOfVisited(student.getCountOfVisited() - 1);
                    student.setThere(false);
                }
            } else {
                if (!student.isThere()) {
                    student.setCountOfVisited(student.getCountOfVisited() + 1);
                    student.setThere(true);
                }
            }
            student.setMark(flag.getLabel());
            student.setClosed(true);

            // The ring spins until the row is rebound, for example through refreshStudent, because
            // bind turns indeterminate mode off; with no listener the row is not rebound here and
            // keeps showing the picker.
            if (itemClickListener != null) {
                progressBar.setIndeterminateMode(true);
                itemClickListener.onItemClick(student);
            }
        }

        public void bind(@NonNull StudentRecord student, ItemClickListener<StudentRecord> itemClickListener, ItemClickListener<StudentRecord> detailListener) {
            // Empty names are cleared explicitly so a recycled row does not keep the previous
            // student's name.
            if (!TextUtils.isEmpty(student.getStudent())) {
                nameView.setText(student.getStudent());
            } else {
                nameView.setText("");
            }
            if (TextUtils.isEmpty(student.getAverageScoreOfStudent())) {
                statusView.setText("Н/Д");
            } else {
                statusView.setText(student.getAverageScoreOfStudent());
            }
            // Shows visited over pairs, for example 8/10.
            counterView.setText(student.getCountOfVisited()+"/"+student.getCountOfPairs());
            noteButton.setEnabled(true);
            int progress = student.getCountOfVisited() == 0 ? student.getCountOfPairs() : student.getCountOfVisited();

            progressBar.setIndeterminateMode(false);
            progressBar.setProgressMax(student.getCountOfPairs());
            progressBar.setProgressWithAnimation(progress, 500L);
            // colour by the ratio of held pairs to visited pairs
            if(student.getCountOfVisited() != 0 && (double) student.getCountOfPairs()/student.getCountOfVisited() < 1.5 ) {
                progressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.green_100));
            } else if (student.getCountOfVisited() != 0 && (double) student.getCountOfPairs()/student.getCountOfVisited() <= 2)  {
                progressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.yellow_100));
            } else {
                progressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.red_100));
            }

            // Cleared first because holders are recycled; a click handler is set again only after
            // this student's photo loads.
            avatarView.setOnClickListener(null);
            if (presenter != null) {
                // The no_image placeholder shows until the photo, addressed by the student code,
                // arrives.
                presenter.load("https://m.portal.example:442/api/v1/account/photo/" + student.getStudentCode() + "@s.portal.example")
                        .placeholder(R.drawable.no_image)
                        .into(avatarView, new Callback() {
                            @Override
                            public void onSuccess() {
                                avatarView.setOnClickListener(v -> onAvatarClick(student, v));
                            }
                            private void loadImage(ImageView view, Object obj) {
                                presenter.load((String)obj).into(view);
                            }
                            // Opens the viewer with a single image at the same photo address,
                            // which loadImage fetches again through Picasso.
                            private void onAvatarClick(@NonNull StudentRecord student, View v) {
                                List<String> images = new ArrayList<>();
                                images.add("https://m.portal.example:442/api/v1/account/photo/" + student.getStudentCode() + "@s.portal.example");
                                new ImageViewer
                                        .ImageViewerBuilder<>(context, images, this::loadImage)
                                        .buildAndShowWithDefault();
                            }
                            @Override
                            public void onError(Exception e) {
                            }
                        });
            }
            // Passes the record to detailListener, which JournalFragment uses to open the detail
            // sheet.
            noteButton.setOnClickListener((v) -> onMarkClick(detailListener, student, v));
            // Closed records hide the picker card and show the mark; open records do the opposite.
            // Each branch sets all three visibilities because the view may be recycled.
            if (student.isClosed()) {
                card.setVisibility(View.GONE);
                placeholderView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Unmarking is offered only when the record allows editing.
                if (student.isAllowEdit()) {
                    actionButton.setEnabled(true);
                    actionButton.setOnClickListener((v) -> onUnmarkClick(student, v));
                } else actionButton.setEnabled(false);

                // An empty mark is drawn as the dot.
                if (TextUtils.isEmpty(student.getMark())) gradeView.setText("•");
                else gradeView.setText(student.getMark());
            } else {
                card.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                // Without a type name the placeholder shows a fixed waiting label; otherwise it
                // shows the type name in upper case.
                if (TextUtils.isEmpty(student.getTypeFullName())) {
                    placeholderView.setText("ЖДЕТ ОЦЕНКУ");
                } else {
                    placeholderView.setText(student.getTypeFullName().toUpperCase());
                }

                // A new GradeAdapter is made on each bind, with a listener bound to this student,
                // so a recycled picker never reports the previous row's record.
                GradeAdapter gradeAdapter = new GradeAdapter();
                List<LabeledFlag> grades = new ArrayList<>();

                // Each flag is enabled when the current mark matches it, ignoring case; either dot
                // character selects the dot flag. Chips are listed as 2, 3, 4, 5, Н, dot.
                LabeledFlag empty = new LabeledFlag("•", student.getMark().equals("•") || student.getMark().equalsIgnoreCase("·"));
                LabeledFlag nullFlag = new LabeledFlag("Н", student.getMark().equalsIgnoreCase("н"));
                LabeledFlag f5 = new LabeledFlag("5", student.getMark().equalsIgnoreCase("5"));
                LabeledFlag f4 = new LabeledFlag("4", student.getMark().equalsIgnoreCase("4"));
                LabeledFlag f3 = new LabeledFlag("3", student.getMark().equalsIgnoreCase("3"));
                LabeledFlag f2 = new LabeledFlag("2", student.getMark().equalsIgnoreCase("2"));

                grades.add(f2);
                grades.add(f3);
                grades.add(f4);
                grades.add(f5);
                grades.add(nullFlag);
                grades.add(empty);
                gradeAdapter.setGrades(grades);
                gradeAdapter.setListener((g) -> onGradeSelected(student, itemClickListener, g));

                marksList.setAdapter(gradeAdapter);
            }
        }
    }
}
