package com.quadazo.html5;

/**
 * 知識レベル表示ページ(自分のレベル表示)用
 */
public class MyDataPojo {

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
	/** 称号 */
	public String title;
}
