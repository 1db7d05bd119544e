/*
 * Shows every question of one set-practice block in a scrolling list, reusing the set list layout
 * for its toolbar and recycler view. The intent supplies practiceSetName as the title, and
 * practiceSetId and totalQuestions to pick the block of "Set" questions. These are loaded once
 * into questions, and then the database is closed. Each row is a PracticeQuestionHolder, numbered
 * from 1 and answered on its own.
 */
package rk.sscgdconstableexam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lists all questions of one practice set, each answered on its own.
 */
public class PracticeSetQuestionActivity extends AppCompatActivity {

    List<PracticeQuestion> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_set_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("practiceSetName"));

        PracticeDatabase practiceDatabase = new PracticeDatabase(this);
        practiceDatabase.openDatabase();
        questions = practiceDatabase.getPracticeQuestions("Set", extras.getInt("practiceSetId"), extras.getInt("totalQuestions"));
        practiceDatabase.close();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are recycled while scrolling, and bind clears the result line, so an answer shown
        // in a row is gone once that row is bound again.
        recyclerView.setAdapter(new RecyclerView.Adapter<PracticeQuestionHolder>() {
            @Override
            public int getItemCount() {
                return questions.size();
            }

            @Override
            public PracticeQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PracticeQuestionHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.practice_question_view, parent, false));
            }

            @Override
            public void onBindViewHolder(PracticeQuestionHolder holder, int position) {
                holder.bind(position + 1, questions.get(position));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this screen, returning to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
