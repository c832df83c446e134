/*
 * Binds an ApplicationDetails item into a row of the application layout. The views are looked up
 * once in the constructor. render then sets every block on each bind and hides the ones whose
 * value is empty, so a recycled row never shows a previous item's data. The info block is hidden
 * on every bind, and the address line may include a room. The two action buttons and the footer
 * pass the bound item to the shared ItemListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.zalrenix.mobileportal.R;

import uimodel.ApplicationDetails;

public class DetailItemHolder extends BaseItemHolder<ApplicationDetails> {

  private final View root;
  private final Context context;

  private final TextView timeView, nameView, subtitleView, addressView, statusView,
      noteView, extraView;

  private final ConstraintLayout noteBlock, extraBlock;

  private final Button primaryButton;

  private final ImageButton secondaryButton;

  private final ConstraintLayout infoBlock, footerBlock, addressBlock,
      subtitleBlock;

  public DetailItemHolder(
      @NonNull View itemView,
      ItemListener listener) {
    super(itemView, listener);
    root = itemView;
    context = itemView.getContext();

    timeView = itemView.findViewById(R.id.time_view);
    nameView = itemView.findViewById(R.id.name_view);
    subtitleView = itemView.findViewById(R.id.subtitle_view);
    addressView = itemView.findViewById(R.id.address_view);
    statusView = itemView.findViewById(R.id.status_view);
    noteView = itemView.findViewById(R.id.note_view);
    noteBlock = itemView.findViewById(R.id.note_block);
    extraView = itemView.findViewById(R.id.extra_view);
    extraBlock = itemView.findViewById(R.id.extra_block);

    primaryButton = itemView.findViewById(R.id.primary_button);
    secondaryButton = itemView.findViewById(R.id.secondary_button);

    infoBlock = itemView.findViewById(R.id.info_block);
    footerBlock = itemView.findViewById(R.id.footer_block);
    addressBlock = itemView.findViewById(R.id.address_block);
    subtitleBlock = itemView.findViewById(R.id.subtitle_block);
  }

  private void onPrimaryAction(ApplicationDetails item, View view) {
    listener.onPrimaryClick(item);
  }

  private void onSecondaryAction(ApplicationDetails item, View view) {
    listener.onSecondaryClick(item);
  }

  private void onFooterAction(ApplicationDetails item, View view) {
    listener.onFooterClick(item);
  }

  @Override
  void render(ApplicationDetails item) {
    // Убираем блок дополнительной информации
    infoBlock.setVisibility(View.GONE);

    // An empty name clears the previous text on a recycled holder.
    if (!TextUtils.isEmpty(item.getName())) {
      nameView.setText(item.getName());
    } else {
      nameView.setText("");
    }

    if (!TextUtils.isEmpty(item.getSubtitle())) {
      subtitleView.setText(item.getSubtitle());
      subtitleBlock.setVisibility(View.VISIBLE);
    } else {
      subtitleBlock.setVisibility(View.GONE);
    }

    // The address is written first and is overwritten only when a room is also present. Address
    // "A" with room "101" reads "A в 101 каб.". A room without an address shows nothing, because
    // the whole block is hidden.
    if (!TextUtils.isEmpty(item.getAddress())) {
      addressView.setText(item.getAddress());
      addressBlock.setVisibility(View.VISIBLE);

      if (!TextUtils.isEmpty(item.getRoom())) {
        addressView.setText(item.getAddress() + " в " + item.getRoom() + " каб.");
      }
    } else {
      addressBlock.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(item.getStatus())) {
      statusView.setVisibility(View.VISIBLE);
      statusView.setText(item.getStatus());
    } else {
      statusView.setVisibility(View.GONE);
    }

    // Unlike the action row, the note needs both the visibility flag and non-empty text.
    if (item.isNoteVisible() && !TextUtils.isEmpty(item.getNote())) {
      noteBlock.setVisibility(View.VISIBLE);
      noteView.setText(item.getNote());
    } else {
      noteBlock.setVisibility(View.GONE);
    }

    // The time is written on every bind with no emptiness check, and this class never changes the
    // time view's visibility.
    timeView.setText(item.getTime());

    if (TextUtils.isEmpty(item.getExtra())) {
      extraBlock.setVisibility(View.GONE);
    } else {
      extraBlock.setVisibility(View.VISIBLE);
      extraView.setText(item.getExtra());
    }

    // Both buttons depend only on the link being non-empty. New listeners that capture this item
    // replace the ones from the previous bind.
    if (!TextUtils.isEmpty(item.getLink())) {
      primaryButton.setVisibility(View.VISIBLE);
      primaryButton.setOnClickListener(view -> onPrimaryAction(item, view));

      secondaryButton.setVisibility(View.VISIBLE);
      secondaryButton.setOnClickListener(view -> onSecondaryAction(item, view));
    } else {
      primaryButton.setVisibility(View.GONE);
      secondaryButton.setVisibility(View.GONE);
    }

    // The whole footer block is clickable and reports the item through onFooterClick.
    if (item.isFooterVisible()) {
      footerBlock.setVisibility(View.VISIBLE);
      footerBlock.setOnClickListener(view -> onFooterAction(item, view));
    } else {
      footerBlock.setVisibility(View.GONE);
    }


  }
}
