package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;

/**
 * 問題詳細ログデータ保持用
 */
public class ProblemDetailLog {

	/**
	 * 経験値付与の上限となる正解回数
	 * <I>正解回数がこの値以上のものは経験値の付与対象としない</I>
	 */
	public static final int GET_EX_LIMIT_COUNT = 5;

	/**
	 * ログタグ
	 */
	public static final String TAG = "ProblemDetailLog";

	/** テーブル名 : problem_detail_log */
	public static final String TABLE_NAME = "problem_detail_log";
	/** テーブル名の略称 : pdl */
	public static final String TABLE_NAME_OMISSION = "pdl";

	/** 問題詳細ログテーブルのカラム : new String[] { "id", "problem_detail_id",
	 * "answer_count", "correct_answer_count"} */
	public static final String[] COL = new String[] {
		"id",
		"problem_detail_id",
		"answer_count",
		"correct_answer_count"
	};

	/** デフォルトカウント回数 */
	public static final String DEFAULT_COUNT = "0";

	/** ID */
	public String id;
	/** 問題詳細ID */
	public String problem_detail_id;
	/** 回答数 */
	public String answer_count;
	/** 正解数 */
	public String correct_answer_count;

	/**
	 * コンストラクタ
	 */
	public ProblemDetailLog() {
		clear();
	}

	public void clear() {
		id = null;
		problem_detail_id = null;
		answer_count = null;
		correct_answer_count = null;
	}

	/**
	 * 指定IDの問題詳細ログの更新
	 * @param context
	 * @param values
	 * @param id
	 * @return 更新件数
	 */
	public int update(Context context, ContentValues values, String id) {
		DBHelper dbh = new DBHelper(context);
		// id goes into the where clause as-is and must be a bare numeric id; returns rows changed,
		// 0 if none match.
		int updateCount = dbh.db.update(TABLE_NAME, values, COL[0] + "=" + id, null);
		dbh.cleanup();
		return updateCount;
	}

	/**
	 * 経験値付与回数の超過判定
	 * @return boolean
	 */
	public boolean isGetExLimit() {
		// correct_answer_count must hold a number, or Integer.valueOf throws; e.g. 4 gives false,
		// 5 and above give true.
		if(GET_EX_LIMIT_COUNT <= Integer.valueOf(correct_answer_count)) {
			return true;
		}
		return false;
	}
}
