/*
 * Runs the toolbar search from the home screen and from category lists. A Robolectric shadow on
 * SQLiteCursor records every cursor built and not yet closed, so the tests can require that the
 * search queries close all of their cursors. searchFor types a query and reads the words the
 * search fragment lists. searchAndClose runs a fixed series of queries, plays a result and
 * collapses the search. The second test checks that the search results, rather than the play
 * button, take a tap at the play button's screen position while they are shown.
 */
package com.syvemex.learnspanish;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.SearchFragment;

import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.utils.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchTest.ShadowOpenCursors.class)
public class SearchTest {

    /** Keeps the database cursors that are made and not closed yet. */
    @Implements(SQLiteCursor.class)
    public static class ShadowOpenCursors {
        /**
         * The set is static, so it collects cursors from the whole test and must be cleared before
         * a count starts; it is wrapped with Collections.synchronizedSet, so adds and removes from
         * different threads are serialized.
         */
        static final Set<Cursor> OPEN = Collections.synchronizedSet(new HashSet<Cursor>());

        @RealObject
        private SQLiteCursor cursor;

        @Implementation
        protected void __constructor__(SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            // The real SQLiteCursor constructor runs first, so the cursor behaves normally, and
            // only then is the cursor recorded.
            Shadow.invokeConstructor(SQLiteCursor.class, cursor, ClassParameter.from(SQLiteCursorDriver.class, driver),
                    ClassParameter.from(String.class, editTable), ClassParameter.from(SQLiteQuery.class, query));
            OPEN.add(cursor);
        }

        @Implementation
        protected void close() {
            // The @Direct reflector calls the real close, skipping this shadow method, so the call
            // does not loop back here; the cursor leaves the set only after that close returns.
            reflector(CursorReflector.class, cursor).close();
            OPEN.remove(cursor);
        }

        @ForType(SQLiteCursor.class)
        interface CursorReflector {
            @Direct
            void close();
        }
    }

    /**
     * Sets the query text without submitting it and idles so the search can run. It then requires
     * a SearchFragment in container_body and returns the tv_word text of every adapter item in
     * adapter order.
     */
    private static List<String> searchFor(AppCompatActivity activity, MenuItem item, String text) {
        ((SearchView) item.getActionView()).setQuery(text, false);
        AppTesting.idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(fragment instanceof SearchFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.detail_recyclerview);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(((TextView) AppTesting.row(list, i).findViewById(R.id.tv_word)).getText().toString());
        }
        return words;
    }

    /**
     * Opens the search from the toolbar menu and runs "ca", "cak", "cakz" and "cak" again,
     * checking each word list. It requires that every cursor those queries made was closed, then
     * taps the first result and requires the player to play. Finally it collapses the search and
     * requires container_body to be empty.
     */
    private static void searchAndClose(AppCompatActivity activity) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        // Cleared only after the search view is expanded, so cursors opened before this point do
        // not count against the queries.
        ShadowOpenCursors.OPEN.clear();
        List<String> words = searchFor(activity, item, "ca");
        // The order is not alphabetical, and "scarf" shows that "ca" matches inside a word and not
        // only at its start.
        assertEquals(Arrays.asList("cat", "camel", "carrot", "cake", "cap", "scarf", "car", "candle"), words);
        assertEquals(Arrays.asList("cake"), searchFor(activity, item, "cak"));
        // A query with no match gives an empty list, while searchFor still finds the
        // SearchFragment in place.
        assertEquals(Collections.emptyList(), searchFor(activity, item, "cakz"));
        // Repeating "cak" after an empty result shows that the empty case does not stop later
        // queries from finding words.
        assertEquals(Arrays.asList("cake"), searchFor(activity, item, "cak"));
        assertEquals(Collections.emptySet(), ShadowOpenCursors.OPEN);

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
        // Row 0 holds "cake" here, the only result of the last query.
        AppTesting.row((RecyclerView) fragment.getView().findViewById(R.id.detail_recyclerview), 0).performClick();
        assertTrue(AppController.getMediaPlayer().isPlaying());

        item.collapseActionView();
        AppTesting.idle();
        // Collapsing the search view removes the fragment, leaving container_body empty.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    /**
     * Runs the same search sequence on MainActivity and on the list opened from grid position 1,
     * and checks that neither activity starts finishing.
     */
    @Test
    public void searchFromHomeAndFromAWordList() {
        MainActivity main = AppTesting.startMain();
        searchAndClose(main);
        assertTrue(!main.isFinishing());

        AppTesting.tap((RecyclerView) main.findViewById(R.id.main_recyclerview), 1);
        DetailActivity colors = AppTesting.follow(main, DetailActivity.class);
        searchAndClose(colors);
        assertTrue(!colors.isFinishing());
        // The category list still reports its 11 words after the search, so showing and closing
        // the search did not leave the list with the search results.
        assertEquals(11, ((RecyclerView) colors.findViewById(R.id.detail_recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Opens grid position 6 and shows one search result. A tap at the fab's screen position then
     * leaves the player stopped, while the same tap after the search collapses starts it.
     */
    @Test
    public void searchResultsCoverThePlayButton() {
        MainActivity main = AppTesting.startMain();
        AppTesting.tap((RecyclerView) main.findViewById(R.id.main_recyclerview), 6);
        DetailActivity clothes = AppTesting.follow(main, DetailActivity.class);
        MenuItem item = ((Toolbar) clothes.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        assertEquals(Arrays.asList("cheese"), searchFor(clothes, item, "chee"));
        View fab = clothes.findViewById(R.id.fab);
        AppTesting.tapOnScreen(fab);
        // The tap at the fab's position did not start playback while the results were shown.
        assertFalse(AppController.getMediaPlayer().isPlaying());

        item.collapseActionView();
        AppTesting.idle();
        AppTesting.tapOnScreen(fab);
        assertTrue(AppController.getMediaPlayer().isPlaying());
    }
}
