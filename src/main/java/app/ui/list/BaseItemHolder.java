/*
 * Common row holder: the adapter calls bind with an item, and bind hands it straight to the
 * subclass's render to fill the views.
 */
package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.model.ListItem;

public abstract class BaseItemHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public BaseItemHolder(@NonNull View view) {
        super(view);
    }

    void bind(T listItem) {
        render(listItem);
    }

    abstract void render(T listItem);
}
