/*
 * Covers a category's word list opened from the home grid: tapping a word plays its sound and
 * expands its row, the star adds or removes the word from favorites, the fab plays each word in
 * turn and pauses, and leaving a list stops its auto-play. Each test starts from a fresh
 * MainActivity. Tests reach lists through openCategory or openFavorites and check sounds by
 * comparing the shadow media player's data source with playing(name).
 */
package com.syvemex.learnspanish;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppTesting.startMain();
    }

    /**
     * Taps the home grid at position and returns the DetailActivity that MainActivity starts;
     * position 0 gives the list whose first word is "cat", 1 the list used as colors, and 2 the
     * list used as food.
     */
    private DetailActivity openCategory(int position) {
        AppTesting.tap((RecyclerView) main.findViewById(R.id.main_recyclerview), position);
        return AppTesting.follow(main, DetailActivity.class);
    }

    /**
     * Passes position 0 to the drawer handler with a null view and follows the DetailActivity it
     * starts; later assertions show that this list holds the starred words.
     */
    private DetailActivity openFavorites() {
        main.onDrawerItemSelected(null, 0);
        return AppTesting.follow(main, DetailActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static DataSource playing(String sound) {
        AppController app = AppController.getInstance();
        int id = app.getResources().getIdentifier(sound, "raw", app.getPackageName());
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id));
    }

    @Test
    public void tappedWordPlaysOpensItsRowAndFavoriteToggles() {
        DetailActivity animals = openCategory(0);
        RecyclerView list = animals.findViewById(R.id.detail_recyclerview);
        View row = AppTesting.row(list, 0);
        assertEquals("cat", text(row, R.id.tv_word));
        assertEquals("el gato", text(row, R.id.tv_meaning));

        // One click both sets the player's source to cat_m and makes the row's rl_hide part
        // visible.
        row.performClick();
        assertEquals(playing("cat_m"), shadowOf(AppController.getMediaPlayer()).getDataSource());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_hide).getVisibility());
        View second = AppTesting.row(list, 1);
        second.performClick();
        // The list is laid out again before the rows are re-read, so both rows show their state
        // after the second click.
        AppTesting.layout(list);
        // Expanding row 1 collapses row 0, so these two rows are not expanded at the same time.
        assertEquals(View.GONE, AppTesting.row(list, 0).findViewById(R.id.rl_hide).getVisibility());
        assertEquals(View.VISIBLE, AppTesting.row(list, 1).findViewById(R.id.rl_hide).getVisibility());

        AppTesting.row(list, 1).findViewById(R.id.iv_favorite).performClick();
        String word = text(AppTesting.row(list, 1), R.id.tv_word);
        RecyclerView favorites = openFavorites().findViewById(R.id.detail_recyclerview);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(word, text(AppTesting.row(favorites, 0), R.id.tv_word));

        // The favorites row is expanded before its star is tapped, the same steps as in the
        // category list.
        AppTesting.row(favorites, 0).performClick();
        AppTesting.row(favorites, 0).findViewById(R.id.iv_favorite).performClick();
        // Once the only favorite is removed, a newly opened favorites list has no adapter at all
        // rather than an empty one.
        assertNull(((RecyclerView) openFavorites().findViewById(R.id.detail_recyclerview)).getAdapter());
    }

    private static int background(RecyclerView list, int position) {
        return ((ColorDrawable) AppTesting.row(list, position).getBackground()).getColor();
    }

    /**
     * The fab starts playing the list from row 0 and marks the playing row with the row_playing
     * color. It moves on to the next word's sound, named word plus "_m", and a second fab press
     * pauses it without moving on.
     */
    @Test
    public void playButtonPlaysEveryWordInTurnAndPauses() {
        DetailActivity animals = openCategory(0);
        RecyclerView list = animals.findViewById(R.id.detail_recyclerview);
        String second = text(AppTesting.row(list, 1), R.id.tv_word);
        View fab = animals.findViewById(R.id.fab);

        fab.performClick();
        AppTesting.idleFor(600);
        assertEquals(playing("cat_m"), shadowOf(AppController.getMediaPlayer()).getDataSource());
        assertEquals(animals.getResources().getColor(R.color.row_playing),
                ((ColorDrawable) AppTesting.row(list, 0).getBackground()).getColor());
        // Polls in 100 ms steps, at most 30 times (3000 ms), until the source is no longer cat_m,
        // so the test does not depend on the exact length of the first sound.
        for (int i = 0; i < 30 && playing("cat_m").equals(shadowOf(AppController.getMediaPlayer()).getDataSource()); i++) {
            AppTesting.idleFor(100);
        }
        assertEquals(playing(second + "_m"), shadowOf(AppController.getMediaPlayer()).getDataSource());

        fab.performClick();
        assertFalse(AppController.getMediaPlayer().isPlaying());
        // After 5000 ms of idle time the source is still the second word, so a paused auto-play
        // does not advance.
        AppTesting.idleFor(5000);
        assertEquals(playing(second + "_m"), shadowOf(AppController.getMediaPlayer()).getDataSource());
    }

    @Test
    public void leavingAListEndsItsAutoPlay() {
        AppTesting.tap((RecyclerView) main.findViewById(R.id.main_recyclerview), 0);
        // The detail activity is built through its own ActivityController from the next started
        // intent, so the test can drive pause, stop and destroy itself.
        ActivityController<DetailActivity> animals = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppTesting.idle();
        animals.get().findViewById(R.id.fab).performClick();
        // At 1100 ms auto-play is still on the first word, as the check after leaving shows.
        AppTesting.idleFor(1100);
        animals.get().onBackPressed();
        animals.pause().stop().destroy();
        AppTesting.idleFor(5000);
        // The source is still cat_m 5000 ms after the activity is destroyed, so auto-play did not
        // advance once the list was left.
        assertEquals(playing("cat_m"), shadowOf(AppController.getMediaPlayer()).getDataSource());

        RecyclerView colors = openCategory(1).findViewById(R.id.detail_recyclerview);
        AppTesting.row(colors, 0).performClick();
        String red = text(AppTesting.row(colors, 0), R.id.tv_word) + "_m";
        // Five seconds after a single tap in a new list, the source is still that word, so no
        // auto-play left over from the earlier list replaced it.
        AppTesting.idleFor(5000);
        assertEquals(playing(red), shadowOf(AppController.getMediaPlayer()).getDataSource());
    }

    /**
     * Scrolls the food list to its last word, taps the row and then the star at their screen
     * positions, and checks that this word becomes the first favorite.
     */
    @Test
    public void lastWordsStarIsNotUnderThePlayButton() {
        DetailActivity food = openCategory(2);
        RecyclerView list = food.findViewById(R.id.detail_recyclerview);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        AppTesting.idleFor(100);
        AppTesting.tapOnScreen(list.findViewHolderForAdapterPosition(last).itemView);
        // The list is scrolled to the last position again after the first tap, and each holder is
        // looked up afresh rather than reused.
        list.scrollToPosition(last);
        AppTesting.idleFor(100);
        AppTesting.tapOnScreen(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv_favorite));
        String word = text(list.findViewHolderForAdapterPosition(last).itemView, R.id.tv_word);
        RecyclerView favorites = openFavorites().findViewById(R.id.detail_recyclerview);
        // The favorite matches the last word, so the screen-position tap reached that row's star.
        assertEquals(word, text(AppTesting.row(favorites, 0), R.id.tv_word));
    }
}
