/*
 * Runs the app's quiz flow: the test list, question screens answered through three choice buttons,
 * the result with its score and comments, and the finish screen. The finish screen logs the try
 * and awards experience, titles and levels. Every test starts from two shown tests and a player at
 * level 3 with 50 experience. take walks a test from its list row to the result. The tests then
 * check both the screens and the stored TestLog and my_data rows.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quadazo.html5.logic.CommonLogic;
import com.quadazo.html5.logic.TestResultLogic;
import com.quadazo.html5.ui.phone.TestActivity;
import com.quadazo.html5.ui.phone.TestCommentActivity;
import com.quadazo.html5.ui.phone.TestContentActivity;
import com.quadazo.html5.ui.phone.TestFinishActivity;
import com.quadazo.html5.ui.phone.TestResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    private static final int[] CHOICES = {R.id.select_button_one, R.id.select_button_two, R.id.select_button_three};

    @Before
    public void openTheTestsOfLevelsOneAndTwo() {
        // Ids up to 2 give the two rows the list is expected to show.
        Screens.execute("update test set display_flg = 1 where id <= 2");
        // lv_ex 50 is the base the finish screen adds to; a first pass adds 10, so 60 is expected.
        Screens.execute("update my_data set lv = 3, lv_ex = 50");
    }

    /** Takes the test at position of the list, answering with the given choices. */
    private static Activity take(Activity tests, int position, int... choices) throws Exception {
        Activity screen = ProblemScreensTest.tapRow(tests, position);
        for (int choice : choices) {
            assertEquals(TestContentActivity.class, screen.getClass());
            // Choices are 1-based, so choice 1 clicks select_button_one through CHOICES[0].
            Screens.click(screen, CHOICES[choice - 1]);
            // Each answer finishes its question screen and starts the next one, so the loop
            // follows that start; after the last answer, the started screen is the result.
            assertTrue(screen.isFinishing());
            screen = Screens.follow(screen);
        }
        assertEquals(TestResultActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void aPassedTestShowsItsScoreCommentsAndNewTitleOnce() throws Exception {
        ActivityController<TestActivity> list = Robolectric.buildActivity(TestActivity.class).setup();
        assertEquals(2, Screens.list(list.get()).getAdapter().getCount());
        // This tap only checks the first question's screen; take taps the row again and answers
        // from a fresh question screen.
        Activity question = ProblemScreensTest.tapRow(list.get(), 0);
        assertEquals("見出しのタグ", Screens.text(question, R.id.title));
        assertEquals("file:///android_asset/html/test/00000001/problem.html",
                ProblemScreensTest.loadedUrl(question, R.id.problem_html));

        // Answers 1, 2, 2, 1, 3 are all right for the first test, which gives the full score.
        Activity result = take(list.get(), 0, 1, 2, 2, 1, 3);
        assertEquals("100/100", Screens.text(result, R.id.score));
        assertEquals("一番大きな見出しのタグを選びましょう。", Screens.text(result, R.id.test_detail_content_label_1));
        assertEquals("文章の途中で改行するタグを選びましょう。", Screens.text(result, R.id.test_detail_content_label_5));
        // every comment button has an answer behind it and opens that question's comment
        int[] comments = {R.id.test_detail_comment_1, R.id.test_detail_comment_2, R.id.test_detail_comment_3,
                R.id.test_detail_comment_4, R.id.test_detail_comment_5};
        for (int i = 0; i < comments.length; i++) {
            Screens.click(result, comments[i]);
            Activity comment = Screens.follow(result);
            assertEquals(TestCommentActivity.class, comment.getClass());
            // For i = 0 the expected page is 00000001/comment.html; the one-digit form holds for
            // all five questions.
            assertEquals("file:///android_asset/html/test/0000000" + (i + 1) + "/comment.html",
                    ProblemScreensTest.loadedUrl(comment, R.id.test_comment_fra));
        }

        Screens.click(result, R.id.test_finish_button);
        Activity finish = Screens.follow(result);
        assertEquals(TestFinishActivity.class, finish.getClass());
        assertEquals("Lv.1HTML5基礎検定に合格しました！", Screens.text(finish, R.id.msg));
        assertEquals("経験値が10上がりました\nHTML5の経験値が10上がりました", Screens.text(finish, R.id.status));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("HTML5見習い"));
        assertEquals("1", new TestLog().getTestLog(finish, "1").pass_count);
        assertEquals("60", new CommonLogic(finish).getMyDataPojo().lv_ex);

        // the list shows the pass mark after it reloads; a second pass gives no experience and no dialog
        list.pause().resume();
        View row = Screens.list(list.get()).getAdapter().getView(0, null, Screens.list(list.get()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.pass_image).getVisibility());
        // Clearing the latest dialog makes the null check below see only what the second pass
        // shows.
        ShadowDialog.reset();
        result = take(list.get(), 0, 1, 2, 2, 1, 3);
        Screens.click(result, R.id.test_finish_button);
        finish = Screens.follow(result);
        // Experience is no longer awarded for this test, so the status shows the limit-over
        // message.
        assertEquals(finish.getString(R.string.test_finish_success_status_ex_limitover_msg), Screens.text(finish, R.id.status));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("2", new TestLog().getTestLog(finish, "1").try_count);
        assertEquals("HTML5見習い", new CommonLogic(finish).getMyDataPojo().title);
    }

    @Test
    public void aFailedTestIsLoggedAndAPassCanRaiseTheLevel() throws Exception {
        ActivityController<TestActivity> list = Robolectric.buildActivity(TestActivity.class).setup();
        // With answers 1, 1, 1, 3, 2, the second answer is marked wrong and the score is 80.
        Activity result = take(list.get(), 1, 1, 1, 1, 3, 2);
        assertEquals("80/100", Screens.text(result, R.id.score));
        assertEquals("不正解", Screens.text(result, R.id.test_detail_answer_label_2));
        Screens.click(result, R.id.test_finish_button);
        Activity finish = Screens.follow(result);
        assertEquals(finish.getString(R.string.test_finish_failure_msg_label), Screens.text(finish, R.id.msg));
        // A failure awards nothing, so the status block is gone.
        assertEquals(View.GONE, finish.findViewById(R.id.status_layout).getVisibility());
        TestLog log = new TestLog().getTestLog(finish, "2");
        assertEquals("1", log.try_count);
        assertEquals("0", log.pass_count);
        Screens.click(finish, R.id.ok_button);
        assertTrue(finish.isFinishing());

        list.pause().resume();
        View row = Screens.list(list.get()).getAdapter().getView(1, null, Screens.list(list.get()));
        assertEquals(View.GONE, row.findViewById(R.id.pass_image).getVisibility());
        // Changing only the second answer to 2 makes all five right; this pass at level 3 shows
        // the level-up toast and stores level 4.
        result = take(list.get(), 1, 1, 2, 1, 3, 2);
        Screens.click(result, R.id.test_finish_button);
        Screens.follow(result);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.status_improved_lvup_msg),
                ShadowToast.getTextOfLatestToast());
        // finish serves only as a context; the level is read back from the database.
        assertEquals("4", new CommonLogic(finish).getMyDataPojo().lv);
    }

    @Test
    public void aTestOfThreeQuestionsAllRightScoresFullAndPasses() {
        ArrayList<TestAnswerPojoParcelable> answers = new ArrayList<TestAnswerPojoParcelable>();
        for (int i = 1; i <= 3; i++) {
            // All three answers carry the same value in their last two fields.
            answers.add(new TestAnswerPojoParcelable("1", String.valueOf(i), "", "2", "2"));
        }
        TestResultLogic logic = new TestResultLogic(RuntimeEnvironment.getApplication());
        // Three right answers score 100/100 rather than the 60 that 20 points a question would
        // give, so the score is scaled to the number of questions.
        assertEquals("100/100", logic.getScore(answers));
        assertTrue(logic.isPassTest());
    }
}
