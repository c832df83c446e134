/*
 * Supplies one LessonsFragment per exam day to a ViewPager2 and hands each new page the exams of
 * its day. The page count is the size of the stored day list, which setItems replaces in place
 * without notifying the pager.
 */
package timetable2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import schedule.ExamDay;

import java.util.ArrayList;
import java.util.List;

public class LessonsPagerAdapter extends FragmentStateAdapter {
    List<ExamDay> items = new ArrayList<>();

    public LessonsPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setItems (List<ExamDay> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LessonsFragment lessonsFragment = new LessonsFragment();
        // The size check covers an empty list, and a null day produces a page with no exams.
        if (items.size() > 0 && items.get(position) != null) {
            lessonsFragment.setItems(items.get(position).getExams());
        }
        return lessonsFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
