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
 * Top-level list of note categories. Tapping a row opens PracticeNotesSubCategoryActivity with
 * that category's id and title.
 */
public class PracticeNotesCategoryActivity extends AppCompatActivity {

    // List for titles and category id's
    List<String> titles;
    /**
     * Kept parallel to titles: index i in both lists refers to the same category. Ids are stored
     * as strings and parsed back to int on click.
     */
    List<String> categoryIds;

    // Practice database helper class
    PracticeDatabase practiceDatabase;

    // Variable for recycler view and adapter
    RecyclerView recyclerView;
    CategoryAdapter adapter;

    // ViewHolder class to setup the recycler view item view
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        // Text view to hold the category name
        TextView titleView;
        TextView numberView;
        LinearLayout layoutView;

        // Constructor to initialize the view
        CategoryViewHolder(View view) {
            super(view);

            // Assign category and its number
            titleView = (TextView) view.findViewById(R.id.textViewCategory);
            numberView = (TextView) view.findViewById(R.id.textViewNumber);

            // Assign main layout view
            layoutView = (LinearLayout) view.findViewById(R.id.layoutCategory);
        }
    }

    // Method for getting all the Practice Categories
    public void loadCategories() {

        // Initialize object
        titles = new ArrayList<>();
        categoryIds = new ArrayList<>();

        // Initialize the database helper class
        practiceDatabase = new PracticeDatabase(this);

        // Open the database
        practiceDatabase.openDatabase();

        // Get all categories from database
        List<PracticeNote> practiceCategories = practiceDatabase.getPracticeCategories();
        practiceDatabase.close();
        for (PracticeNote practiceCategory : practiceCategories) {
            // Both lists are filled in the same loop, so their sizes and order always match.
            categoryIds.add(String.valueOf(practiceCategory.getId()));
            titles.add(practiceCategory.getTitle());
        }

        // Assign recycler view to variable
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Assign adapter to list
        adapter = new CategoryAdapter();

        // Assign layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Assign adapter to the recycler view
        recyclerView.setAdapter(adapter);
    }

    // RecyclerView adapter class
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

        // Return the total number of elements which need to be displayed
        @Override
        public int getItemCount() {
            // The count comes from titles alone, which is valid because categoryIds always has the
            // same size.
            return titles.size();
        }

        // Method to create the view and assign the view to ViewHolder class
        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Initialize the view
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_notes_list_view, parent, false);

            // Return the custom view holder
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
            // Attach value to list item
            holder.titleView.setText(titles.get(position));
            // Row numbers start at 1 for display, so position 0 shows "1".
            holder.numberView.setText(String.valueOf(position + 1));

            // Attach a click listener to the list item so that the user can open
            // the sub categories of the selected category
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();

                    Intent intent = new Intent(PracticeNotesCategoryActivity.this, PracticeNotesSubCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    // Converts the stored string id back to the int the sub-category screen reads
                    // with getInt.
                    bundle.putInt("categoryId", Integer.valueOf(categoryIds.get(position)));
                    bundle.putString("categoryTitle", titles.get(position));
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
        setContentView(R.layout.activity_practice_notes_category);

        // Assign toolbar to the activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Display the back arrow
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Populate the list with practice categories
        loadCategories();
    }

    @Override
    // Add the toolbar items
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu, including the share action, visible.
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
        // The shared text is share_app followed directly by the store link for this package.
        String storeLink = "http://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + storeLink);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }
}
