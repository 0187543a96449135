/*
 * Maps my_data_title, which records the title ids the player has earned, and adds rows to it.
 * insert opens a DBHelper, inserts the given ContentValues and calls cleanup before returning the
 * new row id.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;

/**
 * 称号データ保持用
 */
public class MyDataTitle {

	/**
	 * ログタグ
	 */
	public static final String TAG = "MyDataTitle";

	/** テーブル名 : my_data_title */
	public static final String TABLE_NAME = "my_data_title";
	/** テーブル名の略称 : mdt */
	public static final String TABLE_NAME_OMISSION = "mdt";

	/** マイデータテーブル称号のカラム : new String[] { "id", "title_id", "insert_date"} */
	public static final String[] COL = new String[] {
		"id",
		"title_id",
		"insert_date"
	};

	/** ID */
	public String id;
	/** 称号ID */
	public String title_id;
	/** 追加日時 */
	public String insert_date;

	/**
	 * コンストラクタ
	 */
	public MyDataTitle() {
		clear();
	}

	public void clear() {
		id = null;
		title_id = null;
		insert_date = null;
	}

	public long insert(Context context, ContentValues values) {
		DBHelper dbh = new DBHelper(context);
		// SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be added.
		long updateId = dbh.db.insert(MyDataTitle.TABLE_NAME, null, values);
		dbh.cleanup();
		return updateId;
	}
}
