/*
 * Backs a ViewPager2 with one DatePageFragment per LessonDay. Each page is built on demand from
 * the adapter's own list of days.
 */
package pager;

import app.model.LessonDay;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that gives each date of a room its own DatePageFragment. The page count always
 * equals the number of dates held.
 */
public class DatePagerAdapter extends FragmentStateAdapter {
    /**
     * The adapter's own list. setItems clears and refills it, so later changes to the caller's
     * list do not reach the pager.
     */
    List<LessonDay> items = new ArrayList<>();

    public DatePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Replaces the contents without calling any notify method on the adapter.
     */
    public void setItems(List<LessonDay> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new fragment for each position is handed its day directly; FragmentStateAdapter itself
        // keeps and restores pages it created.
        DatePageFragment pageFragment = new DatePageFragment();
        pageFragment.setDay(items.get(position));
        return pageFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
