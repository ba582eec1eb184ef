package codepro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.utils.AppController;

/**
 * The listening quiz: plays a word's voice and asks for the Spanish word among four written ones.
 */
public class ListeningTestFragment extends QuizFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        actionButton.setText(R.string.quiz_play);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });
        return v;
    }

    @Override
    protected String questionText(SearchResult word) {
        return getString(R.string.quiz_listen);
    }

    @Override
    protected String choiceText(SearchResult word) {
        return word.getMeaning();
    }

    /**
     * Plays the next word at once while this tab is the one shown; the first word waits for Play,
     * since every tab is created when the quiz opens.
     */
    @Override
    protected void onQuestionShown() {
        if (getUserVisibleHint()) {
            play();
        }
    }

    private void play() {
        AppController.getInstance().playSound(getActivity(), current.getVoice());
    }
}
