/*
 * Bottom sheet that lists items in an ItemAdapter and hands the tapped one to a selection listener
 * before closing. setItems and setSelectionListener must be called before the view is created,
 * because the items are copied into the adapter only once, in onViewCreated.
 */
package tasks;

import app.binding.RecyclerListBinding;
import app.common.ItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemPickerSheet<T> extends BottomSheetDialogFragment {
    RecyclerListBinding binding;
    ItemAdapter<T> adapter;
    private ItemClickListener<T> selectionListener;
    private List<T> items = new ArrayList<>();

    private void onItemSelected(Object item) {
        // Without a listener a tap does nothing and the sheet stays open.
        if (selectionListener != null) {
            // The cast is unchecked; the item comes from the adapter built over this sheet's T
            // items.
            selectionListener.onItemClick((T) item);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new ItemAdapter<>(item -> onItemSelected(item));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // items is null only after setItems(null), and in that case the list stays empty.
        if (items != null) {
            adapter.addItems(items);
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setSelectionListener(ItemClickListener<T> selectionListener) {
        this.selectionListener = selectionListener;
    }
}
