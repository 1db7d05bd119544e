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
 * Lists the sub-categories of one category. When there is exactly one, it skips the list and opens
 * the notes page directly.
 */
public class PracticeNotesSubCategoryActivity extends AppCompatActivity {

    // List for titles and category id's
    List<String> titles;
    List<String> categoryIds;
    /**
     * Parent category id from the extras. It is used both for the sub-category query and as the id
     * passed to the notes page.
     */
    int categoryId;

    // Practice database helper class
    PracticeDatabase practiceDatabase;

    // Variable for recycler view and adapter
    RecyclerView recyclerView;
    SubCategoryAdapter adapter;

    // ViewHolder class to setup the recycler view item view
    class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        // Text view to hold the category name
        TextView titleView;
        TextView numberView;
        LinearLayout layoutView;

        // Constructor to initialize the view
        SubCategoryViewHolder(View view) {
            super(view);

            // Assign category and its number
            titleView = (TextView) view.findViewById(R.id.textViewCategory);
            numberView = (TextView) view.findViewById(R.id.textViewNumber);

            // Assign main layout view
            layoutView = (LinearLayout) view.findViewById(R.id.layoutCategory);
        }
    }

    // Method for getting all the Practice Sub Categories
    public void loadSubCategories() {

        // Initialize object
        titles = new ArrayList<>();
        categoryIds = new ArrayList<>();

        // Initialize the database helper class
        practiceDatabase = new PracticeDatabase(this);

        // Open the database
        practiceDatabase.openDatabase();

        // Get data from the previous activity
        Bundle extras = getIntent().getExtras();
        categoryId = extras.getInt("categoryId");
        // The title is set before the query, so it shows even when the category has no
        // sub-categories.
        setTitle(extras.getString("categoryTitle"));

        // Get the sub categories of the category from database
        List<PracticeNote> practiceSubCategories = practiceDatabase.getPracticeSubCategories(categoryId);
        practiceDatabase.close();
        for (PracticeNote practiceSubCategory : practiceSubCategories) {
            categoryIds.add(String.valueOf(practiceSubCategory.getId()));
            titles.add(practiceSubCategory.getTitle());
        }

        // With no sub-categories, no adapter is attached and the screen stays empty.
        if (practiceSubCategories.size() != 0) {

            // Show the list if more than one item exists
            if (!(categoryIds.size() == 1)) {

                // Assign recycler view to variable
                recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

                // Assign adapter to list
                adapter = new SubCategoryAdapter();

                // Assign layout manager
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(gridLayoutManager);

                // Assign adapter to the recycler view
                recyclerView.setAdapter(adapter);
            }
            // If only one item exists then directly display the notes page
            else {

                // Direct to notes page
                Intent intent = new Intent(PracticeNotesSubCategoryActivity.this, PracticeNotesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", categoryId);
                bundle.putInt("categoryStart", 0);
                intent.putExtras(bundle);

                // Finish the current activity
                finish();
                startActivity(intent);
            }
        }
    }

    // RecyclerView adapter class
    public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryViewHolder> {

        // Return the total number of elements which need to be displayed
        @Override
        public int getItemCount() {
            // Same size as categoryIds, since both are filled in the same loop.
            return titles.size();
        }

        // Method to create the view and assign the view to ViewHolder class
        @Override
        public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Initialize the view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_notes_list_view, parent, false);

            // Return the custom view holder
            return new SubCategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {
            // Attach value to list item
            holder.titleView.setText(titles.get(position));
            // Display numbers are 1-based while positions are 0-based.
            holder.numberView.setText(String.valueOf(position + 1));

            // Attach a click listener to the list item so that the user can open
            // the notes starting at the selected item
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    Intent intent = new Intent(PracticeNotesSubCategoryActivity.this, PracticeNotesActivity.class);
                    Bundle bundle = new Bundle();
                    // The notes page receives the parent categoryId, not the id of the tapped row.
                    // Row order here must therefore match the order of notes returned for that id.
                    bundle.putInt("categoryId", categoryId);
                    // The 0-based position becomes the notes page's startIndex, so row 1 opens
                    // index 0.
                    bundle.putInt("categoryStart", position);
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
        setContentView(R.layout.activity_practice_notes_sub_category);

        // Assign toolbar to the activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Display the back arrow
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Populate the list with practice sub categories
        loadSubCategories();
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
