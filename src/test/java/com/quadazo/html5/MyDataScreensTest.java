/*
 * Tests the My Data screens. The status screen must show level, experience and the earned title,
 * and its buttons and help menu must open their screens. The all-clear dialog must appear once
 * after every test is passed. The title list must mask titles not yet earned and open an earned
 * one, and the item list must open an item's explanation. Rows are tapped with
 * ProblemScreensTest.tapRow, and the state is set up through SQL or the logic classes before each
 * screen opens.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.quadazo.html5.logic.TestFinishLogic;
import com.quadazo.html5.ui.WebPagerHelpViewActivity;
import com.quadazo.html5.ui.phone.GetItemInfoActivity;
import com.quadazo.html5.ui.phone.GetItemListActivity;
import com.quadazo.html5.ui.phone.GetTitleInfoActivity;
import com.quadazo.html5.ui.phone.GetTitleListActivity;
import com.quadazo.html5.ui.phone.MyDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDataScreensTest {

    /** Taps the options menu item of the activity and returns the screen it opens. */
    static Activity tapMenu(Activity activity, int itemId) throws Exception {
        // A MenuBuilder built on the activity lets the test fill the options menu without an
        // action bar, then trigger an item by its id.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Invokes the item with that id the way a tap would. follow then returns the screen the
        // tap started.
        menu.performIdentifierAction(itemId, 0);
        return Screens.follow(activity);
    }

    @Test
    public void myDataShowsTheStatusAndItsButtonsOpenTheirScreens() throws Exception {
        // The status columns are set directly, so each field on the screen has a known value.
        // getNewTitle grants title 1, whose name fills the title field.
        Screens.execute("update my_data set lv = 2, lv_ex = 30, html5_ex = 25");
        new TestFinishLogic(RuntimeEnvironment.getApplication()).getNewTitle("1");
        Activity myData = Screens.open(MyDataActivity.class, null);
        assertEquals("HTML5見習い", Screens.text(myData, R.id.title));
        assertEquals("2", Screens.text(myData, R.id.lv));
        assertEquals("30", Screens.text(myData, R.id.ex));
        assertEquals("25", Screens.text(myData, R.id.html5));
        // js was not set by the update, so this field shows 0.
        assertEquals("0", Screens.text(myData, R.id.js));
        // No dialog appears, because not every test is passed yet.
        assertNull(ShadowDialog.getLatestDialog());

        Screens.click(myData, R.id.get_title_list_button);
        assertEquals(GetTitleListActivity.class, Screens.follow(myData).getClass());
        Screens.click(myData, R.id.get_item_list_button);
        assertEquals(GetItemListActivity.class, Screens.follow(myData).getClass());
        Activity help = tapMenu(myData, R.id.help);
        assertEquals(WebPagerHelpViewActivity.class, help.getClass());
        assertEquals(Constants.VALUE_NAME_HTML_MY_DATA, help.getIntent().getStringExtra("html"));
        // The problem list button finishes My Data instead of starting a new screen.
        Screens.click(myData, R.id.problem_list_button);
        assertTrue(myData.isFinishing());
    }

    @Test
    public void theAllClearDialogShowsOnceEveryTestIsPassed() {
        // With every test passed, opening My Data shows the dialog with the completion message.
        // After a reset, a second opening shows none, so it appears only once.
        Screens.execute("update test_log set pass_count = 1");
        Screens.open(MyDataActivity.class, null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.application_complete_dialog_msg)));
        ShadowDialog.reset();
        Screens.open(MyDataActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void titlesHideTheUnearnedOnesAndOpenAnEarnedOne() throws Exception {
        // Only title 2 is granted, so of the three rows only the second shows its name and the
        // other two show the mask.
        new TestFinishLogic(RuntimeEnvironment.getApplication()).getNewTitle("2");
        Activity titles = Screens.open(GetTitleListActivity.class, null);
        ListView list = Screens.list(titles);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("????????\nCSS3見習い\n????????\n", Screens.rows(list));

        // Clicking the unearned first row starts nothing. The earned second row opens its info
        // screen.
        list.performItemClick(null, 0, 1);
        assertNull(shadowOf(titles).getNextStartedActivity());
        Activity info = ProblemScreensTest.tapRow(titles, 1);
        assertEquals(GetTitleInfoActivity.class, info.getClass());
        assertEquals("CSS3基礎検定に合格した証です。", Screens.text(info, R.id.title_explain));
        assertEquals("次はJavaScriptに挑戦しましょう。", Screens.text(info, R.id.msg));
        assertEquals("次はJavaScriptに挑戦しましょう。", new TitleMaster().getTitleMaster(info, "2").msg);
        // Only the length is checked, 19 characters in year-month-day hour:minute:second form,
        // because the stored value depends on when the title was granted.
        assertEquals(19, Screens.text(info, R.id.insert_date).length());
    }

    @Test
    public void itemsListTheOwnedOnesAndOpenTheirExplanation() throws Exception {
        // Inserts item 5 directly, with a fixed insert date, so the list has exactly this one
        // owned item.
        Screens.execute("insert into my_data_item (item_id, insert_date) values (5, '2026-12-01 10:00:00')");
        Activity items = Screens.open(GetItemListActivity.class, null);
        assertEquals("スタートの証 Ver.3\n", Screens.rows(Screens.list(items)));
        Activity info = ProblemScreensTest.tapRow(items, 0);
        assertEquals(GetItemInfoActivity.class, info.getClass());
        assertEquals("スタートの証 Ver.3", Screens.text(info, R.id.item_name));
        assertEquals("アプリをインストールした記念のアイテムです。", Screens.text(info, R.id.explanation));
    }
}
