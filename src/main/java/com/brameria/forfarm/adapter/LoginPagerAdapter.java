/*
 * Supplies a two-page fragment pager, each page a new LoginFragment that is told its page index
 * through setPraiseType. Since getItemPosition always returns POSITION_NONE, the pager recreates
 * its pages whenever it is notified of a change.
 */
package com.brameria.forfarm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.brameria.forfarm.fragment.LoginFragment;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {

    public LoginPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LoginFragment mFrag = new LoginFragment();
        return mFrag;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The type is set here rather than in getItem because this runs both for newly made
        // fragments and for ones the pager already holds.
        LoginFragment mFrag = (LoginFragment) super.instantiateItem(container, position);
        mFrag.setPraiseType(position);
        return mFrag;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
