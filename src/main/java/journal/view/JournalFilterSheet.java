/*
 * Bottom sheet where the user picks a journal filter mode, a date and a set of subjects; each
 * change is reported at once through its listener, not on close. The host sets mode, date, chips
 * and listeners before the view is created, because onCreateView reads them to preset the
 * switches, calendar and chip row. The score switch and the rs_rk switch exclude each other:
 * turning one on unchecks the other, whose own handler first reports AllJournal before the new
 * mode is reported. Subject state lives in the caller's SubjectFilterItem list, which the chip
 * handler rewrites in place.
 */
package journal.view;

import app.common.ItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import filter.SubjectFilterItem;

import java.util.List;
import java.util.function.Consumer;

import org.joda.time.DateTime;

import ru.zalrenix.mobileportal.R;

public class JournalFilterSheet extends BottomSheetDialogFragment {
    /**
     * Package-private and assigned in onCreateView; populateChips and bindChipListener rely on
     * them being set first.
     */
    ChipGroup chipGroup;
    ConstraintLayout container;

    /**
     * The caller's list; items are mutated in place and the same list is handed back to
     * chipListener.
     */
    private List<SubjectFilterItem> chips;
    /**
     * Preset by the host and read once in onCreateView; later toggles overwrite it.
     */
    private FilterMode mode = FilterMode.AllJournal;
    /**
     * Null means no date filter and leaves the record switch off.
     */
    private DateTime date = null;
    private ItemClickListener<FilterMode> modeListener;
    private ItemClickListener<List<SubjectFilterItem>> chipListener;
    private ItemClickListener<String> dateListener;

    /**
     * Switching on reports the calendar's currently shown day as a "dd.MM.yyyy 0:00:00" string;
     * switching off reports null to clear the date filter. Nothing happens without a date
     * listener.
     */
    private void onDateToggled(CalendarView calendarView, CompoundButton buttonView, boolean isChecked) {
        if (dateListener != null) {
            if (isChecked) {
                DateTime dateUtils = new DateTime(calendarView.getDate());
                // Joda copies non-letter pattern characters literally, so "0:00:00" is printed as
                // is, whatever the time of day.
                String res = dateUtils.toString("dd.MM.yyyy 0:00:00");
                dateListener.onItemClick(res);
            } else
                dateListener.onItemClick(null);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Unchecking each switch fires its handler when its state changes, reporting AllJournal and a
     * null date before the sheet closes; the chip selection is left as it is.
     */
    private void onResetClicked(SwitchMaterial score, SwitchMaterial record, SwitchMaterial withoutPresence, View view) {
        score.setChecked(false);
        record.setChecked(false);
        withoutPresence.setChecked(false);
        dismiss();
    }

    /**
     * Picking a day first checks the record switch, which may itself report a date through
     * onDateToggled, and then reports the picked day, so the picked day is the last value the
     * listener gets.
     */
    private void onDateSelected(SwitchMaterial record, CalendarView calendarView, int year, int month, int dayOfMonth) {
        record.setChecked(true);
        // CalendarView months start at 0 and Joda's at 1: index 2 becomes 3, giving "05.03.<year>
        // 0:00:00" for day 5.
        month = month + 1;

        if (dateListener != null) {
            // withDate keeps the current time of day, which the literal midnight in the pattern
            // hides.
            DateTime utils = new DateTime();
            String dus = utils.withDate(year, month, dayOfMonth).toString("dd.MM.yyyy 0:00:00");
            dateListener.onItemClick(dus);
        }
    }

    /**
     * Clears every item, re-marks the item matching each checked chip's text, then hands over the
     * whole list, so unchecked subjects are included with isChecked false.
     */
    private void onChipsChecked(ChipGroup group, List<Integer> checkedIds) {
        chips.forEach(JournalFilterSheet::uncheckChip);
        checkedIds.forEach((Consumer<Integer>) chipId -> checkChip(group, chipId));

        if (chipListener != null)
            chipListener.onItemClick(chips);
    }

    private static void uncheckChip(SubjectFilterItem item) {
        item.setChecked(false);
    }

    private void checkChip(ChipGroup group, Integer chipId) {
        Chip chip;
        if ((chip = group.findViewById(chipId)) != null) {
            chips.stream().filter(item -> chipMatches(chip, item)).findFirst().ifPresent(item -> syncChip(chip, item));
        }
    }

    private static void syncChip(Chip chip, SubjectFilterItem item) {
        item.setChecked(chip.isChecked());
    }

    /**
     * Case-insensitive name match; with duplicate names findFirst marks only the first item.
     */
    private static boolean chipMatches(Chip chip, SubjectFilterItem param) {
        return param.getName().equalsIgnoreCase(chip.getText().toString());
    }

    private void bindChipListener() {
        chipGroup.setOnCheckedStateChangeListener((group, checkedIds) -> onChipsChecked(group, checkedIds));
    }

    /**
     * Removes old chips first, so repeated calls do not duplicate them; each new chip starts in
     * its item's checked state.
     */
    private void populateChips() {
        container.setVisibility(View.VISIBLE);

        chipGroup.removeAllViews();

        for (SubjectFilterItem item : chips) {
            Chip chip = new Chip(getContext());

            chip.setText(item.getName());
            chip.setCheckable(true);
            chip.setChecked(item.isChecked());

            chipGroup.addView(chip);
        }
    }

    /**
     * Everything here, including unchecking the other switch, runs only when a mode listener is
     * set. Unchecking the other switch first fires its handler, which reports AllJournal; only
     * then is OnlyScore stored and reported, so the last report matches the switches.
     */
    private void onScoreToggled(SwitchMaterial withoutPresence, CompoundButton buttonView, boolean isChecked) {
        if (modeListener != null) {
            if (isChecked) {
                withoutPresence.setChecked(false);
                mode = FilterMode.OnlyScore;

                modeListener.onItemClick(mode);
            } else {
                mode = FilterMode.AllJournal;
                modeListener.onItemClick(mode);
            }
        }
    }

    /**
     * Same flow as onScoreToggled, with the roles of the two switches swapped and OnlyRsAndRk
     * reported.
     */
    private void onRsAndRkToggled(SwitchMaterial score, CompoundButton buttonView, boolean isChecked) {
        if (modeListener != null) {
            if (isChecked) {
                score.setChecked(false);
                mode = FilterMode.OnlyRsAndRk;

                modeListener.onItemClick(mode);
            } else {
                mode = FilterMode.AllJournal;
                modeListener.onItemClick(mode);
            }
        }
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setMode(FilterMode mode) {
        this.mode = mode;
    }

    public void setDateListener(ItemClickListener<String> dateListener) {
        this.dateListener = dateListener;
    }

    public void setChips(List<SubjectFilterItem> chips) {
        this.chips = chips;
    }

    public void setChipListener(ItemClickListener<List<SubjectFilterItem>> chipListener) {
        this.chipListener = chipListener;
    }

    public void setModeListener(ItemClickListener<FilterMode> modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.sheet_filters, container, false);

        SwitchMaterial withoutPresence;
        SwitchMaterial score;
        SwitchMaterial record;
        MaterialButton resetButton;
        MaterialButton closeButton;
        CalendarView calendarView;

        record = v.findViewById(R.id.record_switch);
        score = v.findViewById(R.id.score_switch);
        withoutPresence = v.findViewById(R.id.rs_rk_switch);
        closeButton = v.findViewById(R.id.close_button);
        resetButton = v.findViewById(R.id.clear_button);
        chipGroup = v.findViewById(R.id.journal_chip_group);
        this.container = v.findViewById(R.id.chip_container);
        calendarView = v.findViewById(R.id.calendar_view);

        // Switches are preset before their listeners are attached below, so restoring the saved
        // state fires no callbacks.
        score.setChecked(mode == FilterMode.OnlyScore);
        withoutPresence.setChecked(mode == FilterMode.OnlyRsAndRk);
        record.setChecked(date != null);

        // Without a date the calendar keeps its own default day.
        if (date != null)
            calendarView.setDate(date.getMillis());

        score.setOnCheckedChangeListener((compoundButton, isChecked) -> onScoreToggled(withoutPresence, compoundButton, isChecked));
        withoutPresence.setOnCheckedChangeListener((compoundButton, isChecked) -> onRsAndRkToggled(score, compoundButton, isChecked));
        record.setOnCheckedChangeListener((compoundButton, isChecked) -> onDateToggled(calendarView, compoundButton, isChecked));

        closeButton.setOnClickListener(view -> onCloseClicked(view));

        resetButton.setOnClickListener(view -> onResetClicked(score, record, withoutPresence, view));

        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> onDateSelected(record, view, year, month, dayOfMonth));

        // The chip row is filled only for two or more subjects; otherwise its container visibility
        // is left as the layout sets it.
        if (chips != null && chips.size() > 1)
            populateChips();

        // Bound after the chips are added and preset, so restoring their checked state reports
        // nothing.
        bindChipListener();

        return v;
    }
}
