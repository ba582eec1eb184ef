/*
 * Robolectric test that works the navigation drawer as a user would: it opens the drawer with the
 * toolbar's image button, draws the screen frame by frame so the drawer's slide finishes, and taps
 * each of the nine rows through the list's touch handling. The first six rows must each start
 * their activity and close the drawer. The last three lead to the privacy dialog, a share chooser
 * and an about toast, which are checked after the loop from the latest dialog, the application's
 * started activities and the latest toast.
 */
package com.syvemex.learnspanish;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.activity.GrammarActivity;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.activity.QuizActivity;
import com.syvemex.learnspanish.activity.SettingsActivity;
import com.syvemex.learnspanish.activity.TestActivity;
import com.syvemex.learnspanish.activity.TestTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static void openDrawer(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks every ImageButton among the toolbar's children, then lets the drawer's slide
        // finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(main);
    }

    /** The drawer slides as it is drawn: draw the screen while its animation time passes. */
    private static void settle(MainActivity main) {
        // 40 frames of 25 ms give the animation one second in all, drawn onto a 320 by 640 bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            AppTesting.idleFor(25);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void eachRowOpensItsJobAndClosesTheDrawer() {
        MainActivity main = AppTesting.startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        RecyclerView rows = main.findViewById(R.id.fragment_navigation_drawer);
        Class<?>[] screens = {DetailActivity.class, TestTopicActivity.class, QuizActivity.class,
                TestActivity.class, GrammarActivity.class, SettingsActivity.class};
        // Nine rows: six screens plus privacy, share and about.
        assertEquals(9, rows.getAdapter().getItemCount());

        openDrawer(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open must close it and leave the activity running.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        for (int i = 0; i < 9; i++) {
            openDrawer(main);
            // Row titles in order; entry i of this array names row i.
            assertEquals(main.getString(new int[]{R.string.item_nav_favorite, R.string.item_nav_test_topic,
                    R.string.item_nav_test_random, R.string.item_nav_test_test, R.string.item_nav_grammar,
                    R.string.item_nav_settings, R.string.item_nav_privacy, R.string.item_nav_share,
                    R.string.item_nav_about}[i]),
                    ((TextView) AppTesting.row(rows, i).findViewById(R.id.tv_nav_title)).getText().toString());
            AppTesting.tap(rows, i);
            settle(main);
            // Each tap, whatever the row, must also close the drawer.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Only the first six rows start an activity through main; the last three are checked
            // after the loop.
            if (i < screens.length) {
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
                if (i == 0) {
                    // The favourites screen is started with start_from_lef_menu set to 2.
                    assertEquals(2, started.getIntExtra("start_from_lef_menu", 0));
                }
            }
        }
        // The privacy row shows a dialog whose message is the privacy_policy text.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(android.R.id.message)).getText().toString());
        // The share row starts a chooser wrapping a send intent whose text contains the app's
        // package id.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.syvemex.learnspanish"));
        // The about row's toast starts with the app name followed by " 1.0".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(main.getString(R.string.app_name) + " 1.0"));
    }
}
