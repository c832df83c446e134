/*
 * Shows a period row: the title and subtitle of a DateRangeUiModel are written on every bind, and
 * the row has no click handling.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.zalrenix.mobileportal.R;

import uimodel.DateRangeUiModel;

public class TextItemHolder extends BaseItemHolder<DateRangeUiModel> {

  private final TextView titleView;
  private final TextView subtitleView;

  /**
   * The listener is only passed to the base class; the adapter gives null for this row.
   */
  public TextItemHolder(@NonNull View itemView, ItemListener listener) {
    super(itemView, listener);
    this.titleView = itemView.findViewById(R.id.title_view);
    this.subtitleView = itemView.findViewById(R.id.period_subtitle_view);
  }

  @Override
  void render(DateRangeUiModel item) {
    titleView.setText(item.getTitle());
    subtitleView.setText(item.getSubtitle());
  }
}
