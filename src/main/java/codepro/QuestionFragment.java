package codepro;

import android.support.v4.app.Fragment;

// TODO #8: the question page, its answers and the result.
public class QuestionFragment extends Fragment {

    public interface AnswerListener {
        void recordAnswer(int questionTitle, int position);
    }

    public interface ResultListener {
        void showResult();
    }

    public void setTitle(String title) {
    }
}
