/*
 * Lists finance item groups supplied by the presenter, with a shimmer placeholder while loading
 * and a text view when the list is empty. onCreate injects the presenter and takes the
 * remote-config instance. onViewCreated builds the adapter, wires item taps to the payment details
 * screen only when the remote flag payment_action_allow is true, then attaches the view and asks
 * for data. Every presenter call is guarded by a null check, so if injection left presenter null,
 * the fragment shows nothing instead of crashing.
 */
package ru.zalrenix.mobileportal.payment;

import app.binding.ShimmerStatsBinding;
import app.styles.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import javax.inject.Inject;

import payment.PaymentPresenter;
import payment.PaymentView;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ui.list.ItemListAdapter;
import model.ItemGroup;

public class FinanceListFragment extends BaseFragment implements PaymentView {

    @Inject
    PaymentPresenter presenter;
    private FirebaseRemoteConfig remoteConfig;

    ShimmerStatsBinding binding;
    private ItemListAdapter adapter;

    private void showEmptyView() {
        binding.textView.setVisibility(View.VISIBLE);
    }

    private void openPaymentDetails(ItemGroup item) {
        Bundle bundle = new Bundle();
        // The product's uuid, passed under objectId, is the only navigation argument.
        bundle.putString("objectId", item.getProduct().getUuid());
        // A failure to find the controller or the destination is printed and swallowed, and the
        // user stays on this screen.
        try {
            Navigation.findNavController(requireView()).navigate(R.id.paymentDetailsFragment, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.shimmerLayout.startShimmer();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFinances(List<ItemGroup> items) {
        // A non-empty list replaces the adapter content; an empty list shows the text view and
        // hides the list, which keeps any earlier items out of sight.
        if (items.size() > 0) {
            adapter.setItems(items);
            binding.list.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
            binding.list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShimmerStatsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new adapter is built each time the view is created; its items come only from the
        // showFinances call that follows loadFinances.
        adapter = new ItemListAdapter();

        // The flag is read once per view creation, so a config change takes effect only at the
        // next onViewCreated.
        if (remoteConfig.getBoolean("payment_action_allow")) {
            adapter.setListener(item -> {
                openPaymentDetails(item);
            });
        }

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);

        if (presenter != null) {
            // The view is attached before loadFinances so that results delivered to it can be
            // shown.
            presenter.attachView(this);
            presenter.loadFinances();
        }
    }
}
