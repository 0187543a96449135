package com.quadazo.html5;

/**
 *
 * テスト詳細のモデルクラス
 * DBとPOJOの橋渡し
 *
 */
public class TestDetail {
	// TAG
	public static final String TAG = "TestDetail";
	// テーブル名省略名
	public static final String TABLE_NAME_OMISSION = "td";
	// テーブル名
	public static final String TABLE_NAME = "test_detail";
	//初期設定用定数
	public static final String EX_ZERO = "0";
	//カラム名
	public static final String [] COL = {
		//id
		"id",
		//test_id テストヘッダとの紐付け用id
		"test_id",
		//next_test_detail_id 次に進むテストの詳細ID
		"next_test_detail_id",
		//test_detail_title 詳細テストタイトル設定
		"test_detail_title",
		//test_detail_short_title 詳細テストの簡易版設定
		"test_detail_short_title",
		//テスト詳細内容
		"test_detail_content",
		//html5の経験値
		"html5_ex",
		//css3の経験値
		"css3_ex",
		//jsの経験値
		"js_ex",
		//基礎知識の経験値
		"basic_ex",
		//応用の経験値
		"application_ex",
		//総合の経験値
		"lv_ex"

	};
	//id
	public String id;
	//test_id テストヘッダとの紐付け用id
	public String test_id;
	//next_test_detail_id 次に進むテストの詳細ID
	public String next_test_detail_id;
	//test_detail_title 詳細テストタイトル設定
	public String test_detail_title;
	//test_detail_short_title 詳細テストの簡易版設定
	public String test_detail_short_title;
	//テスト詳細内容
	public String test_detail_content;
	//html5の経験値
	public String html5_ex;
	//css3の経験値
	public String css3_ex;
	//jsの経験値
	public String js_ex;
	//基礎知識の経験値
	public String basic_ex;
	//応用の経験値
	public String application_ex;
	//総合の経験値
	public String lv_ex;

	/**
	 *
	 * 初期化処理
	 *
	 */
	public TestDetail() {
		// Every field starts null and stays null until it is filled from a query or set directly.
		// The COL names above follow the same order as these fields. EX_ZERO is not applied at
		// construction.
		this.clear();

	}

	/**
	 * TestDetailクラスの初期化処理
	 *
	 */
	public void clear() {
		//全カラムにnullを代入
		//ID
		this.id = null;
		//テストID
		this.test_id = null;
		//次のテスト詳細ID
		this.next_test_detail_id = null;
		//テスト詳細タイトル
		this.test_detail_title = null;
		//テスト詳細タイトル省略名
		this.test_detail_short_title = null;
		//テスト詳細内容
		this.test_detail_content = null;
		//Html5経験値
		this.html5_ex = null;
		//Css3経験値
		this.css3_ex = null;
		//js経験値
		this.js_ex = null;
		//基礎知識経験値
		this.basic_ex = null;
		//応用経験値
		this.application_ex = null;
		//総合経験値
		this.lv_ex = null;
	}
}
