/*
 * A bottom sheet dialog that lists retakes through RetakeAdapter and reports the one the user
 * picks. setRetakes must be called before the fragment is created; onCreate builds the adapter
 * from the stored list, or dismisses the sheet when none was given, and onViewCreated attaches the
 * adapter to the inflated recycler. setListener can come any time before a click.
 */
package ui.retake;

import app.binding.RecyclerWithTitleBinding;
import app.common.ItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Retake;

public class RetakeBottomSheet extends BottomSheetDialogFragment {

    private ItemClickListener<Retake> listener;
    RecyclerWithTitleBinding binding;
    RetakeAdapter adapter;
    /**
     * Held only in memory; an instance recreated by the framework starts with this null, which
     * makes onCreate dismiss.
     */
    private List<Retake> retakes;

    private void onRetakeSelected(Retake retake) {
        if (listener != null)
            listener.onItemClick(retake);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda reads the listener field when a click fires, not when the adapter is built.
        adapter = new RetakeAdapter(retake -> onRetakeSelected(retake));
        if (retakes != null)
            adapter.setRetakes(retakes);
        else {
            // With no list there is nothing to show, so the sheet closes itself.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerWithTitleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setListener(ItemClickListener<Retake> listener) {
        this.listener = listener;
    }

    public void setRetakes(List<Retake> retakes) {
        this.retakes = retakes;
    }
}
