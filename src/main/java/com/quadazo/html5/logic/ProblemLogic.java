/*
 * Lists problem rows together with a cleared flag taken from the matching test row. The
 * one-argument getProblemList builds a filter from the level in getMyDataPojo and delegates to the
 * two-argument version. That version runs the query, maps each row into a Problem, and frees the
 * cursor and helper in finally. Failures are logged, and the rows read so far are returned.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.MyDataPojo;
import com.quadazo.html5.Problem;
import com.quadazo.html5.Test;

import java.util.ArrayList;

/**
 * 問題一覧表示Activity用ロジッククラス。
 *
 */
public class ProblemLogic extends CommonLogic {

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public ProblemLogic(Context context) {
		super(context);
	}
	
	/**
	 * 問題リストを取得。
	 * @param where WHERE句。
	 * @param offset OFFSET句。
	 * @return 問題リスト。
	 */
	public ArrayList<Problem> getProblemList(String where, int offset) {
		ArrayList<Problem> returnList = new ArrayList<Problem>();
		Cursor cs = null;
		DBHelper db = null;
		try {
			db = new DBHelper(mContext);
			StringBuffer sb = new StringBuffer();
			sb.append("select ");
			sb.append(" p." + Problem.COL[0] + ",");
			sb.append(" p." + Problem.COL[1] + ",");
			sb.append(" p." + Problem.COL[2] + ",");
			sb.append(" p." + Problem.COL[3] + ",");
			// This test column is read at index 4 as an int and compared with Test.DISPLAY_FLG_ON.
			sb.append(" t." + Test.COL[3] + " ");
			sb.append("from ");
			sb.append(" problem p");
			// The LEFT OUTER JOIN keeps problems that have no matching test row in the list.
			sb.append(" LEFT OUTER JOIN test t");
			sb.append("     ON p." + Problem.COL[0]);
			sb.append(" = t." + Test.COL[1]);
			// No space is inserted, so the clause must start with one, as " where p.<COL[1]> <= 2"
			// from the overload does.
			if (!TextUtils.isEmpty(where)) {
				sb.append(where);
			}
			// The list is ordered by Problem.COL[1], the column the overload filters on.
			sb.append(" order by p." + Problem.COL[1]);
			boolean result = false;
			cs = db.db.rawQuery(sb.toString(), null);
		    result = cs.moveToFirst();
			while (result){
				Problem problem = new Problem();
				problem.id = cs.getString(0);
				problem.lv = cs.getString(1);
				problem.lv_content = cs.getString(2);
				problem.type = cs.getString(3);
				// Only DISPLAY_FLG_ON in t.COL[3] sets isAllProblemCleared; any other value leaves it
				// false.
				if(Test.DISPLAY_FLG_ON == cs.getInt(4)){
					problem.isAllProblemCleared = true;
				} else {
					problem.isAllProblemCleared = false;
				}
				returnList.add(problem);
			    result = cs.moveToNext();
			}
		} catch (Exception e) {
			// エラーログ出力
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if(cs != null) {
				cs.close();
			}
			if(db != null) {
				db.cleanup();
			}
		}
		return returnList;
	}

	/**
	 * 表示ボタンで指定したタイプの問題リストを取得。
	 * @param offset OFFSET句。
	 * @return 問題リスト。
	 */
	public ArrayList<Problem> getProblemList(int offset) {
		// 登録されているマイデータを取得
		MyDataPojo myDataPojo = getMyDataPojo();
		StringBuffer whereClause = new StringBuffer();
		// The user's level is appended unquoted. For lv "2" this lists problems with COL[1] of 2
		// or lower.
		whereClause.append(" where p." + Problem.COL[1] + " <= ");
		whereClause.append(myDataPojo.lv);
		return getProblemList(whereClause.toString(),offset);
	}
	
}
