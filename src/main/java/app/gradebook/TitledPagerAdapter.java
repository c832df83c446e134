/*
 * Serves a fixed set of prebuilt page views with titles to a ViewPager. addPage appends a view and
 * its title at the same index, so both lists stay aligned by position; instantiateItem attaches
 * the stored view and returns the view itself as the page key, which isViewFromObject compares and
 * destroyItem detaches.
 */
package app.gradebook;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledPagerAdapter extends PagerAdapter {
    @NonNull
    List<View> views = new ArrayList<>();
    @NonNull
    List<String> titles = new ArrayList<>();

    public void addPage(View view, String title) {
        views.add(view);
        titles.add(title);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views stay in the list after destroyItem, so the same view object is added back when the
        // page returns.
        View view = views.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }
}
