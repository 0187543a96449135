/*
 * Maps problem_detail rows, which hold a problem's text and the experience values for each
 * category, and builds the status messages shown after a correct answer. Each of the six getMsg
 * methods checks one experience field against EX_ZERO. It returns null when the field is exactly
 * "0"; otherwise it passes a category string resource and the field's value to
 * Util.convertStatusMsg.
 */
package com.quadazo.html5;

import android.content.Context;

import com.quadazo.html5.util.Util;

/**
 * 問題詳細データ保持用
 */
public class ProblemDetail {

	/**
	 * ログタグ
	 */
	public static final String TAG = "ProblemDetail";

	/** テーブル名 : problem_detail */
	public static final String TABLE_NAME = "problem_detail";
	/** テーブル名の略称 : pd */
	public static final String TABLE_NAME_OMISSION = "pd";

	/** 問題詳細テーブルのカラム : new String[] { "id", "problem_id", "problem_detail_title",
	 * "problem_detail_short_title", "problem_detail_content", "html5_ex", "css3_ex",
	 * "js_ex", "basic_ex", "application_ex", "lv_ex"} */
	public static final String[] COL = new String[] {
		"id",
		"problem_id",
		"problem_detail_title",
		"problem_detail_short_title",
		"problem_detail_content",
		"html5_ex",
		"css3_ex",
		"js_ex",
		"basic_ex",
		"application_ex",
		"lv_ex"
	};

	/** 経験値ゼロ */
	public static final String EX_ZERO = "0";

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

	/**
	 * コンストラクタ
	 */
	public ProblemDetail() {
		clear();
	}

	public void clear() {
		id = null;
		problem_id = null;
		problem_detail_title = null;
		problem_detail_short_title = null;
		problem_detail_content = null;
		html5_ex = null;
		css3_ex = null;
		js_ex = null;
		basic_ex = null;
		application_ex = null;
		lv_ex = null;
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （lv）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgEx(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// 全体の経験値UP確認
		if(EX_ZERO.equals(lv_ex)) {
			// The comparison is by text, so only the exact string "0" counts as no gain; "00" or a
			// null field take the message branch instead.
			return null;
		} else {
			// The resource string and lv_ex are passed to Util.convertStatusMsg, and its result is
			// the whole message, since the buffer gets nothing else.
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_ex_msg),
							lv_ex));
		}
		return status_msg.toString();
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （html5）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgHtml5Ex(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// HTMLの経験値UP確認
		if(EX_ZERO.equals(html5_ex)) {
			// Example: an html5_ex of "0" returns null here, while "3" yields the converted HTML5
			// message.
			return null;
		} else {
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_html5_msg),
							html5_ex));
		}
		return status_msg.toString();
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （css3）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgCss3Ex(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// CSSの経験値UP確認
		if(EX_ZERO.equals(css3_ex)) {
			// Same rule as the other getters: null means this problem adds no CSS3 experience.
			return null;
		} else {
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_css3_msg),
							css3_ex));
		}
		return status_msg.toString();
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （javascript）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgJsEx(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// JavaScriptの経験値UP確認
		if(EX_ZERO.equals(js_ex)) {
			// A js_ex of null is not equal to EX_ZERO, so it is passed on to Util.convertStatusMsg
			// instead of returning null.
			return null;
		} else {
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_js_msg),
							js_ex));
		}
		return status_msg.toString();
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （basic）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgBasicEx(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// Basicの経験値UP確認
		if(EX_ZERO.equals(basic_ex)) {
			return null;
		} else {
			// Uses the basic-category string resource; only the resource and the field differ
			// between these six methods.
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_basic_msg),
							basic_ex));
		}
		return status_msg.toString();
	}

	/**
	 * problemDetail1問正解の際の経験値加算のメッセージ
	 * （application）
	 * @param context
	 * @return メッセージ（経験値が0の場合はnull）
	 */
	public String getMsgApplicationEx(Context context) {
		StringBuffer status_msg = new StringBuffer();
		// Applicationの経験値UP確認
		if(EX_ZERO.equals(application_ex)) {
			return null;
		} else {
			status_msg.append(
					Util.convertStatusMsg(
							context.getString(R.string.status_improved_application_msg),
							application_ex));
		}
		// Returns the converted text; a zero gain never reaches this line because of the early
		// null return.
		return status_msg.toString();
	}
}
