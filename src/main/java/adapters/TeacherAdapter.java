/*
 * Passes the context and row layout resource to ItemAdapter, then loads the given disciplines
 * through setItems inside the constructor.
 */
package adapters;

import android.content.Context;

import app.common.ItemAdapter;
import app.model2.DisciplineInfo;

import java.util.List;

/**
 * Dropdown of the teacher journal's disciplines; each row shows the item's name.
 */
public class TeacherAdapter extends ItemAdapter<DisciplineInfo> {

    public TeacherAdapter(Context context, int resource, List<DisciplineInfo> items) {
        super(context, resource);
        setItems(items);
    }
}
