/*
 * Runs a 20-question multiple-choice vocabulary test. onCreate clears stored answers and starts
 * LoadWordsTask, which reads every word row off the main thread. Its result feeds
 * BuildQuestionsTask, which picks 20 random rows, builds four-option questions, and then fills the
 * ViewPager with one page per question. The two tasks share data through activity fields:
 * shuffledIndexes from the first, and questions and pageTitles from the second. Question fragments
 * call recordAnswer for each chosen option and showResult to total the answers from AnswerStore,
 * copy the totals onto every question and broadcast the show-result action.
 */
package com.syvemex.learnspanish.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import codepro.QuestionPagerAdapter;
import codepro.WordRepository;
import codepro.QuestionFragment;
import codepro.SearchResult;
import codepro.Question;
import codepro.AnswerStore;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;
import com.syvemex.learnspanish.utils.DecodeUtil;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TestActivity extends AppCompatActivity implements QuestionFragment.AnswerListener, QuestionFragment.ResultListener {
    private Toolbar toolbar;
    private QuestionPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Filled by BuildQuestionsTask. The list index is the page number minus one, as recordAnswer
     * and showResult use it.
     */
    private ArrayList<Question> questions;
    private WordRepository dbHelper;
    private LoadWordsTask loadWordsTask;
    private BuildQuestionsTask buildQuestionsTask;
    private ArrayList<String> pageTitles;
    private ProgressBar progressBar;
    /**
     * Row positions of the loaded words, starting at 0 and capped at 900 entries. After shuffling,
     * the first 20 pick the questions.
     */
    private ArrayList<Integer> shuffledIndexes;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        dbHelper = new WordRepository(this);
        // Clearing first makes showResult count only answers given in this test.
        new AnswerStore(this).clear();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.test_progressbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_test_test));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // loadWordsTask is a field, so a task still running is cancelled before a new one replaces
        // it.
        if (loadWordsTask != null && loadWordsTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadWordsTask.cancel(true);
        }
        loadWordsTask = new LoadWordsTask();
        loadWordsTask.execute();

        // 20 matches the number of questions built, so every question page stays alive while
        // swiping.
        viewPager.setOffscreenPageLimit(20);

        AppController appController = AppController.getInstance();
        AdView adView = (AdView) findViewById(R.id.adView_test);
        appController.loadBannerAd(this, adView);
    }

    class LoadWordsTask extends AsyncTask<Void, Void, ArrayList<SearchResult>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returns one SearchResult per row in cursor order, or null when the query gives no cursor
         * or no rows. List positions, not _id values, are what shuffledIndexes and the question
         * builder use.
         */
        protected ArrayList<SearchResult> loadWords(Void... params) {
            ArrayList<SearchResult> words = new ArrayList<>();
            shuffledIndexes = new ArrayList<>();
            Cursor cursor = dbHelper.queryAllWords();

            if (cursor != null && cursor.moveToFirst()) {
                DecodeUtil decodeUtil = new DecodeUtil();
                int count = 0;
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String trans_n_male = cursor.getString(cursor.getColumnIndex("trans_n_male"));
                    // The translation column passes through DecodeUtil before it goes into the
                    // result.
                    trans_n_male = decodeUtil.decode(trans_n_male);
                    String audioFile = cursor.getString(cursor.getColumnIndex("voice"));
                    // The audio name gets a "_m" suffix.
                    String sound = audioFile + "_m";

                    words.add(new SearchResult(english, sound, trans_n_male, "", 1, id));

                    // Only the first 900 rows become candidates. With 1200 rows, indexes 0 to 899
                    // are listed; with 50 rows, only 0 to 49.
                    if (count < 900) {
                        shuffledIndexes.add(count);
                        count++;
                    }

                } while (cursor.moveToNext());
                cursor.close();
                return words;
            }
            return null;
        }

        @Override
        protected ArrayList<SearchResult> doInBackground(Void... params) {
            return loadWords(params);
        }

        /**
         * Runs on the main thread. A null or empty word list ends the chain here, so no question
         * pages are built.
         */
        protected void startBuildingQuestions(ArrayList<SearchResult> result) {
            super.onPostExecute(result);
            if (result != null && result.size() > 0) {
                // Any earlier build still running is cancelled so that only one task writes
                // questions and pageTitles.
                if (buildQuestionsTask != null && buildQuestionsTask.getStatus() != AsyncTask.Status.FINISHED) {
                    buildQuestionsTask.cancel(true);
                }
                buildQuestionsTask = new BuildQuestionsTask();
                buildQuestionsTask.execute(result);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<SearchResult> result) {
            startBuildingQuestions(result);
        }
    }

    class BuildQuestionsTask extends AsyncTask<ArrayList<SearchResult>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs off the main thread and needs at least 20 candidate indexes, since it reads
         * shuffledIndexes 0 to 19. It returns null and leaves its output in the questions and
         * pageTitles fields.
         */
        protected Void buildQuestions(ArrayList<SearchResult>... params) {
            questions = new ArrayList<>();

            // The first 20 entries of a shuffled list of distinct indexes never repeat, so each
            // test asks about 20 different rows.
            Collections.shuffle(shuffledIndexes);

            //create title for questions
            pageTitles = new ArrayList<>();

            ArrayList<SearchResult> words = params[0];

            // Builds exactly 20 questions, each titled with its one-based number.
            for (int i = 0; i < 20; i++) {

                //create title
                pageTitles.add(String.valueOf(i + 1));

                //create question
                int num1 = shuffledIndexes.get(i);

                // The distractors come from num1. For example, num1 = 10 gives 10 / 2 + 9 = 14,
                // then 34 and 44. One that would fall on num1 itself (num1 17 or 18, 57 or 58,
                // 77 or 78) takes the index just below.
                int num2 = num1 / 2 + 9;
                if (num2 == num1) {
                    num2--;
                }

                // Each decrement needs a different num1, so at most one happens. With num3 twenty
                // above num2 and num4 ten above num3, the four indexes always differ. num4 reaches
                // num1 / 2 + 39, so the word list must be longer than that; for example, num1 = 29
                // needs at least 54 rows.
                int num3 = num1 / 2 + 29;
                if (num3 == num1) {
                    num3--;
                }

                int num4 = num1 / 2 + 39;
                if (num4 == num1) {
                    num4--;
                }

                String text = "";
                String answer1 = "";
                String answer2 = "";
                String answer3 = "";
                String answer4 = "";
                int rightAnswerIndex;

                Random random = new Random();
                // rightSlot (0..3) is the slot that holds the correct entry and is also stored as
                // rightAnswerIndex. The other slots keep num2, num3, num4 in order around it.
                int rightSlot = random.nextInt(4);
                // A fresh titleIndex is drawn for each question. So each question has an
                // independent 1 in 20 chance of showing the word and offering meanings; otherwise
                // it shows the meaning and offers words.
                int titleIndex = random.nextInt(20);
                if (i == titleIndex) {
                    text = words.get(num1).getWord();
                    rightAnswerIndex = rightSlot;
                    // For example, rightSlot 2 puts num1 in the third option and moves num3 to the
                    // first, so the options read num3, num2, num1, num4.
                    switch (rightSlot) {
                        case 0:
                            answer1 = words.get(num1).getMeaning();
                            answer2 = words.get(num2).getMeaning();
                            answer3 = words.get(num3).getMeaning();
                            answer4 = words.get(num4).getMeaning();
                            break;
                        case 1:
                            answer1 = words.get(num2).getMeaning();
                            answer2 = words.get(num1).getMeaning();
                            answer3 = words.get(num3).getMeaning();
                            answer4 = words.get(num4).getMeaning();
                            break;
                        case 2:
                            answer1 = words.get(num3).getMeaning();
                            answer2 = words.get(num2).getMeaning();
                            answer3 = words.get(num1).getMeaning();
                            answer4 = words.get(num4).getMeaning();
                            break;
                        case 3:
                            answer1 = words.get(num4).getMeaning();
                            answer2 = words.get(num2).getMeaning();
                            answer3 = words.get(num3).getMeaning();
                            answer4 = words.get(num1).getMeaning();
                            break;
                    }
                } else {
                    text = words.get(num1).getMeaning();
                    rightAnswerIndex = rightSlot;
                    switch (rightSlot) {
                        case 0:
                            answer1 = words.get(num1).getWord();
                            answer2 = words.get(num2).getWord();
                            answer3 = words.get(num3).getWord();
                            answer4 = words.get(num4).getWord();
                            break;
                        case 1:
                            answer1 = words.get(num2).getWord();
                            answer2 = words.get(num1).getWord();
                            answer3 = words.get(num3).getWord();
                            answer4 = words.get(num4).getWord();
                            break;
                        case 2:
                            answer1 = words.get(num3).getWord();
                            answer2 = words.get(num2).getWord();
                            answer3 = words.get(num1).getWord();
                            answer4 = words.get(num4).getWord();
                            break;
                        case 3:
                            answer1 = words.get(num4).getWord();
                            answer2 = words.get(num2).getWord();
                            answer3 = words.get(num3).getWord();
                            answer4 = words.get(num1).getWord();
                            break;
                    }
                }

                // rightAnswerIndex is zero-based and matches the slot chosen by rightSlot.
                Question question = new Question(text, "", answer1, answer2, answer3, answer4, rightAnswerIndex, -1, 0, 0);
                questions.add(question);
            }
            return null;

        }

        @Override
        protected Void doInBackground(ArrayList<SearchResult>... params) {
            return buildQuestions(params);
        }

        /**
         * Runs on the main thread once questions and pageTitles are complete. Tabs are bound only
         * after the adapter is set, so they show the titles 1 to 20.
         */
        protected void setupPager(Void aVoid) {
            super.onPostExecute(aVoid);
            // put fragments onto the adapter
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), pageTitles, questions);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setupPager(aVoid);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showResult() {
        // Answers are read from AnswerStore under the question's zero-based index as a string key,
        // for example "0" for page 1, with -1 when nothing is stored.
        if (viewPager != null) {
            AnswerStore answerStore = new AnswerStore(this);
            int markCorrect = 0;
            int markEmpty = 0;
            for (int i = 0; i < questions.size(); i++) {
                int answer = answerStore.getAnswer(i + "", -1);
                // A stored 1 adds one to markCorrect, and a missing answer adds -1 to markEmpty.
                // Three unanswered questions therefore leave markEmpty at -3. Any other stored
                // value counts toward neither total.
                if (answer == 1) {
                    markCorrect += answer;
                } else if (answer == -1) {
                    markEmpty += answer;
                }
            }

            // The same totals are copied onto every question, so each page's Question carries
            // them.
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).setCorrectCount(markCorrect);
                questions.get(i).setEmptyCount(markEmpty);
            }

            Log.d("TestActivity: ", "markCorrect: " + markCorrect);
            Log.d("TestActivity: ", "markEmpty: " + markEmpty);
            // Returns to the first page and has the adapter refresh before the show-result action
            // is broadcast and the toolbar is retitled.
            viewPager.setCurrentItem(0);
            pagerAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.setAction("com.syvemex.learnspanish.fragment.ACTION_SHOW_RESULT");
            sendBroadcast(intent);
            getSupportActionBar().setTitle(getString(R.string.result));
        }
    }

    @Override
    public void recordAnswer(int questionTitle, int position) {
        // questionTitle is used as the zero-based index into questions, and position as the chosen
        // option.
        questions.get(questionTitle).selectAnswer(position);
    }

    @Override
    protected void onDestroy() {
        // Both tasks are cancelled if still running, so their onPostExecute steps, which touch
        // views, do not run after the activity is gone.
        if (loadWordsTask != null && loadWordsTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadWordsTask.cancel(true);
        }

        if (buildQuestionsTask != null && buildQuestionsTask.getStatus() != AsyncTask.Status.FINISHED) {
            buildQuestionsTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
