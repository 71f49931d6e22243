/*
 * Builds a pager of four MineOrdersFragment pages; each page gets its index through setPraiseType
 * after the state adapter creates or restores the fragment.
 */
package com.brameria.forfarm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.brameria.forfarm.fragment.MineOrdersFragment;

/**
 * 我的订单
 */
public class OrdersPagerAdapter extends FragmentStatePagerAdapter {

    public OrdersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MineOrdersFragment mFrag = new MineOrdersFragment();
        return mFrag;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so no fragment keeps a
        // stale position.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MineOrdersFragment praiseListFrag = (MineOrdersFragment) super.instantiateItem(container, position);
        // Setting the index after super.instantiateItem covers both new fragments from getItem and
        // fragments restored from saved state.
        praiseListFrag.setPraiseType(position);
        return praiseListFrag;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
