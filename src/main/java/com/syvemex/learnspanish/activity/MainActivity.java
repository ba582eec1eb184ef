/*
 * Home screen: shows the topics in a three-column grid and opens DetailActivity for the topic
 * tapped. LoadCategoriesTask reads the categories from WordRepository on a worker thread and sets
 * the TopicAdapter on the main thread. A navigation drawer maps positions 0 to 8 to other screens
 * or actions, and searching lays a SearchFragment over container_body as in DetailActivity.
 * onCreate also runs the startup helper, loads an interstitial ad that is shown after each
 * navigation, and schedules the reminder when no interval is saved.
 */
package com.syvemex.learnspanish.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import codepro.RecyclerItemClickListener;
import codepro.SearchFragment;
import codepro.SettingsPreferences;
import codepro.StartupConfig;
import codepro.StartupHelper;
import codepro.Topic;
import codepro.TopicAdapter;
import codepro.ReminderScheduler;
import codepro.WordRepository;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.customview.MyRecyclerView;
import com.syvemex.learnspanish.fragment.FragmentDrawer;
import com.syvemex.learnspanish.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    public static final String TAG = MainActivity.class.getName();

    private MyRecyclerView recyclerView;
    private TopicAdapter adapter;
    private WordRepository database;
    private LoadCategoriesTask loadTask;
    private FirebaseAnalytics analytics;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private FragmentDrawer drawerFragment;
    private AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        StartupHelper.initialize(this, new StartupConfig());
        analytics = FirebaseAnalytics.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);

        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Connects the drawer fragment to the layout and toolbar. Item picks come back through
        // onDrawerItemSelected.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
        drawerFragment.setDrawerListener(this);

        database = new WordRepository(this);
        recyclerView = (MyRecyclerView) findViewById(R.id.main_recyclerview);
        recyclerView.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        // The category id and name are read from the tapped cell's text views, so the id sent to
        // DetailActivity is whatever text tv_main_item_id holds.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int i) {
                TextView id = (TextView) view.findViewById(R.id.tv_main_item_id);
                TextView name = (TextView) view.findViewById(R.id.tv_main_item_name);

                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra("category_name", name.getText().toString());
                intent.putExtra("category_id", id.getText().toString());
                // Mode -1 makes DetailActivity load this category and use normal back navigation.
                intent.putExtra("start_from_lef_menu", -1);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                // appController is assigned later in onCreate, but taps can only arrive after
                // onCreate has returned.
                appController.showInterstitialAd();
            }
        }));

        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new LoadCategoriesTask();
        loadTask.execute();

        appController = AppController.getInstance();
        // Loaded once here and shown after each navigation to another screen.
        appController.loadInterstitialAd(getString(R.string.interstitial_detail_uid));

        // Schedule the reminder if the user hasn't chosen an interval yet
        SettingsPreferences preferences = new SettingsPreferences(this);
        String time = preferences.getString("time_interval", "");
        if (TextUtils.isEmpty(time)) {
            new ReminderScheduler().schedule(this);
        }

        LinearLayout activityLayout = (LinearLayout) findViewById(R.id.activityLayout);
    }

    /**
     * Called on the worker thread by LoadCategoriesTask. Each row becomes a Topic built from its
     * "english", "_id" and "thumbnail" columns. A missing cursor or one with no rows gives an
     * empty list, never null.
     */
    private ArrayList<Topic> loadItems() {
        ArrayList<Topic> result = new ArrayList<>();
        Cursor c = database.queryCategories();
        if (c != null && c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex("_id"));
                String name = c.getString(c.getColumnIndex("english"));
                String thumbnail = c.getString(c.getColumnIndex("thumbnail"));
                Topic topic = new Topic(name, id, thumbnail);
                result.add(topic);
            } while (c.moveToNext());
        }
        // Closed whether or not any rows were read.
        if (c != null) {
            c.close();
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        if (menuItem != null) {
            final MenuItem finalMenuItem = menuItem;
            final SearchView searchView = (SearchView) menuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (!searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    finalMenuItem.collapseActionView();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Empty text is ignored. Otherwise an existing SearchFragment reruns the
                    // query, or a new one is added with the query in "search_word" on a back-stack
                    // entry named TAG.
                    if (newText.length() > 0) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment fragment = fragmentManager.findFragmentById(R.id.container_body);
                        if (fragment instanceof SearchFragment) {
                            ((SearchFragment) fragment).search(newText);
                        } else {
                            fragment = new SearchFragment();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Bundle args = new Bundle();
                            args.putString("search_word", newText);
                            fragment.setArguments(args);
                            fragmentTransaction.add(R.id.container_body, fragment);
                            fragmentTransaction.addToBackStack(TAG);
                            fragmentTransaction.commit();
                        }
                    }
                    return false;
                }
            });

            MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentById(R.id.container_body);
                    // Collapse goes through onBackPressed, which pops the search entry when the
                    // drawer is closed. It is called only while a SearchFragment is showing, so
                    // collapsing does not leave the activity.
                    if (fragment instanceof SearchFragment) {
                        onBackPressed();
                    }
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true; // Return true to expand action view
                }
            });
        }

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Consumes the search item's click. Expanding is handled by its action view and the
        // listeners above.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(this, DetailActivity.class);
                intent.putExtra("category_name", getString(R.string.item_nav_favorite));
                // Favorites have no category id. Mode 2 makes DetailActivity load the favorites.
                intent.putExtra("category_id", "");
                // Mode 2 also gives DetailActivity normal back navigation, because only mode 1
                // restarts MainActivity.
                intent.putExtra("start_from_lef_menu", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 1:
                startActivity(new Intent(this, TestTopicActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 2:
                intent = new Intent(this, QuizActivity.class);
                // An empty category id goes with the random-test title.
                intent.putExtra("category_name", getString(R.string.item_nav_test_random));
                intent.putExtra("category_id", "");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 3:
                startActivity(new Intent(this, TestActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 4:
                startActivity(new Intent(this, GrammarActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 5:
                startActivity(new Intent(this, SettingsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 6:
                AppController.getInstance().showPrivacyPolicy(this);
                break;
            case 7:
                AppController.getInstance().shareApp();
                break;
            case 8:
                AppController.getInstance().showAbout();
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops onPostExecute from setting an adapter on a destroyed activity.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * doInBackground loads the topics off the main thread, and onPostExecute shows them on the
     * main thread.
     */
    class LoadCategoriesTask extends AsyncTask<Void, Void, ArrayList<Topic>> {

        @Override
        protected ArrayList<Topic> doInBackground(Void... params) {
            return loadItems(params);
        }

        @Override
        protected void onPostExecute(ArrayList<Topic> topics) {
            showItems(topics);
        }

        protected ArrayList<Topic> loadItems(Void... params) {
            // The MainActivity.this qualifier is needed because an unqualified loadItems() would
            // match this varargs method and call itself forever.
            return MainActivity.this.loadItems();
        }

        protected void showItems(ArrayList<Topic> topics) {
            super.onPostExecute(topics);
            // An empty result leaves the grid without an adapter.
            if (topics != null && topics.size() > 0) {
                adapter = new TopicAdapter(MainActivity.this, topics);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
