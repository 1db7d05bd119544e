package rk.sscgdconstableexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists practice sets that are computed from the question count rather than read as rows. Each set
 * is a block of questionsPerSet questions.
 */
public class PracticeSetListActivity extends AppCompatActivity {

    // Practice database helper class
    PracticeDatabase database;

    // Setup variable and list for set name and sets Ids
    List<String> setIds;
    List<String> setTitles;

    // Variable for questions per set thats we set
    int questionsPerSet = 10;

    // Variable for total questions and type of practice
    int totalQuestions;
    /**
     * "Single" selects single-question practice; any other value selects set practice. It must be
     * non-null because equals is called on it.
     */
    String practiceType;

    // Variable for recycler view and adapter
    RecyclerView recyclerView;
    SetListAdapter adapter;

    // ViewHolder class to setup the recycler view item view
    class SetListViewHolder extends RecyclerView.ViewHolder {

        // Text view to hold the set name
        TextView titleView;
        LinearLayout layoutView;

        // Constructor to initialize the view
        SetListViewHolder(View view) {
            super(view);

            // Assign the set name view
            titleView = (TextView) view.findViewById(R.id.textViewCategory);

            // Assign main layout view
            layoutView = (LinearLayout) view.findViewById(R.id.layoutCategory);
        }
    }

    // Method for loading all the Practice Sets
    public void loadPracticeSets() {

        // Initialize object
        setTitles = new ArrayList<>();
        setIds = new ArrayList<>();

        // Initialize the database helper class
        database = new PracticeDatabase(this);

        // Open the database
        database.openDatabase();

        // Set total questions according to type of practice
        totalQuestions = practiceType.equals("Single") ? database.getSingleQuestionCount() : database.getSetQuestionCount();
        database.close();

        // Create correct number of practice sets
        int totalSets = totalQuestions / questionsPerSet;

        // Create a list with all the sets, titles numbered in reverse order
        for (int i=1; i<=totalSets; i++) {
            setIds.add(String.valueOf(i));
            setTitles.add(getResources().getString(R.string.practice_set_label) + " - " + (totalSets+1-i));
        }

        // Assign recycler view to variable
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Assign adapter to list
        adapter = new SetListAdapter();

        // Assign layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Assign adapter to the recycler view
        recyclerView.setAdapter(adapter);
    }

    // RecyclerView adapter class
    public class SetListAdapter extends RecyclerView.Adapter<SetListViewHolder> {

        // Return the total number of elements which need to be displayed
        @Override
        public int getItemCount() {
            // Item count comes from setTitles, which always has the same size as setIds.
            return setTitles.size();
        }

        // Method to create the view and assign the view to ViewHolder class
        @Override
        public SetListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Initialize the view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_set_list_view, parent, false);

            // Return the custom view holder
            return new SetListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SetListViewHolder holder, final int position) {
            // Attach value to list item
            holder.titleView.setText(setTitles.get(position));

            // Attach a click listener to the list item so that the user can click to load
            // the practice set view
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Identify the selected list item
                    int position = holder.getAdapterPosition();
                    Intent intent;
                    Bundle bundle;

                    // Practice type is Single
                    if (practiceType.equals("Single")) {
                        intent = new Intent(PracticeSetListActivity.this, PracticeSingleActivity.class);
                        bundle = new Bundle();

                        // Add data to bundle
                        bundle.putString("practiceSetName", setTitles.get(position));
                        // Parses the stored string id back to the int the practice screens read.
                        bundle.putInt("practiceSetId", Integer.valueOf(setIds.get(position)));
                        bundle.putInt("totalQuestions", questionsPerSet);
                        bundle.putInt("startQuestion", 1);
                    }
                    // Practice type is set
                    else {

                        // Direct to practice set questions view page
                        intent = new Intent(PracticeSetListActivity.this, PracticeSetQuestionActivity.class);
                        bundle = new Bundle();

                        // Add data to bundle
                        bundle.putString("practiceSetName", setTitles.get(position));
                        bundle.putInt("practiceSetId", Integer.valueOf(setIds.get(position)));
                        bundle.putInt("totalQuestions", questionsPerSet);
                    }

                    // Start the intent
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    // Method called when the initial activity is created
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout view
        setContentView(R.layout.activity_practice_set_list);

        // Assign toolbar to the activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Display the back arrow
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Get data from the previous activity
        Bundle extras = getIntent().getExtras();
        // Both extras are expected from the caller. getString returns null for a missing key, and
        // practiceType is needed by loadPracticeSets.
        String categoryName = extras.getString("categoryName");
        practiceType = extras.getString("practiceType");
        setTitle(categoryName);

        // Populate the list with practice sets
        loadPracticeSets();
    }

    @Override
    // Add the toolbar items
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    // Called when a toolbar item is clicked
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch(item.getItemId()) {
            // Go back to previous activity on clicking the back arrow
            case android.R.id.home:
                finish();
                return true;

            // Open the share box
            case R.id.action_share:
                shareApp();
                return true;

            // Default action if no icons are clicked
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Method to implement share app
    public void shareApp() {

        String PACKAGE_NAME = getApplicationContext().getPackageName();

        // Share button code
        String shareBody = getResources().getString(R.string.share_app);
        String storeLink = "http://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + storeLink);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }
}
