package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;

/**
 * 自分の知識レベル表示用
 *
 */
public class MyData {

	/**
	 * ログタグ
	 */
	public static final String TAG = "MyData";

	/** テーブル名 : my_data */
	public static final String TABLE_NAME = "my_data";
	/** テーブル名の略称 : md */
	public static final String TABLE_NAME_OMISSION = "md";

	/** マイデータテーブルのカラム : new String[] { "id", "lv", "html5_ex", "css3_ex",
	 * "js_ex", "basic_ex", "application_ex", "lv_ex", "title_id"} */
	public static final String[] COL = new String[] {
		"id",
		"lv",
		"html5_ex",
		"css3_ex",
		"js_ex",
		"basic_ex",
		"application_ex",
		"lv_ex",
		"title_id"
	};

	/** ID */
	public String id;
	/** レベル */
	public String lv;
	/** HTML5用経験値 */
	public String html5_ex;
	/** CSS3用経験値 */
	public String css3_ex;
	/** JavaScript用経験値 */
	public String js_ex;
	/** 基本用経験値 */
	public String basic_ex;
	/** 応用用経験値 */
	public String application_ex;
	/** レベル用経験値 */
	public String lv_ex;
	/** 称号ID */
	public String title_id;

	/**
	 * コンストラクタ
	 */
	public MyData() {
		clear();
	}

	/**
	 * Resets all nine fields to null; the constructor relies on this.
	 */
	public void clear() {
		id = null;
		lv = null;
		html5_ex = null;
		css3_ex = null;
		js_ex = null;
		basic_ex = null;
		application_ex = null;
		lv_ex = null;
		title_id = null;
	}

	/**
	 * id=1のマイデータの更新
	 */
	public int update(Context context, ContentValues values) {
		DBHelper dbh = new DBHelper(context);
		// Only the row with id 1 is touched; the return is the number of rows changed, 0 if that
		// row does not exist.
		int updateCount = dbh.db.update(TABLE_NAME, values, COL[0] + "=1", null);
		dbh.cleanup();
		return updateCount;
	}
}
