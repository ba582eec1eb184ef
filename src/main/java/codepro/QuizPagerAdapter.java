/*
 * Keeps two parallel lists that addFragment grows together, so tab i shows fragments.get(i) under
 * titles.get(i).
 */
package codepro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The quiz tabs, in the order they are added.
 */
public class QuizPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public QuizPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Tabs added after the adapter is set on a pager need notifyDataSetChanged, since getCount
     * reads the list size.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
