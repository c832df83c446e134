/*
 * Screen that shows the first group the presenter delivers: its name, a horizontal metrics strip
 * and a vertical item list, plus a button that opens that group's details. onCreate injects the
 * dependencies, onCreateView builds both adapters and registers the fragment with the presenter,
 * and onViewCreated starts the load. The load must start after the binding exists, because the
 * GroupsView callbacks write to it. Loading, empty and content are separate views that these
 * callbacks show and hide.
 */
package app.ui;

import app.binding.GroupFragmentBinding;
import app.styles.BaseFragment;

import model.Group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import com.squareup.picasso.Picasso;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class GroupFragment extends BaseFragment implements GroupsView {

    /**
     * Both adapters are created again on every onCreateView, so they exist only while a view
     * exists.
     */
    public ItemAdapter itemAdapter;

    public MetricsAdapter avatarAdapter;

    public Presenter presenter;

    /**
     * Package-private so GroupFragmentInjector can assign it; onCreateView passes it to
     * itemAdapter, so it has to be set before then.
     */
    Picasso imageManager;

    /**
     * First group of the last non-empty showGroups call; a later empty list leaves it unchanged,
     * so the details button still opens that group.
     */
    Group selectedGroup;

    GroupFragmentBinding binding;

    /**
     * Does nothing until a group with an id has been shown; otherwise the id is sent in the bundle
     * under "groupId" to the detail destination.
     */
    private void openGroupDetails(View view) {
        if (selectedGroup != null && selectedGroup.getId() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", selectedGroup.getId());
            NavController navController = Navigation.findNavController(requireView());
            navController.navigate(R.id.action_home_to_detail, bundle);
        }
    }

    /**
     * GONE removes the content from layout, so the empty or loading view takes its place.
     */
    public void hideContent() {
        binding.content.setVisibility(View.GONE);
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

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the shimmer's layout space; content and empty state are left as they are
        // for showGroups or showEmptyState to set.
        binding.loadingView.setVisibility(View.INVISIBLE);
        binding.loadingView.stopShimmer();
    }

    @Override
    public void showLoading() {
        // Shows only the shimmer by hiding both the content and the empty view.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startShimmer();
        hideContent();
        hideEmptyState();
    }

    @Override
    public void showGroups(List<Group> items) {
        // Only index 0 is shown and any further groups are ignored; if metrics or items are null,
        // that adapter keeps its previous rows.
        if (items.size() > 0) {
            selectedGroup = items.get(0);
            hideEmptyState();
            showContent();
            binding.groupName.setText(selectedGroup.getName());
            if (selectedGroup.getMetrics() != null) {
                avatarAdapter.setItems(selectedGroup.getMetrics());
            }
            if (selectedGroup.getItems() != null) {
                itemAdapter.setItems(selectedGroup.getItems());
            }
        } else {
            // showEmptyState already hides the content, so the following hideContent call changes
            // nothing.
            showEmptyState();
            hideContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView so that imageManager and presenter are set when the adapters
        // and the view registration need them.
        MyApplication.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GroupFragmentBinding.inflate(inflater, container, false);
        itemAdapter = new ItemAdapter();
        itemAdapter.setImageLoader(imageManager);
        avatarAdapter = new MetricsAdapter();
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsList.setAdapter(itemAdapter);
        binding.metricsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.metricsList.setAdapter(avatarAdapter);
        // Registered on every new view, so the presenter always calls back into the current
        // binding.
        presenter.setView(this);
        binding.detailsButton.setOnClickListener(v -> {
            openGroupDetails(v);
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here, not in onCreateView, so all views and adapters exist before any result
        // arrives.
        presenter.loadCategories();
    }
}
