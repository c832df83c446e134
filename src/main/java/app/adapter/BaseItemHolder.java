/*
 * Base for every row holder: it keeps the listener given at construction and routes the adapter's
 * bind call to the subclass's render.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uimodel.ListItem;

public abstract class BaseItemHolder<T extends ListItem>
    extends RecyclerView.ViewHolder {

  public ItemListener listener;

  public BaseItemHolder(@NonNull View itemView, ItemListener listener) {
    super(itemView);
    this.listener = listener;
  }

  void bind(T item) {
    render(item);
  }

  abstract void render(T item);

}
