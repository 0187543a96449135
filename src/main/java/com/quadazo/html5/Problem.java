package com.quadazo.html5;

/**
 * 問題データ保持用
 */
public class Problem {

	/**
	 * ログタグ
	 */
	public static final String TAG = "Problem";

	/** 問題タイプ：HTML5 */
	public static final int TYPE_HTML5 = 1;
	/** 問題タイプ：CSS3 */
	public static final int TYPE_CSS3 = 2;
	/** 問題タイプ：JAVASCRIPT */
	public static final int TYPE_JS = 3;

	/** テーブル名 : problem */
	public static final String TABLE_NAME = "problem";
	/** テーブル名の略称 : p */
	public static final String TABLE_NAME_OMISSION = "p";

	/** 問題テーブルのカラム : new String[] { "id", "lv", "lv_content", "type"} */
	public static final String[] COL = new String[] {
		"id",
		"lv",
		"lv_content",
		"type"
	};

	/** ID */
	public String id;
	/** レベル */
	public String lv;
	/** レベル内容 */
	public String lv_content;
	/** 問題タイプ */
	public String type;

	/** 存在する問題をすべてクリアしているかどうかのフラグ */
	public boolean isAllProblemCleared;

	/**
	 * コンストラクタ
	 */
	public Problem() {
		clear();
	}

	public void clear() {
		id = null;
		lv = null;
		lv_content = null;
		type = null;
		// The flag is reset too, so a reused instance does not keep an earlier "all cleared"
		// result.
		isAllProblemCleared = false;
	}
}
