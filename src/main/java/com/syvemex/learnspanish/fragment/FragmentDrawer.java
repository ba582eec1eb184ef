/*
 * Builds the drawer's list from two parallel arrays and reports taps through an optional listener.
 * onCreateView makes the rows and the touch listener. setUp, which the host activity calls with
 * the drawer's fragment id, layout and toolbar, stores the DrawerLayout and container view that
 * the tap handler closes. setUp must therefore run before any row is tapped.
 */
package com.syvemex.learnspanish.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import codepro.NavDrawerAdapter;
import codepro.NavItem;
import codepro.RecyclerItemClickListener;

import com.syvemex.learnspanish.R;

import java.util.ArrayList;

/**
 * The navigation drawer: nine rows in MainActivity's order. A tap closes the drawer and hands the
 * row's position to the listener.
 */
public class FragmentDrawer extends Fragment {

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    /**
     * TITLES and ICONS pair by index and must keep the same length, because the loop indexes ICONS
     * within TITLES' bounds. The index is also the position given to the listener, so position 4
     * is grammar.
     */
    private static final int[] TITLES = {R.string.item_nav_favorite, R.string.item_nav_test_topic,
            R.string.item_nav_test_random, R.string.item_nav_test_test, R.string.item_nav_grammar,
            R.string.item_nav_settings, R.string.item_nav_privacy, R.string.item_nav_share,
            R.string.item_nav_about};
    private static final int[] ICONS = {R.drawable.ic_nav_0, R.drawable.ic_nav_1, R.drawable.ic_nav_2,
            R.drawable.ic_nav_3, R.drawable.ic_nav_4, R.drawable.ic_nav_5, R.drawable.ic_nav_6,
            R.drawable.ic_nav_7, R.drawable.ic_nav_8};

    private DrawerLayout drawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ArrayList<NavItem> items = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            items.add(new NavItem(getString(TITLES[i]), "", ICONS[i]));
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new NavDrawerAdapter(getActivity(), items));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                drawerLayout.closeDrawer(containerView);
                // With no listener set, a tap only closes the drawer.
                if (drawerListener != null) {
                    drawerListener.onDrawerItemSelected(view, position);
                }
            }
        }));
        return list;
    }

    /**
     * Joins the drawer to its layout and gives the toolbar the toggle that opens and closes it.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        // closeDrawer is given the view found by fragmentId, so that id must name the drawer view
        // itself inside drawerLayout.
        this.containerView = getActivity().findViewById(fragmentId);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        // Registering the toggle lets its icon follow the drawer as it slides; syncState then sets
        // the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }
}
