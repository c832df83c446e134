/*
 * Mediates between a PhotoView and the ProfileModel repository. Each of the three request methods
 * subscribes to a repository stream and adds its disposable to one shared CompositeDisposable.
 * Each shows progress on subscribe and hides it on error or completion. Results reach the view as
 * a full list, an added task, or a single task to show. attachView must come first for progress
 * and results to reach a view. detachView clears the composite, disposing running requests, and
 * drops the view. Errors only hide progress; nothing else is reported.
 */
package app.profile.photo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.util.List;

import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

import io.reactivex.Observer;

import app.profile.ProfileModel;

import okhttp3.MultipartBody;

public class PhotoPresenter {
    /**
     * Shared by all requests. clear() disposes them yet leaves the composite usable, so the
     * presenter can be attached again and make new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set through PhotoPresenterBinder.injectProfileModel; any request made before that throws a
     * NullPointerException.
     */
    ProfileModel repository;
    /**
     * Null until attachView and again after detachView; most callbacks check it before use.
     */
    PhotoView view;

    public void attachView(PhotoView view) {
        this.view = view;
    }

    public void detachView() {
        // Clearing before nulling the view cancels in-flight requests, so their callbacks do not
        // arrive for a view that is gone.
        disposables.clear();
        this.view = null;
    }

    /**
     * Withdraws one task by id (the DELETE endpoint) and shows the task returned in its row.
     * Progress is shown on subscribe and hidden on error or completion.
     */
    public void deletePhoto(String taskId) {
        repository.getPhotoTask(taskId).subscribe(new Observer<TaskChangePhotoProfile>() {
            @Override
            public void onNext(@NonNull TaskChangePhotoProfile taskChangePhotoProfile) {
                // The task returned by the withdraw request is passed as a single item for the
                // view to display.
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
                // The disposable is added before progress is shown, so a detach at any point after
                // subscription cancels the request.
                disposables.add(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }

    /**
     * Sends the request through the repository's uploadPhoto and adds each task it returns to the
     * view as a new entry.
     */
    public void uploadPhoto(MultipartBody.Part photoRequest) {
        repository.uploadPhoto(photoRequest).subscribe(new Observer<TaskChangePhotoProfile>() {
            @Override
            public void onNext(@NonNull TaskChangePhotoProfile taskChangePhotoProfile) {
                // Each emitted task becomes its own entry; a stream emitting two tasks adds two.
                if (view != null)
                    view.addPhoto(taskChangePhotoProfile);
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
                disposables.add(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }

    public void loadPhotos() {
        repository.getPhotoTasks().subscribe(new Observer<List<TaskChangePhotoProfile>>() {
            @Override
            public void onNext(@NonNull List<TaskChangePhotoProfile> taskChangePhotoProfiles) {
                // Every emitted list is passed whole, replacing what the view showed rather than
                // appending.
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
                disposables.add(disposable);
                if (view != null)
                    view.showProgress();
            }
        });
    }
}
