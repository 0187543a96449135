/*
 * Reads a problem's HTML by taking the folder from Util.getProblemFolder, adding "problem.html",
 * and loading that path through Util.getHtml.
 */
package com.quadazo.html5.logic;

import android.content.Context;

import com.quadazo.html5.util.Util;

import java.io.File;

/**
 * 問題内容表示Activity用ロジッククラス。
 *
 */
public class ProblemContentLogic extends CommonLogic {

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public ProblemContentLogic(Context context) {
		super(context);
	}
	
	/**
	 * 問題内容を表すHTMLの取得。
	 * @param problem_detail_id 問題詳細ID。
	 * @return 問題内容HTML。
	 */
	public String getHtml(String problem_detail_id) {
		String problem_folder = Util.getProblemFolder(problem_detail_id);
		// For example, folder "p1" gives "p1/problem.html" on Android.
		String filePath = problem_folder + File.separator + "problem.html";
		return Util.getHtml(mContext, filePath);
	}

}
