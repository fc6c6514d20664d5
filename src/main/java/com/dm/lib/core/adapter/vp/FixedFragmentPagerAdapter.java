package com.dm.lib.core.adapter.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each, in list order. Pages keep the
 * classic lifecycle: every created page is resumed, not only the current one.
 */
public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public FixedFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Set once, before the adapter is given to the ViewPager.
     */
    public void setFragmentList(List<Fragment> fragments) {
        fragmentList.clear();
        if (fragments != null) {
            fragmentList.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
