/*
 * Drives both practice paths from the launcher. The set list is reached by the Single or Set
 * button, and it leads either to the one-question-at-a-time page or to the list of a whole set.
 * Tests check the extras each row sends, the numbering that maps list rows to blocks of questions,
 * answering, moving between questions and the up arrow. Expected counts and questions depend on
 * the data script in the assets.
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
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeSetTest {

    private Activity setList(int buttonId) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Screens.start(Screens.click(main, buttonId));
    }

    @Test
    public void setListsShowWholeSetsNumberedInReverse() throws Exception {
        // Both practice types list two sets, with the highest-numbered name in the top row.
        for (int buttonId : new int[]{R.id.buttonSingle, R.id.buttonSet}) {
            RecyclerView list = Screens.list(setList(buttonId));
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Practice Set - 2", Screens.text(list.getChildAt(0), R.id.textViewCategory));
            assertEquals("Practice Set - 1", Screens.text(list.getChildAt(1), R.id.textViewCategory));
        }
    }

    @Test
    public void setRowsOpenTheirPracticeScreen() throws Exception {
        // Names and ids run in opposite directions: the top row is named Practice Set - 2 yet
        // sends practiceSetId 1. Row 1, named Practice Set - 1, sends id 2. Each set has 10
        // questions, and single practice opens at question 1.
        Intent single = Screens.tapRow(setList(R.id.buttonSingle), 0);
        assertEquals(PracticeSingleActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("Practice Set - 2", single.getStringExtra("practiceSetName"));
        assertEquals(1, single.getIntExtra("practiceSetId", 0));
        assertEquals(10, single.getIntExtra("totalQuestions", 0));
        assertEquals(1, single.getIntExtra("startQuestion", 0));

        Intent set = Screens.tapRow(setList(R.id.buttonSet), 1);
        assertEquals(PracticeSetQuestionActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("Practice Set - 1", set.getStringExtra("practiceSetName"));
        assertEquals(2, set.getIntExtra("practiceSetId", 0));
        assertEquals(10, set.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void singlePracticeAnswersAndMovesWithinItsSet() throws Exception {
        // The second set of single practice starts at its 11th question, 42 + 25, answer 67 (option 3)
        Activity first = Screens.start(Screens.tapRow(setList(R.id.buttonSingle), 1));
        assertEquals("Practice Set - 1", first.getTitle().toString());
        // The question is numbered 1 within its set. A wrong tap names the right answer, and a
        // later right tap replaces that message.
        assertEquals("1. 42 + 25 = ?", Screens.text(first.getWindow().getDecorView(), R.id.textViewQuestion));
        first.findViewById(R.id.buttonOption1).performClick();
        assertEquals("Wrong. The right answer is 67.", Screens.text(first.getWindow().getDecorView(), R.id.textViewResult));
        first.findViewById(R.id.buttonOption3).performClick();
        assertEquals("Right! The answer is 67.", Screens.text(first.getWindow().getDecorView(), R.id.textViewResult));

        // Question 1 has no previous question, so the click starts nothing. Next finishes this
        // page and restarts it at question 2, whose Previous points back to 1.
        assertNull(Screens.click(first, R.id.buttonPrevious));
        Intent next = Screens.click(first, R.id.buttonNext);
        assertTrue(first.isFinishing());
        assertEquals(2, next.getIntExtra("startQuestion", 0));
        Activity second = Screens.start(next);
        assertEquals("2. 45 + 27 = ?", Screens.text(second.getWindow().getDecorView(), R.id.textViewQuestion));
        assertEquals(1, Screens.click(second, R.id.buttonPrevious).getIntExtra("startQuestion", 0));

        // Reusing the intent with startQuestion 10 opens the last question of the block, where
        // Next starts nothing and the page stays open.
        Activity last = Screens.start(next.putExtra("startQuestion", 10));
        assertNull(Screens.click(last, R.id.buttonNext));
        assertFalse(last.isFinishing());
    }

    @Test
    public void setPracticeListsItsQuestionsAndAnswersEach() throws Exception {
        // The second set of set practice starts at its 11th question, 6 x 14, answer 84 (option 1)
        Activity set = Screens.start(Screens.tapRow(setList(R.id.buttonSet), 1));
        RecyclerView list = Screens.list(set);
        // Only the first row is answered, and the second row's result stays empty, so rows do not
        // share answer state.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("1. 6 x 14 = ?", Screens.text(first, R.id.textViewQuestion));
        first.findViewById(R.id.buttonOption1).performClick();
        assertEquals("Right! The answer is 84.", Screens.text(first, R.id.textViewResult));
        assertEquals("", Screens.text(list.getChildAt(1), R.id.textViewResult));
    }

    @Test
    public void backArrowFinishesEachScreen() throws Exception {
        Activity setList = setList(R.id.buttonSingle);
        Activity single = Screens.start(Screens.tapRow(setList, 0));
        Activity set = Screens.start(Screens.tapRow(setList(R.id.buttonSet), 0));
        // The up arrow must finish the set list and both practice screens.
        for (Activity screen : new Activity[]{setList, single, set}) {
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
