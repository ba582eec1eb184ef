/*
 * Robolectric tests of the 20-question test opened from drawer item 3. Each ViewPager page is a
 * QuestionFragment found by its position argument, and its row_true argument gives the index into
 * ANSWERS of the right choice, so the test picks right and wrong answers without knowing the
 * words. startTest also checks that every page shows four distinct, non-empty choices; stored
 * answers are read back through AnswerStore.
 */
package codepro;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.activity.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 20-question test as reached from the drawer: answering, the result and a fresh second test.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Indices 0 to 3 of this array are the answer indices that row_true, wrong and tap use.
     */
    private static final int[] ANSWERS = {R.id.tv_answer1, R.id.tv_answer2, R.id.tv_answer3, R.id.tv_answer4};

    @Before
    public void setUp() {
        // Runs AsyncTask work inline so the test's words are loaded before its pages are read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void resultCountsAnswersAndNextTestStartsEmpty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TestActivity test = startTest(main);
        // The pager holds exactly 20 pages.
        assertEquals(20, ((ViewPager) test.findViewById(R.id.viewpager)).getAdapter().getCount());

        // Page 0 right, page 1 wrong, page 2 first right then changed to wrong, the rest empty.
        tap(test, 0, rowTrue(test, 0));
        // Page 1 gets a wrong answer, the choice after the right one.
        tap(test, 1, wrong(test, 1));
        tap(test, 2, rowTrue(test, 2));
        // Changing page 2's answer to wrong replaces the earlier right one, which is why only one
        // right answer is counted below.
        tap(test, 2, wrong(test, 2));
        // The result button can be clicked on any page; all 20 have views, as startTest read each
        // of them.
        page(test, 5).getView().findViewById(R.id.btn_show_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(test.getString(R.string.result), test.getSupportActionBar().getTitle());
        // Expected counts: 1 right answer (page 0) and 17 pages left unanswered, that is 20 minus
        // pages 0, 1 and 2.
        String counts = test.getString(R.string.test_result_counts, 1, 17);
        assertEquals(counts, ((TextView) page(test, 0).getView().findViewById(R.id.tv_result)).getText().toString());
        // The same counts show on the first and the last page.
        assertEquals(counts, ((TextView) page(test, 19).getView().findViewById(R.id.tv_result)).getText().toString());
        View page1 = page(test, 1).getView();
        // In the result, page 1 marks the right choice green and the chosen wrong one red.
        assertEquals(ContextCompat.getColor(test, android.R.color.holo_green_light),
                background(page1.findViewById(ANSWERS[rowTrue(test, 1)])));
        assertEquals(ContextCompat.getColor(test, android.R.color.holo_red_light),
                background(page1.findViewById(ANSWERS[wrong(test, 1)])));

        // After the result an answer can no longer be given.
        tap(test, 3, rowTrue(test, 3));
        // -1 is the default returned when nothing is stored for page key "3", so the tap made
        // after the result stored no answer.
        assertEquals(-1, new AnswerStore(test).getAnswer("3", -1));

        // A second test from the same MainActivity must start with no stored answers: asking for
        // the result at once gives 0 right and 20 unanswered.
        TestActivity second = startTest(main);
        page(second, 0).getView().findViewById(R.id.btn_show_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second.getString(R.string.test_result_counts, 0, 20),
                ((TextView) page(second, 0).getView().findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void noQuestionOffersTheSameChoiceTwice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The words are drawn at random; in three tests one whose distractor would be itself (index
        // 17, 18, 57, 58, 77 or 78 of the 90) comes up 99 times in 100.
        for (int run = 0; run < 3; run++) {
            // startTest's check of four distinct choices on each page is the whole assertion here.
            startTest(main);
        }
    }

    /** Starts a test from the drawer; each of its 20 pages offers four different, non-empty choices. */
    private TestActivity startTest(MainActivity main) {
        // Drawer item 3 starts TestActivity.
        main.onDrawerItemSelected(null, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            Set<String> choices = new HashSet<>();
            for (int id : ANSWERS) {
                String choice = ((TextView) page(test, i).getView().findViewById(id)).getText().toString();
                assertFalse(choice.isEmpty());
                choices.add(choice);
            }
            // A set size of 4 means no choice repeats; the set's contents serve as the failure
            // message.
            assertEquals(choices.toString(), 4, choices.size());
        }
        return test;
    }

    private QuestionFragment page(TestActivity test, int position) {
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their position argument, not by the order of the fragment list.
            if (f instanceof QuestionFragment && f.getArguments().getInt("position") == position) {
                return (QuestionFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private int rowTrue(TestActivity test, int position) {
        // The row_true argument holds the index, 0 to 3, of the right choice in ANSWERS.
        return page(test, position).getArguments().getInt("row_true");
    }

    private int wrong(TestActivity test, int position) {
        // The next answer index, wrapping round: row_true 3 gives (3 + 1) % 4 = 0, which always
        // differs from the right one.
        return (rowTrue(test, position) + 1) % 4;
    }

    private void tap(TestActivity test, int position, int answer) {
        // Clicks the answer view itself, which also works after the result is shown.
        page(test, position).getView().findViewById(ANSWERS[answer]).performClick();
    }

    private int background(View view) {
        // Expects the background to be a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
