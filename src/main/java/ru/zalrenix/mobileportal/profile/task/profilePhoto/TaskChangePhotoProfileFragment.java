package ru.zalrenix.mobileportal.profile.task.profilePhoto;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import app.profile.photo.PhotoAdapter;
import app.profile.photo.PhotoPresenter;
import app.profile.photo.PhotoView;
import app.storage.DataStore;
import app.styles.BaseFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.TaskChangePhotoProfile;

/**
 * Photo change requests: the list of the user's requests, a button that uploads a new photo from
 * the gallery, withdrawing a pending request and a full-screen view of a request's photo.
 */
public class TaskChangePhotoProfileFragment extends BaseFragment implements PhotoView {

    @Inject
    PhotoPresenter presenter;
    @Inject
    Picasso imageLoader;
    @Inject
    DataStore dataStore;

    private PhotoAdapter adapter;
    private RecyclerView photoList;
    private ProgressBar progressBar;

    private ActivityResultLauncher<String> pickPhoto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);

        adapter = new PhotoAdapter();
        adapter.setImageLoader(imageLoader);
        adapter.setListener(this::withdrawRequest);

        pickPhoto = registerForActivityResult(new ActivityResultContracts.GetContent(), this::uploadPhoto);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_photo, container, false);
        photoList = view.findViewById(R.id.photo_list);
        progressBar = view.findViewById(R.id.photo_progress);
        view.findViewById(R.id.upload_photo_button).setOnClickListener(v -> pickPhoto.launch("image/*"));
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoList.setLayoutManager(new LinearLayoutManager(getContext()));
        photoList.setAdapter(adapter);
        presenter.loadPhotos();
    }

    private void withdrawRequest(TaskChangePhotoProfile photo) {
        presenter.deletePhoto(String.valueOf(photo.getId()));
    }

    /**
     * Sends the picked image as the multipart part "file". A cancelled pick gives a null uri and
     * sends nothing.
     */
    private void uploadPhoto(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String type = requireContext().getContentResolver().getType(uri);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), bytes.toByteArray());
            presenter.uploadPhoto(MultipartBody.Part.createFormData("file", "photo.jpg", body));
        } catch (IOException e) {
            Toast.makeText(getContext(), "Не удалось прочитать фото.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPhotos(List<TaskChangePhotoProfile> photos) {
        adapter.setPhotos(photos);
    }

    @Override
    public void addPhoto(TaskChangePhotoProfile photo) {
        adapter.addPhoto(photo);
        photoList.scrollToPosition(0);
    }

    @Override
    public void showPhoto(TaskChangePhotoProfile photo) {
        adapter.updatePhoto(photo);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
