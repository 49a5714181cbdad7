/*
 * Supplies pages to a view pager from three parallel lists filled by addFragment: the fragment for
 * each position, its tab title, and an internal name. The fragment list alone sets the page count,
 * and the title and name at the same index belong to that page.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncentivePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> displayNames = new ArrayList<>();
    private final List<String> internalNames = new ArrayList<>();

    IncentivePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appends to all three lists together so their indices stay aligned; a duplicate fragment or
     * name just takes another position.
     */
    void addFragment(Fragment fragment, String displayName, String internalName) {
        fragments.add(fragment);
        displayNames.add(displayName);
        internalNames.add(internalName);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }

    public void clear() {
        fragments.clear();
        displayNames.clear();
        internalNames.clear();
    }

    /**
     * Returns the adapter's live list, not a copy, so a caller's edits change the adapter's names.
     */
    public List<String> getInternalNames() {
        return internalNames;
    }
}
