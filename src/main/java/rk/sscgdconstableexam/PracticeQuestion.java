package rk.sscgdconstableexam;

/**
 * One practice question with its four options; answer is the number (1 to 4) of the right option.
 */
public class PracticeQuestion {

    private final String question;
    private final String[] options;
    private final int answer;

    public PracticeQuestion(String question, String[] options, int answer) {
        this.question = question;
        this.options = options;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String[] getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }
}
