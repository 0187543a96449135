package com.quadazo.html5.logic;

import android.content.Context;

import com.quadazo.html5.Problem;
import com.quadazo.html5.ProblemDetail;

/**
 * ダイアログ用のロジック処理を振り分けるクラス.
 */
public class DialogLogic extends CommonLogic {

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 */
	public DialogLogic(Context context) {
		super(context);
	}

	/**
	 * 対象の問題を取得する.
	 * @param problem_detail_id 問題詳細ID
	 * @return 対象の問題
	 */
	public Problem getProblem(String problem_detail_id) {
		ProblemDetail problemDetail = this.getProblemDetailFromProblemDetailId(problem_detail_id);
		// The ID must exist in problem_detail. Otherwise problemDetail is null and this line
		// throws NullPointerException.
		return this.getProblemFromId(problemDetail.problem_id);
	}

}
