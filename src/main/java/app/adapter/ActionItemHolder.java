/*
 * Binds an ActionItem into one recycled row of the list. The constructor looks up each child view
 * once. render, reached through the base class's bind, rewrites every part of the row on each
 * bind. The note, date range, detail and action buttons are each shown or hidden per item, so
 * nothing from a previous item stays in a reused row. The two buttons hand the bound item to the
 * shared ItemListener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.zalrenix.mobileportal.R;

import uimodel.ActionItem;

public class ActionItemHolder extends BaseItemHolder<ActionItem> {

  /**
   * Each label view is shown and hidden together with its value view, so a missing value leaves no
   * stray heading.
   */
  private final TextView nameView, rangeLabelView, rangeView, noteView, detailLabelView,
      detailView;

  private final ConstraintLayout noteBlock;

  private final MaterialButton primaryButton;

  private final ImageButton secondaryButton;

  public ActionItemHolder(@NonNull View itemView, ItemListener listener) {
    super(itemView, listener);
    nameView = itemView.findViewById(R.id.name_view);
    rangeLabelView = itemView.findViewById(R.id.date_range_label_view);
    rangeView = itemView.findViewById(R.id.time_view);
    noteView = itemView.findViewById(R.id.note_view);
    noteBlock = itemView.findViewById(R.id.note_block);
    detailLabelView = itemView.findViewById(R.id.detail_label_view);
    detailView = itemView.findViewById(R.id.detail_view);

    primaryButton = itemView.findViewById(R.id.primary_button);
    secondaryButton = itemView.findViewById(R.id.secondary_button);
  }

  private void onPrimaryAction(ActionItem item, View view) {
    listener.onPrimaryClick(item);
  }

  private void onSecondaryAction(ActionItem item, View view) {
    listener.onSecondaryClick(item);
  }

  @Override
  void render(ActionItem item) {
    // An empty name clears the text from the previous bind of this recycled holder.
    if (!TextUtils.isEmpty(item.getName())) {
      nameView.setText(item.getName());
    } else {
      nameView.setText("");
    }

    // The note block follows the item's flag alone, so a set flag with an empty note still shows
    // the block with blank text.
    if (item.isNoteVisible()) {
      noteBlock.setVisibility(View.VISIBLE);
      noteView.setText(item.getNote());
    } else {
      noteBlock.setVisibility(View.GONE);
    }

    // Both ends must be non-empty: start "A" and end "B" give "A - B", while a missing end hides
    // both the range and its label.
    if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
      rangeView.setText(item.getStartDate() + " - " + item.getEndDate());
      rangeView.setVisibility(View.VISIBLE);
      rangeLabelView.setVisibility(View.VISIBLE);
    } else {
      rangeView.setVisibility(View.GONE);
      rangeLabelView.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(item.getDetail())) {
      detailView.setText(item.getDetail());
      detailView.setVisibility(View.VISIBLE);
      detailLabelView.setVisibility(View.VISIBLE);
    } else {
      detailView.setVisibility(View.GONE);
      detailLabelView.setVisibility(View.GONE);
    }

    // Only the link decides whether the buttons appear; the button text does not. Each bind
    // installs new click listeners that capture the current item, so a click reports the item now
    // shown in the row.
    if (TextUtils.isEmpty(item.getLink())) {
      primaryButton.setVisibility(View.GONE);
      secondaryButton.setVisibility(View.GONE);
    } else {
      primaryButton.setVisibility(View.VISIBLE);
      primaryButton.setOnClickListener(view -> onPrimaryAction(item, view));
      primaryButton.setText(item.getButtonText());

      secondaryButton.setVisibility(View.VISIBLE);
      secondaryButton.setOnClickListener(view -> onSecondaryAction(item, view));
    }
  }
}
