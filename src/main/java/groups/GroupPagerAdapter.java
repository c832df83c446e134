/*
 * ViewPager2 adapter that turns each GroupItem into a page, choosing the fragment class from the
 * item's type.
 */
package groups;

import app.ui.GroupFragment;
import app.ui.MemberFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends FragmentStateAdapter {
    private List<GroupItem> items = new ArrayList<>();

    public GroupPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Replaces the list reference without notifying the adapter, so the caller must trigger a
     * refresh.
     */
    public void setItems(List<GroupItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An item with a null type makes this switch throw a NullPointerException.
        switch (items.get(position).getType()) {
            case me:
                return new MemberFragment();
            case group:
                return new GroupFragment();
            // Global items, like any unmatched type, get a plain empty Fragment.
            case global:
                return new Fragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
