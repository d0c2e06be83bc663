package common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a view pager, one fragment a page, in the order they are given; the activity is the pages' host.
 */
public class SchedulePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<? extends Fragment> fragments = new ArrayList<>();

    public SchedulePagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
