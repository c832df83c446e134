/*
 * Feeds a ViewPager2 one timetable page per stored model: setItems replaces the model list and
 * refreshes every page, and createFragment gives page i the child items of model i.
 */
package schedule;

import uimodel.ListItemUiModel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that gives each page model of the student timetable its own TimeTablePageFragment.
 * The page count always equals the number of models held.
 */
public class TimeTablePagerAdapter extends FragmentStateAdapter {
    List<ListItemUiModel> items = new ArrayList<>();

    public TimeTablePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen until the next call.
     */
    public void setItems(List<ListItemUiModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        TimeTablePageFragment pageFragment = new TimeTablePageFragment();
        // The pager asks only for positions below getItemCount, so get(position) stays in range.
        pageFragment.setItems(items.get(position).getItems());
        return pageFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
