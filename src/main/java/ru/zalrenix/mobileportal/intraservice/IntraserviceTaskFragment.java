/*
 * A detail screen for one task. onCreate rebuilds a partial Task2 from the navigation arguments.
 * onViewCreated fills the form from that partial task at once, then asks the presenter for the
 * full task and its chat. onTaskLoaded handles both the local copy and the presenter's result: it
 * replaces the task, stores the priority and status lists, and wires the two tabs to picker
 * sheets. A choice in a picker changes the in-memory task and its tab label. Chat messages arrive
 * separately through onChatLoaded.
 */
package ru.zalrenix.mobileportal.intraservice;

import app.binding.DetailFormBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.styles.BaseFragment;

import com.squareup.picasso.Picasso;

import tasks.TaskView;
import tasks.TaskPresenter;
import tasks.ItemPickerSheet;

import model.tasks.Priority;

import model.tasks.Status;

import model.tasks.Task2;

import java.util.List;

import chat.ChatMessagesAdapter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.message.payload.ChatObject;

public class IntraserviceTaskFragment extends BaseFragment implements TaskView {

    DetailFormBinding binding;
    TaskPresenter presenter;
    Picasso imageLoader;

    private Task2 task;

    /**
     * Set by the most recent onTaskLoaded that carried them. While they stay null, the matching
     * tab gets no click listener.
     */
    private List<Priority> priorities;
    private List<Status> assignees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            task = new Task2();
            task.setId(getArguments().getLong("TASK_ID"));
            task.setName(getArguments().getString("TASK_NAME"));
            task.setDescription(getArguments().getString("TASK_DESCRIPTION"));
            task.setCreator(getArguments().getString("TASK_CREATOR"));
            task.setCreatorEmail(getArguments().getString("TASK_CREATOR_EMAIL"));
            task.setCreated(getArguments().getString("TASK_DATE"));
        }
        // Injection runs after the arguments are read and before onCreateView, which is the first
        // use of presenter.
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DetailFormBinding.inflate(inflater, container, false);
        NestedScrollView root = binding.getRoot();
        setHasOptionsMenu(true);

        // The toolbar is looked up in the host activity, so getActivity must be non-null here. Its
        // title is a fixed prefix followed by the task id.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        if (toolbar != null && task != null) {
            toolbar.setTitle("Заявка №" + task.getId());
        }

        // The view is attached only if injection supplied a presenter; onDestroy and onDestroyView
        // still call presenter unguarded.
        if (presenter != null) {
            presenter.attachChatView(this);
        }

        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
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

        TaskPresenter p = presenter;

        if (task != null) {
            // Shows the fields passed from the list right away, before the presenter's fuller
            // result arrives.
            onTaskLoaded(task);
        }

        if (task != null && p != null) {
            p.loadTask(task.getId());
            p.loadChat(task.getId());
        }
    }

    @Override
    public void onTaskLoaded(@NonNull Task2 task) {
        this.task = task;

        // A task without these lists keeps the ones stored earlier instead of clearing them.
        if (task.getPriorities() != null) {
            priorities = task.getPriorities();
        }

        if (task.getStatuses() != null) {
            assignees = task.getStatuses();
        }

        // Empty fields leave the current text in place, so a later load that lacks a field does
        // not blank what the arguments already showed.
        if (!TextUtils.isEmpty(task.getCreator())) {
            binding.descCountText.setText(task.getCreator());
        }

        if (!TextUtils.isEmpty(task.getName())) {
            binding.descStatusText.setText(task.getName());
        }

        if (!TextUtils.isEmpty(task.getDescription())) {
            binding.descPriceText.setText(task.getDescription());
        }

        if (!TextUtils.isEmpty(task.getStatus())) {
            binding.tab2.setText(task.getStatus());
        }

        if (!TextUtils.isEmpty(task.getPriority())) {
            binding.tab1.setText(task.getPriority());
        }

        binding.descriptionText.setText("#" + task.getId());

        // The created value must be in a format DateTime.parse accepts, or it throws. The display
        // depends on the date: the same calendar day as now shows a prefix plus HH:mm, a year
        // earlier than the current one shows day, month and year, and any other date shows day and
        // month only.
        if (!TextUtils.isEmpty(task.getCreated())) {
            DateTime date = DateTime.parse(task.getCreated());
            LocalDate d1 = DateTime.parse(task.getCreated()).toLocalDate();
            LocalDate d2 = DateTime.now().toLocalDate();
            if (d2.compareTo(d1) == 0) {
                binding.descValueText.setText("Сегодня в " + date.toString("HH:mm"));
            } else if (d2.getYear() > d1.getYear()) {
                binding.descValueText.setText(date.toString("d MMM yyyy"));
            } else {
                binding.descValueText.setText(date.toString("d MMM"));
            }
        }

        // Listeners are added only once the lists exist and are never removed. A later load
        // without lists keeps the earlier pickers working on the stored lists.
        if (assignees != null) {
            binding.tab2.setOnClickListener(this::showAssigneePicker);
        }

        if (priorities != null) {
            binding.tab1.setOnClickListener(this::showPriorityPicker);
        }

        // The photo address is a fixed base with the creator's email appended. The account icon is
        // shown while Picasso loads it.
        if (!TextUtils.isEmpty(task.getCreatorEmail())) {
            String link = "https://mobile.example:442/api/v1/account/photo/" + task.getCreatorEmail();
            imageLoader.load(link)
                    .placeholder(R.drawable.ic_account)
                    .into(binding.imageView);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the form's space in the layout while the shimmer placeholder runs over
        // it.
        binding.detailsLayout.setVisibility(View.INVISIBLE);
        binding.detailShimmer.setVisibility(View.VISIBLE);
        binding.detailShimmer.startShimmer();
    }

    @Override
    public void hideLoading() {
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.detailShimmer.setVisibility(View.INVISIBLE);
        binding.detailShimmer.stopShimmer();
    }

    @Override
    public void onChatLoaded(List<ChatObject> messages) {
        // Each call builds a new adapter and layout manager, replacing any earlier message list
        // rather than adding to it.
        ChatMessagesAdapter adapter = new ChatMessagesAdapter(imageLoader);
        adapter.setMessages(messages);
        binding.accountsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.accountsList.setAdapter(adapter);
    }

    private void showAssigneePicker(View view) {
        ItemPickerSheet dialog = new ItemPickerSheet();
        dialog.setItems(assignees);
        dialog.setSelectionListener(this::onAssigneeSelected);
        // The tags "st" and "pr" tell this sheet apart from the priority sheet in the parent
        // fragment manager.
        dialog.show(getParentFragmentManager(), "st");
    }

    /**
     * The picker returns an Object, so it is cast to Status. The change stays in the in-memory
     * task and the tab label; nothing here sends it to the presenter.
     */
    private void onAssigneeSelected(Object item) {
        if (task != null) {
            Status ce = (Status) item;

            task.setStatus(ce.getName());
            task.setStatusId(((Status) item).getId());

            binding.tab2.setText(task.getStatus());
        }
    }

    private void showPriorityPicker(View view) {
        ItemPickerSheet dialog = new ItemPickerSheet();
        dialog.setItems(priorities);
        dialog.setSelectionListener(this::onPrioritySelected);
        dialog.show(getParentFragmentManager(), "pr");
    }

    /**
     * Works like onAssigneeSelected but casts to Priority and updates the priority name, the
     * priority id and tab1.
     */
    private void onPrioritySelected(Object item) {
        if (task != null) {
            task.setPriority(((Priority) item).getName());
            task.setPriorityId(((Priority) item).getId());

            binding.tab1.setText(task.getPriority());
        }
    }
}
