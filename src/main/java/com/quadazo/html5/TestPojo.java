package com.quadazo.html5;

/**
 * view表示用pojo
 */
public class TestPojo {
	//ID
	public String id;
	//タイトルID  #境界  問題カテゴリに対応
	public String title_id;
	//VIEWタイトル  #境界  問題カテゴリ
	public String title_name;
	//問題ID  #境界 １くくりの内容に対応
	public String problem_id;
	//試行回数
	public String try_count;
	//成功回数
	public String pass_count;
	//難易度 #境界
	public String lv;
	//テスト内容   問題詳細問題文
	public String test_content;
	//表示フラッグ
	public String display_flg;





}
