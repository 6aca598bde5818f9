/*
 * Feeds a FragmentPagerAdapter from a settable list of fragments. Item ids and positions are
 * chosen so that replacing the list and notifying rebuilds every page.
 */
package com.android.app.lib.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;


    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public long getItemId(int position) {
        // The fragment manager tags pages by this id, so a new fragment instance at the same index
        // gets a new id instead of reusing the old page.
        return fragments.get(position).hashCode();
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Errors from committing the pending fragment transaction are printed rather than
            // thrown.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged re-instantiates all of them.
        return PagerAdapter.POSITION_NONE;
    }
}
