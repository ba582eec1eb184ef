package codepro;

import android.content.Context;

// TODO #8: the stored answers of the running test.
public class AnswerStore {

    public AnswerStore(Context context) {
    }

    public int getAnswer(String key, int defaultValue) {
        return defaultValue;
    }
}
