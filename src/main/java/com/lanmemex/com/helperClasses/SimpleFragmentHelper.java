/*
 * Backs a four-page pager of Ongoing, Upcoming, Departed and NonOperational fragments at positions
 * 0 to 3, with titles from tabTitles. instantiateItem lets the superclass return either a fragment
 * the FragmentManager already holds or a new one from getItem. It then stores that fragment in the
 * matching public field, so other code can reach the page actually shown.
 */
package com.lanmemex.com.helperClasses;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanmemex.com.fragments.DepartedFragment;
import com.lanmemex.com.fragments.NonOperationalFragment;
import com.lanmemex.com.fragments.OngoingFragment;
import com.lanmemex.com.fragments.UpcomingFragment;

public final class SimpleFragmentHelper extends FragmentPagerAdapter {

    /**
     * Must hold at least four titles before the pager asks for one, or getPageTitle throws.
     */
    public String [] tabTitles;
    /**
     * Each page field stays null until the pager has instantiated that page.
     */
    public OngoingFragment ongoingFragment;
    public UpcomingFragment upcomingFragment;
    public DepartedFragment departedFragment;
    public NonOperationalFragment nonOperationalFragment;


    public SimpleFragmentHelper(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0: return new OngoingFragment();
            case 1: return new UpcomingFragment();
            case 2: return new DepartedFragment();
            default:
                return new NonOperationalFragment();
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
                ongoingFragment = (OngoingFragment) createdFragment;
                break;
            case 1:
                upcomingFragment = (UpcomingFragment) createdFragment;
                break;
            case 2:
                departedFragment = (DepartedFragment) createdFragment;
                break;
            case 3:
                nonOperationalFragment = (NonOperationalFragment) createdFragment;
                break;
        }
        return createdFragment;
    }



    @Override
    public int getCount() {
        // Positions run 0 to 3, so the default branch of getItem serves page 3.
        return 4;
    }
}
