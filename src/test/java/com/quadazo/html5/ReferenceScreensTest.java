/*
 * Drives the reference screens against the app's own database: the type buttons of
 * ReferenceActivity, the paged ReferenceListActivity, its keyword search and the page a row opens.
 * Each test opens a screen with Screens and moves on by following the intent the last screen
 * started. It reads list rows through the adapter. Paging depends on the list's loader delivering
 * on the main looper, so the tests run that looper by hand until the expected rows or footer
 * appear.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quadazo.html5.ui.WebPagerHelpViewActivity;
import com.quadazo.html5.ui.phone.ReferenceActivity;
import com.quadazo.html5.ui.phone.ReferenceInfoActivity;
import com.quadazo.html5.ui.phone.ReferenceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReferenceScreensTest {

    private static Intent listOf(String type) {
        return new Intent().putExtra(Constants.PARAM_NAME_REFERENCE_TYPE, type);
    }

    @Test
    public void eachTypeOpensItsListUpToMyLevel() throws Exception {
        Activity reference = Screens.open(ReferenceActivity.class, null);
        Screens.click(reference, R.id.css);
        Activity css = Screens.follow(reference);
        assertEquals(ReferenceListActivity.class, css.getClass());
        assertEquals("background-color\ncolor\nfont-size\n", Screens.rows(Screens.list(css)));
        // The level is raised before the JavaScript button is clicked, so the list opened next is
        // built at level 3.
        Screens.execute("update my_data set lv = 3");
        Screens.click(reference, R.id.javaScript);
        assertEquals("alert\nfor\nif\nvar\n", Screens.rows(Screens.list(Screens.follow(reference))));
        Screens.click(reference, R.id.html);
        // The HTML list holds more entries than one page, so only the first 20 rows are in the
        // adapter until the list scrolls.
        assertEquals(20, Screens.list(Screens.follow(reference)).getAdapter().getCount());

        Activity help = MyDataScreensTest.tapMenu(reference, R.id.help);
        assertEquals(WebPagerHelpViewActivity.class, help.getClass());
        assertEquals(Constants.VALUE_NAME_HTML_REFERENCE, help.getIntent().getStringExtra("html"));
    }

    /** Scrolls to the last row and waits for the loader's page to bring the list to count rows. */
    private static void scrollToEnd(ListView list, int count) {
        // Selecting the last row scrolls the list to its end, which is what makes the list ask its
        // loader for the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        // The load runs off the main thread, so the loop polls for up to 10 seconds of real time;
        // if the rows never arrive, the assert below fails rather than the test hanging.
        long end = System.currentTimeMillis() + 10000;
        do {
            // a layout pass calls onScroll; the loader's page then arrives on the main looper
            shadowOf(Looper.getMainLooper()).idle();
        } while (list.getAdapter().getCount() < count && System.currentTimeMillis() < end);
        assertEquals(count, list.getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Activity html = Screens.open(ReferenceListActivity.class, listOf(Reference.TYPE_HTML));
        ListView list = Screens.list(html);
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(19);
        // Runs at most 100 looper tasks and stops once the loading footer is added, so a list that
        // never pages fails the assert instead of looping forever.
        for (int i = 0; i < 100 && list.getFooterViewsCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, list.getFooterViewsCount());
        // a tap on the loading footer opens nothing
        list.performItemClick(null, 20, 0);
        assertNull(shadowOf(html).getNextStartedActivity());
        scrollToEnd(list, 23);
    }

    @Test
    public void aSearchPagesThroughItsOwnResults() {
        // Twenty level-1 HTML rows sharing one keyword push the search's hits past a single 20-row
        // page, so the scroll below must fetch more of the search's own results.
        for (int i = 0; i < 20; i++) {
            Screens.execute("insert into reference (lv, title, type, type_detail, path_type, file_name, keyword1,"
                    + " keyword2, keyword3) values (1, ?, 1, 1, 1, 'p.html', 'p', '段落', 'テキスト')", "p" + i);
        }
        ActivityController<ReferenceListActivity> controller =
                Robolectric.buildActivity(ReferenceListActivity.class, listOf(Reference.TYPE_HTML)).setup();
        // The search reaches the activity that is already showing the HTML list as a new intent,
        // so the paging below has to follow the search instead of the first list.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "テキスト"));
        ListView list = Screens.list(controller.get());
        assertEquals(20, list.getAdapter().getCount());
        scrollToEnd(list, 26);
    }

    @Test
    public void aSearchFiltersByKeywordAndATapOpensThePage() throws Exception {
        ActivityController<ReferenceListActivity> controller =
                Robolectric.buildActivity(ReferenceListActivity.class, listOf(Reference.TYPE_HTML)).setup();
        // The query keeps its surrounding spaces and still matches the two elements expected
        // below.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, " リスト "));
        assertEquals("li要素\nul要素\n", Screens.rows(Screens.list(controller.get())));

        Activity page = ProblemScreensTest.tapRow(controller.get(), 1);
        assertEquals(ReferenceInfoActivity.class, page.getClass());
        assertEquals("file:///android_asset/html/ref/html/tag/elements/ul.html",
                ProblemScreensTest.loadedUrl(page, R.id.reference_info_fra));
        assertFalse(page.getActionBar().isShowing());
        // Opening the asset throws IOException when the loaded page is not packaged, which fails
        // the test; the stream is closed at once.
        page.getAssets().open("html/ref/html/tag/elements/ul.html").close();
    }
}
