/*
 * Tests the home screen reached from the splash screen. The first-run dialog must show on the
 * first launch only, its yes button must close it and open the help pages, its no button must
 * close it and open nothing, and each of the five tap areas must open its own screen.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.quadazo.html5.ui.SplashActivity;
import com.quadazo.html5.ui.WebPagerHelpViewActivity;
import com.quadazo.html5.ui.phone.MyDataActivity;
import com.quadazo.html5.ui.phone.OtherActivity;
import com.quadazo.html5.ui.phone.ProblemActivity;
import com.quadazo.html5.ui.phone.ReferenceActivity;
import com.quadazo.html5.ui.phone.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void firstRunDialogOpensTheHelpOnYesAndClosesOnEitherButton() throws Exception {
        // On the first launch the home screen shows a dialog, which ShadowDialog records as the
        // latest one.
        Activity home = Screens.follow(Screens.open(SplashActivity.class, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        // Following home after the yes tap returns the activity that the tap started, and it must
        // carry the example help page as its html extra.
        Activity help = Screens.follow(home);
        assertEquals(WebPagerHelpViewActivity.class, help.getClass());
        assertEquals(Constants.VALUE_NAME_HTML_EXAMPLE, help.getIntent().getStringExtra("html"));

        // The reset forgets the first dialog. After a second launch none is recorded, so the
        // dialog appears only on the first run.
        ShadowDialog.reset();
        home = Screens.follow(Screens.open(SplashActivity.class, null));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noClosesTheFirstRunDialog() throws Exception {
        Activity home = Screens.follow(Screens.open(SplashActivity.class, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_button).performClick();
        assertFalse(dialog.isShowing());
        // Tapping no closes the dialog and starts nothing, so there is no started activity to
        // read.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theFiveAreasOpenTheirScreens() throws Exception {
        Activity home = Screens.follow(Screens.open(SplashActivity.class, null));
        // areas and screens are parallel arrays: a tap on areas[i] must start screens[i], so the
        // two must keep the same order and length.
        int[] areas = {R.id.problem_click_range_layout, R.id.test_click_range_layout,
                R.id.user_click_range_layout, R.id.setting_click_range_layout, R.id.reference_click_range_layout};
        Class<?>[] screens = {ProblemActivity.class, TestActivity.class, MyDataActivity.class,
                OtherActivity.class, ReferenceActivity.class};
        for (int i = 0; i < areas.length; i++) {
            Screens.click(home, areas[i]);
            assertEquals(screens[i], Screens.follow(home).getClass());
        }
    }
}
