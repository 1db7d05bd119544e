/*
 * Drives the notes path from the launcher: the category list, its sub-category list, the notes
 * page, and the share and back actions on these screens. Each step starts the next screen through
 * Screens, from the intent the previous screen sent. The tests therefore check both the extras
 * passed between screens and what each screen shows. Expected titles and counts depend on the data
 * script in the assets.
 */
package rk.sscgdconstableexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeNotesTest {

    /**
     * The share text ends with this store address, and the same constant is checked at every share
     * entry point.
     */
    private static final String STORE_LINK = "http://play.google.com/store/apps/details?id=rk.sscgdconstableexam";

    private Activity categories() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Screens.start(Screens.click(main, R.id.buttonNotes));
    }

    /**
     * Starts the notes page directly; categoryStart is the index, counted from 0, of the note
     * within its category.
     */
    private Activity notes(int categoryId, int categoryStart) throws Exception {
        Intent intent = new Intent().setClassName("rk.sscgdconstableexam", PracticeNotesActivity.class.getName());
        return Screens.start(intent.putExtra("categoryId", categoryId).putExtra("categoryStart", categoryStart));
    }

    @Test
    public void categoriesAreNumberedAndOpenTheirSubCategories() throws Exception {
        Activity categories = categories();
        RecyclerView list = Screens.list(categories);
        // Three categories are shown, numbered from 1, and row 1 sends categoryId 2 with its
        // title.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1", Screens.text(list.getChildAt(0), R.id.textViewNumber));
        assertEquals("General Knowledge", Screens.text(list.getChildAt(0), R.id.textViewCategory));

        Intent intent = Screens.tapRow(categories, 1);
        assertEquals(PracticeNotesSubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("categoryId", 0));
        assertEquals("Elementary Mathematics", intent.getStringExtra("categoryTitle"));
    }

    @Test
    public void subCategoriesOpenTheNoteAtTheirRow() throws Exception {
        Activity subCategories = Screens.start(Screens.tapRow(categories(), 0));
        assertEquals("General Knowledge", subCategories.getTitle().toString());
        RecyclerView list = Screens.list(subCategories);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", Screens.text(list.getChildAt(2), R.id.textViewNumber));
        assertEquals("National Symbols", Screens.text(list.getChildAt(2), R.id.textViewCategory));

        // Row 2 of the first category sends categoryStart 2, which opens the notes page at the
        // third note of category 1.
        Intent intent = Screens.tapRow(subCategories, 2);
        assertEquals(PracticeNotesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("categoryId", 0));
        assertEquals(2, intent.getIntExtra("categoryStart", -1));
    }

    @Test
    public void aCategoryWithOneNoteOpensItsNoteStraightAway() throws Exception {
        // The third category has a single note, so its sub-category screen finishes at once and
        // starts the note page, titled with that note.
        Activity subCategories = Screens.start(Screens.tapRow(categories(), 2));
        assertTrue(subCategories.isFinishing());
        Activity note = Screens.start(shadowOf(subCategories).getNextStartedActivity());
        assertEquals("Number Series", note.getTitle().toString());
    }

    @Test
    public void notesPageShowsHtmlAndMovesBetweenNotes() throws Exception {
        // The note at index 1 of category 1 must show its HTML description rendered, with a line
        // break and exactly one style span.
        Activity note = notes(1, 1);
        assertEquals("Rivers of India", note.getTitle().toString());
        CharSequence description = ((TextView) note.findViewById(R.id.textViewDescription)).getText();
        assertTrue(description.toString().startsWith("The Ganga is the longest river of India.\n"));
        assertEquals(1, ((Spanned) description).getSpans(0, description.length(), StyleSpan.class).length);

        // Next and Previous send a categoryStart one higher or lower and finish the current page.
        // At index 0 and at the last index, 2, the matching button starts nothing and the page
        // stays open.
        assertEquals(2, Screens.click(note, R.id.imageViewNext).getIntExtra("categoryStart", -1));
        assertTrue(note.isFinishing());
        assertEquals(0, Screens.click(notes(1, 1), R.id.imageViewPrevious).getIntExtra("categoryStart", -1));

        Activity first = notes(1, 0);
        assertNull(Screens.click(first, R.id.imageViewPrevious));
        assertFalse(first.isFinishing());
        Activity last = notes(1, 2);
        assertNull(Screens.click(last, R.id.imageViewNext));
        assertFalse(last.isFinishing());
    }

    /**
     * The share intent is a plain-text ACTION_SEND carrying a fixed message that ends with the
     * store address.
     */
    private static void assertShares(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Prepare for the GD constable exam with notes and practice sets. Get the app: " + STORE_LINK,
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toolbarAndNotesPageShareTheApp() throws Exception {
        Activity categories = categories();
        Activity subCategories = Screens.start(Screens.tapRow(categories, 0));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity setList = Screens.start(Screens.click(main, R.id.buttonSet));
        // The category, sub-category and set list screens share through a toolbar menu item, and
        // the notes page shares through its own share image.
        for (Activity screen : new Activity[]{categories, subCategories, setList}) {
            Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
            assertShares(shadowOf(screen).getNextStartedActivity());
        }
        assertShares(Screens.click(notes(1, 0), R.id.imageViewShare));
    }

    @Test
    public void backArrowFinishesEachScreen() throws Exception {
        Activity categories = categories();
        // The up arrow must finish the category, sub-category and notes screens alike.
        for (Activity screen : new Activity[]{categories, Screens.start(Screens.tapRow(categories, 0)), notes(1, 0)}) {
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
