package com.quadazo.html5;

/**
 * 問題詳細と回答ログのデータ保持用
 */
public class ProblemDetailPojo {

	/** ID */
	public String id;
	/** 問題ID */
	public String problem_id;
	/** 問題詳細タイトル */
	public String problem_detail_title;
	/** 問題詳細短いタイトル */
	public String problem_detail_short_title;
	/** 問題詳細内容 */
	public String problem_detail_content;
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
	/** 回答数 */
	public String answer_count;
	/** 正解数 */
	public String correct_answer_count;
}
