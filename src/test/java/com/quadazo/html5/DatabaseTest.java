/*
 * Tests the database and the logic classes that use it under Robolectric. It covers upgrades from
 * old schema versions, the chain of questions in each test with their asset pages, experience and
 * level rules, answer logs, test unlocking, item grants and version-dependent clear checks. The
 * run helper replays SQL asset scripts line by line. The dump helper opens the database through
 * DBHelper and turns every table into one string, so two databases can be compared with a single
 * assertEquals.
 */
package com.quadazo.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quadazo.html5.logic.AnswerResultLogic;
import com.quadazo.html5.logic.MyDataLogic;
import com.quadazo.html5.logic.SplashLogic;
import com.quadazo.html5.logic.TestContentLogic;
import com.quadazo.html5.logic.TestLogic;
import com.quadazo.html5.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void upgradingAVersionOneOrTwoDatabaseGivesTheRowsOfAFreshInstall() throws Exception {
        // The first dump goes through DBHelper on the current code, so it records the rows of a
        // fresh install at the current version as the reference.
        String fresh = dump();
        for (int version = 1; version <= 2; version++) {
            // The file is removed and rebuilt by name, bypassing DBOpenHelper, so it holds exactly
            // the old schema built by the scripts.
            context.deleteDatabase(DBOpenHelper.DB_NAME);
            SQLiteDatabase db = context.openOrCreateDatabase(DBOpenHelper.DB_NAME, 0, null);
            run(db, "sql/v1_ja/create_table.sql");
            if (version == 2) {
                run(db, "sql/v2_ja/update_table_from_v1.sql");
            }
            // The version stamp is what makes DBHelper's next open run the upgrade from that
            // version. Without it the user version would stay at SQLite's default of 0, and the
            // open helper would treat the file as new.
            db.setVersion(version);
            db.close();
            // The whole dump is compared, version line included, so the upgrade must reach the
            // current version and match the fresh rows exactly, table by table.
            assertEquals(fresh, dump());
        }
    }

    @Test
    public void everyTestChainsFiveQuestionsEachWithItsPages() throws Exception {
        TestContentLogic logic = new TestContentLogic(context);
        for (String testId : new String[] {"1", "2", "3"}) {
            // Starts at the first detail of each of tests 1 to 3 and walks next_test_detail_id
            // until isLastProblem reports the end. count is 5 at the end only if the chain has
            // exactly five questions.
            TestDetail detail = new TestLogic(context).getFirstTestDetail(testId);
            int count = 1;
            while (true) {
                AnswerContentPojo answer = logic.getAnswerContentPojoForTest(detail.id);
                assertEquals(3, answer.mList.size());
                assertFalse(detail.test_detail_content.equals(answer.mProblemContent));
                // Opening and closing an asset proves it exists, because AssetManager.open throws
                // for a missing file and that fails the test.
                context.getAssets().open(asset(Util.getCommentFilePathForTest(detail.id))).close();
                // The problem page is checked only for questions that have one, so a missing page
                // is allowed exactly where isTestProblemHtml is false.
                if (answer.isTestProblemHtml()) {
                    context.getAssets().open(asset(Util.getTestProblemFilePath(detail.id))).close();
                }
                if (logic.isLastProblem(detail.next_test_detail_id)) {
                    break;
                }
                detail = logic.getTestDetail(detail.next_test_detail_id);
                // Each step must stay within the same test. A link into another test's chain fails
                // here, even if the count still comes to five.
                assertEquals(testId, detail.test_id);
                count++;
            }
            assertEquals(5, count);
        }
    }

    private static String asset(String url) {
        // Strips the asset URL prefix so that what remains is the asset-relative path
        // AssetManager.open takes.
        return url.replace("file:///android_asset/", "");
    }

    @Test
    public void levelFollowsExperienceAndRisesWhenALevelIsAnswered() {
        LvMaster lvMaster = new LvMaster();
        // The boundaries show that level 2 starts at 20 experience, 19 is still level 1, and 45 is
        // already level 3.
        assertEquals(1, lvMaster.getLv(context, 19));
        assertEquals(2, lvMaster.getLv(context, 20));
        assertEquals(3, lvMaster.getLv(context, 45));

        AnswerResultLogic logic = new AnswerResultLogic(context);
        // Answering question 1 leaves the level unchanged. Answering question 2 raises it, and
        // my_data then shows level 2 with lv_ex at 20, the level 2 threshold checked above.
        assertFalse(logic.updateMyData("1"));
        assertTrue(logic.updateMyData("2"));
        assertEquals("2", logic.getMyDataPojo().lv);
        assertEquals("20", logic.getMyDataPojo().lv_ex);
    }

    @Test
    public void experienceStopsAfterFiveRightAnswersAndWrongAnswersAreOnlyCounted() {
        AnswerResultLogic logic = new AnswerResultLogic(context);
        // One wrong answer is recorded first. Each of the next GET_EX_LIMIT_COUNT right answers
        // returns true, and the right answer after them returns false.
        logic.isUpdateMyData("1", false);
        for (int i = 0; i < ProblemDetailLog.GET_EX_LIMIT_COUNT; i++) {
            assertTrue(logic.isUpdateMyData("1", true));
        }
        assertFalse(logic.isUpdateMyData("1", true));
        ProblemDetailLog log = logic.getProblemDetailLog("1");
        // With the limit at five, the log counts 1 wrong plus 5 plus 1 right answers, which is 7
        // answers and 6 right. Counting goes on past the limit even though experience stops.
        assertEquals("7", log.answer_count);
        assertEquals("6", log.correct_answer_count);
    }

    @Test
    public void theAnswerLogIsFoundByItsProblemDetailAndAMissingOneGivesNoExperience() {
        // Moving the row's id away from 1 checks that the log is found by problem_detail_id, not
        // by id. Deleting question 2's row checks that an answer with no log gives no experience.
        Screens.execute("update problem_detail_log set id = 100 where problem_detail_id = 1");
        Screens.execute("delete from problem_detail_log where problem_detail_id = 2");
        AnswerResultLogic logic = new AnswerResultLogic(context);
        assertTrue(logic.isUpdateMyData("1", true));
        assertEquals("1", logic.getProblemDetailLog("1").correct_answer_count);
        assertFalse(logic.isUpdateMyData("2", true));
    }

    @Test
    public void clearingALevelOpensItsTestOnce() {
        AnswerResultLogic logic = new AnswerResultLogic(context);
        // Question 1 right and question 2 wrong leave the level uncleared, so no test is unlocked.
        // Once question 2 is also right, isTestUpdate for 2 is true once and then false.
        logic.isUpdateMyData("1", true);
        logic.isUpdateMyData("2", false);
        assertFalse(logic.isTestUpdate(context, "1"));
        logic.isUpdateMyData("2", true);
        assertTrue(logic.isTestUpdate(context, "2"));
        assertFalse(logic.isTestUpdate(context, "2"));
        // After the clear, isDisplayTest reports true for 1 and false for 2.
        assertTrue(logic.isDisplayTest("1"));
        assertFalse(logic.isDisplayTest("2"));
    }

    @Test
    public void installAndAllClearItemsAreGrantedOnce() {
        SplashLogic splash = new SplashLogic(context);
        // installInitItem is called twice but grants its item only once, so the second call adds
        // no row.
        splash.installInitItem();
        splash.installInitItem();
        assertEquals(1, new MyDataItem().getMyDataItemList(context).size());

        MyDataLogic myData = new MyDataLogic(context);
        // Passing only the tests with id below 3 keeps the clear dialog hidden. Passing all of
        // them shows it once, and that one showing grants a second item.
        Screens.execute("update test_log set pass_count = 1 where id < 3");
        assertFalse(myData.isDisplayClearDialog());
        Screens.execute("update test_log set pass_count = 1");
        assertTrue(myData.isDisplayClearDialog());
        assertFalse(myData.isDisplayClearDialog());
        assertEquals(2, new MyDataItem().getMyDataItemList(context).size());
    }

    @Test
    public void aVersionWithoutItsOwnFilterOrItemChecksEveryTestAndIsNotCleared() {
        // Forces the installed versionCode to 4 so the version-dependent checks run for that
        // version. Both report not cleared on the untouched test logs.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 4;
        MyDataLogic myData = new MyDataLogic(context);
        assertFalse(myData.isAllTestCleared());
        assertFalse(myData.isCleared());
    }

    private void run(SQLiteDatabase db, String asset) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"));
        // Each non-blank line is run as one execSQL call, so the scripts must keep each statement
        // on a single line.
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.trim().length() > 0) {
                db.execSQL(line);
            }
        }
        reader.close();
    }

    /** Every table's rows, as the app's DBHelper opens the database. */
    private String dump() {
        DBHelper helper = new DBHelper(context);
        // The version line comes first, so a difference in schema version alone makes two dumps
        // differ.
        StringBuilder sb = new StringBuilder("version " + helper.db.getVersion() + "\n");
        Cursor tables = helper.db.rawQuery("select name from sqlite_master where type = 'table' order by name", null);
        while (tables.moveToNext()) {
            // order by 1 sorts each table by its first column, so the dump doesn't depend on
            // insertion order. The table names are also sorted, by sqlite_master name.
            Cursor rows = helper.db.rawQuery("select * from " + tables.getString(0) + " order by 1", null);
            sb.append(tables.getString(0)).append(' ').append(rows.getCount()).append('\n');
            while (rows.moveToNext()) {
                for (int i = 0; i < rows.getColumnCount(); i++) {
                    // Each value is followed by a pipe. A null column is appended as the text
                    // null, so it still differs from an empty string.
                    sb.append(rows.getString(i)).append('|');
                }
                sb.append('\n');
            }
            rows.close();
        }
        tables.close();
        // The database is closed so that the next deleteDatabase and open in the upgrade loop
        // start from the file alone.
        helper.cleanup();
        return sb.toString();
    }
}
