/*
 * Checks that the app's launch intent opens MainActivity and that each of its three buttons starts
 * the expected screen. Screens.click returns the intent that a click started. The two practice
 * buttons both open the set list, are told apart by practiceType, and pass their button text as
 * categoryName.
 */
package rk.sscgdconstableexam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherButtonsOpenTheirScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starting from the package's launch intent checks that MainActivity is the screen
        // registered to launch the app.
        Activity main = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(MainActivity.class, main.getClass());

        assertEquals(PracticeNotesCategoryActivity.class.getName(),
                Screens.click(main, R.id.buttonNotes).getComponent().getClassName());

        Intent single = Screens.click(main, R.id.buttonSingle);
        assertEquals(PracticeSetListActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("Single", single.getStringExtra("practiceType"));
        assertEquals("Single Practice", single.getStringExtra("categoryName"));

        Intent set = Screens.click(main, R.id.buttonSet);
        assertEquals(PracticeSetListActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("Set", set.getStringExtra("practiceType"));
        assertEquals("Set Practice", set.getStringExtra("categoryName"));
    }
}
