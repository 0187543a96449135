/*
 * Tests the first and second launches from the splash screen. The first run creates the database,
 * sets the install flag, grants item 5 and opens home with the install extra false. The second run
 * opens home with the extra true.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quadazo.html5.ui.SplashActivity;
import com.quadazo.html5.ui.phone.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchMakesTheDatabaseAndOpensHomeAsInstalled() throws Exception {
        Activity home = Screens.follow(Screens.open(SplashActivity.class, null));
        assertEquals(HomeActivity.class, home.getClass());
        // The default is the opposite of the expected value, so the assertion also fails if the
        // extra is missing. The same holds for the check on the second launch.
        assertFalse(home.getIntent().getBooleanExtra(Constants.PARAM_NAME_INSTALL_FLG, true));
        // the install item of version 3 is granted and the flag set
        assertEquals(DbCheck.INSTALL_FLG_ON,
                new DbCheck().getDbCheck(RuntimeEnvironment.getApplication()).install_flg);
        // Item 5 must be owned after the first launch, granted together with the install flag.
        assertTrue(new MyDataItem().isGetItem(RuntimeEnvironment.getApplication(), "5"));

        home = Screens.follow(Screens.open(SplashActivity.class, null));
        // On the second launch the flag is already set in the database, so home receives the extra
        // as true.
        assertTrue(home.getIntent().getBooleanExtra(Constants.PARAM_NAME_INSTALL_FLG, false));
    }
}
