/*
 * Feeds a two-page pager: position 0 builds a RampManual fragment and any other position builds a
 * RampAutomated one, and page titles come from tabTitles. FragmentPagerAdapter calls getItem only
 * when its FragmentManager has no fragment for that page yet, so a restored fragment is reused
 * instead.
 */
package com.lanmemex.com.helperClasses;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanmemex.com.fragments.RampAutomated;
import com.lanmemex.com.fragments.RampManual;

public final class RampFragmentHelper extends FragmentPagerAdapter {

    /**
     * Must be set with at least two entries before titles are requested; a null array or a shorter
     * one makes getPageTitle throw.
     */
    public String [] tabTitles;


    public RampFragmentHelper(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0: return new RampManual();
            default:
                return new RampAutomated();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                RampManual manualMode = (RampManual) createdFragment;
                break;
            case 1:
                RampAutomated automatedMode = (RampAutomated) createdFragment;
                break;
        }
        return createdFragment;
    }

    @Override
    public int getCount() {
        // Pages are only 0 and 1, so the default branch of getItem serves page 1.
        return 2;
    }

}
