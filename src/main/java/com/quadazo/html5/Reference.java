package com.quadazo.html5;

import java.io.File;

/**
 * リファレンスデータ保持用
 */
public class Reference {

	/**
	 * ログタグ
	 */
	public static final String TAG = "Reference";

	/** テーブル名 : reference */
	public static final String TABLE_NAME = "reference";
	/** テーブル名の略称 : r */
	public static final String TABLE_NAME_OMISSION = "r";

	/** リファレンステーブルのカラム : new String[] { "id", "lv", "title", "type",
	 * "type_detail", "path_type", "file_name", "keyword1", "keyword2", "keyword3"} */
	public static final String[] COL = new String[] {
		"id",
		"lv",
		"title",
		"type",
		"type_detail",
		"path_type",
		"file_name",
		"keyword1",
		"keyword2",
		"keyword3"
	};

	/**
	 * 参照先のロード時に必要なタイプ
	 * <I>「1」=HTML <br>
	 *    「2」=CSS <br>
	 *    「3」=JAVASCRIPT
	 */
	public static final String TYPE_HTML = "1";
	/**
	 * 参照先のロード時に必要なタイプ
	 * <I>「1」=HTML <br>
	 *    「2」=CSS <br>
	 *    「3」=JAVASCRIPT
	 */
	public static final String TYPE_CSS = "2";
	/**
	 * 参照先のロード時に必要なタイプ
	 * <I>「1」=HTML <br>
	 *    「2」=CSS <br>
	 *    「3」=JAVASCRIPT
	 */
	public static final String TYPE_JAVASCRIPT = "3";

	/** 詳細タイプ：HTMLのタグ・エレメント */
	public static final String TYPE_DETAIL_HTML_TAG_ELEMENTS = "1";
	/** 詳細タイプ：CSSのルール */
	public static final String TYPE_DETAIL_CSS_RULE = "101";
	/** 詳細タイプ：CSSのプロパティ */
	public static final String TYPE_DETAIL_CSS_PROPERTY = "100";
	/** 詳細タイプ：JavaScriptのテクニック */
	public static final String TYPE_DETAIL_JAVASCRIPT_TECHNIQUE = "201";
	/** 詳細タイプ：JavaScriptの文法 */
	public static final String TYPE_DETAIL_JAVASCRIPT_GRAMMER = "200";

	/**
	 * pathType用定数（1）
	 * フォルダ構成<br>
	 * −ref<br>
	 *    |−html<br>
	 *    　|−tag<br>
	 *    　　|−elements
	 */
	public static final String PATH_TYPE_1 = "1";
	/**
	 * Each path is relative to ASSETS_REF_FOLDER_PATH with no leading or trailing slash;
	 * getLoadPath adds the separator.
	 */
	public static final String PATH_TYPE_1_PATH = "html/tag/elements";

	/**
	 * pathType用定数（2）
	 * フォルダ構成<br>
	 * −ref<br>
	 *    |−css<br>
	 *    　|−rule
	 */
	public static final String PATH_TYPE_2 = "2";
	public static final String PATH_TYPE_2_PATH = "css/rule";

	/**
	 * pathType用定数（3）
	 * フォルダ構成<br>
	 * −ref<br>
	 *    |−css<br>
	 *    　|−property
	 */
	public static final String PATH_TYPE_3 = "3";
	public static final String PATH_TYPE_3_PATH = "css/property";

	/**
	 * pathType用定数（4）
	 * フォルダ構成<br>
	 * −ref<br>
	 *    |−js<br>
	 *    　|−grammar
	 */
	public static final String PATH_TYPE_4 = "4";
	public static final String PATH_TYPE_4_PATH = "js/grammar";

	/**
	 * pathType用定数（5）
	 * フォルダ構成<br>
	 * −ref<br>
	 *    |−js<br>
	 *    　|−technique
	 */
	public static final String PATH_TYPE_5 = "5";
	public static final String PATH_TYPE_5_PATH = "js/technique";

	/** ID */
	public String id;
	/** レベル */
	public String lv;
	/** 参照ファイルタイトル */
	public String title;
	/** リファレンスタイプ */
	public String type;
	/** 詳細タイプ */
	public String type_detail;
	/** パスタイプ */
	public String path_type;
	/** ファイル名 */
	public String file_name;
	/** キーワード1 */
	public String keyword1;
	/** キーワード2 */
	public String keyword2;
	/** キーワード3 */
	public String keyword3;

	/** アセットフォルダ配下のリファレンスフォルダのパス */
	public static final String ASSETS_REF_FOLDER_PATH = "file:///android_asset/html/ref/";

	/** アセットフォルダのベースパス */
	public static final String ASSETS_BASE_PATH = "file:///android_asset/";

	/**
	 * コンストラクタ
	 */
	public Reference() {
		clear();
	}

	/**
	 * Resets all ten fields to null; the constructor relies on this.
	 */
	public void clear() {
		id = null;
		lv = null;
		title = null;
		type = null;
		type_detail = null;
		path_type = null;
		file_name = null;
		keyword1 = null;
		keyword2 = null;
		keyword3 = null;
	}

	/**
	 * アセット内フォルダ階層からWebViewに読み込みさせるPathの取得
	 * @return ロードのためのパス
	 *
	 */
	public String getLoadPath() {
		StringBuffer sb = new StringBuffer();
		sb.append(ASSETS_REF_FOLDER_PATH);

		// An unknown or null path_type appends no folder, so the file name follows the ref folder
		// directly after an extra separator.
		if(PATH_TYPE_1.equals(path_type)) {
			sb.append(PATH_TYPE_1_PATH);
		} else if(PATH_TYPE_2.equals(path_type)) {
			sb.append(PATH_TYPE_2_PATH);
		} else if(PATH_TYPE_3.equals(path_type)) {
			sb.append(PATH_TYPE_3_PATH);
		} else if(PATH_TYPE_4.equals(path_type)) {
			sb.append(PATH_TYPE_4_PATH);
		} else if(PATH_TYPE_5.equals(path_type)) {
			sb.append(PATH_TYPE_5_PATH);
		}
		sb.append(File.separator + file_name);
		return sb.toString();
	}
}
