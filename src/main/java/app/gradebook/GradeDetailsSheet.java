/*
 * Shows one Grade in a bottom sheet: discipline, a score styled by its Russian grade word, exam
 * date, semester and teacher with photo, plus place, date, time and links once the grade is
 * recorded. The caller sets the grade, the image loader and the action listener through the
 * setters before the sheet is shown. onCreateView fetches the remote config, and onViewCreated
 * then binds every section in one pass. The retake and record buttons hand the grade to the
 * GradeClickListener and close the sheet. The link buttons open or share a URL through intents.
 */
package app.gradebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.gradebook.payload.Grade;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ui.viewer.ImageViewer;

public class GradeDetailsSheet extends BottomSheetDialogFragment {

    /**
     * Lives only in this plain field and is never written to the saved state, so both onCreate and
     * onViewCreated must check it for null.
     */
    private Grade grade;
    /**
     * Must be set before the view is built whenever the grade has a teacher mail, because the
     * photo load calls it without a null check.
     */
    private Picasso imageLoader;
    /**
     * Optional. While it is null, the retake and record clicks do nothing and the sheet stays
     * open.
     */
    private GradeClickListener actionListener;
    /**
     * Assigned in onCreateView so that it is ready when onViewCreated reads the retake flag from
     * it.
     */
    private FirebaseRemoteConfig remoteConfig;

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setActionListener(GradeClickListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no grade there is nothing to bind, so dismissal is requested here, and the null
        // check at the top of onViewCreated covers the view callbacks.
        if (grade == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // attachToRoot is false because the fragment machinery adds the view to the container
        // itself.
        return inflater.inflate(R.layout.layout_bsdf_grade_book_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated sheet has no grade and is already being dismissed in onCreate.
        if (grade == null) return;
        final TextView disciplineTextView = view.findViewById(R.id.tv_discipline);
        final ConstraintLayout examDateLayout = view.findViewById(R.id.ll_exam_date);
        final TextView examDate = view.findViewById(R.id.tv_exam_date);
        final LinearLayoutCompat gradeInfoLayout = view.findViewById(R.id.ll_grade_info);
        final TextView gradeInfo = view.findViewById(R.id.tv_grade_info);
        final ConstraintLayout semesterLayout = view.findViewById(R.id.ll_semester);
        final TextView semester = view.findViewById(R.id.tv_semester);
        final ConstraintLayout lazUrlLayout = view.findViewById(R.id.ll_laz_link);
        final Button openLazLink = view.findViewById(R.id.bt_open_laz_link);
        final ImageButton shareLazLink = view.findViewById(R.id.bt_share_laz_link);
        final MaterialCardView cardViewScore = view.findViewById(R.id.cv_grade_item_score);
        final TextView scoreSimpleTextView = view.findViewById(R.id.tv_grade_item_score_simple_text);
        final TextView scoreNumberTextView = view.findViewById(R.id.tv_grade_item_score_number);
        final TextView scoreTextView = view.findViewById(R.id.tv_grade_item_score_text);
        final ConstraintLayout teacherLayout = view.findViewById(R.id.ll_bsdf_gradebook_item_teacher);
        final ImageView teacherPhotoImageView = view.findViewById(R.id.iv_bsdf_gradebook_item_photo);
        final ProgressBar teacherPhotoProgressBar = view.findViewById(R.id.pb_bsdf_gradebook_item_photo);
        final TextView teacherFIOTextView = view.findViewById(R.id.tv_bsdf_gradebook_item_teacher);
        final TextView teacherMailTextView = view.findViewById(R.id.tv_bsdf_gradebook_item_teacher_email);
        final MaterialCardView recordedCardView = view.findViewById(R.id.cv_bsdf_gradebook_item_recorded);
        final ConstraintLayout placeLayout = view.findViewById(R.id.ll_bsdf_gradebook_item_place);
        final TextView placeTextView = view.findViewById(R.id.tv_bsdf_gradebook_item_place);
        final ConstraintLayout dateLayout = view.findViewById(R.id.ll_bsdf_gradebook_item_date);
        final TextView dateTextView = view.findViewById(R.id.tv_bsdf_gradebook_item_date);
        final ConstraintLayout timeLayout = view.findViewById(R.id.ll_bsdf_gradebook_item_time);
        final TextView timeTextView = view.findViewById(R.id.tv_bsdf_gradebook_item_time);
        final Button bsdfRecordButton = view.findViewById(R.id.bt_bsdf_gradebook_item_record);
        final ImageButton bsdfShareMeetingUrl = view.findViewById(R.id.bt_bsdf_gradebook_item_share_meeting_url);
        final Button bsdfOpenMeetingUrl = view.findViewById(R.id.bt_bsdf_gradebook_item_open_meeting_url);
        final Button bsdfRetakeButton = view.findViewById(R.id.bt_bsdf_gradebook_item_retake);
        // Supplies the colour state lists for the score styling and the context for the photo
        // viewer.
        final Context context = view.getContext();

        if (!TextUtils.isEmpty(grade.getDiscipline())) {
            disciplineTextView.setText(grade.getDiscipline());
        }

        // The raw score text goes in first. The switch below overwrites it with a digit or symbol
        // for each known word, so an unknown score keeps showing its raw text.
        if (!TextUtils.isEmpty(grade.getScore())) {
            scoreNumberTextView.setText(grade.getScore());
        }

        if (!TextUtils.isEmpty(grade.getScore())) {
            // The match ignores case and outer spaces, so "Хорошо" hits the "хорошо" case: the
            // number shows "4", the label shows "ХОРОШО", and the number, label and card all take
            // blue tints.
            switch (grade.getScore().toLowerCase().trim()) {
                case "отлично":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorLightBlue_darker));
                    scoreNumberTextView.setText("5");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_green));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_green_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_green_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_green));
                    break;
                case "хорошо":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_blue_darker));
                    scoreNumberTextView.setText("4");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_blue));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_blue_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_blue_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_blue));
                    break;
                case "удовлетворительно":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorGreen_darker));
                    scoreNumberTextView.setText("3");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorGreen_lighter));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorGreen_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorGreen_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorGreen_lighter));
                    break;
                // Unlike the passing cases, the failing cases tint the card a lighter red than the
                // number's background.
                case "неудовлетворительно":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_darker));
                    scoreNumberTextView.setText("2");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorRed));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorRed_lighter));
                    break;
                // A pass-type score has no numeric grade, so a plus sign with the green styling
                // stands in for the number.
                case "зачтено":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorLightBlue_darker));
                    scoreNumberTextView.setText("+");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_green));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_green_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.mild_green_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.mild_green));
                    break;
                // Both of these scores fall through to one branch: a minus sign with the red
                // styling.
                case "не зачтено":
                case "не аттестован":
                    scoreSimpleTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_darker));
                    scoreNumberTextView.setText("-");
                    scoreNumberTextView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorRed));
                    scoreNumberTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_text));
                    scoreTextView.setText(grade.getScore().toUpperCase());
                    scoreTextView.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorRed_text));
                    cardViewScore.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.colorRed_lighter));
                    break;
                // An unrecognised score keeps the colours from the inflated layout. The flag
                // change below applies to the Grade object the caller passed in, because setGrade
                // stores that reference and not a copy.
                default:
                    // Unknown score: no retake record is offered
                    grade.setAllowedRecord(false);
                    break;
            }
        }

        // The exam date is parsed as day.month.year and reshown with the full month name in the
        // default locale. If parsing fails, the raw string is shown instead, so a malformed date
        // still appears.
        if (!TextUtils.isEmpty(grade.getExamDate())) {
            DateTime date = null;
            try {
                date = DateTime.parse(grade.getExamDate(), DateTimeFormat.forPattern("dd.MM.yyyy"));
            } catch (Exception e) {
                Log.e("BSDFGradeBookItem", "onViewCreated: ", e);
            }

            if (date != null) {
                examDate.setText(date.toString("dd MMMM yyyy"));
            } else {
                examDate.setText(grade.getExamDate());
            }

            examDateLayout.setVisibility(View.VISIBLE);
        } else {
            examDateLayout.setVisibility(View.GONE);
        }

        final String gMark = grade.getGradeInfo();
        if (!TextUtils.isEmpty(gMark)) {
            gradeInfoLayout.setVisibility(View.VISIBLE);
            gradeInfo.setText(gMark);
        } else {
            gradeInfoLayout.setVisibility(View.GONE);
        }

        // The semester row appears only for a positive semester number; 0 or a negative value
        // hides it.
        if (grade.getSemester() > 0) {
            semesterLayout.setVisibility(View.VISIBLE);
            semester.setText("Семестр " + grade.getSemester());
        } else {
            semesterLayout.setVisibility(View.GONE);
        }

        // The teacher block shows only while the grade is not recorded, and the retake branch
        // below may hide it again.
        if (!TextUtils.isEmpty(grade.getTeacherFio()) && !grade.isRecorded()) {
            teacherFIOTextView.setText(grade.getTeacherFio());
            teacherLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(grade.getTeacherMail())) {
                teacherMailTextView.setText(grade.getTeacherMail());
                // The photo URL is the fixed account-photo path with the teacher mail appended.
                // The progress bar is hidden in both callbacks, so it disappears whether the load
                // succeeds or fails.
                imageLoader.load("https://m.university.example:442/api/v1/account/photo/" + grade.getTeacherMail())
                        .placeholder(R.drawable.ic_person)
                        .into(teacherPhotoImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The photo becomes clickable only after a successful load, so a
                                // failed photo never opens the viewer.
                                teacherPhotoImageView.setOnClickListener(
                                        view -> openPhoto(context, view)
                                );

                                teacherPhotoProgressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                teacherPhotoProgressBar.setVisibility(View.GONE);
                            }

                            // Opens the teacher photo in a full-screen viewer
                            private void openPhoto(Context context, View view) {
                                // The viewer gets a one-item list holding the same URL that was
                                // just loaded, and it loads that URL through loadPhoto.
                                List<String> images = new ArrayList<>();
                                images.add("https://m.university.example:442/api/v1/account/photo/" + grade.getTeacherMail());

                                new ImageViewer.ImageViewerBuilder<>(
                                        context, images,
                                        (imageView, image) -> loadPhoto(imageView, image)
                                ).buildAndShowWithDefault();
                            }

                            private void loadPhoto(ImageView imageView, Object o) {
                                // The cast holds because the viewer's list holds only the String
                                // URL added in openPhoto.
                                imageLoader.load((String) o).into(imageView);
                            }
                        });

            } else {
                // With no mail there is no load to wait for, so the spinner is hidden and the
                // image view keeps whatever the layout gives it.
                teacherPhotoProgressBar.setVisibility(View.GONE);
            }
        } else {
            teacherLayout.setVisibility(View.GONE);
        }

        // Course works cannot be recorded for a retake
        boolean isCourseWork = !TextUtils.isEmpty(grade.getFormControl()) && grade.getFormControl().toLowerCase().contains("курсов");
        // The retake button needs all four conditions: the record is allowed, the grade is not yet
        // recorded, it is not a course work, and the remote flag is on. The default case of the
        // score switch may already have cleared the allowed flag. When the button shows, it takes
        // the teacher block's place.
        if (grade.isAllowedRecord() && !grade.isRecorded() && !isCourseWork && remoteConfig.getBoolean("record_retake_action_allow")) {
            bsdfRetakeButton.setEnabled(true);
            bsdfRetakeButton.setOnClickListener(this::onRetakeClick);
            teacherLayout.setVisibility(View.GONE);
            bsdfRetakeButton.setVisibility(View.VISIBLE);
        } else {
            bsdfRetakeButton.setVisibility(View.GONE);
        }

        // A recorded grade hides the teacher block regardless of the branches above. The record
        // button shows unless isIzo is true.
        if (grade.isRecorded()) {
            bsdfRecordButton.setVisibility(grade.isIzo() ? View.GONE : View.VISIBLE);
            teacherLayout.setVisibility(View.GONE);
            recordedCardView.setVisibility(View.VISIBLE);

            // The place label appends the room when one is given, so a place "A" with room "12"
            // reads "A в 12".
            if (!TextUtils.isEmpty(grade.getLazPlace())) {
                String placeLabel = grade.getLazPlace();
                if (!TextUtils.isEmpty(grade.getLazPlaceRoom())) {
                    placeLabel += " в " + grade.getLazPlaceRoom();
                }

                placeTextView.setText(placeLabel);
                placeLayout.setVisibility(View.VISIBLE);
            } else {
                placeLayout.setVisibility(View.GONE);
            }

            // The DateTime(Object) constructor parses the stored string as ISO-8601. If it throws,
            // the date and time rows are neither filled nor hidden here, so they keep their layout
            // visibility.
            if (!TextUtils.isEmpty(grade.getLazDatetime())) {
                DateTime date = null;
                try {
                    date = new DateTime(grade.getLazDatetime());
                } catch (Exception e) {
                    Log.e("BSDFGradeBookItem", "onViewCreated: ", e);
                }

                if (date != null) {
                    dateTextView.setText(date.toString("dd MMMM yyyy"));
                    dateLayout.setVisibility(View.VISIBLE);
                    timeTextView.setText(date.toString("HH:mm"));
                    timeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                dateLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
            }

            // The open and share buttons for the meeting link are always shown or hidden together.
            if (!TextUtils.isEmpty(grade.getLazMeetingUrl())) {
                bsdfOpenMeetingUrl.setVisibility(View.VISIBLE);
                bsdfOpenMeetingUrl.setOnClickListener(this::onMeetingUrlOpen);
                bsdfShareMeetingUrl.setOnClickListener(this::onMeetingUrlShare);
                bsdfShareMeetingUrl.setVisibility(View.VISIBLE);
            } else {
                bsdfOpenMeetingUrl.setVisibility(View.GONE);
                bsdfShareMeetingUrl.setVisibility(View.GONE);
            }

            // The LAZ link row follows the same rule: it is hidden when the URL is empty, and
            // otherwise both of its buttons are wired.
            if (TextUtils.isEmpty(grade.getLazUrl())) {
                lazUrlLayout.setVisibility(View.GONE);
            } else {
                lazUrlLayout.setVisibility(View.VISIBLE);
                openLazLink.setOnClickListener(this::onLazUrlOpen);
                shareLazLink.setOnClickListener(this::onLazUrlShare);
            }

            // The click handler is attached even when isIzo has hidden the button, which has no
            // effect while it is gone.
            bsdfRecordButton.setOnClickListener(this::onRecordClick);
        }
    }

    /**
     * Passes the grade to the listener and closes the sheet. It does neither when no listener is
     * set.
     */
    private void onRetakeClick(View view) {
        if (actionListener != null) {
            actionListener.onGradeClick(grade);
            dismiss();
        }
    }

    /**
     * This handler and the three below read the URL from the grade at click time, not at bind
     * time.
     */
    private void onMeetingUrlOpen(View view) {
        openUrl(grade.getLazMeetingUrl());
    }

    private void onMeetingUrlShare(View view) {
        shareUrl(grade.getLazMeetingUrl());
    }

    private void onLazUrlOpen(View view) {
        openUrl(grade.getLazUrl());
    }

    private void onLazUrlShare(View view) {
        shareUrl(grade.getLazUrl());
    }

    /**
     * This calls the same listener method as the retake click, so the listener gets only the grade
     * and must tell the two actions apart from the grade's own fields.
     */
    private void onRecordClick(View view) {
        if (actionListener != null) {
            actionListener.onGradeClick(grade);
            dismiss();
        }
    }

    /**
     * Any failure, such as no app being able to handle the URI, ends in a short toast saying the
     * link could not be opened.
     */
    private void openUrl(String urlString) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the URL as plain text through a system chooser with no title. A failure while showing
     * the fallback toast is itself ignored.
     */
    private void shareUrl(String urlString) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, urlString);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            try {
                Toast.makeText(getContext(), "Не удалось скопировать ссылку", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }
}
