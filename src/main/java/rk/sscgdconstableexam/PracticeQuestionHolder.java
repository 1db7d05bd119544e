package rk.sscgdconstableexam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows one question of practice_question_view and answers a tap on one of its options. Serves
 * the single practice page and each row of the set practice list.
 */
public class PracticeQuestionHolder extends RecyclerView.ViewHolder {

    private static final int[] OPTION_IDS = {R.id.buttonOption1, R.id.buttonOption2, R.id.buttonOption3, R.id.buttonOption4};

    TextView questionView;
    TextView resultView;
    Button[] optionViews = new Button[OPTION_IDS.length];
    PracticeQuestion question;

    PracticeQuestionHolder(View view) {
        super(view);
        questionView = (TextView) view.findViewById(R.id.textViewQuestion);
        resultView = (TextView) view.findViewById(R.id.textViewResult);

        for (int i = 0; i < OPTION_IDS.length; i++) {
            final int option = i + 1;
            optionViews[i] = (Button) view.findViewById(OPTION_IDS[i]);
            optionViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(option);
                }
            });
        }
    }

    // Show question number (from 1) and clear any earlier answer
    void bind(int number, PracticeQuestion question) {
        this.question = question;
        questionView.setText(number + ". " + question.getQuestion());
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setText(question.getOptions()[i]);
        }
        resultView.setText(null);
    }

    // Say whether the tapped option (from 1) is right, and show the right one
    void answer(int option) {
        int answer = question.getAnswer();
        resultView.setText(itemView.getContext().getString(option == answer ? R.string.answer_right : R.string.answer_wrong,
                question.getOptions()[answer - 1]));
    }
}
