/*
 * Drives the whole path with Robolectric. MainActivity's drawer position 4 must start
 * GrammarActivity. Each of its ten tabs is shown, laid out and checked, and then the last tab's
 * second row is tapped to start GrammarDetailActivity. The main looper is idled after each step
 * because in paused mode it runs posted work only when asked.
 */
package codepro;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.GrammarActivity;
import com.syvemex.learnspanish.activity.GrammarDetailActivity;
import com.syvemex.learnspanish.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The grammar screen as the drawer opens it: ten topic tabs, each listing its asset pages in the
 * order of their leading number, and a tapped page shown from its asset file.
 */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    @Before
    public void setUp() {
        // Runs each AsyncTask's background work at once on the calling thread, so each list's data
        // is ready by the next looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void drawerOpensTopicTabsWhosePagesOpenTheirAssets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.onDrawerItemSelected(null, 4);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GrammarActivity.class.getName(), intent.getComponent().getClassName());

        GrammarActivity grammar = Robolectric.buildActivity(GrammarActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grammar.getString(R.string.item_nav_grammar), grammar.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) grammar.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) grammar.findViewById(R.id.viewpager);
        assertEquals(10, tabs.getTabCount());

        RecyclerView list = null;
        for (int i = 0; i < 10; i++) {
            // false skips the paging animation; the fragment is then found by
            // FragmentPagerAdapter's switcher tag, made from the pager id and the index.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = grammar.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            list = (RecyclerView) page.getView().findViewById(R.id.recyclerview_grammar_list_menu);
            // An exact 1080x1920 layout makes the RecyclerView create holders, since
            // findViewHolderForAdapterPosition finds only rows that are laid out; every row of a
            // tab has to fit in that height.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            String folder = tabs.getTabAt(i).getText().toString().toLowerCase();
            int count = list.getAdapter().getItemCount();
            assertTrue(folder, count > 0);
            int previous = 0;
            for (int j = 0; j < count; j++) {
                String name = ((TextView) list.findViewHolderForAdapterPosition(j).itemView).getText().toString();
                // The number is the text before the first dot and must rise strictly. Rows "1.x"
                // then "3.y" pass, since 1 > 0 and 3 > 1, while a repeated number fails. Starting
                // previous at 0 means numbers must start from 1.
                int number = Integer.parseInt(name.substring(0, name.indexOf('.')));
                assertTrue(folder + ": " + name, number > previous);
                previous = number;
                // The row names a page that exists where GrammarDetailActivity looks for it.
                grammar.getAssets().open(folder + "/" + name + ".html").close();
            }
        }

        // The last tab is Verbs; its second page is opened with that title and its asset URL.
        String name = ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString();
        // After the loop, list still holds the last tab. The tap's Intent is taken from the
        // shadow's started-activity queue and built into a real activity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pageIntent = shadowOf(grammar).getNextStartedActivity();
        assertEquals(GrammarDetailActivity.class.getName(), pageIntent.getComponent().getClassName());
        GrammarDetailActivity detail = Robolectric.buildActivity(GrammarDetailActivity.class, pageIntent).setup().get();
        assertEquals("Verbs", detail.getTitle().toString());
        WebView webView = (WebView) detail.findViewById(R.id.webview);
        assertEquals("file:///android_asset/verbs/" + name + ".html", shadowOf(webView).getLastLoadedUrl());
    }
}
