/*
 * Finishes a test attempt against the local database: it counts the attempt and any pass in the
 * test log, adds the experience points of the test's test_detail rows to the user's stored totals
 * and may raise the level, builds the finish message, and awards the test's title once.
 * updateMyData leaves a newline-joined summary in the status field, so getStatus has something to
 * report only after updateMyData has run on the same instance. Each query method opens its own
 * DBHelper and closes the cursor and the helper in finally. On an exception it logs it and returns
 * whatever it had built so far.
 */
package com.quadazo.html5.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.LvMaster;
import com.quadazo.html5.MyData;
import com.quadazo.html5.MyDataPojo;
import com.quadazo.html5.MyDataTitle;
import com.quadazo.html5.Problem;
import com.quadazo.html5.R;
import com.quadazo.html5.Test;
import com.quadazo.html5.TestDetail;
import com.quadazo.html5.TestLog;
import com.quadazo.html5.TestPojo;
import com.quadazo.html5.TitleMaster;
import com.quadazo.html5.util.Util;

import java.util.ArrayList;

public class TestFinishLogic extends CommonLogic {
	/**
	 * Summary of the experience gained, written by updateMyData; null until that method has run on
	 * this instance.
	 */
	private String status;

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public TestFinishLogic(Context context) {
		super(context);
	}

	/**
	 * get the test finish message
	 * 
	 * @param test_id
	 * @param isPassTest
	 * @return
	 */
	public String getMsg(String test_id, boolean isPassTest) {
		String msg;
		// On a pass, the message names the test as the level prefix string, then the problem's lv,
		// then the test content, for example prefix + "3" + content. getTestPojo finds only tests
		// whose Test.COL[3] equals 1.
		if (isPassTest) {
			TestPojo testPojo = getTestPojo(test_id);
			String param = mContext.getString(R.string.problem_lv_prefix)
					+ testPojo.lv + testPojo.test_content;
			msg = Util.convertStatusMsg(
					mContext.getString(R.string.test_finish_success_msg_label),
					param);
		} else {
			msg = mContext.getString(R.string.test_finish_failure_msg_label);
		}
		return msg;
	}

	/**
	 * get status
	 * 
	 * @return
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * update the test log
	 * 
	 * @param test_id
	 * @param isPassTest
	 * @return true if the ex limit has not been reached
	 */
	public boolean isLogWritingAndStatusUpdate(String test_id,
			boolean isPassTest) {
		// The object updateTestLog returns is the one it read before writing the new counts, so
		// the limit check sees the row's earlier state.
		TestLog testLog = updateTestLog(test_id, isPassTest);
		// Both a null log and a reached limit yield false; the result is true only when the log
		// exists and isGetExLimit is false.
		if (testLog != null) {
			if (!testLog.isGetExLimit()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 
	 * update the my data
	 * 
	 * @param test_id
	 * @return
	 */
	public boolean updateMyData(String test_id) {
		// Collects one message line per kind of gained experience; this local hides the status
		// field until it is copied there at the end.
		StringBuffer status = new StringBuffer();
		boolean isLvUp = false;

		// Stored totals are strings parsed with Integer.valueOf, so a null or non-numeric value
		// throws NumberFormatException.
		MyDataPojo myDataPojo = getMyDataPojo();
		int m_lv = Integer.valueOf(myDataPojo.lv);
		int m_html5_ex = Integer.valueOf(myDataPojo.html5_ex);
		int m_css3_ex = Integer.valueOf(myDataPojo.css3_ex);
		int m_js_ex = Integer.valueOf(myDataPojo.js_ex);
		int m_basic_ex = Integer.valueOf(myDataPojo.basic_ex);
		int m_application_ex = Integer.valueOf(myDataPojo.application_ex);
		int m_lv_ex = Integer.valueOf(myDataPojo.lv_ex);

		int p_html5_ex = 0;
		int p_css3_ex = 0;
		int p_js_ex = 0;
		int p_basic_ex = 0;
		int p_application_ex = 0;
		int p_lv_ex = 0;

		// Sums every detail row of the test; with no rows all gains stay 0 and the stored totals
		// are written back unchanged.
		ArrayList<TestDetail> list = getTestDetailList(test_id);
		for (TestDetail testDetail : list) {
			p_html5_ex += Integer.valueOf(testDetail.html5_ex);
			p_css3_ex += Integer.valueOf(testDetail.css3_ex);
			p_js_ex += Integer.valueOf(testDetail.js_ex);
			p_basic_ex += Integer.valueOf(testDetail.basic_ex);
			p_application_ex += Integer.valueOf(testDetail.application_ex);
			p_lv_ex += Integer.valueOf(testDetail.lv_ex);
		}

		// The level is looked up from the new cumulative lv experience, for example stored 120
		// plus gained 30 passes 150 to LvMaster.getLv.
		int total_ex = m_lv_ex + p_lv_ex;
		LvMaster lvMaster = new LvMaster();
		int master_lv = lvMaster.getLv(mContext, total_ex);
		// The level rises by at most one per call: with a stored level of 3 and a master_lv of 5,
		// the value stored is 4.
		if (master_lv > m_lv) {
			isLvUp = true;
			m_lv++;
		}
		ContentValues contentValue = new ContentValues();
		// MyData.COL[1] is written only on a level-up; otherwise the stored level is left as it
		// was.
		if (isLvUp) {
			contentValue.put(
					MyData.COL[1], m_lv);
		}
		contentValue.put(MyData.COL[2],
				m_html5_ex + p_html5_ex);
		contentValue.put(MyData.COL[3],
				m_css3_ex + p_css3_ex);
		contentValue.put(MyData.COL[4],
				m_js_ex + p_js_ex);
		contentValue.put(MyData.COL[5],
				m_basic_ex + p_basic_ex);
		contentValue.put(
				MyData.COL[6],
				m_application_ex + p_application_ex);
		contentValue.put(
				MyData.COL[7],
				total_ex);
		MyData myData = new MyData();
		myData.update(mContext, contentValue);
		contentValue.clear();

		// Each message helper gets the gained amount as a string. The lv message comes first, and
		// each later non-empty message goes on its own line, so "a" then "b" gives "a\nb".
		String msg = getMsgEx(String.valueOf(p_lv_ex));
		if (!TextUtils.isEmpty(msg)) {
			status.append(msg);
		}

		msg = getMsgHtml5Ex(String.valueOf(p_html5_ex));
		if (!TextUtils.isEmpty(msg)) {
			// The newline is added only when something is already present, so the summary never
			// starts with a blank line.
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = getMsgCss3Ex(String.valueOf(p_css3_ex));
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = getMsgJsEx(String.valueOf(p_js_ex));
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = getMsgBasicEx(String.valueOf(p_basic_ex));
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = getMsgApplicationEx(String.valueOf(p_application_ex));
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}

		// Published for getStatus; it is an empty string when every helper returned an empty
		// message.
		this.status = status.toString();
		return isLvUp;
	}

	/**
	 * get the test detail list belong the test_id
	 * 
	 * @param test_id
	 * @return
	 */
	public ArrayList<TestDetail> getTestDetailList(String test_id) {
		ArrayList<TestDetail> list = new ArrayList<TestDetail>();
		DBHelper helper = null;
		Cursor c = null;
		try {
			helper = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" * ");
			sql.append("from ");
			sql.append(" test_detail");
			// Filters on TestDetail.COL[1], the column read into test_id below; the test id is
			// bound as a query parameter.
			sql.append(" where " + TestDetail.COL[1] + "=?");
			c = helper.db.rawQuery(sql.toString(), new String[] { test_id });
			// Columns come from select * and are read by position, so the field order below must
			// match the table's column order.
			boolean isResult = c.moveToFirst();
			while (isResult) {
				TestDetail testDetail = new TestDetail();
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
				list.add(testDetail);
				isResult = c.moveToNext();
			}
		} catch (Exception ex) {
			Log.e("CommonLogic", "error occured!! cause : " + ex.getMessage());
		} finally {
			// The cursor is closed before the helper is cleaned up, and each step is guarded
			// because either object may still be null if construction failed.
			if (c != null)
				c.close();
			if (helper != null)
				helper.cleanup();
		}
		return list;
	}

	/**
	 * get the test pojo
	 * 
	 * @param test_id
	 * @return
	 */
	public TestPojo getTestPojo(String test_id) {
		TestPojo testPojo = null;
		DBHelper helper = null;
		Cursor c = null;
		try {
			helper = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" t." + Test.COL[0] + ",");
			sql.append(" t." + Test.COL[1] + ",");
			sql.append(" t." + Test.COL[2] + ",");
			sql.append(" t." + Test.COL[3] + ",");
			sql.append(" p." + Problem.COL[1] + " ");
			sql.append("from ");
			sql.append(" test t");
			// LEFT OUTER JOIN keeps the test even without a matching problem row; in that case lv
			// is null.
			sql.append(" LEFT OUTER JOIN problem p");
			sql.append("     ON t." + Test.COL[1]);
			sql.append(" = p." + Problem.COL[0]);
			sql.append(" where t." + Test.COL[0] + "=?");
			// Only tests with Test.COL[3] equal to 1 are found, so for any other test the method
			// returns null.
			sql.append(" and t." + Test.COL[3] + "=1");
			sql.append(" order by t." + Test.COL[0]);
			c = helper.db.rawQuery(sql.toString(), new String[] { test_id });
			boolean isResult = c.moveToFirst();
			// Only the first row is used; the method returns null when nothing matches or the
			// query throws.
			if (isResult) {
				testPojo = new TestPojo();
				int idx = 0;
				testPojo.id = c.getString(idx++);
				testPojo.problem_id = c.getString(idx++);
				testPojo.test_content = c.getString(idx++);
				testPojo.display_flg = c.getString(idx++);
				testPojo.lv = c.getString(idx++);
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
		return testPojo;
	}

	/**
	 * update the test log table
	 * 
	 * @param test_id
	 * @param correctAnswer
	 * @return
	 */
	public TestLog updateTestLog(String test_id, boolean correctAnswer) {
		TestLog testLogHelper = new TestLog();
		// getTestLog's result is dereferenced directly, so the test must already have a log row.
		TestLog testLog = testLogHelper.getTestLog(mContext, test_id);
		int try_count = Integer.valueOf(testLog.try_count);
		try_count++;
		int pass_count = Integer.valueOf(testLog.pass_count);
		ContentValues contentValue = new ContentValues();
		contentValue.put(TestLog.COL[2],
				try_count);
		// The try count always goes up by one, but the pass count is written only for a correct
		// answer. For example, 2 tries and 1 pass become 3 and 2 after a correct answer.
		if (correctAnswer) {
			pass_count++;
			contentValue.put(TestLog.COL[3],
					pass_count);
		}
		// The returned object still holds the counts read before this update.
		testLogHelper.update(mContext, contentValue, testLog.id);
		return testLog;
	}

	/**
	 * register the title of the test and get it
	 * 
	 * @param test_id
	 * @return null if the title is already registered
	 */
	public String getNewTitle(String test_id) {
		String title;
		// Returns null when the title is already held, so each title is inserted and reported
		// once.
		if (isTitleMyData(test_id)) {
			title = null;
		} else {
			Test testGetter = new Test();
			Test test = testGetter.getTest(mContext, test_id);
			ContentValues contentValue = new ContentValues();
			// Adds a my_data_title row with the test's title_id and the current date, then sets
			// MyData.COL[8] to the same title_id.
			contentValue.put(MyDataTitle.COL[1], 
					test.title_id);
			contentValue.put(MyDataTitle.COL[2], 
					Util.getCurrentDate());
			MyDataTitle myDataTitle = new MyDataTitle();
			myDataTitle.insert(mContext, contentValue);
			contentValue.clear();
			contentValue.put(MyData.COL[8],
					test.title_id);
			MyData myData = new MyData();
			myData.update(mContext, contentValue);

			// The text returned is looked up from the title master by the same title_id.
			TitleMaster titleMasterGetter = new TitleMaster();
			TitleMaster titleMaster = titleMasterGetter.getTitleMaster(mContext,
					test.title_id);
			title = titleMaster.title;
		}
		return title;
	}

	/**
	 * check my data and title
	 * 
	 * @param test_id
	 * @return
	 */
	public boolean isTitleMyData(String test_id) {
		boolean isTitleMyData = false;
		DBHelper helper = null;
		Cursor c = null;
		try {
			helper = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" * ");
			sql.append("from ");
			sql.append(" my_data_title mdt");
			// The subquery picks Test.COL[4] for the given test; any my_data_title row holding
			// that value in MyDataTitle.COL[1] counts as already held.
			sql.append(" where mdt." + MyDataTitle.COL[1] + "=");
			sql.append(" (select ");
			sql.append(" t." + Test.COL[4] + " ");
			sql.append("from ");
			sql.append(" test t");
			sql.append(" where t." + Test.COL[0] + "=?");
			sql.append(" ) ");
			c = helper.db.rawQuery(sql.toString(), new String[] { test_id });
			boolean isResult = c.moveToFirst();
			// One row is enough to return true; no row, or a query error, gives false.
			if (isResult) {
				isTitleMyData = true;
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
		return isTitleMyData;
	}
}
