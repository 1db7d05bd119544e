/*
 * Shows one "Single" practice question at a time from the block chosen by practiceSetId and
 * totalQuestions. The whole block is loaded, and then the holder on layoutQuestion is bound to
 * question number startQuestion. Previous and Next copy the incoming intent with a neighbouring
 * startQuestion, finish this screen and start the copy. The title and the block therefore stay the
 * same.
 */
package rk.sscgdconstableexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

/**
 * Shows one question of a practice set at a time. Like the notes page, moving to a neighbouring
 * question restarts this activity with a new startQuestion.
 */
public class PracticeSingleActivity extends AppCompatActivity {

    // Number of the question on screen, counted from 1
    int startQuestion;
    List<PracticeQuestion> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_single);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("practiceSetName"));
        startQuestion = extras.getInt("startQuestion");

        PracticeDatabase practiceDatabase = new PracticeDatabase(this);
        practiceDatabase.openDatabase();
        questions = practiceDatabase.getPracticeQuestions("Single", extras.getInt("practiceSetId"), extras.getInt("totalQuestions"));
        practiceDatabase.close();
        // startQuestion counts from 1 while the list counts from 0, so question 1 reads element 0.
        new PracticeQuestionHolder(findViewById(R.id.layoutQuestion)).bind(startQuestion, questions.get(startQuestion - 1));

        findViewById(R.id.buttonPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first or last question the buttons do nothing and this screen stays open;
                // with a block of 10, Next on question 10 starts no activity.
                if (startQuestion > 1) {
                    openQuestion(startQuestion - 1);
                }
            }
        });
        findViewById(R.id.buttonNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startQuestion < questions.size()) {
                    openQuestion(startQuestion + 1);
                }
            }
        });
    }

    // Reopen this page at another question of the same set
    void openQuestion(int number) {
        // Copying the intent keeps practiceSetName, practiceSetId and totalQuestions, so only
        // startQuestion changes.
        Intent intent = new Intent(getIntent());
        intent.putExtra("startQuestion", number);
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
