package codepro;

/**
 * The reading quiz: shows a Spanish word and asks for its meaning among four.
 */
public class ReadingTestFragment extends QuizFragment {

    @Override
    protected String questionText(SearchResult word) {
        return word.getMeaning();
    }
}
