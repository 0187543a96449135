/*
 * Maps the lv_master table, where each row pairs a level with the experience it needs, and turns
 * an experience total into a level. getLv queries for the largest lv whose lv_ex is at or below
 * the total, and closes the cursor and the helper in finally.
 */
package com.quadazo.html5;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

/**
 * 経験値に紐付くレベルのデータ保持用
 */
public class LvMaster {

	/**
	 * ログタグ
	 */
	public static final String TAG = "LvMaster";

	/** テーブル名 : lv_master */
	public static final String TABLE_NAME = "lv_master";
	/** テーブル名の略称 : lv */
	public static final String TABLE_NAME_OMISSION = "lv";

	/** レベルマスタのカラム : new String[] { "id", "lv", "lv_ex"}*/
	public static final String[] COL = new String[] {
		"id",
		"lv",
		"lv_ex"
	};

	/** ID */
	public String id;
	/** レベル */
	public String lv;
	/** レベル用経験値 */
	public String lv_ex;

	/**
	 * コンストラクタ
	 */
	public LvMaster() {
		clear();
	}

	public void clear() {
		id = null;
		lv = null;
		lv_ex = null;
	}

	/**
	 * 現経験値からレベルの取得
	 * @param context
	 * @param my_data_lv_ex
	 * @return 経験値に対応するレベル（取得できない場合は0）
	 */
	public int getLv(Context context, int my_data_lv_ex) {

		int ret = 0;
		DBHelper dbh = null;
		Cursor cursor = null;
		try {
			dbh = new DBHelper(context);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" max(" + COL[1] + ") ");
			sql.append(" from ");
			sql.append(" " + TABLE_NAME);
			// Example: with (lv, lv_ex) rows (1, 0), (2, 100) and (3, 250), a total of 180 keeps
			// the first two rows, so max gives 2.
			sql.append(" where " + COL[2] + " <= " + my_data_lv_ex);

			cursor = dbh.db.rawQuery(sql.toString(), null);

			for(boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor.moveToNext()){
				String strLv = cursor.getString(0);
				// A total below every threshold makes max return NULL, so valueOf throws and ret
				// stays 0.
				ret = Integer.valueOf(strLv);
			}
		} catch(Exception e) {
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			if(dbh != null) {
				dbh.cleanup();
			}
		}
		return ret;
	}
}
