package codepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnspanish.R;

/**
 * One test question page, built from the arguments QuestionPagerAdapter puts. A tapped answer is
 * stored as 1 (right) or 0 (wrong) under the page index and passed to the hosting activity. On
 * ACTION_SHOW_RESULT the page marks the right and the chosen answer, shows the counts and takes no
 * more answers.
 */
public class QuestionFragment extends Fragment {

    public static final String ACTION_SHOW_RESULT = "com.syvemex.learnspanish.fragment.ACTION_SHOW_RESULT";

    public interface AnswerListener {
        void recordAnswer(int questionTitle, int position);
    }

    public interface ResultListener {
        void showResult();
    }

    private String title;
    private int position;
    private int rowTrue;
    private int rowUserSelected;
    private int markCorrect;
    private int markEmpty;
    private boolean resultShown;
    private TextView[] answerViews;
    private TextView tvResult;
    private View btnShowResult;

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showResult();
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question, container, false);
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        rowTrue = bundle.getInt("row_true");
        rowUserSelected = bundle.getInt("row_user_selected");
        // The counts are only set once the result was asked for; the pages are rebuilt with them
        // before ACTION_SHOW_RESULT is sent.
        markCorrect = bundle.getInt("mark_correct");
        markEmpty = bundle.getInt("mark_empty");

        ((TextView) v.findViewById(R.id.tv_question_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_question_row1)).setText(bundle.getString("ques_row1"));
        ((TextView) v.findViewById(R.id.tv_question_row2)).setText(bundle.getString("ques_row2"));
        answerViews = new TextView[]{
                (TextView) v.findViewById(R.id.tv_answer1),
                (TextView) v.findViewById(R.id.tv_answer2),
                (TextView) v.findViewById(R.id.tv_answer3),
                (TextView) v.findViewById(R.id.tv_answer4)};
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setText(bundle.getString("answer" + (i + 1)));
            final int index = i;
            answerViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAnswer(index);
                }
            });
        }
        markAnswers();

        tvResult = (TextView) v.findViewById(R.id.tv_result);
        btnShowResult = v.findViewById(R.id.btn_show_result);
        btnShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResultListener) getActivity()).showResult();
            }
        });

        getActivity().registerReceiver(resultReceiver, new IntentFilter(ACTION_SHOW_RESULT));
        return v;
    }

    private void selectAnswer(int index) {
        if (resultShown) {
            return;
        }
        rowUserSelected = index;
        markAnswers();
        new AnswerStore(getActivity()).putAnswer(String.valueOf(position), index == rowTrue ? 1 : 0);
        ((AnswerListener) getActivity()).recordAnswer(position, index);
    }

    private void showResult() {
        resultShown = true;
        markAnswers();
        // TestActivity adds -1 per unanswered question, so markEmpty is zero or negative.
        tvResult.setText(getString(R.string.test_result_counts, markCorrect, Math.abs(markEmpty)));
        tvResult.setVisibility(View.VISIBLE);
        btnShowResult.setVisibility(View.GONE);
    }

    /**
     * Before the result the chosen answer is highlighted. With the result the right answer is
     * green and a wrong choice red.
     */
    private void markAnswers() {
        for (int i = 0; i < answerViews.length; i++) {
            int color = Color.TRANSPARENT;
            if (resultShown && i == rowTrue) {
                color = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
            } else if (i == rowUserSelected) {
                color = ContextCompat.getColor(getActivity(),
                        resultShown ? android.R.color.holo_red_light : R.color.row_highlighted);
            }
            answerViews[i].setBackgroundColor(color);
        }
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(resultReceiver);
        super.onDestroyView();
    }
}
