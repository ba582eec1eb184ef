/*
 * Robolectric tests that drive the topic quiz and the random quiz the way a user reaches them. A
 * drawer item starts an activity, the test takes the started intent and builds that activity
 * itself, then finds each tab's fragment view by type and taps its buttons. Right answers are not
 * hard-coded: meanings builds a Spanish-to-English map through WordRepository, and for the
 * listening tab played matches the shared media player's data source against each word's raw voice
 * resource. Each tab keeps its own score, so each is checked with one right answer (1 / 1) and
 * then one wrong one (1 / 2).
 */
package codepro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syvemex.learnspanish.AppTesting;
import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.activity.QuizActivity;
import com.syvemex.learnspanish.activity.TestTopicActivity;
import com.syvemex.learnspanish.activity.TestTopicDetailActivity;
import com.syvemex.learnspanish.utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic quizzes as a user reaches them from the drawer of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so word loading has finished before
        // any view is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives every media source a one-second duration and no preparation delay, so the shadow
        // player can prepare and play the voice clips.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void topicQuizScoresEachTab() {
        // setup() runs create, start and resume, so the drawer-owning activity is live before its
        // item is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls the drawer handler directly with no row view; item 1 starts TestTopicActivity,
        // whose intent the next line takes from the shadow's started-activity queue.
        main.onDrawerItemSelected(null, 1);
        TestTopicActivity topics = Robolectric.buildActivity(TestTopicActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Drains posted main-looper work so the topic grid's adapter holds its items before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) topics.findViewById(R.id.test_topic_recyclerview);
        assertEquals(8, grid.getAdapter().getItemCount());
        // The tapped cell's intent must carry category id "2", the same id the word lookups below
        // use.
        AppTesting.tap(grid, 1); // Colors

        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("category_id"));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Three tabs: reading, listening and speaking, which are checked in that order below.
        assertEquals(3, ((TabLayout) quiz.findViewById(R.id.tabs)).getTabCount());
        // Spanish-to-English map for category 2, used to decide which choice is right.
        HashMap<String, String> colors = meanings("2");
        ViewPager pager = (ViewPager) quiz.findViewById(R.id.viewpager);

        // Reading: the Spanish word is asked, its English meaning is right.
        View reading = view(quiz, ReadingTestFragment.class);
        // A question not in this category gives null here, which choose then rejects.
        String english = colors.get(text(reading, R.id.tv_quiz_question));
        choose(reading, english, true);
        assertScore(reading, "Score: 1 / 1", "Right!");
        // The question is read again after the first answer, so the lookup stays correct whether
        // or not the word changed.
        choose(reading, colors.get(text(reading, R.id.tv_quiz_question)), false);
        assertScore(reading, "Score: 1 / 2", "Wrong");

        // Listening: the word whose voice was played is right.
        pager.setCurrentItem(1);
        View listening = view(quiz, ListeningTestFragment.class);
        // The action button plays a word's voice; played then works out which word from the
        // player's data source.
        listening.findViewById(R.id.btn_quiz_action).performClick();
        choose(listening, played(colors), true);
        assertScore(listening, "Score: 1 / 1", "Right!");
        // Plays again before the wrong choice, so played reflects the current word.
        listening.findViewById(R.id.btn_quiz_action).performClick();
        choose(listening, played(colors), false);
        assertScore(listening, "Score: 1 / 2", "Wrong");

        // Speaking: the recogniser hearing the word (in any case) is right, anything else wrong.
        pager.setCurrentItem(2);
        View speaking = view(quiz, SpeakingTestFragment.class);
        String word = text(speaking, R.id.tv_quiz_question);
        // The speaking question must be one of the category's Spanish words.
        assertTrue(colors.containsKey(word));
        // The recogniser returns two candidates, a non-match first and the word in upper case
        // second, so the fragment must look past the first result and compare without regard to
        // case.
        speak(quiz, speaking, "nada", word.toUpperCase());
        assertScore(speaking, "Score: 1 / 1", "Right!");
        // Only a non-matching result is heard, so this answer counts as wrong.
        speak(quiz, speaking, "nada");
        assertScore(speaking, "Score: 1 / 2", "Wrong");

        // Makes startActivity fail when no installed activity handles the intent; as none handles
        // speech recognition here, the next click must end in the quiz_no_recognizer toast.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        speaking.findViewById(R.id.btn_quiz_action).performClick();
        assertEquals(quiz.getString(R.string.quiz_no_recognizer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomQuizAndDetailScreenAskTheirWords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawer item 2 starts QuizActivity directly, with no topic chosen.
        main.onDrawerItemSelected(null, 2);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // All words, since the random quiz is not tied to one category.
        HashMap<String, String> all = meanings(null);
        View reading = view(quiz, ReadingTestFragment.class);
        choose(reading, all.get(text(reading, R.id.tv_quiz_question)), true);
        assertScore(reading, "Score: 1 / 1", "Right!");

        // The detail screen is built from a hand-made intent carrying a category name and id as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestTopicDetailActivity.class);
        intent.putExtra("category_name", "Numbers");
        intent.putExtra("category_id", "5");
        TestTopicDetailActivity detail = Robolectric.buildActivity(TestTopicDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tabs)).getTabCount());
        // The speaking tab's question must be one of category 5's Spanish words.
        assertTrue(meanings("5").containsKey(text(view(detail, SpeakingTestFragment.class), R.id.tv_quiz_question)));
    }

    /** Spanish word to English meaning for one category, or for all words when it is null. */
    private static HashMap<String, String> meanings(String categoryId) {
        WordRepository repository = new WordRepository(RuntimeEnvironment.getApplication());
        Cursor c = categoryId == null ? repository.queryAllWords() : repository.queryByCategory(categoryId);
        HashMap<String, String> result = new HashMap<>();
        while (c.moveToNext()) {
            // Spanish key from column trans_n_male, English value from english; a Spanish word
            // that appears twice keeps the last meaning read.
            result.put(c.getString(c.getColumnIndex("trans_n_male")), c.getString(c.getColumnIndex("english")));
        }
        c.close();
        return result;
    }

    /** The Spanish word whose voice the shared player was last given. */
    private static String played(HashMap<String, String> words) {
        Application app = RuntimeEnvironment.getApplication();
        // Rebuilds each word's voice resource URI and compares it, as a DataSource, with the
        // source the shared AppController player was last given.
        DataSource source = shadowOf(AppController.getMediaPlayer()).getDataSource();
        for (String spanish : words.keySet()) {
            // The voice name is the English meaning with spaces turned to underscores plus "_m";
            // for example a meaning "light blue" gives light_blue_m.
            String voice = words.get(spanish).replace(' ', '_') + "_m";
            // getIdentifier returns 0 for a missing raw resource, giving a URI ending in /0.
            int id = app.getResources().getIdentifier(voice, "raw", app.getPackageName());
            Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/" + id);
            if (DataSource.toDataSource(app, uri).equals(source)) {
                return spanish;
            }
        }
        // Reached when the player's source matches no word in the map, for example when nothing
        // was played.
        throw new AssertionError("no word played");
    }

    private static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Returns the view of the first attached fragment of that type.
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Casting to TextView also covers Buttons, which extend it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the choice showing answer, or any other one when right is false. */
    private static void choose(View root, String answer, boolean right) {
        // A null answer means the question was not in the map, so the test fails here instead of
        // tapping a wrong button as if it were right.
        assertNotNull(answer);
        ViewGroup choices = (ViewGroup) root.findViewById(R.id.ll_quiz_options);
        for (int i = 0; i < choices.getChildCount(); i++) {
            Button b = (Button) choices.getChildAt(i);
            // With right true this picks the button equal to the answer; with right false it picks
            // the first button that differs, so the earliest child wins.
            if (b.getText().toString().equals(answer) == right) {
                b.performClick();
                return;
            }
        }
        // Thrown when no button fits, for example when right is true but the correct meaning is
        // not among the choices.
        throw new AssertionError("no choice for " + answer);
    }

    private static void speak(Activity quiz, View speaking, String... heard) {
        // Clicks the speaking button, takes the recognition intent it started for a result and
        // checks that it asks for Spanish (es-ES).
        speaking.findViewById(R.id.btn_quiz_action).performClick();
        ShadowActivity.IntentForResult request = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals("es-ES", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(heard)));
        // Hands the heard strings back with RESULT_OK, as a recogniser finishing would.
        shadowOf(quiz).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static void assertScore(View root, String score, String result) {
        assertEquals(score, text(root, R.id.tv_quiz_score));
        // The result text is checked only by prefix, so it may carry more after "Right!" or
        // "Wrong".
        assertTrue(text(root, R.id.tv_quiz_result).startsWith(result));
    }
}
