package app.profile.photo;

import A0.Disposable;
import A0.b_2;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

import x0.Observer;

import app.profile.ProfileModel;

import a2.y_2.c_2;

public class PhotoPresenter {
    /**
     * Each request hands its Disposable to this object in onSubscribe.
     */
    private final b_2 disposables = new b_2();
    /**
     * Set through PhotoPresenterBinder.bindRepository; any request made before that throws a
     * NullPointerException.
     */
    ProfileModel repository;
    /**
     * Stays null until attachView is called, so most callbacks check it first.
     */
    PhotoView view;

    public void attachView(PhotoView view) {
        this.view = view;
    }

    /**
     * Fetches one task by id and adds it to the view as a new entry. Progress is shown on
     * subscribe and hidden on error or completion.
     */
    public void uploadPhoto(String taskId) {
        repository.getPhotoTask(taskId).subscribe(new Observer<TaskChangePhotoProfile>() {
            @Override
            public void onNext(@NonNull TaskChangePhotoProfile taskChangePhotoProfile) {
                view.addPhoto(taskChangePhotoProfile);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // On error the only visible effect is that the progress indicator is hidden.
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                disposables.d(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }

    /**
     * Sends the request through the repository's uploadPhoto and passes each task it returns to
     * showPhoto.
     */
    public void loadPhoto(c_2 photoRequest) {
        repository.uploadPhoto(photoRequest).subscribe(new Observer<TaskChangePhotoProfile>() {
            @Override
            public void onNext(@NonNull TaskChangePhotoProfile taskChangePhotoProfile) {
                if (view != null)
                    view.showPhoto(taskChangePhotoProfile);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                disposables.d(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }

    /**
     * Every list that is emitted replaces what the view currently shows.
     */
    public void loadPhotos() {
        repository.getPhotoTasks().subscribe(new Observer<List<TaskChangePhotoProfile>>() {
            @Override
            public void onNext(@NonNull List<TaskChangePhotoProfile> taskChangePhotoProfiles) {
                if (view != null)
                    view.showPhotos(taskChangePhotoProfiles);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                disposables.d(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }
}
