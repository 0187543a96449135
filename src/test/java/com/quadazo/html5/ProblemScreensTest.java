/*
 * Tests the question screens. A level's question must show its text, choices and HTML page. A
 * wrong answer must show the correct choice and give no experience. Right answers must raise the
 * level, unlock the level's test and change how rows look. ActivityControllers keep the list and
 * level screens alive, so pausing and resuming them shows their reload. tapRow, loadedUrl and
 * rowColor read state from the screens that other test classes reuse.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.quadazo.html5.logic.CommonLogic;
import com.quadazo.html5.ui.phone.AnswerResultActivity;
import com.quadazo.html5.ui.phone.HtmlDisplayConfirmActivity;
import com.quadazo.html5.ui.phone.ProblemActivity;
import com.quadazo.html5.ui.phone.ProblemAnotherLvActivity;
import com.quadazo.html5.ui.phone.ProblemContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProblemScreensTest {

    static Activity tapRow(Activity activity, int position) throws Exception {
        ListView list = Screens.list(activity);
        // performItemClick needs a row view, so the adapter builds the one for that position. The
        // click then passes the same position and id the list would report.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return Screens.follow(activity);
    }

    /** The page loaded in a WebView; one that is its fragment's root takes the fragment's id. */
    static String loadedUrl(Activity activity, int id) {
        // The page loaded in a WebView found by id, read from Robolectric's record of the last
        // loadUrl call.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private static int rowColor(Activity activity, int position) {
        ListView list = Screens.list(activity);
        // Reads the fill color of the row's background. The adapter gives the background a
        // different color for each answer state, so the color tells the test which state the row
        // shows.
        return ((GradientDrawable) list.getAdapter().getView(position, null, list).getBackground()).getColor().getDefaultColor();
    }

    /** Opens level 1's question at position and answers it with the given choice. */
    private static Activity answer(Activity level, int position, String choice) throws Exception {
        Activity question = tapRow(level, position);
        // 1 and 2 pick their buttons, and any other choice string picks button three.
        Screens.click(question, choice.equals("1") ? R.id.select_button_one
                : choice.equals("2") ? R.id.select_button_two : R.id.select_button_three);
        return Screens.follow(question);
    }

    @Test
    public void aQuestionShowsItsTextChoicesAndHtmlPage() throws Exception {
        Activity list = Screens.open(ProblemActivity.class, null);
        Activity level = tapRow(list, 0);
        assertEquals(ProblemAnotherLvActivity.class, level.getClass());
        Activity question = tapRow(level, 0);
        assertEquals(ProblemContentActivity.class, question.getClass());
        assertEquals("段落のタグ", Screens.text(question, R.id.title));
        assertEquals("段落を表すタグはどれ？", Screens.text(question, R.id.problem_content));
        assertEquals("<p>", Screens.text(question, R.id.select_text_two));
        assertEquals("3", Screens.text(question, R.id.select_button_three));
        // The question's page is the problem page in its eight-digit numbered folder, here the
        // folder for question 1.
        assertEquals("file:///android_asset/html/problem/00000001/problem.html", loadedUrl(question, R.id.problem_html));

        Screens.click(question, R.id.html_button);
        Activity confirm = Screens.follow(question);
        assertEquals(HtmlDisplayConfirmActivity.class, confirm.getClass());
        assertEquals("file:///android_asset/html/problem/00000001/confirm.html", loadedUrl(confirm, R.id.html_display_confirm_fra));

        // The second question has no HTML page, so its HTML button is gone.
        question = tapRow(level, 1);
        assertEquals(View.GONE, question.findViewById(R.id.html_button).getVisibility());
    }

    @Test
    public void aWrongAnswerShowsTheCorrectOneAndGivesNoExperience() throws Exception {
        Activity level = tapRow(Screens.open(ProblemActivity.class, null), 0);
        // Question 2 at position 1 is answered with choice 2, which is wrong. The result shows
        // choice 1 as the answer, hides the status and the HTML button, and loads question 2's
        // comment page.
        Activity result = answer(level, 1, "2");
        assertEquals(AnswerResultActivity.class, result.getClass());
        assertEquals("不正解", Screens.text(result, R.id.result));
        assertEquals("1", Screens.text(result, R.id.answer));
        assertEquals(View.GONE, result.findViewById(R.id.status_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.result_html_button).getVisibility());
        assertEquals("file:///android_asset/html/problem/00000002/comment.html", loadedUrl(result, R.id.comment));
        // A wrong answer leaves the level experience at 0.
        assertEquals("0", new CommonLogic(RuntimeEnvironment.getApplication()).getMyDataPojo().lv_ex);
    }

    @Test
    public void rightAnswersRaiseTheLevelAndClearingTheLevelOpensItsTest() throws Exception {
        // The controllers are kept so the screens can be paused and resumed later. Resuming is
        // what makes them reload.
        ActivityController<ProblemActivity> problems = Robolectric.buildActivity(ProblemActivity.class).setup();
        // Before any clear, the problem list has one level row.
        assertEquals(1, Screens.list(problems.get()).getAdapter().getCount());
        ActivityController<ProblemAnotherLvActivity> levelController = Robolectric.buildActivity(
                ProblemAnotherLvActivity.class, tapRow(problems.get(), 0).getIntent()).setup();
        Activity level = levelController.get();
        // The color of an unanswered row, compared at the end with the answered and cleared looks.
        int fresh = rowColor(level, 0);

        Activity result = answer(level, 0, "2");
        assertEquals("正解", Screens.text(result, R.id.result));
        assertEquals(View.GONE, result.findViewById(R.id.answer_layout).getVisibility());
        // A right answer hides the answer layout and lists three experience gains in the status
        // text.
        assertEquals("経験値が10上がりました\nHTML5の経験値が10上がりました\n基礎の経験値が5上がりました",
                Screens.text(result, R.id.status));
        // No dialog is shown yet, because the level is not cleared.
        assertNull(ShadowDialog.getLatestDialog());
        Screens.click(result, R.id.result_html_button);
        assertEquals("file:///android_asset/html/problem/00000001/correct_answer_html.html",
                loadedUrl(Screens.follow(result), R.id.html_display_confirm_fra));

        // Question 2 is first answered wrong with choice 3, then the resume records its row color.
        // Answering it right with choice 1 then clears the level.
        answer(level, 1, "3");
        levelController.pause().resume();
        int answered = rowColor(level, 1);
        result = answer(level, 1, "1");
        // Clearing the level raises it, so a level-up toast shows, along with a dialog naming the
        // test it unlocked.
        assertEquals(ShadowToast.getTextOfLatestToast(), result.getString(R.string.status_improved_lvup_msg));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("HTML5の基礎"));
        Screens.click(result, R.id.problem_list_button);
        assertTrue(result.isFinishing());

        // the three row looks, and the list reloaded on resume with the cleared mark and level 2
        levelController.pause().resume();
        // The unanswered, answered and cleared rows must have three different colors.
        assertTrue(fresh != answered && answered != rowColor(level, 1) && fresh != rowColor(level, 1));
        problems.pause().resume();
        ListView list = Screens.list(problems.get());
        // After its reload, the problem list has a second level row. Only the first row shows the
        // cleared mark.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.clear_image).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.clear_image).getVisibility());
    }
}
