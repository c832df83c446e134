/*
 * Callbacks the presenter drives: a full list, one new task, one task to show, and progress
 * visibility.
 */
package app.profile.photo;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

public interface PhotoView {
    void showPhotos(List<TaskChangePhotoProfile> photos);

    void addPhoto(TaskChangePhotoProfile photo);

    void showPhoto(TaskChangePhotoProfile photo);

    void showProgress();

    void hideProgress();
}
