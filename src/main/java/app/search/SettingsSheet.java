/*
 * Bottom sheet with two switches and two buttons. The initial switch states come from
 * setFirstChecked and setSecondChecked, which must be called before the view is created. Each
 * switch change is forwarded to its own Boolean listener. The cancel button only dismisses; the
 * second button forces the first switch off and the second on, then dismisses.
 */
package app.search;

import app.common.ItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.zalrenix.mobileportal.R;

public class SettingsSheet extends BottomSheetDialogFragment {
    private ItemClickListener<Boolean> firstListener;
    private ItemClickListener<Boolean> secondListener;

    /**
     * Defaults used when no setter is called: first off, second on.
     */
    private boolean firstChecked = false;
    private boolean secondChecked = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * With a null listener the toggle only changes the switch on screen.
     */
    private void onFirstToggled(CompoundButton v, boolean checked) {
        if (firstListener != null) {
            firstListener.onItemClick(checked);
        }
    }

    private void onSecondToggled(CompoundButton v, boolean checked) {
        if (secondListener != null) {
            secondListener.onItemClick(checked);
        }
    }

    private void onCancel(View v) {
        dismiss();
    }

    /**
     * Changes go through setChecked, so listeners fire only for switches whose state actually
     * changes. Example: with first on and second off, firstListener gets false and secondListener
     * gets true; with first off and second on, neither fires.
     */
    private void onSelectSecond(SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, View v) {
        firstSwitch.setChecked(false);
        secondSwitch.setChecked(true);
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);

        SwitchMaterial firstSwitch = root.findViewById(R.id.switchFirst);
        SwitchMaterial secondSwitch = root.findViewById(R.id.switchSecond);
        MaterialButton cancel = root.findViewById(R.id.firstButton);
        MaterialButton selectSecond = root.findViewById(R.id.secondButton);

        // States are applied before the listeners are attached, so restoring them calls neither
        // listener.
        firstSwitch.setChecked(firstChecked);
        secondSwitch.setChecked(secondChecked);

        firstSwitch.setOnCheckedChangeListener(this::onFirstToggled);
        secondSwitch.setOnCheckedChangeListener(this::onSecondToggled);
        cancel.setOnClickListener(this::onCancel);
        selectSecond.setOnClickListener((v) -> onSelectSecond(firstSwitch, secondSwitch, v));
        return root;
    }

    public void setSecondListener(ItemClickListener<Boolean> secondListener) {
        this.secondListener = secondListener;
    }

    public void setSecondChecked(boolean secondChecked) {
        this.secondChecked = secondChecked;
    }

    public void setFirstListener(ItemClickListener<Boolean> firstListener) {
        this.firstListener = firstListener;
    }

    public void setFirstChecked(boolean firstChecked) {
        this.firstChecked = firstChecked;
    }
}
