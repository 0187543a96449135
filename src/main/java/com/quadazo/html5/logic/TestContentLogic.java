/*
 * Reads one test_detail row by id into a TestDetail and decides whether a next-detail id marks the
 * last question. getTestDetail returns null when no row matches or the query fails; the error is
 * only logged. isLastProblem treats "0" as meaning no next detail.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.TestDetail;

/**
 * 検定内容表示Activity用ロジッククラス。
 *
 */
public class TestContentLogic extends CommonLogic {
	
	// 次の検定詳細IDが存在しない場合の値
	public static final String NEXT_TEST_DETAIL_ID_IS_NOT_FOUND = "0";

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public TestContentLogic(Context context) {
		super(context);
	}

	/**
	 * 検定詳細情報取得
	 * @param test_detail_id 検定詳細ID。
	 * @return 検定詳細情報。
	 */
	public TestDetail getTestDetail(String test_detail_id) {
		// The result stays null unless a row is found, so callers must handle null.
		TestDetail pojo = null;
		Cursor cs = null;
		DBHelper db = null;
		try {
			db = new DBHelper(mContext);
			StringBuffer sb = new StringBuffer();
			sb.append("select ");
			// Because the query uses select *, the reads below map by position. The table's column
			// order must be id, test_id, next_test_detail_id and so on to lv_ex, and reordering
			// the columns would shift every field.
			sb.append(" * ");
			sb.append("from ");
			sb.append(" test_detail");
			// The id is appended unquoted. For "12", only the row whose TestDetail.COL[0] equals
			// 12 is read.
			sb.append(" where " + TestDetail.COL[0] + "=" + test_detail_id);
			boolean result = false;
			cs = db.db.rawQuery(sb.toString(), null);
		    result = cs.moveToFirst();
			if(result){
				pojo = new TestDetail();
				pojo.id = cs.getString(0);
				pojo.test_id = cs.getString(1);
				pojo.next_test_detail_id = cs.getString(2);
				pojo.test_detail_title = cs.getString(3);
				pojo.test_detail_short_title = cs.getString(4);
				pojo.test_detail_content = cs.getString(5);
				pojo.html5_ex = cs.getString(6);
				pojo.css3_ex = cs.getString(7);
				pojo.js_ex = cs.getString(8);
				pojo.basic_ex = cs.getString(9);
				pojo.application_ex = cs.getString(10);
				pojo.lv_ex = cs.getString(11);
			    cs.moveToNext();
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
		return pojo;
	}
	
	/**
	 * 最後の問題か判定。
	 * @param next_test_detail_id 次の検定詳細ID。
	 * @return true...最後の問題。
	 *         false...最後の問題ではない。
	 */
	public boolean isLastProblem(String next_test_detail_id) {
		boolean returnValue = false;
		// The constant is the receiver, so a null id returns false instead of throwing. "0" gives
		// true, and "5" gives false.
		if(NEXT_TEST_DETAIL_ID_IS_NOT_FOUND.equals(next_test_detail_id)) {
			// 次の検定詳細IDが存在しない場合は最後の問題
			returnValue = true;
		}
		return returnValue;
	}

}
