/*
 * Lists mail folders in a horizontal strip and the messages of the chosen folder in a vertical
 * list that pages by offset. onViewCreated asks MailPresenter for the folders, and showFolders
 * stores them and loads the first folder. Selecting a folder clears the list and loads from offset
 * 0, and scrolling to the last item loads the next page with the current count as the offset. The
 * loading and endReached flags gate paging: a request sets loading, and showMails clears it and
 * sets endReached on an empty page. Swiping toggles a message's read flag, and tapping opens
 * MyMailFragment with header arguments.
 */
package ru.zalrenix.mobileportal.profile.outlook;

import app.binding.ShimmerListScreenBinding;

import app.mail.FolderAdapter;
import app.mail.MailAdapter;
import app.mail.MailListView;
import app.mail.MailPresenter;

import ui.swipe.SwipeActionsDecorator;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.profile.payload.MyMail;
import ru.zalrenix.mobileportal.profile.payload.MyMailFolder;

public class MyOutookFragment extends Fragment implements MailListView {

    @Inject
    MailPresenter presenter;

    @Inject
    Picasso imageLoader;

    private FirebaseRemoteConfig remoteConfig;
    ShimmerListScreenBinding binding;

    private FirebaseAnalytics analytics;

    /**
     * Mirrors the adapter's items in the same order. Swipe positions index into it, and its size
     * is the paging offset, so it must be cleared together with the adapter.
     */
    private final List<MyMail> mails = new ArrayList<>();
    private final List<MyMailFolder> folders = new ArrayList<>();
    private MailAdapter mailAdapter;
    private FolderAdapter folderAdapter;
    private boolean loading;
    private boolean endReached;
    /**
     * Empty until a folder is known. onScrolled will not page while it is empty.
     */
    private String folderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);

        // The adapters are built in onCreate so they and their items outlive view recreation. Only
        // the RecyclerViews are rebound in onViewCreated.
        mailAdapter = new MailAdapter();
        mailAdapter.setImageLoader(imageLoader);
        mailAdapter.setListener(this::openMail);

        folderAdapter = new FolderAdapter();
        folderAdapter.setListener(this::selectFolder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShimmerListScreenBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(getContext());


        presenter.attachListView(this);

        // Swipe in either direction with no drag directions, so onMove is never meant to reorder
        // anything.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                // Paints the coloured background and label behind the item on every frame, then
                // lets the default drawing move the item.
                new SwipeActionsDecorator
                        .SwipeActionsDecoratorBuilder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentBackground))
                        .setRightTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite))
                        .setLeftTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite))
                        .setRightText("Прочитано")
                        .setLeftText("Прочитано")
                        .build()
                        .draw();

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Relies on mails and the adapter having the same order, so the adapter position
                // indexes the same message in mails.
                int position = viewHolder.getAbsoluteAdapterPosition();

                if (presenter != null) {
                    MyMail mail = mails.get(position);
                    mail.setRead(!mail.IsRead());
                    presenter.updateMail(mail);
                }

                // The item is not removed, so rebinding it snaps it back into place and shows the
                // toggled read state.
                mailAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.listSecondary);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.listSecondary.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listSecondary.setAdapter(mailAdapter);

        binding.listPrimary.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.listPrimary.setAdapter(folderAdapter);

        if (presenter != null) {
            if (folders.isEmpty()) {
                presenter.loadFolders();
            } else {
                // The folders are kept with the fragment: showing them again would add them to
                // themselves and reload the first folder.
                folderAdapter.replaceFolders(folders);
            }
        }

        //pagination
        binding.listSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                if (!loading && !endReached) {
                    // Example: with 20 messages loaded and position 19 visible, this calls
                    // loadMails(folderId, 20) and sets loading. That blocks further requests until
                    // showMails arrives.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == mails.size() - 1) {
                        if (TextUtils.isEmpty(folderId)) {
                            return;
                        }
                        presenter.loadMails(folderId, mails.size());
                        loading = true;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown. dispose in onDestroy runs only when the fragment ends.
        presenter.clear();
        super.onDestroyView();
    }

    private void openMail(MyMail mail) {
        // These keys must match the ones read in MyMailFragment.onCreate. No body is passed, so
        // the detail screen shows the header until its own load completes.
        Bundle bundle = new Bundle();
        bundle.putString("mailId", mail.getId());
        bundle.putString("from", mail.getSenderName());
        bundle.putString("subject", mail.getSubject());
        bundle.putString("mail_to", mail.getRecipients());
        Navigation.findNavController(this.requireView()).navigate(R.id.myMailFragment, bundle);

    }

    /**
     * при выборе папки - загружаем ее письма
     * @param folder
     * @param index
     */
    private void selectFolder(MyMailFolder folder, int index) {
        // Clears both the list and the adapter to keep positions aligned. Setting loading blocks
        // scroll paging until the first page of the new folder arrives.
        mails.clear();
        mailAdapter.clearMails();
        folderId = folder.getId();

        loading = true;
        presenter.loadMails(folderId, 0);

        // Keeps the tapped folder visible in the horizontal strip.
        binding.listPrimary.scrollToPosition(index);
    }

    @Override
    public void showFolders(List<MyMailFolder> folders1) {
        if (folders1 == null) {
            return;
        }

        // Appends to the kept folder list, while the adapter receives exactly this batch.
        folders.addAll(folders1);
        folderAdapter.replaceFolders(folders1);

        //загрузим письма первый папки
        if (this.presenter != null && folders1.size() > 0) {
            folderId = folders1.get(0).getId();
            // On the first load mails is empty, so this requests offset 0.
            presenter.loadMails(folderId, mails.size());
        }

    }

    @Override
    public void showFolderLoading() {
        binding.shimmerSecondary.setVisibility(View.VISIBLE);
        binding.shimmerSecondary.startShimmer();
    }

    @Override
    public void hideFolderLoading() {
        // INVISIBLE keeps the shimmer's layout space, unlike GONE.
        binding.shimmerSecondary.setVisibility(View.INVISIBLE);
        binding.shimmerSecondary.stopShimmer();
    }

    @Override
    public void showLoadingMore() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMore() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMails(List<MyMail> mails) {
        if (mails == null) {
            // A null page ends paging. The empty-state image and title appear only if nothing has
            // been loaded at all.
            if (this.mails.size() == 0) {
                //content container is empty
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
            endReached = true;
            return;
        }

        this.mails.addAll(mails);

        // Example: a page of 0 items sets endReached, and a page of 20 leaves paging open. The
        // empty-state views depend on the running total, not on this page alone.
        endReached = mails.size() == 0;
        loading = false;

        if (this.mails.size() > 0) {
            binding.thumbnail.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.thumbnail.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        }

        if (mailAdapter != null) {
            // The adapter appends only the new page, while this.mails holds the full total used
            // for the offset.
            mailAdapter.addMails(mails);
        }
    }

    @Override
    public void showLoading() {
        // Hides the empty state while loading so it does not flash behind the shimmer.
        binding.thumbnail.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);

        binding.shimmerPrimary.setVisibility(View.VISIBLE);
        binding.shimmerPrimary.startShimmer();
    }

    @Override
    public void hideLoading() {
        binding.shimmerPrimary.setVisibility(View.INVISIBLE);
        binding.shimmerPrimary.stopShimmer();
    }

}
