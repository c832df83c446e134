/*
 * Pager adapter creating one JournalFragment per lesson document and keeping weak references so an
 * already-shown page can be refreshed in place.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model2.LessonDocument;

public class PageAdapter extends FragmentStateAdapter {
    List<LessonDocument> items = new ArrayList<>();
    /**
     * Weak references let the pager destroy fragments freely; a cleared or missing entry makes
     * refreshPage do nothing.
     */
    private final Map<Integer, WeakReference<JournalFragment>> fragmentRefs = new HashMap<>();
    String token;
    String searchQuery;
    String sortOrder;

    public PageAdapter(androidx.fragment.app.Fragment fragment) {
        super(fragment);
    }

    /**
     * Only replaces the list and parameters; the adapter is not notified here, and pages already
     * created keep their old data.
     */
    public void setData(List<LessonDocument> newD, String token, String query, String sortOrder) {
        items = newD;
        this.token = token;
        this.searchQuery = query;
        this.sortOrder = sortOrder;
    }

    public void refreshPage(int position){

        WeakReference<JournalFragment> ref = fragmentRefs.get(position);

        if (ref != null && ref.get() != null) {
            JournalFragment fragment = ref.get();
            // Reads the current items list, so position must still be in range after setData, or
            // get throws.
            fragment.applyMarking(items.get(position));
        }
    };

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        JournalFragment fragment = new JournalFragment();
        // With an empty list or a null entry, the fragment is created without data.
        if (items.size()>0 && items.get(position)!=null)
            fragment.setData(items.get(position), token, searchQuery, sortOrder);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
