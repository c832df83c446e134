/*
 * Shows a paged chat feed anchored at the bottom. The presenter delivers rows through the
 * MessagesView callbacks, and the fragment appends them both to the adapter and to its own
 * messages list, which outlives the view. onCreate must inject the presenter and image loader
 * before onCreateView builds the adapter and attaches the view. onViewCreated then requests the
 * first page and installs a scroll listener that requests the next one. The loading and endReached
 * flags gate those requests, and the offset sent to the presenter counts only rows that are not
 * date headers.
 */
package ru.zalrenix.mobileportal.message;

import app.binding.RefreshableFeedBinding;
import app.styles.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import messages.MessagesAdapter;
import messages.MessagesPresenter;
import messages.MessagesView;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.message.payload.ChatObject;

public class MessagesFragment extends BaseFragment implements MessagesView {

    @Inject
    MessagesPresenter presenter;

    @Inject
    Picasso dataSource;

    RefreshableFeedBinding binding;
    MessagesAdapter adapter;
    /**
     * Every row received so far, date headers included; as a fragment field it survives
     * onDestroyView and refills each new adapter.
     */
    List<ChatObject> messages = new ArrayList<>();
    /**
     * True while a loadMore request is pending, so scrolling cannot fire a second request.
     * showMessages and showError clear it.
     */
    private boolean loading;
    /**
     * Set once a page arrives empty; nothing clears it, so from then on this fragment instance
     * stops paging on scroll.
     */
    private boolean endReached;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads presenter and dataSource.
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshableFeedBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        adapter = new MessagesAdapter(dataSource);
        // A recreated view shows the rows already loaded; loadMore then asks for the next page.
        adapter.addItems(messages);

        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the view is going here, so the presenter is stopped rather than destroyed; the next
        // onCreateView reconnects it with attachView.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showError(String message) {
        // Clears the gate so the next scroll to the end retries; endReached keeps its value.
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
    public void showMessages(List<ChatObject> list) {
        adapter.addItems(list);
        adapter.setOffset(0);
        messages.addAll(list);

        loading = false;
        // An empty page marks the end of the feed.
        if (list.size() == 0) {
            endReached = true;
        }
        // Decided on the running total, not on this page: an empty first page shows the empty
        // state, while an empty later page keeps the loaded rows visible.
        if (messages.size() == 0) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Reverse layout puts position 0 at the bottom, so the last index, messages.size() - 1, is
        // the top row.
        manager.setReverseLayout(true);
        binding.list.setLayoutManager(manager);
        // Pull-to-refresh is off, so the indicator moves only through showLoading and hideLoading.
        binding.refresh.setEnabled(false);
        binding.list.setAdapter(adapter);

        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!loading && !endReached && layoutManager != null)
                    if(layoutManager.findLastVisibleItemPosition() == messages.size() - 1) {
                        // The offset counts only rows whose type is above TYPE_DATE; for [date,
                        // message, message, date, message] it is 3.
                        Integer payloadCount = 0;
                        for (ChatObject item : messages) {
                            if (item.getType(0) > 0) { // not a date header
                                payloadCount++;
                            }
                        }
                        presenter.loadMore(payloadCount);
                        // Blocks further requests until showMessages or showError answers.
                        loading = true;
                    }
            }
        });
        // Count the message items already loaded
        Integer payloadCount = 0;
        for (ChatObject item : messages) {
            if (item.getType(0) > 0) { // not a date header
                payloadCount++;
            }
        }
        // On a recreated view, messages is already filled, so this asks for the page after the
        // rows already shown rather than starting over.
        presenter.loadMore(payloadCount);
        loading = true;
    }

    private void hideEmptyState() {
        binding.iconView.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
        binding.subtitleView.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        binding.iconView.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.titleView.setText("Пусто");
        binding.subtitleView.setText("У Вас нет уведомлений");
    }
}
