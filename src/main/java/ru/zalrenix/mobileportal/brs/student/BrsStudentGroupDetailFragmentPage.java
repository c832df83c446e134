/*
 * Shows one group's detail page: a header with the group title, a vertical list of accounts and a
 * horizontal list of metrics. The group id comes from the "groupId" argument, and onViewCreated
 * either asks the presenter to load it or shows the empty state. The presenter then drives the
 * page through the ProfileView callbacks, switching between the shimmer loading view, the empty
 * view and the header, while showProfileInfo fills the adapters. Fields are injected in onCreate
 * and must be set before onCreateView uses them.
 */
package ru.zalrenix.mobileportal.brs.student;

import app.styles.BaseFragment;

import app.ui.AccountListAdapter;
import app.ui.ProfileView;
import app.ui.Presenter;
import app.ui.MetricsAdapter;

import app.binding.FragmentGroupDetailBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Arrays;

import app.storage.DataStore;

import model.GroupDetailData;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

public class BrsStudentGroupDetailFragmentPage extends BaseFragment implements ProfileView {
    /**
     * Image loader handed to the account list adapter.
     */
    Picasso header;
    public Presenter presenter;
    /**
     * Supplies the username that is passed to the account adapter as the selected id.
     */
    DataStore studentList;
    String groupId;
    FragmentGroupDetailBinding binding;
    public AccountListAdapter groupAdapter;
    public MetricsAdapter membersAdapter;

    public void hideError() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.INVISIBLE);
        binding.loadingView.stopShimmer();
    }

    public void hideHeader() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        hideHeader();
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Loading shows the shimmer and hides both the header and the empty view, so only one
        // state is visible.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startShimmer();
        hideHeader();
        hideError();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter, header and studentList fields stay null until this injection runs.
        MyApplication.getAppComponent().inject(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
        }
    }

    public void showHeader() {
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileInfo(GroupDetailData item) {

        showHeader();
        try {
            // The activity toolbar also gets the group title. Any failure there, such as a missing
            // activity or toolbar, is ignored so the page content still fills.
            Toolbar toolbar = getActivity().findViewById(R.id.action_bar);
            toolbar.setTitle(item.getTitle());
        } catch (Exception ex) {

        }
        binding.titleText.setText(item.getTitle());
        // Null accounts or metrics leave the matching list as it was rather than clearing it.
        if (item.getAccounts() != null) {
            groupAdapter.setItems(Arrays.asList(item.getAccounts()));
            // The stored username is passed as the selected id after the items are set.
            groupAdapter.setSelectedId(studentList.getUsername());
        }
        if (item.getMetrics() != null)
            membersAdapter.setItems(item.getMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGroupDetailBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();
        // New adapters are created with each new view, so lists start empty until showProfileInfo
        // runs again.
        groupAdapter = new AccountListAdapter();
        groupAdapter.setImageManager(header);
        membersAdapter = new MetricsAdapter();
        binding.accountsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.accountsList.setAdapter(groupAdapter);
        binding.metricsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.metricsList.setAdapter(membersAdapter);
        // The presenter is given this view here and detached in onDestroyView; detach is skipped
        // if injection never set the presenter.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a group id the presenter is never asked, and the empty state is shown directly.
        if (groupId != null)
            presenter.loadItem(groupId);
        else {
            hideHeader();
            showEmptyState();
        }
    }
}
