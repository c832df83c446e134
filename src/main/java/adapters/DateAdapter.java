/*
 * Passes the context and row layout resource to ItemAdapter, then loads the given lesson documents
 * through setItems inside the constructor.
 */
package adapters;

import android.content.Context;

import app.common.ItemAdapter;
import app.model2.LessonDocument;

import java.util.List;

/**
 * Dropdown of the teacher journal's lesson dates; each row shows the item's name.
 */
public class DateAdapter extends ItemAdapter<LessonDocument> {

    public DateAdapter(Context context, int resource, List<LessonDocument> items) {
        super(context, resource);
        setItems(items);
    }
}
