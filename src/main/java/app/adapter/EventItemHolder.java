/*
 * Binds an EventItem into a row that reuses the application layout. The constructor looks up the
 * views once. render fills the name, subtitle, info, address, status and time, and hides each
 * optional block whose value is empty, so a recycled row carries nothing over. When the time
 * parses, it is shortened from hours, minutes and seconds to hours and minutes. When a link is
 * present, the two buttons pass the bound item to the shared ItemListener.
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

import uimodel.EventItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventItemHolder extends BaseItemHolder<EventItem> {

  private final View root;
  private final Context context;

  private final TextView timeView, nameView, subtitleView, addressView, statusView,
      infoView;

  private final Button primaryButton;

  private final ImageButton secondaryButton;

  private final ConstraintLayout addressBlock, infoBlock, subtitleBlock;

  public EventItemHolder(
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
    infoView = itemView.findViewById(R.id.info_view);

    primaryButton = itemView.findViewById(R.id.primary_button);
    secondaryButton = itemView.findViewById(R.id.secondary_button);

    addressBlock = itemView.findViewById(R.id.address_block);
    infoBlock = itemView.findViewById(R.id.info_block);
    subtitleBlock = itemView.findViewById(R.id.subtitle_block);
  }

  private void onPrimaryAction(EventItem item, View view) {
    listener.onPrimaryClick(item);
  }

  private void onSecondaryAction(EventItem item, View view) {
    listener.onSecondaryClick(item);
  }

  @Override
  public void render(EventItem item) {
    // An empty name clears the view, so a recycled holder keeps nothing of its previous bind.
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

    if (!TextUtils.isEmpty(item.getInfo())) {
      infoView.setText(item.getInfo());
      infoBlock.setVisibility(View.VISIBLE);
    } else {
      infoBlock.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(item.getAddress())) {
      addressView.setText(item.getAddress());
      addressBlock.setVisibility(View.VISIBLE);

      // A room is added only to an address that is present: "A" with room "101" becomes "A в 101
      // каб.". Without an address the block is hidden and the room is dropped.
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

    if (!TextUtils.isEmpty(item.getTime())) {
      // Both patterns use Locale.US, so parsing and output do not depend on the device locale. For
      // example, "14:30:00" parses and is shown as "14:30".
      DateFormat fromFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
      DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);

      try {
        Date parsed = fromFormat.parse(item.getTime());
        String formatted = simpleDateFormat.format(parsed);

        timeView.setText(formatted);
      } catch (Exception e) {
        timeView.setText(item.getTime());
      }

      // The view is shown whether the parsed text or the raw text was written.
      timeView.setVisibility(View.VISIBLE);
    } else {
      timeView.setVisibility(View.GONE);
    }

    // The buttons appear only when the link is non-empty. Each bind installs listeners that
    // capture the current item.
    if (!TextUtils.isEmpty(item.getLink())) {
      primaryButton.setVisibility(View.VISIBLE);
      primaryButton.setOnClickListener(view -> onPrimaryAction(item, view));

      secondaryButton.setVisibility(View.VISIBLE);
      secondaryButton.setOnClickListener(view -> onSecondaryAction(item, view));
    } else {
      primaryButton.setVisibility(View.GONE);
      secondaryButton.setVisibility(View.GONE);
    }

  }

}
