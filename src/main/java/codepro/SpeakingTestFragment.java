/*
 * Builds on QuizFragment's layout: it hides the choice buttons and turns actionButton into a speak
 * button that starts the system speech recogniser set to Spanish. The question shown and the
 * answer checked are both the word's meaning. When the recogniser returns, each heard text is
 * compared with current's meaning, ignoring case, and the result goes to QuizFragment's answer.
 */
package codepro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syvemex.learnspanish.R;

import java.util.ArrayList;

/**
 * The speaking quiz: shows a Spanish word, lets the system speech recogniser hear the user say it
 * and counts it right when one of the heard texts is the word, ignoring case.
 */
public class SpeakingTestFragment extends QuizFragment {
    /**
     * Request code that onActivityResult matches to tell the recogniser's result apart from any
     * other.
     */
    private static final int REQUEST_SPEECH = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        choicesLayout.setVisibility(View.GONE);
        actionButton.setText(R.string.quiz_speak);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listen();
            }
        });
        return v;
    }

    @Override
    protected String questionText(SearchResult word) {
        return word.getMeaning();
    }

    private void listen() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
        // startActivityForResult throws ActivityNotFoundException when no app handles
        // ACTION_RECOGNIZE_SPEECH; a toast is shown instead and nothing is answered.
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.quiz_no_recognizer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recogniser leaves the question unanswered.
        if (requestCode == REQUEST_SPEECH && resultCode == Activity.RESULT_OK) {
            ArrayList<String> heard = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            boolean right = false;
            // right stays true once any heard text matches. For example, heard ["gato", "Gato"]
            // against meaning "gato" answers true, while a list with no match answers false.
            for (String text : heard) {
                right = right || text.equalsIgnoreCase(current.getMeaning());
            }
            answer(right);
        }
    }
}
