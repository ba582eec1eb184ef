/*
 * Holds one test question. The texts and the right index are fixed at construction, while the
 * user's choice and the two result totals change through selectAnswer, setCorrectCount and
 * setEmptyCount. No setter checks its range, so any int is stored as given.
 */
package codepro;

/**
 * One test question: two text rows, four answers, the right answer's index (0 to 3), the user's
 * choice (-1 for none) and the totals of right and unanswered questions shown with the result.
 */
public class Question {
    private String quesRow1;
    private String quesRow2;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    /**
     * 0 stands for answer1 and 3 for answer4, so the right text is answer(rowTrue + 1).
     */
    private int rowTrue;
    private int rowUserSelected;
    private int markCorrect;
    /**
     * The result page shows the absolute value of this count, so a total of -3 shows as 3.
     */
    private int markEmpty;

    public Question(String quesRow1, String quesRow2, String answer1, String answer2, String answer3,
                    String answer4, int rowTrue, int rowUserSelected, int markCorrect, int markEmpty) {
        this.quesRow1 = quesRow1;
        this.quesRow2 = quesRow2;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.rowTrue = rowTrue;
        this.rowUserSelected = rowUserSelected;
        this.markCorrect = markCorrect;
        this.markEmpty = markEmpty;
    }

    public String getQuesRow1() {
        return quesRow1;
    }

    public String getQuesRow2() {
        return quesRow2;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public int getRowTrue() {
        return rowTrue;
    }

    public int getRowUserSelected() {
        return rowUserSelected;
    }

    public void selectAnswer(int position) {
        // Only the index is stored; whether the choice is right is told by comparing
        // getRowUserSelected with getRowTrue.
        this.rowUserSelected = position;
    }

    public int getMarkCorrect() {
        return markCorrect;
    }

    public void setCorrectCount(int markCorrect) {
        this.markCorrect = markCorrect;
    }

    public int getMarkEmpty() {
        return markEmpty;
    }

    public void setEmptyCount(int markEmpty) {
        this.markEmpty = markEmpty;
    }
}
