package rk.sscgdconstableexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher: opens the note categories, or the practice set list for single or set practice.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonNotes).setOnClickListener(this);
        findViewById(R.id.buttonSingle).setOnClickListener(this);
        findViewById(R.id.buttonSet).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonNotes) {
            startActivity(new Intent(this, PracticeNotesCategoryActivity.class));
            return;
        }

        // The set list reads its title and the type of practice from the extras
        Intent intent = new Intent(this, PracticeSetListActivity.class);
        intent.putExtra("categoryName", ((Button) v).getText().toString());
        intent.putExtra("practiceType", v.getId() == R.id.buttonSingle ? "Single" : "Set");
        startActivity(intent);
    }
}
