/*
 * Tests the Other screen. Four info rows open WebViewActivity on their own asset pages, and the
 * inquiry and web site rows hand a mail intent and a view intent to the system. The how-to-use
 * help shows four example pages side by side in a pager, and a help with a single page hides its
 * page counter.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.quadazo.html5.ui.WebPagerHelpViewActivity;
import com.quadazo.html5.ui.WebViewActivity;
import com.quadazo.html5.ui.phone.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void theInfoRowsOpenTheirPages() throws Exception {
        Activity other = Screens.open(OtherActivity.class, null);
        // rows and pages are parallel arrays: rows[i] must load the page named pages[i] from the
        // other folder.
        int[] rows = {R.id.about, R.id.privacy_policy, R.id.licaense_agreement, R.id.version_info};
        String[] pages = {"about", "privacy_policy", "license", "version_info"};
        for (int i = 0; i < rows.length; i++) {
            Screens.click(other, rows[i]);
            Activity page = Screens.follow(other);
            assertEquals(WebViewActivity.class, page.getClass());
            assertEquals("file:///android_asset/html/other/" + pages[i] + ".html",
                    ProblemScreensTest.loadedUrl(page, R.id.webview));
            // Opening the asset proves that the loaded page exists, because AssetManager.open
            // throws for a missing file.
            page.getAssets().open("html/other/" + pages[i] + ".html").close();
        }
    }

    @Test
    public void inquiryAndWebSiteHandTheirIntentsOn() {
        Activity other = Screens.open(OtherActivity.class, null);
        Screens.click(other, R.id.inquiry);
        // Only the intent is checked, meaning its action and data. Robolectric records started
        // activities without running a handler for them.
        Intent mail = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:inquiry@apps.example", mail.getDataString());
        Screens.click(other, R.id.web_site);
        Intent site = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://apps.example/app/html5/index.html", site.getDataString());
    }

    @Test
    public void howToUseShowsTheFourExamplePagesSideBySide() throws Exception {
        Activity other = Screens.open(OtherActivity.class, null);
        Screens.click(other, R.id.how_to_use);
        Activity help = Screens.follow(other);
        assertEquals(WebPagerHelpViewActivity.class, help.getClass());
        // The pager's first child holds the page views, one per example page, laid out in a row.
        ViewGroup pages = (ViewGroup) ((ViewGroup) help.findViewById(R.id.pager)).getChildAt(0);
        assertEquals(4, pages.getChildCount());
        for (int i = 0; i < 4; i++) {
            View page = pages.getChildAt(i);
            // Each page's counter reads its 1-based index over the total, for example 2 / 4 for i
            // = 1.
            assertEquals((i + 1) + " / 4\n", Screens.texts(page));
            assertEquals("file:///android_asset/html/help/example" + (i + 1) + ".html",
                    shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            // Every page is as wide as the pager and starts at its index times that width, for
            // example at one page width for i = 1.
            assertEquals(help.findViewById(R.id.pager).getWidth(), page.getWidth());
            assertEquals(i * page.getWidth(), page.getLeft());
        }
    }

    @Test
    public void singlePageHelpHidesThePageCounter() {
        Intent intent = new Intent().putExtra("html", Constants.VALUE_NAME_HTML_MY_DATA);
        Activity help = Screens.open(WebPagerHelpViewActivity.class, intent);
        ViewGroup pages = (ViewGroup) ((ViewGroup) help.findViewById(R.id.pager)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
        // With only the My Data page there is one page, and its page counter layout is gone.
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.page_layout).getVisibility());
    }
}
