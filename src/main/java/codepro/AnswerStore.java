package codepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The answers of the running test, kept in shared preferences of their own: 1 for a right answer
 * and 0 for a wrong one, under the question index ("0" to "19").
 */
public class AnswerStore {
    private static final String NAME = "test_answers";

    private SharedPreferences preferences;

    public AnswerStore(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getAnswer(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putAnswer(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Drops every stored answer, so a new test starts with none.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
