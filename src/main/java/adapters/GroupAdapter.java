/*
 * Passes the context and row layout resource to ItemAdapter, then loads the given groups through
 * setItems inside the constructor.
 */
package adapters;

import android.content.Context;

import app.common.ItemAdapter;
import app.model2.GroupInfo;

import java.util.List;

/**
 * Dropdown of the teacher journal's groups; each row shows the item's name.
 */
public class GroupAdapter extends ItemAdapter<GroupInfo> {

    public GroupAdapter(Context context, int resource, List<GroupInfo> items) {
        super(context, resource);
        setItems(items);
    }
}
