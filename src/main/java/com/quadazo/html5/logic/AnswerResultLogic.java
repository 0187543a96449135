/*
 * Records the result of answering a problem detail and derives follow-up state from the database.
 * For each answer, isUpdateMyData first updates the answer log through updateProblemDetailLog and
 * decides whether experience should be granted; if so, updateMyData adds the problem's experience
 * to MyData and reports a level-up. isTestUpdate separately checks whether the parent problem is
 * cleared and not yet showing its test, and then turns the test's display flag on. Each query
 * method opens its own DBHelper, closes the cursor and helper in finally, and on an exception logs
 * it and returns its default result.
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
import com.quadazo.html5.ProblemDetail;
import com.quadazo.html5.ProblemDetailLog;
import com.quadazo.html5.Test;

public class AnswerResultLogic extends CommonLogic {
	
	public AnswerResultLogic(Context c) {
		super(c);
	}
	
	/**
	 * 経験値数とステータスを取得する
	 * @return
	 */
	public String getStatusMsg(String problem_content_id) {
		final ProblemDetail problemDetail = getProblemDetail(problem_content_id);
		
		// Joins up to six non-empty experience messages, with a newline only between two present
		// ones; for example, if only the HTML5 and JS messages are non-empty, the result is the
		// HTML5 text, a newline, then the JS text, and it is empty when all six are empty.
		StringBuffer status = new StringBuffer();
		String msg = problemDetail.getMsgEx(mContext);
		if (!TextUtils.isEmpty(msg)) {
			status.append(msg);
		}
		msg = problemDetail.getMsgHtml5Ex(mContext);
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = problemDetail.getMsgCss3Ex(mContext);
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = problemDetail.getMsgJsEx(mContext);
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = problemDetail.getMsgBasicEx(mContext);
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		msg = problemDetail.getMsgApplicationEx(mContext);
		if (!TextUtils.isEmpty(msg)) {
			if (!TextUtils.isEmpty(status.toString())) {
				status.append("\n");
			}
			status.append(msg);
		}
		return status.toString();
	}
	
	/**
	 * 問題を解き直すは、既に獲得しているかどうか
	 * @param problem_detail_id
	 * @param isCorrect
	 * @return
	 */
	public boolean isUpdateMyData(String problem_detail_id, boolean isCorrect) {
		// This check has a side effect: it always increments the answer count through
		// updateProblemDetailLog, so it must be called exactly once per answer, before
		// updateMyData.
		ProblemDetailLog obj = updateProblemDetailLog(problem_detail_id, isCorrect);
		boolean isUpdateMyData = true;
		if (obj == null) {
			isUpdateMyData = false;
		} else if (obj.isGetExLimit()) {
			isUpdateMyData = false;
		}
		return isUpdateMyData;
	}
	
	/**
	 * MyDataを更新する。レベルアップするかどうかを返す
	 * @param problem_detail_id
	 * @return
	 */
	public boolean updateMyData(String problem_detail_id) {
		boolean isLvUp = false;
		MyDataPojo md = getMyDataPojo();
		// Stored values are numeric strings, and Integer.valueOf throws NumberFormatException on a
		// null or non-numeric value, which nothing in this method catches.
		int m_lv = Integer.valueOf(md.lv);
		int m_html5_ex = Integer.valueOf(md.html5_ex);
		int m_css3_ex = Integer.valueOf(md.css3_ex);
		int m_js_ex = Integer.valueOf(md.js_ex);
		int m_basic_ex = Integer.valueOf(md.basic_ex);
		int m_application_ex = Integer.valueOf(md.application_ex);
		int m_lv_ex = Integer.valueOf(md.lv_ex);
		
		ProblemDetail p = getProblemDetail(problem_detail_id);
		int p_html5_ex = Integer.valueOf(p.html5_ex);
		int p_css3_ex = Integer.valueOf(p.css3_ex);
		int p_js_ex = Integer.valueOf(p.js_ex);
		int p_basic_ex = Integer.valueOf(p.basic_ex);
		int p_application_ex = Integer.valueOf(p.application_ex);
		int p_lv_ex = Integer.valueOf(p.lv_ex);
		// total_ex is the new cumulative level experience; LvMaster maps it to the level it earns,
		// and the same sum is written back to the level-experience column below.
		int total_ex = m_lv_ex + p_lv_ex;
		
		int master_lv = new LvMaster().getLv(mContext, total_ex);
		// The level rises by at most one per call even if the earned level is further ahead; for
		// example, stored level 3 and earned level 5 store 4, and the next answer can raise it
		// again.
		if (master_lv > m_lv) {
			isLvUp = true;
			m_lv++;
		}
		
		ContentValues contentValue = new ContentValues();
		if (isLvUp) {
			// 新しく足すべきレベルをセット
			contentValue.put(MyData.COL[1], m_lv);
		}
		// 新しく足すべき経験値を算出
		contentValue.put(MyData.COL[2], m_html5_ex+p_html5_ex);
		contentValue.put(MyData.COL[3], m_css3_ex+p_css3_ex);
		contentValue.put(MyData.COL[4], m_js_ex+p_js_ex);
		contentValue.put(MyData.COL[5], m_basic_ex+p_basic_ex);
		contentValue.put(MyData.COL[6], m_application_ex+p_application_ex);
		contentValue.put(MyData.COL[7], total_ex);
		
		MyData obj = new MyData();
		obj.update(mContext, contentValue);
		contentValue.clear();
		
		return isLvUp;
	}
	
	/**
	 * 回答ログを取得する
	 * @return
	 */
	public ProblemDetailLog getProblemDetailLog(String problem_detail_id) {
		ProblemDetailLog obj = null;
		Cursor c = null;
		DBHelper dbh = null;
		try {
			dbh = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" pdl." + ProblemDetailLog.COL[0] + ",");
			sql.append(" pdl." + ProblemDetailLog.COL[1] + ",");
			sql.append(" pdl." + ProblemDetailLog.COL[2] + ",");
			sql.append(" pdl." + ProblemDetailLog.COL[3] + " ");
			sql.append("from ");
			sql.append(" problem_detail_log pdl");
			sql.append(" where pdl." + ProblemDetailLog.COL[1] + "=?");
			
			// The id is bound as a parameter rather than concatenated into the SQL.
			c = dbh.db.rawQuery(sql.toString(), new String[] { problem_detail_id });
			boolean ret = c.moveToFirst();
			// If several log rows share this detail id, each overwrites obj and the last one is
			// returned; with no row, or when an exception is caught, the method returns null.
			while (ret) {
				obj = new ProblemDetailLog();
				obj.id = c.getString(0);
				obj.problem_detail_id = c.getString(1);
				obj.answer_count = c.getString(2);
				obj.correct_answer_count = c.getString(3);
				ret = c.moveToNext();
			}
		} catch (Exception e) {
			Log.e("CommonLogic", "error occured!! cause : " + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
			if (dbh != null) {
				dbh.cleanup();
			}
		}
		return obj;
	}
	
	/**
	 * 回答ログを更新する
	 * 
	 * @param problem_detail_id
	 * @param correctNumFlg
	 * @return
	 */
	public ProblemDetailLog updateProblemDetailLog(String problem_detail_id, boolean correctNumFlg) {
		// 回答ログ取得
		ProblemDetailLog p = getProblemDetailLog(problem_detail_id);
		// Without a log row for this id nothing is updated and null is returned.
		if (p == null) {
			return null;
		}
		// The log stores counts as strings, so they are parsed, incremented locally and written
		// back as integers.
		int answer_count = Integer.valueOf(p.answer_count);
		answer_count++;	// 回答回数加算
		int correct_answer_count = Integer.valueOf(p.correct_answer_count);
		
		// 回答ログ更新
		ContentValues contentValue = new ContentValues();
		contentValue.put(ProblemDetailLog.COL[2], answer_count);
		// The correct-answer column is written only for a correct answer; a wrong answer changes
		// only the answer count.
		if (correctNumFlg) {
			correct_answer_count++;	// 正答の場合は正解数も加算
			contentValue.put(ProblemDetailLog.COL[3], correct_answer_count);
		}
		// TODO:更新系をエラーチェック
		p.update(mContext, contentValue, p.id);
		
		// The returned object still holds the counts as read before the update; the incremented
		// values are not copied into its fields.
		return p;
	}
	
	/**
	 * ユーザーがレベルをクリアしているかどうか。
	 * 正解数が0の回答ログが無ければクリア
	 * @param problem_id
	 * @return
	 */
	public boolean isLvClear(String problem_id) {
		// Starts as true, so a problem with no matching log rows counts as cleared; any single row
		// whose correct-answer count is 0 makes it not cleared.
		boolean result = true;
		Cursor c = null;
		DBHelper dbh = null;
		try {
			dbh = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" * ");
			sql.append("from ");
			sql.append(" problem_detail_log pdl");
			sql.append(" where pdl." + ProblemDetailLog.COL[3] + " = 0 ");
			// The subquery limits the check to log rows of details whose problem column equals the
			// given problem id.
			sql.append(" and pdl." + ProblemDetailLog.COL[1] + " IN ");
			sql.append(" (select ");
			sql.append("pd." + ProblemDetail.COL[0]);
			sql.append(" from ");
			sql.append("problem_detail pd");
			sql.append(" where pd." + ProblemDetail.COL[1] + " = ?");
			sql.append(" ) ");
			
			c = dbh.db.rawQuery(sql.toString(), new String[] { problem_id });
			boolean ret = c.moveToFirst();
			if (ret) {
				result = false;
				c.moveToNext();
			}
		} catch (Exception e) {
			Log.e("CommonLogic", "error occured!! cause : " + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
			if (dbh != null) {
				dbh.cleanup();
			}
		}
		return result;
	}
	
	/**
	 * Test表示するかどうか。一度表示するべきtestは全て、displayフラグが1なのでそのまま判断ok
	 * @param problem_id Test取得に必要なproblem.id
	 * @return
	 */
	public boolean isDisplayTest(String problem_id) {
		// Defaults to false, so a problem without a test row counts as not displayed.
		boolean result = false;
		Cursor c = null;
		DBHelper dbh = null;
		try {
			dbh = new DBHelper(mContext);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" * ");
			sql.append("from ");
			sql.append(" test t");
			sql.append(" where t." + Test.COL[1] + " = ?");
			
			c = dbh.db.rawQuery(sql.toString(), new String[] { problem_id });
			boolean ret = c.moveToFirst();
			// Only the first matching test row is read; column 3 holds the display flag and only
			// DISPLAY_FLG_ON counts as displayed.
			if (ret) {
				String display_flg = c.getString(3);
				if (String.valueOf(Test.DISPLAY_FLG_ON).equals(display_flg)) {
					result = true;
				}
				c.moveToNext();
			}
		} catch (Exception e) {
			Log.e("CommonLogic", "error occured!! cause : " + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
			if (dbh != null) {
				dbh.cleanup();
			}
		}
		return result;
	}
	
	/**
	 * Test公開させるかどうか
	 * @param problem_detail_id
	 * @return
	 */
	public boolean isTestUpdate(Context context, String problem_detail_id) {
		// problem.問題番号が取れる
		ProblemDetail detail = getProblemDetailFromProblemDetailId(problem_detail_id);
		// The test is opened only when both checks pass: the problem must be cleared, and its test
		// must not be displayed yet, so a test that is already shown returns false and is not
		// rewritten.
		String problem_id = detail.problem_id;
		
		boolean isClear = isLvClear(problem_id);
		if (!isClear) {
			Log.d("CommonLogic", "testComplete isLvClear false ");
			return false;
		}
		
		boolean isDisplay = isDisplayTest(problem_id);
		if (isDisplay) {
			Log.d("CommonLogic", "isDisplayTest true ");
			return false;
		}
		
		// 更新
		ContentValues contentValues = new ContentValues();
		// The update is keyed by problem id and uses the context passed in rather than the one
		// held by the base class.
		contentValues.put(Test.COL[3], Test.DISPLAY_FLG_ON);
		Test obj = new Test();
		obj.update(context, contentValues, problem_id);
		return true;
	}
	
}
