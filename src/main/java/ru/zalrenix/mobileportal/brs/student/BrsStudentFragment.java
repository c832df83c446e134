/*
 * Hosts a two-tab pager for the student's rating section: the first tab is a "me" section and the
 * second a "group" section, each described by a GroupItem. The same sections list feeds both the
 * pager adapter and the tab titles, so tab positions and pages line up.
 */
package ru.zalrenix.mobileportal.brs.student;

import app.styles.BaseFragment;

import groups.GroupPagerAdapter;
import groups.GroupItem;

import app.binding.FragmentBrsStudentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class BrsStudentFragment extends BaseFragment {
    FragmentBrsStudentBinding binding;
    GroupPagerAdapter adapter;
    private List<GroupItem> sections;

    /**
     * Titles come from the sections list by position, so the list must be filled before the
     * mediator is attached.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(sections.get(position).getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBrsStudentBinding.inflate(inflater, container, false);
        ConstraintLayout view = binding.getRoot();
        adapter = new GroupPagerAdapter(BrsStudentFragment.this);
        sections = new ArrayList<>();
        GroupItem me = new GroupItem("Мой рейтинг", GroupItem.GroupType.me);
        GroupItem group = new GroupItem("Моя группа", GroupItem.GroupType.group);
        sections.add(me);
        sections.add(group);
        adapter.setItems(sections);
        binding.viewPager.setAdapter(adapter);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> bindTabTitle(tab, position));
        // Attaching builds the tabs at once and calls bindTabTitle for each page.
        mediator.attach();
        return view;
    }


}
