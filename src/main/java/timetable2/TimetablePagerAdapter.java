/*
 * Supplies one EventsFragment per lesson day to a ViewPager2 and hands each new page that day's
 * lessons. The page count is the size of the stored day list, which setItems replaces in place
 * without notifying the pager.
 */
package timetable2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import schedule.LessonDay;

import java.util.ArrayList;
import java.util.List;

public class TimetablePagerAdapter extends FragmentStateAdapter {
    List<LessonDay> items = new ArrayList<>();

    public TimetablePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setItems(List<LessonDay> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        EventsFragment lessonsFragment = new EventsFragment();
        // The size check covers an empty list, and a null day produces a page with no lessons.
        if (items.size() > 0 && items.get(position) != null) {
            lessonsFragment.setEvents(items.get(position).getLessons());
        }
        return lessonsFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
