/*
 * Backs a FragmentPagerAdapter with one list of fragments, so the page count and each page's
 * fragment both come from it.
 */
package com.example.jmai.adapters.newAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in list order; page i is fragmentList.get(i).
 */
public class MyTabViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public MyTabViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The list reference from the constructor is kept as is, so its current size is the page
        // count; an empty list gives no pages.
        return fragmentList.size();
    }
}
