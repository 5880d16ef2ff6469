package com.transit.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A tab pager whose pages are added with their titles.
 */
public abstract class BaseTabPagerAdapter extends FragmentStatePagerAdapter {

    public BaseTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract void addFragment(Fragment fragment, String title);
}
