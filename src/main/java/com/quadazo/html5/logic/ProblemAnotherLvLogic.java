/*
 * Loads problem_detail rows, each joined with its problem_detail_log counts, into
 * ProblemDetailPojo lists. getProblemAnotherLvList turns a level into a filter on
 * ProblemDetail.COL[1] and passes it to getProblemDetailPojoList. That method opens a DBHelper,
 * builds and runs the query, and maps each row to a pojo. It closes the cursor and cleans up the
 * helper in finally. Errors are logged rather than thrown, so callers always get a list back,
 * possibly empty.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.ProblemDetail;
import com.quadazo.html5.ProblemDetailLog;
import com.quadazo.html5.ProblemDetailPojo;

import java.util.ArrayList;

/**
 * もっとみるLVのロジッククラス。
 *
 */
public class ProblemAnotherLvLogic extends CommonLogic {

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public ProblemAnotherLvLogic(Context context) {
		super(context);
	}
	
	/**
	 * もっとみるLVの一覧の取得。
	 * @param lv 問題レベル。
	 * @return 指定したレベルの問題詳細リスト。
	 */
	public ArrayList<ProblemDetailPojo> getProblemAnotherLvList(String lv) {
		StringBuffer whereClause = new StringBuffer();
		// lv is appended as-is without quotes, so "3" gives "where pd.<COL[1]>=3". The result
		// already starts with "where", as getProblemDetailPojoList expects.
		whereClause.append("where pd." + ProblemDetail.COL[1] + "=" + lv);
		return getProblemDetailPojoList(whereClause.toString());
	}
	
	/**
	 * ProblemDetailPojoリスト取得。
	 * @param where Where句。
	 * @return ProblemDetailPojoリスト。
	 */
	public ArrayList<ProblemDetailPojo> getProblemDetailPojoList(String where) {
		// An exception is caught below, so the list holds only the rows mapped before the failure.
		// It is empty when the query itself fails.
		ArrayList<ProblemDetailPojo> returnList = new ArrayList<ProblemDetailPojo>();
		Cursor cs = null;
		DBHelper db = null;
		try {
			db = new DBHelper(mContext);
			StringBuffer sb = new StringBuffer();
			sb.append("select ");
			sb.append(" pd." + ProblemDetail.COL[0] + ",");
			sb.append(" pd." + ProblemDetail.COL[1] + ",");
			sb.append(" pd." + ProblemDetail.COL[2] + ",");
			sb.append(" pd." + ProblemDetail.COL[3] + ",");
			sb.append(" pd." + ProblemDetail.COL[4] + ",");
			sb.append(" pd." + ProblemDetail.COL[5] + ",");
			sb.append(" pd." + ProblemDetail.COL[6] + ",");
			sb.append(" pd." + ProblemDetail.COL[7] + ",");
			sb.append(" pd." + ProblemDetail.COL[8] + ",");
			sb.append(" pd." + ProblemDetail.COL[9] + ",");
			sb.append(" pd." + ProblemDetail.COL[10] + ",");
			// The two log columns become indexes 11 and 12. The LEFT OUTER JOIN keeps problems
			// that have no log row, and for those both columns are SQL NULL.
			sb.append(" pdl." + ProblemDetailLog.COL[2] + ",");
			sb.append(" pdl." + ProblemDetailLog.COL[3] + " ");
			sb.append("from ");
			sb.append(" problem_detail pd");
			sb.append(" LEFT OUTER JOIN problem_detail_log pdl");
			sb.append("     ON pd." + ProblemDetail.COL[0]);
			sb.append(" = pdl." + ProblemDetailLog.COL[1]);
			// A space is added before the clause, so the caller's text must begin with "where".
			// Null or empty means no filter.
			if (!TextUtils.isEmpty(where)) {
				sb.append(" " + where);
			}
			// Rows come back in detail-id order whatever filter is used.
			sb.append(" order by pd." + ProblemDetail.COL[0]);
			boolean result = false;
			cs = db.db.rawQuery(sb.toString(), null);
		    result = cs.moveToFirst();
			while (result){
				ProblemDetailPojo pojo = new ProblemDetailPojo();
				// Each index must match the select order above: 0 to 10 are problem_detail
				// columns, and 11 and 12 are the log counts.
				pojo.id = cs.getString(0);
				pojo.problem_id = cs.getString(1);
				pojo.problem_detail_title = cs.getString(2);
				pojo.problem_detail_short_title = cs.getString(3);
				pojo.problem_detail_content = cs.getString(4);
				pojo.html5_ex = cs.getString(5);
				pojo.css3_ex = cs.getString(6);
				pojo.js_ex = cs.getString(7);
				pojo.basic_ex = cs.getString(8);
				pojo.application_ex = cs.getString(9);
				pojo.lv_ex = cs.getString(10);
				pojo.answer_count = cs.getString(11);
				pojo.correct_answer_count = cs.getString(12);
				returnList.add(pojo);
			    result = cs.moveToNext();
			}
		} catch (Exception e) {
			// エラーログ出力
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			// The cursor is closed before the helper is cleaned up, and null checks cover a
			// failure during either creation.
			if(cs != null) {
				cs.close();
			}
			if(db != null) {
				db.cleanup();
			}
		}
		return returnList;
	}

}
