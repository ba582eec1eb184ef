/*
 * Shows the word list for one category or for the favorites, and can play each word's audio in a
 * loop. onCreate reads the intent extras and starts LoadItemsTask, which reads rows from
 * WordRepository off the main thread; its onPostExecute builds the adapter and copies the results
 * into items, the list that playback walks through. The floating button flips the playing flag,
 * and playCurrent then chains itself through the shared media player's completion callback,
 * highlighting and scrolling to the row being played. Typing in the search box lays a
 * SearchFragment over container_body on a back-stack entry named TAG, and collapsing the box
 * removes it. When the screen was opened in mode 1, back and up both restart MainActivity as a
 * fresh task.
 */
package com.syvemex.learnspanish.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import codepro.SearchFragment;
import codepro.SearchResult;
import codepro.SearchResultAdapter;
import codepro.WordRepository;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.customview.LinearLayoutManagerWithSmoothScroller;
import com.syvemex.learnspanish.customview.MyRecyclerView;
import com.syvemex.learnspanish.utils.AppController;
import com.syvemex.learnspanish.utils.DecodeUtil;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static final String TAG = DetailActivity.class.getName();

    private FloatingActionButton playFab;

    /**
     * The one pending load. onDestroy cancels it if it has not finished.
     */
    private LoadItemsTask loadTask;
    private MyRecyclerView recyclerView;
    private SearchResultAdapter adapter;
    private WordRepository database;
    private String categoryId;
    private FirebaseAnalytics analytics;
    /**
     * startFromLeftMenu is the "start_from_lef_menu" extra: -1 and 1 load one category, 2 loads
     * the favorites, and 1 also changes back navigation and scrolls to a row. scrollPosition is
     * that row, used only in mode 1.
     */
    private int startFromLeftMenu, scrollPosition;
    /**
     * Holds the same SearchResult objects the adapter shows, because addAll copies references, so
     * the playing flags set here appear in the list.
     */
    private ArrayList<SearchResult> items;
    /**
     * Index in items of the word to play. It starts at 0, is moved forward by the completion
     * callback and wraps to 0 after the last word.
     */
    private int currentIndex;
    /**
     * playCurrent does nothing while this is false. Clearing it stops the chain at the next
     * callback, even one already queued on a Handler.
     */
    private boolean playing;
    private AppController appController;

    /**
     * Stays NO_POSITION until a row is clicked. Clicking the same row again then only replays its
     * sound and leaves the expanded layout as it is.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Row whose hidden layout is shown, kept so it can be collapsed when a different row is
     * clicked.
     */
    private View selectedView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        analytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which follows the same rules as
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        items = new ArrayList<>();

        playFab = (FloatingActionButton) findViewById(R.id.fab);
        playFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only stops the sound. Pressing play again calls playCurrent, which
                // starts the word at currentIndex over with playSound.
                if (playing) {
                    playing = false;
                    playFab.setImageResource(R.drawable.ic_play);
                    AppController.getInstance().pauseSound();
                    Log.d(TAG, "pause");
                } else {
                    playing = true;
                    playFab.setImageResource(R.drawable.ic_pause);
                    playCurrent();
                    Log.d(TAG, "play");
                }
            }
        });

        recyclerView = (MyRecyclerView) findViewById(R.id.detail_recyclerview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        recyclerView.setLayoutManager(layoutManager);

        // Loading starts only when extras are present. Without them the list stays empty and
        // playCurrent has nothing to play.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryId = extras.getString("category_id");
            startFromLeftMenu = extras.getInt("start_from_lef_menu");
            scrollPosition = extras.getInt("position_to_scroll");
            String catName = extras.getString("category_name");
            getSupportActionBar().setTitle(catName);

            // Opened here, handed to the adapter after loading, and closed in onDestroy.
            database = new WordRepository(this);
            if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.loadTask.cancel(true);
            }
            this.loadTask = new LoadItemsTask();
            loadTask.execute();
        }
        appController = AppController.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        AdView adView = (AdView) findViewById(R.id.adView_detail);
        appController.loadBannerAd(this, adView);
    }

    /**
     * Plays items[currentIndex], then sets a completion callback that moves to the next index and
     * calls this method again 1200 ms later, so the list keeps looping until playing is cleared.
     * It returns without doing anything if the list is empty or playback is off.
     */
    private void playCurrent() {
        if (items != null && items.size() > 0 && playing) {
            SearchResult result = items.get(currentIndex);
            AppController.getInstance().playSound(this, result.getVoice());
            // The listener is set on the shared media player each time, replacing the previous
            // one. With 3 items, when index 2 finishes currentIndex becomes 3, wraps to 0, and the
            // first word plays 1200 ms later.
            AppController.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    currentIndex++;
                    // wrap around to the first word once the last one has played
                    if (currentIndex >= items.size()) {
                        currentIndex = 0;
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playCurrent();
                        }
                    }, 1200);
                }
            });
            // After 500 ms only the current item is marked as playing and the list scrolls to it.
            // The runnable reads currentIndex when it runs, not when it was posted.
            if (recyclerView != null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        items.get(currentIndex).setPlaying(true);
                        for (int i = 0; i < items.size(); i++) {
                            if (i != currentIndex) {
                                items.get(i).setPlaying(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(currentIndex);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        SearchResult result = (SearchResult) parent.getItemAtPosition(position);
        String fileName = result.getVoice().trim();

        Log.d(TAG, fileName);
        Toast.makeText(this, fileName, Toast.LENGTH_SHORT).show();

        appController.playSound(this, fileName);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_hide);

        if (selectedPosition != position) {
            if (selectedView != null) {
                appController.hideHiddenLayout(this, selectedView);
            }
            appController.showHiddenLayout(this, relativeLayout);
            selectedPosition = position;
            if (adapter != null) {
                // The adapter also tracks the selection, so rebound rows show the right expanded
                // state.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
            selectedView = view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        if (menuItem != null) {
            final MenuItem finalMenuItem = menuItem;
            final SearchView searchView = (SearchView) menuItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submitting iconifies and collapses the search view, which fires the collapse
                    // listener below and removes the SearchFragment.
                    if (!searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    finalMenuItem.collapseActionView();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Empty text is ignored, so clearing the query leaves any open search results
                    // in place.
                    if (newText.length() > 0) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment fragment = fragmentManager.findFragmentById(R.id.container_body);
                        // An existing SearchFragment is reused to run the new query. The first
                        // non-empty text adds one, passing the query in "search_word".
                        if (fragment instanceof SearchFragment) {
                            ((SearchFragment) fragment).search(newText);
                        } else {
                            fragment = new SearchFragment();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Bundle args = new Bundle();
                            args.putString("search_word", newText);
                            fragment.setArguments(args);
                            fragmentTransaction.add(R.id.container_body, fragment);
                            // The back-stack entry is named TAG so the collapse listener can pop
                            // it by name.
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
                    // Collapsing the search view pops the SearchFragment and returns to the list.
                    getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the search view expand.
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Mode 1 starts MainActivity with NEW_TASK and CLEAR_TASK, so nothing beneath this
            // screen is kept. Other modes behave like back.
            if (startFromLeftMenu == 1) {
                Intent i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (database != null) {
            // Closed on the serial executor that runs LoadItemsTask, after a load still running.
            AsyncTask.SERIAL_EXECUTOR.execute(database::close);
        }
        // cancel(true) interrupts the background load, and AsyncTask then skips onPostExecute, so
        // showItems does not touch views that are being destroyed.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
        // Release any resources
        playing = false;
        // The adapter exists only if a load returned at least one row.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opened in mode 1, back replaces the task with a new MainActivity. Otherwise it is a
        // normal back with a slide-out animation.
        if (startFromLeftMenu == 1) {
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * doInBackground runs loadItems on a worker thread, and onPostExecute hands the list to
     * showItems on the main thread.
     */
    class LoadItemsTask extends AsyncTask<Void, Void, ArrayList<SearchResult>> {

        @Override
        protected ArrayList<SearchResult> doInBackground(Void... params) {
            return loadItems(params);
        }

        @Override
        protected void onPostExecute(ArrayList<SearchResult> results) {
            showItems(results);
        }

        protected ArrayList<SearchResult> loadItems(Void... params) {
            Cursor c = null;
            // A mode other than -1, 1 or 2 runs no query, so the task returns null.
            if (startFromLeftMenu == -1 || startFromLeftMenu == 1) {
                c = database.queryByCategory(categoryId);
            } else if (startFromLeftMenu == 2) {
                c = database.queryFavorites();
            }
            // No cursor or no rows returns null, and showItems then leaves the list empty. The
            // cursor is closed on both paths.
            if (c != null && c.moveToFirst()) {
                ArrayList<SearchResult> results = new ArrayList<>();
                DecodeUtil decodeUtil = new DecodeUtil();
                do {
                    int id = c.getInt(c.getColumnIndex("_id"));
                    String english = c.getString(c.getColumnIndex("english"));
                    String trans_n_male = c.getString(c.getColumnIndex("trans_n_male"));
                    // The translation column is stored encoded and is decoded before display.
                    trans_n_male = decodeUtil.decode(trans_n_male);
                    String voice = c.getString(c.getColumnIndex("voice"));
                    // Voice names get the "_m" suffix, so a stored name x plays the file x_m.
                    voice = voice + "_m";
                    int fav = c.getInt(c.getColumnIndex("favorite"));
                    SearchResult result = new SearchResult(english, voice, trans_n_male, "", fav, id);
                    results.add(result);
                } while (c.moveToNext());
                c.close();
                return results;
            }
            if (c != null) {
                c.close();
            }
            return null;
        }

        protected void showItems(final ArrayList<SearchResult> results) {
            super.onPostExecute(results);
            if (results != null && results.size() > 0) {

                adapter = new SearchResultAdapter(results, DetailActivity.this, database);
                recyclerView.setAdapter(adapter);

                // In mode 1, after 200 ms, the list scrolls to scrollPosition and that item is
                // highlighted.
                if (recyclerView != null && startFromLeftMenu == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(scrollPosition);
                            results.get(scrollPosition).setHighlighted(true);
                            adapter.notifyDataSetChanged();
                        }
                    }, 200);
                }

                // Filled after the adapter is set, and only for a non-empty result, so playback
                // starts from an empty list until loading succeeds.
                items.addAll(results);
            }
        }
    }
}
