/*
 * Screen for one member's profile: a shortened name, a group label, a photo, a metrics strip and
 * an item list, all taken from the MemberInfo the presenter delivers. The lifecycle order matches
 * the group screen. onCreate injects dependencies, onCreateView builds the adapters and registers
 * with the presenter, and onViewCreated calls loadProfile. The MemberView callbacks then toggle
 * the loading, empty and content views on the binding. A touch listener on the metrics strip
 * follows the direction of horizontal finger movement.
 */
package app.ui;

import app.binding.MemberFragmentBinding;
import app.styles.BaseFragment;

import model.Member;
import model.MemberInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ui.viewer.ImageViewer;

public class MemberFragment extends BaseFragment implements MemberView {

    public ItemAdapter itemAdapter;

    public MetricsAdapter avatarAdapter;

    public Presenter presenter;

    /**
     * Assigned through MemberFragmentInjector; it is passed to itemAdapter in onCreateView and
     * used directly for the profile photo.
     */
    Picasso imageManager;

    MemberFragmentBinding binding;

    @Override
    public void showMemberInfo(MemberInfo info) {
        // Shows the empty state when there is no first member or that member has no items; only
        // index 0 of the members list is ever shown.
        if (info.getMembers() == null || info.getMembers().size() == 0 || info.getMembers().get(0).getItems() == null) {
            hideContent();
            showEmptyState();
        } else {
            hideEmptyState();
            showContent();
            Member member = info.getMembers().get(0);
            // Keeps the first two space-separated words, so "one two three" is shown as "one two";
            // a name without a space is shown whole.
            String[] splitedName = info.getName().split(" ");
            if (splitedName.length > 1)
                binding.memberName.setText(splitedName[0] + " " + splitedName[1]);
            else
                binding.memberName.setText(info.getName());
            // The label is written only when a group name exists, so otherwise the view keeps
            // whatever text it already had.
            if (!TextUtils.isEmpty(member.getGroupName())) {
                binding.groupName.setText("Группа " + member.getGroupName());
            }
            // Items were checked above, so this switches back to the empty state when metrics are
            // null, even though content was just shown.
            if (member.getItems() == null || member.getMetrics() == null) {
                hideContent();
                showEmptyState();
            } else {
                itemAdapter.setItems(member.getItems());
                avatarAdapter.setItems(member.getMetrics());
            }
            // The photo address ends with getPhoto rather than a member id; the photo becomes
            // clickable only after the load succeeds.
            if (!TextUtils.isEmpty(info.getPhoto())) {
                imageManager.load("https://m.portal.example:442/api/v1/account/photo/" + info.getPhoto()).placeholder(R.drawable.ic_photo_placeholder).into(binding.photo, new Callback() {
                    @Override
                    public void onError(Exception ex) {
                    }

                    @Override
                    public void onSuccess() {
                        binding.photo.setOnClickListener(v -> openPhotoViewer(info, v));
                    }

                    // Opens the viewer with the same address the load used, and the viewer fetches
                    // it again through Picasso.
                    private void openPhotoViewer(MemberInfo memberInfo, View v) {
                        List<String> urls = new ArrayList<>();
                        urls.add("https://m.portal.example:442/api/v1/account/photo/" + memberInfo.getPhoto());
                        new ImageViewer.ImageViewerBuilder<>(MemberFragment.this.getContext(), urls, (imageView, image) -> imageManager.load(image).into(imageView)).buildAndShowWithDefault();
                    }
                });
            }
        }
    }

    @Override
    public void showEmptyState() {
        hideContent();
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyState() {
        binding.emptyView.setVisibility(View.GONE);
    }

    public void showContent() {
        binding.content.setVisibility(View.VISIBLE);
    }

    public void hideContent() {
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.INVISIBLE);
        binding.loadingView.stopShimmer();
    }

    @Override
    public void showLoading() {
        // Shows only the shimmer by hiding both the content and the empty view; hideLoading leaves
        // those views for showMemberInfo to set.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startShimmer();
        hideContent();
        hideEmptyState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MemberFragmentBinding.inflate(inflater, container, false);
        itemAdapter = new ItemAdapter();
        itemAdapter.setImageLoader(imageManager);
        avatarAdapter = new MetricsAdapter();
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsList.setAdapter(itemAdapter);
        binding.metricsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.metricsList.setAdapter(avatarAdapter);
        // Records the x coordinate where a touch starts on the metrics strip and, on each move,
        // compares against it to find the direction: moving from x=120 to x=150 gives
        // isScrollRight true, and to x=90 gives false.
        binding.metricsList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener(){
            int lastX=0;
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        lastX=(int)e.getX();
                        return false;
                    case MotionEvent.ACTION_UP:
                        // Reset on release so the next gesture starts from its own ACTION_DOWN
                        // position.
                        lastX=0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Equal positions count as rightward, because only a strictly smaller x
                        // counts as leftward.
                        boolean isScrollRight = !(e.getX() < lastX);
                        // The position lookups have no effect; touches are never intercepted.
                        if ((isScrollRight || ((LinearLayoutManager) binding.metricsList.getLayoutManager()).findLastCompletelyVisibleItemPosition()
                                != binding.metricsList.getAdapter().getItemCount() - 1) && isScrollRight) {
                            ((LinearLayoutManager) binding.metricsList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Registered on every new view, so the presenter's callbacks reach the current binding.
        presenter.setView(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started after the view exists, because showMemberInfo writes into the binding and the
        // adapters.
        presenter.loadProfile();
    }
}
