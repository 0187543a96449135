/*
 * Maps the test table, whose rows tie a test to a problem and a title id and carry a display flag,
 * and reads and updates it. update changes every row whose problem_id matches, and getTest loads
 * one row by id into a new Test. Both open a DBHelper and call cleanup before returning.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

/**
 * テストデータ保持用
 */
public class Test {

	/**
	 * These flags are int values, while display_flg is read from the cursor as a String, so 1
	 * appears there as "1".
	 */
	public static final int DISPLAY_FLG_ON = 1;
	public static final int DISPLAY_FLG_OFF = 0;

	/**
	 * ログタグ
	 */
	public static final String TAG = "Test";

	/** テーブル名 : test */
	public static final String TABLE_NAME = "test";
	/** テーブル名の略称 : t */
	public static final String TABLE_NAME_OMISSION = "t";

	/** テストテーブルのカラム : new String[] { "id", "problem_id", "test_content", "display_flg", "title_id"} */
	public static final String[] COL = new String[] {
		"id",
		"problem_id",
		"test_content",
		"display_flg",
		"title_id"
	};

	/** ID */
	public String id;
	/** 問題ID */
	public String problem_id;
	/** テスト内容 */
	public String test_content;
	/** 表示されたかどうかのフラグ */
	public String display_flg;
	/** 称号のID */
	public String title_id;

	/**
	 * コンストラクタ
	 */
	public Test() {
		clear();
	}

	public void clear() {
		id = null;
		problem_id = null;
		test_content = null;
		display_flg = null;
		title_id = null;
	}

	/**
	 * 問題IDに紐付くtestテーブルの更新
	 *
	 * @param context
	 * @param values
	 * @param problem_id
	 * @return 更新件数
	 */
	public int update(Context context, ContentValues values, String problem_id) {
		DBHelper dbh = new DBHelper(context);
		// The where clause matches problem_id, not id, so one call can update several tests; the
		// return value counts them and is 0 if none matched.
		int updateCount = dbh.db.update(TABLE_NAME, values, COL[1] + "=" + problem_id, null);
		dbh.cleanup();
		return updateCount;
	}

	/**
	 * テストIDよりテストデータの取得
	 *
	 * @param context
	 * @param test_id
	 * @return Test
	 */
	public Test getTest(Context context, String test_id) {

		// Stays null when no row has this id or the query fails, so callers must check for null.
		Test test = null;
		DBHelper dbh = null;
		Cursor cursor = null;
		try {
			dbh = new DBHelper(context);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" " + Test.TABLE_NAME_OMISSION + "." + Test.COL[0] + ",");
			sql.append(" " + Test.TABLE_NAME_OMISSION + "." + Test.COL[1] + ",");
			sql.append(" " + Test.TABLE_NAME_OMISSION + "." + Test.COL[2] + ",");
			sql.append(" " + Test.TABLE_NAME_OMISSION + "." + Test.COL[3] + ",");
			sql.append(" " + Test.TABLE_NAME_OMISSION + "." + Test.COL[4] + " ");
			sql.append("from ");
			sql.append(" " + Test.TABLE_NAME + " " + Test.TABLE_NAME_OMISSION);
			sql.append(" where " + Test.TABLE_NAME_OMISSION + "." + Test.COL[0] + "=" + test_id);

			cursor = dbh.db.rawQuery(sql.toString(), null);

			// If several rows match, each one overwrites test and the last row read is returned.
			for(boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor.moveToNext()){
				test = new Test();
				test.id = cursor.getString(0);
				test.problem_id = cursor.getString(1);
				test.test_content = cursor.getString(2);
				test.display_flg = cursor.getString(3);
				test.title_id = cursor.getString(4);
			}
		} catch(Exception e) {
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			// The cursor is closed before the helper, and both run in finally even after an
			// exception.
			if(dbh != null) {
				dbh.cleanup();
			}
		}
		return test;
	}
}
