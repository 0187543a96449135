/*
 * Pages through reference rows 20 at a time, filtered by type and by the user's level, with an
 * optional keyword match. Both getDispReferenceList overloads start from getWhere's clause. The
 * keyword overload also adds getWhereKeyWord's "and" clause. Either way, the combined string goes
 * to getReferenceList, which runs the query, maps the rows, and closes resources in finally.
 * Errors are logged, and whatever rows were read are returned.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.MyDataPojo;
import com.quadazo.html5.Reference;

import java.util.ArrayList;

/**
 * 参考文献一覧表示Activity用ロジッククラス。
 *
 */
public class ReferenceListLogic extends CommonLogic {

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public ReferenceListLogic(Context context) {
		super(context);
	}
	
	/**
	 * 表示ボタンで指定したタイプの参考文献リストを取得。
	 * @param refType 参考文献タイプ。
	 * @param offset 取得開始位置。
	 * @return 表示する参考分教リスト。
	 */
	public ArrayList<Reference> getDispReferenceList(String refType , int offset) {
		String where = getWhere(refType);
		return getReferenceList(where, offset);
	}

	/**
	 * 表示ボタンで指定したタイプの参考文献リストを取得。
	 * @param keyword キーワード。
	 * @param refType 参考文献タイプ。
	 * @param offset 取得開始位置。
	 * @return 表示する参考分教リスト。
	 */
	public ArrayList<Reference> getDispReferenceList(String keyword, String refType, int offset) {
		// The keyword clause begins with " and", so it only forms valid SQL after getWhere's "
		// where" clause; the order of concatenation matters.
		String where = getWhere(refType);
		String whereKeyWord = getWhereKeyWord(keyword);
		return getReferenceList(where + whereKeyWord, offset);
	}
	
	/**
	 * 通常用Where句取得。
	 * @param refType 参考文献タイプ。
	 * @return Where句。
	 */
	public String getWhere(String refType) {
		// 登録されているマイデータを取得
		MyDataPojo myDataPojo = getMyDataPojo();
		StringBuffer sb = new StringBuffer();
		// refType and lv go in unquoted. For refType "2" and lv "3" the result is " where
		// r.<COL[3]> = 2 and r.<COL[1]> <= 3".
		sb.append(" where r." + Reference.COL[3]);
		sb.append(" = " + refType);
		sb.append(" and r." + Reference.COL[1]);
		sb.append(" <= " + myDataPojo.lv);
		return sb.toString();
	}
	
	/**
	 * キーワード検索用Where句取得。
	 * @param keyword 検索用キーワード。
	 * @return Where句。
	 */
	public String getWhereKeyWord(String keyword) {
		// SQL文字列リテラル用にシングルクォートをエスケープ
		String escaped = keyword == null ? null : keyword.replace("'", "''");
		// Single quotes are doubled, so "it's" becomes "it''s" inside the literal. A null keyword
		// becomes the text "null" through string concatenation. A row matches if any of the three
		// keyword columns contains the text anywhere. A % or _ in the keyword still acts as a LIKE
		// wildcard.
		StringBuffer sb = new StringBuffer();
		sb.append(" and (r." + Reference.COL[7]);
		sb.append(" like '%" + escaped + "%'");
		sb.append(" or r." + Reference.COL[8]);
		sb.append(" like '%" + escaped + "%'");
		sb.append(" or r." + Reference.COL[9]);
		sb.append(" like '%" + escaped + "%'");
		sb.append(" )");
		return sb.toString();
	}
	
	/**
	 * 参考文献リストを取得。
	 * @param where Where句。
	 * @param offset OFFSET句。
	 * @return 参考文献リスト。
	 */
	public ArrayList<Reference> getReferenceList(String where, int offset) {
		ArrayList<Reference> returnList = new ArrayList<Reference>();
		Cursor cs = null;
		DBHelper db = null;
		try {
			db = new DBHelper(mContext);
			StringBuffer sb = new StringBuffer();
			sb.append("select ");
			sb.append(" r." + Reference.COL[0] + ",");		// id
			sb.append(" r." + Reference.COL[1] + ",");		// lv
			sb.append(" r." + Reference.COL[2] + ",");		// title
			sb.append(" r." + Reference.COL[3] + ",");		// type
			sb.append(" r." + Reference.COL[4] + ",");		// type_detail
			sb.append(" r." + Reference.COL[5] + ",");		// path_type
			sb.append(" r." + Reference.COL[6] + ",");		// file_name
			sb.append(" r." + Reference.COL[7] + ",");		// keyword1
			sb.append(" r." + Reference.COL[8] + ",");		// keyword2
			sb.append(" r." + Reference.COL[9] + " ");		// keyword3
			
			sb.append("from ");
			sb.append(" reference r");
			// No space is inserted; the clauses from getWhere and getWhereKeyWord already start
			// with one.
			if (!TextUtils.isEmpty(where)) {
				sb.append(where);
			}
			// Rows are sorted by title, which keeps paging stable across calls.
			sb.append(" order by r." + Reference.COL[2]);
			
			// Twenty rows make up each page, so offset 40 returns rows 41 to 60 in title order.
			// When fewer than 20 rows come back, no further rows exist.
			sb.append(" limit 20 offset " + offset);
			boolean result = false;
			cs = db.db.rawQuery(sb.toString(), null);
		    result = cs.moveToFirst();
			while (result){
				Reference ref = new Reference();
				// Each index must match the select order above; adding a selected column means
				// shifting these reads.
				ref.id = cs.getString(0);          // id
				ref.lv = cs.getString(1);		   // lv
				ref.title = cs.getString(2);	   // title
				ref.type = cs.getString(3);		   // type
				ref.type_detail = cs.getString(4); // type_detail
				ref.path_type = cs.getString(5);   // path_type
				ref.file_name = cs.getString(6);   // file_name
				ref.keyword1 = cs.getString(7);    // keyword1
				ref.keyword2 = cs.getString(8);    // keyword2
				ref.keyword3 = cs.getString(9);    // keyword3
				returnList.add(ref);
			    result = cs.moveToNext();
			}
		} catch (Exception e) {
			// エラーログ出力
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			// The cursor is closed before the helper is cleaned up, and the null checks cover a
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
