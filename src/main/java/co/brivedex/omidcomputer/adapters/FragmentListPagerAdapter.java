/*
 * Serves fragments from the list it was given, by position. The list is held, not copied, so
 * clearFragments empties the caller's list too before telling the pager that the data changed.
 */
package co.brivedex.omidcomputer.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages through a list of fragments (the banner and image sliders).
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reads the held list's current size, so edits made to that list by its owner change the
        // count.
        return fragments.size();
    }

    public void clearFragments() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
