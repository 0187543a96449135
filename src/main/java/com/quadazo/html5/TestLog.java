/*
 * Maps rows of the test_log table (id, test id, try count, pass count) to objects, holding every
 * value as a String. getTestLog looks up a row by test id through a DBHelper, update writes
 * ContentValues to the row with a given id, and isGetExLimit checks the loaded pass count. Each
 * database method builds its own DBHelper and calls cleanup on it.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

/**
*テストログのモデルクラス
* DBとPOJOの橋渡し
*
 */
public class TestLog {

	// TAG
	public static final String TAG = "TestLog";
	// テーブル名省略名
	public static final String TABLE_NAME_OMISSION = "tl";
	// テーブル名
	public static final String TABLE_NAME = "test_log";
	//カラム名
	public static final String [] COL = {
			//ID
			 "id",
			//テストID   対応テストヘッダ-id
			 "test_id",
			//試行回数
			 "try_count",
			//成功回数
			 "pass_count",
	};
	//ID
	public String id;
	//テストID   対応テストヘッダ-id
	public String test_id;
	//試行回数
	public String try_count;
	//成功回数
	public String pass_count;
	//デフォルトカウント
	public static final String  DEFAULT_COUNT = "0";
	//一問のみ取得
	public static final int GET_EX_LIMIT_COUNT = 1;
	/**
	 *
	 * 初期化処理
	 *
	 */
	public TestLog(){
		this.clear();
	}

	/**
	 *
	 * クリアして初期状態にする処理
	 *
	 */
	public void clear(){
		//全カラムにnullを代入
		this.id = null;
		this.test_id = null;
		this.try_count = null;
		this.pass_count = null;
	}

	/**
	 * TESTLOGデータ更新処理
	 * @param context
	 * @param cv
	 * @param id
	 * @return 更新件数
	 */
	public int update(Context context,ContentValues cv,String id){
		//returnするのint型
			int updateCount = 0;
			//表を持っているdatabaseのhelper
			DBHelper helper = new DBHelper(context);

			//更新update
			//(table名,更新内容コンテントバリュー,where条件,where条件の値)
			//idがnullの場合はバインドせず、どの行にも一致しない
			updateCount = helper.db.update(TABLE_NAME, cv, COL[0] + "=?", id == null ? null : new String[] { id });
			helper.cleanup();

			return updateCount;
	}
	/**
	 * 成功回数が取得上限回数に達しているか判定
	 * @return
	 */
	public boolean isGetExLimit(){
		// Precondition: pass_count must be a decimal integer string, because Integer.valueOf
		// throws NumberFormatException on null or on other text. With the limit of 1, "0" gives
		// false, while "1" or "3" gives true.
		return	 GET_EX_LIMIT_COUNT <= Integer.valueOf(pass_count);
	}
	/**
	 * テストログデータを取得処理
	 * @param context
	 * @param test_id
	 * @return
	 */
	public TestLog getTestLog(Context context ,String test_id){
		//dbのポインタもう読まないリソース解放
		Cursor c = null;
		//表を持っているdatabaseのhelper
		DBHelper helper = null;
		TestLog testLog = null;
		try{
			helper = new DBHelper(context);

			// Builds "select tl.id, tl.test_id, tl.try_count, tl.pass_count from test_log tl where
			// tl.test_id=?" and binds test_id to the placeholder.
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" tl."+COL[0] + "," );
			sql.append(" tl."+COL[1] + "," );
			sql.append(" tl."+COL[2] + "," );
			sql.append(" tl."+COL[3] + " " );
			sql.append("from ");
			sql.append(" " + TABLE_NAME + " "+TABLE_NAME_OMISSION);
			sql.append(" where tl." + COL[1] + "=?");
			c = helper.db.rawQuery(sql.toString() , test_id == null ? null : new String[] { test_id });
			boolean isResult = c.moveToFirst();
			// Only the first matching row is read. With no match, testLog stays null; an exception
			// is logged and also yields null, so callers must check for null.
			if(isResult){
				testLog = new TestLog();
				//(カラムインデックス）
				testLog.id = c.getString(0);
				testLog.test_id = c.getString(1);
				testLog.try_count = c.getString(2);
				testLog.pass_count  = c.getString(3);

				c.moveToNext();
			}
		} catch(Exception e){
			Log.e(TAG,"error occured!! cause : " +e .getMessage());
		} finally{
			//リソースフリーになる
			if(c != null){
				c.close();
			}
			if(helper != null){
				helper.cleanup();
			}
		}
		return testLog;
	}

}
