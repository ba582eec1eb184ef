package codepro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.DecodeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Base of the reading, listening and speaking quizzes. Loads the words of the "category_id"
 * argument (all words when it is empty), asks about one random word at a time with four choices
 * and keeps the score. Subclasses say what a question shows.
 */
public abstract class QuizFragment extends Fragment {
    private static final int CHOICES = 4;

    protected Button actionButton;
    protected ViewGroup choicesLayout;
    protected SearchResult current;
    private TextView questionView;
    private TextView scoreView;
    private TextView resultView;
    private final ArrayList<SearchResult> words = new ArrayList<>();
    private final ArrayList<SearchResult> choices = new ArrayList<>();
    private final Random random = new Random();
    private WordRepository repository;
    private String categoryId;
    private LoadWordsTask loadTask;
    private int rightCount;
    private int askedCount;

    /**
     * The text that asks about word.
     */
    protected abstract String questionText(SearchResult word);

    /**
     * The text of word as one of the choices: its English meaning.
     */
    protected String choiceText(SearchResult word) {
        return word.getWord();
    }

    /**
     * Called after each new question is shown.
     */
    protected void onQuestionShown() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quiz, container, false);
        scoreView = (TextView) v.findViewById(R.id.tv_quiz_score);
        questionView = (TextView) v.findViewById(R.id.tv_quiz_question);
        resultView = (TextView) v.findViewById(R.id.tv_quiz_result);
        actionButton = (Button) v.findViewById(R.id.btn_quiz_action);
        choicesLayout = (ViewGroup) v.findViewById(R.id.ll_quiz_options);
        for (int i = 0; i < CHOICES; i++) {
            final int index = i;
            choicesLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    answer(choices.get(index) == current);
                }
            });
        }
        scoreView.setText(getString(R.string.quiz_score, 0, 0));

        repository = new WordRepository(getActivity());
        categoryId = getArguments().getString("category_id");
        loadTask = new LoadWordsTask();
        loadTask.execute();
        return v;
    }

    /**
     * Scores the answer to the current question, says whether it was right and asks the next one.
     */
    protected void answer(boolean right) {
        askedCount++;
        if (right) {
            rightCount++;
            resultView.setText(R.string.quiz_right);
        } else {
            resultView.setText(getString(R.string.quiz_wrong, current.getMeaning(), current.getWord()));
        }
        scoreView.setText(getString(R.string.quiz_score, rightCount, askedCount));
        nextQuestion();
    }

    /**
     * Picks a random word and three other words as the choices, in random order.
     */
    private void nextQuestion() {
        current = words.get(random.nextInt(words.size()));
        ArrayList<SearchResult> others = new ArrayList<>(words);
        others.remove(current);
        Collections.shuffle(others, random);
        choices.clear();
        choices.add(current);
        choices.addAll(others.subList(0, CHOICES - 1));
        Collections.shuffle(choices, random);

        questionView.setText(questionText(current));
        for (int i = 0; i < CHOICES; i++) {
            ((Button) choicesLayout.getChildAt(i)).setText(choiceText(choices.get(i)));
        }
        onQuestionShown();
    }

    class LoadWordsTask extends AsyncTask<Void, Void, ArrayList<SearchResult>> {

        @Override
        protected ArrayList<SearchResult> doInBackground(Void... params) {
            // An empty id is the random quiz over all words.
            Cursor c = TextUtils.isEmpty(categoryId)
                    ? repository.queryAllWords() : repository.queryByCategory(categoryId);
            ArrayList<SearchResult> result = new ArrayList<>();
            DecodeUtil decodeUtil = new DecodeUtil();
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("_id"));
                    String english = c.getString(c.getColumnIndex("english"));
                    String translation = decodeUtil.decode(c.getString(c.getColumnIndex("trans_n_male")));
                    String voice = c.getString(c.getColumnIndex("voice")) + "_m";
                    result.add(new SearchResult(english, voice, translation, "", 0, id));
                } while (c.moveToNext());
            }
            c.close();
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<SearchResult> result) {
            words.addAll(result);
            nextQuestion();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the repository is closed, so no question is shown on a view being torn
        // down.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (repository != null) {
            // Closed on the serial executor that runs LoadWordsTask, after a load still running.
            AsyncTask.SERIAL_EXECUTOR.execute(repository::close);
        }
        super.onDestroyView();
    }
}
