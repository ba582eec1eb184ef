package com.syvemex.learnspanish;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

    private static void searchAndClose(AppCompatActivity activity) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        List<String> words = searchFor(activity, item, "ca");
        assertEquals(Arrays.asList("cat", "camel", "carrot", "cake", "cap", "scarf", "car", "candle"), words);
        assertEquals(Arrays.asList("cake"), searchFor(activity, item, "cak"));
        assertEquals(Collections.emptyList(), searchFor(activity, item, "cakz"));
        assertEquals(Arrays.asList("cake"), searchFor(activity, item, "cak"));

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
        AppTesting.row((RecyclerView) fragment.getView().findViewById(R.id.detail_recyclerview), 0).performClick();
        assertTrue(AppController.getMediaPlayer().isPlaying());

        item.collapseActionView();
        AppTesting.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    @Test
    public void searchFromHomeAndFromAWordList() {
        MainActivity main = AppTesting.startMain();
        searchAndClose(main);
        assertTrue(!main.isFinishing());

        AppTesting.tap((RecyclerView) main.findViewById(R.id.main_recyclerview), 1);
        DetailActivity colors = AppTesting.follow(main, DetailActivity.class);
        searchAndClose(colors);
        assertTrue(!colors.isFinishing());
        assertEquals(11, ((RecyclerView) colors.findViewById(R.id.detail_recyclerview)).getAdapter().getItemCount());
    }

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
        assertFalse(AppController.getMediaPlayer().isPlaying());

        item.collapseActionView();
        AppTesting.idle();
        AppTesting.tapOnScreen(fab);
        assertTrue(AppController.getMediaPlayer().isPlaying());
    }
}
