/*
 * Reads test data for listing and starting tests: every displayed test with its problem's lv and
 * its test_log counts, and the first detail row of a single test. Each method opens its own
 * DBHelper, reads columns by position, and closes the cursor and the helper in finally. On an
 * exception it logs it and returns what it had so far: a partial list, or null.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.Problem;
import com.quadazo.html5.Test;
import com.quadazo.html5.TestDetail;
import com.quadazo.html5.TestLog;
import com.quadazo.html5.TestPojo;

import java.util.ArrayList;

public class TestLogic extends CommonLogic {
	public TestLogic(Context context) {
		super(context);
	}

	/**
	 * get the TestPojo list
	 * 
	 * @return
	 */
	public ArrayList<TestPojo> getTestPojoList() {
		ArrayList<TestPojo> list = new ArrayList<TestPojo>();
		DBHelper helper = null;
		Cursor c = null;
		try {
			helper = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" t." + Test.COL[0]
					+ ",");
			sql.append(" t."
					+ Test.COL[1]
					+ ",");
			sql.append(" t." + Test.COL[2]
					+ ",");
			sql.append(" t." + Test.COL[3] + ",");
			sql.append(" p." + Problem.COL[1] + ",");
			sql.append(" tl." + TestLog.COL[2] + ",");
			sql.append(" tl." + TestLog.COL[3] + " ");
			sql.append("from ");
			sql.append(" test t");
			sql.append(" LEFT OUTER JOIN problem p");
			sql.append("     ON t."
					+ Test.COL[1]);
			sql.append(" = p." + Problem.COL[0]);
			// The second LEFT OUTER JOIN keeps tests that have no test_log row; their try_count
			// and pass_count come back null, just as lv does when there is no problem row.
			sql.append(" LEFT OUTER JOIN test_log tl");
			sql.append("     ON t."
					+ Test.COL[0]);
			sql.append(" = tl." + TestLog.COL[1]);
			sql.append(" where t." + Test.COL[3] + "=1");
			sql.append(" order by t."
					+ Test.COL[0]);
			// The query takes no parameters; only tests with Test.COL[3] equal to 1 are listed, in
			// Test.COL[0] order.
			c = helper.db.rawQuery(sql.toString(), null);
			boolean isResult = c.moveToFirst();
			while (isResult) {
				TestPojo testPojo = new TestPojo();
				int idx = 0;
				testPojo.id = c.getString(idx++);
				testPojo.problem_id = c.getString(idx++);
				testPojo.test_content = c.getString(idx++);
				testPojo.display_flg = c.getString(idx++);
				testPojo.lv = c.getString(idx++);
				testPojo.try_count = c.getString(idx++);
				testPojo.pass_count = c.getString(idx++);
				// The cursor advances before the add, but the row was already copied into
				// testPojo, so every row is kept.
				isResult = c.moveToNext();
				list.add(testPojo);
			}
		} catch (Exception ex) {
			Log.e("CommonLogic", "error occured!! cause : " + ex.getMessage());
		} finally {
			if (c != null)
				c.close();
			if (helper != null)
				helper.cleanup();
		}
		return list;
	}

	/**
	 * get the first test detail
	 * 
	 * @param test_id
	 * @return
	 */
	public TestDetail getFirstTestDetail(String test_id) {
		TestDetail testDetail = null;
		DBHelper helper = null;
		Cursor c = null;
		try {
			helper = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" * ");
			sql.append("from ");
			sql.append(" test_detail");
			sql.append(" where " + TestDetail.COL[0] + "=");
			sql.append("(");
			// The first detail is the row with the smallest id for the test. With no rows,
			// coalesce gives 0, and the method returns null unless some test_detail row has id 0.
			sql.append(" select coalesce(min(id), 0) from test_detail ");
			sql.append(" where test_id =?");
			sql.append(")");
			c = helper.db.rawQuery(sql.toString(), new String[] { test_id });
			boolean isResult = c.moveToFirst();
			// Columns from select * are read by position, in the same order as getTestDetailList
			// in TestFinishLogic; only the first row is used.
			if (isResult) {
				testDetail = new TestDetail();
				int idx = 0;
				testDetail.id = c.getString(idx++);
				testDetail.test_id = c.getString(idx++);
				testDetail.next_test_detail_id = c.getString(idx++);
				testDetail.test_detail_title = c.getString(idx++);
				testDetail.test_detail_short_title = c.getString(idx++);
				testDetail.test_detail_content = c.getString(idx++);
				testDetail.html5_ex = c.getString(idx++);
				testDetail.css3_ex = c.getString(idx++);
				testDetail.js_ex = c.getString(idx++);
				testDetail.basic_ex = c.getString(idx++);
				testDetail.application_ex = c.getString(idx++);
				testDetail.lv_ex = c.getString(idx++);
				c.moveToNext();
			}
		} catch (Exception ex) {
			Log.e("CommonLogic", "error occured!! cause : " + ex.getMessage());
		} finally {
			if (c != null)
				c.close();
			if (helper != null)
				helper.cleanup();
		}
		return testDetail;
	}
}
