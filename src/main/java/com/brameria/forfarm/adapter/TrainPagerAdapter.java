/*
 * Builds a two-page pager of TrainListFragment instances, each given its page index through
 * setTrainType after the state adapter creates or restores it.
 */
package com.brameria.forfarm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.brameria.forfarm.fragment.TrainListFragment;

public class TrainPagerAdapter extends FragmentStatePagerAdapter {

    public TrainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        TrainListFragment mFrag = new TrainListFragment();
        return mFrag;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate both pages instead of reusing existing
        // fragments.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TrainListFragment trainFrag = (TrainListFragment) super.instantiateItem(container, position);
        // Set here so fragments restored from saved state, which bypass getItem, also get their
        // index.
        trainFrag.setTrainType(position);
        return trainFrag;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
