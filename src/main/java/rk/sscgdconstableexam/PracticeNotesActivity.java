package rk.sscgdconstableexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one note of a category at a time. Moving to a neighbouring note restarts this activity
 * with a new start index instead of updating the views in place.
 */
public class PracticeNotesActivity extends AppCompatActivity {

    List<String> descriptions;
    List<String> titles;
    ImageView shareButton;
    ImageView previousButton;
    ImageView nextButton;
    Animation fadeAnimation;
    /**
     * Index into titles and descriptions of the note on screen, read from the "categoryStart"
     * extra. It must be below the number of notes returned for categoryId.
     */
    int startIndex;
    int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_notes);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Display the back arrow
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        titles = new ArrayList<>();
        descriptions = new ArrayList<>();

        // Get category id from calling activity
        Bundle extras = getIntent().getExtras();
        // Both values default to 0 when their key is absent, so a missing "categoryStart" opens
        // the first note.
        categoryId = extras.getInt("categoryId");
        startIndex = extras.getInt("categoryStart");

        // Get data from database
        PracticeDatabase practiceDatabase = new PracticeDatabase(this);
        practiceDatabase.openDatabase();
        List<PracticeNote> practiceNotes = practiceDatabase.getPracticeNotes(categoryId);
        practiceDatabase.close();
        for (PracticeNote practiceNote : practiceNotes) {
            titles.add(practiceNote.getTitle());
            descriptions.add(practiceNote.getDescription());
        }

        // With no notes, no text is set and no listeners are attached, so the three buttons do
        // nothing.
        if (practiceNotes.size() != 0) {
            // Set title
            setTitle(titles.get(startIndex));

            // Set short description
            final TextView descriptionView = (TextView) findViewById(R.id.textViewDescription);
            // Descriptions are rendered as HTML, so markup in the stored text formats the view
            // instead of showing as tags.
            descriptionView.setText(Html.fromHtml(descriptions.get(startIndex)));

            // Check if previous button has been clicked and then move the activity accordingly
            previousButton = (ImageView) findViewById(R.id.imageViewPrevious);
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Load animation
                    fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                    previousButton.startAnimation(fadeAnimation);

                    // check if only one item is there or if the first item is already showing then do nothing
                    if (!(titles.size() == 1) && (startIndex != 0)) {
                        Intent intent = new Intent(PracticeNotesActivity.this, PracticeNotesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("categoryId", categoryId);
                        bundle.putInt("categoryStart", startIndex - 1);
                        intent.putExtras(bundle);

                        // Finish the current activity
                        finish();
                        startActivity(intent);
                    }
                }
            });

            // If next button is clicked then move to the next note
            nextButton = (ImageView) findViewById(R.id.imageViewNext);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Load animation
                    fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                    nextButton.startAnimation(fadeAnimation);

                    // check if only one item is there or if the last item is already showing then do nothing
                    if (!(titles.size() == 1) && !(titles.size() == startIndex+1)) {
                        Intent intent = new Intent(PracticeNotesActivity.this, PracticeNotesActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("categoryId", categoryId);
                        bundle.putInt("categoryStart", startIndex + 1);
                        intent.putExtras(bundle);

                        // Finish the current activity
                        finish();
                        startActivity(intent);
                    }
                }
            });

            // Check for share button click
            shareButton = (ImageView) findViewById(R.id.imageViewShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Load animation
                    fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                    shareButton.startAnimation(fadeAnimation);

                    shareApp();
                }
            });
        }
    }

    // Handle the back icon
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id belongs to the back arrow enabled in onCreate.
        if (id == android.R.id.home) {
            // Finish current Activity
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Method to implement share app
    public void shareApp() {

        String PACKAGE_NAME = getApplicationContext().getPackageName();

        // Share button code
        String shareBody = getResources().getString(R.string.share_app);
        // The store link is appended directly after the share_app text, with no separator added
        // here.
        String storeLink = "http://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + storeLink);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }
}
