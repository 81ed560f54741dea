/*
 * Serves ViewPager pages from two parallel lists, fragments and titles, which addPage keeps
 * index-aligned so that position n yields both a fragment and its tab title.
 */
package com.ralmevio.menzis.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragment) {
        super(fragment);
    }

    /**
     * addPage does not notify the pager, so pages added after the adapter is attached need a
     * notifyDataSetChanged call from the caller.
     */
    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
