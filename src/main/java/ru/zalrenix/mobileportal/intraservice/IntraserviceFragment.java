/*
 * A paged task list that shows tasks filtered by a fixed status set and opens a detail screen when
 * a task is tapped. onViewCreated requests the first page when no tasks are held. The scroll
 * listener requests the next page once the last loaded row is visible. onTasksLoaded appends each
 * page to both the retained tasks list and the adapter, then advances page. The loading and
 * endReached flags keep at most one request in flight and stop paging after an empty response.
 * presenter and imageLoader are injected in onCreate and must be set before onCreateView uses
 * them.
 */
package ru.zalrenix.mobileportal.intraservice;

import app.binding.RefreshableListBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.styles.BaseFragment;

import com.squareup.picasso.Picasso;

import tasks.TaskListView;
import tasks.TaskPresenter;
import tasks.TaskListAdapter;

import model.tasks.TaskListResponse;

import model.tasks.Task2;

import java.util.ArrayList;
import java.util.List;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class IntraserviceFragment extends BaseFragment implements TaskListView {

    RefreshableListBinding binding;

    TaskPresenter presenter;

    Picasso imageLoader;

    TaskListAdapter adapter;

    /**
     * loading blocks new page requests until a page with tasks arrives or the request fails.
     * endReached is set on a response without a task list and stops paging for the rest of this
     * fragment's life.
     */
    private boolean loading;
    private boolean endReached;

    /**
     * Kept on the fragment rather than the view, so the tasks survive view recreation and can be
     * handed to the new adapter in onCreateView.
     */
    List<Task2> tasks = new ArrayList<>();

    /**
     * The next page to request. It is set from the response rather than counted locally: a
     * response for page 3 makes the next request ask for page 4.
     */
    private int page = 1;

    /**
     * Sent unchanged as the status argument of every loadTasks call.
     */
    private final String statusFilter = "31,27,35";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = RefreshableListBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        // The adapter is built fresh for each view, so rows already held are re-added below.
        adapter = new TaskListAdapter(this::onTaskClicked, imageLoader);

        presenter.attachTaskListView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        binding.list.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is switched off; the refresh widget serves only as the spinner driven by
        // showLoading and hideLoading.
        binding.refresh.setEnabled(false);
        binding.list.setAdapter(adapter);

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Without this guard every scroll event at the bottom would send another request
                // for the same page.
                if (loading || endReached) return;
                // Matches when the last loaded item is visible. With an empty list both sides are
                // -1, so this matches too; the first load sets loading, so it is not sent twice.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == tasks.size() - 1) {
                    presenter.loadTasks(statusFilter, page);
                    loading = true;
                }
            }
        });

        // Re-adds tasks kept from an earlier view, so returning to this screen shows them without
        // a new request.
        if (tasks != null) {
            adapter.addItems(tasks);
            hideStubs();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        // detach runs only when the fragment itself is destroyed; clear runs each time the view
        // goes away.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only an empty list triggers the first request, so a rebuilt view with retained tasks
        // does not fetch page one again.
        if (tasks == null || tasks.size() == 0) {
            presenter.loadTasks(statusFilter, page);
            loading = true;
        }
    }

    @Override
    public void showError(String message) {
        // Clearing loading here leaves page unchanged, so the next scroll to the bottom retries
        // the same page.
        loading = false;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        binding.refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.refresh.setRefreshing(false);
    }

    @Override
    public void onTasksLoaded(TaskListResponse response) {
        Log.d("IntraserviceFragment", "showMessages: ");
        // A response with no task list ends paging for good; loading is left set and page is not
        // advanced.
        if (response.getTasks() == null) {
            endReached = true;
            return;
        }
        // Both are updated: tasks keeps the rows for a later view, and the adapter shows them now.
        tasks.addAll(response.getTasks());
        adapter.addItems(response.getTasks());
        loading = false;
        page = response.getPage() + 1;
    }

    private void hideStubs() {
        binding.iconView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.GONE);
    }

    private void onTaskClicked(Task2 task) {
        navigateToTask(task);
    }

    private void navigateToTask(Task2 task) {
        Bundle args = new Bundle();
        // These keys must match the ones IntraserviceTaskFragment.onCreate reads back into its
        // Task2.
        args.putLong("TASK_ID", task.getId());
        args.putString("TASK_NAME", task.getName());
        args.putString("TASK_DESCRIPTION", task.getDescription());
        args.putString("TASK_CREATOR", task.getCreator());
        args.putString("TASK_CREATOR_EMAIL", task.getCreatorEmail());
        args.putString("TASK_DATE", task.getCreated());

        // Errors from requireView or the NavController lookup are logged and dropped, so a tap
        // while the view is detached does nothing.
        try {
            NavController navController = Navigation.findNavController(requireView());
            navController.navigate(R.id.action_nav_intraservice_to_nav_intraservice_task, args);
        } catch (Exception e) {
            Log.d("IntraserviceFragment", "showExtendTask: " + e);
        }
    }

}
