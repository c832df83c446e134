/*
 * Callbacks through which row holders report button and footer clicks.
 */
package app.adapter;

import uimodel.ListItem;

public interface ItemListener {
  void onPrimaryClick(ListItem item);
  void onSecondaryClick(ListItem item);
  void onFooterClick(ListItem item);
}
