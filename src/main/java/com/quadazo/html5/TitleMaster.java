package com.quadazo.html5;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class TitleMaster {
	public static final String TAG = "TitleMaster";
	// テーブル名省略名
	public static final String TABLE_NAME_OMISSION = "tm";
	// テーブル名
	public static final String TABLE_NAME = "title_master";
	//カラム名
	public static final String [] COL = {
			//ID
			 "id",
			//タイトル名  思考_etc
			 "title",
			//説明
			 "explain",
			//メッセージ  次物で問題など
			 "msg",
	};
	//ID
	public String id;
	//タイトル名  思考_etc
	public String title;
	//説明
	public String explain;
	//メッセージ  次物で問題など
	public String msg;

	/**
	 *
	 * 初期化処理
	 *
	 */
	public TitleMaster(){
		// Every field starts null until it is filled.
		this.clear();
	}

	/**
	 *
	 * クリアして初期状態にする処理
	 *
	 */
	public void clear(){
			this.id = null;
			this.title = null;
			this.explain = null;
			this.msg = null;
	}
	/**
	 * タイトルマスタデータを取得処理
	 * @param context
	 * @param title_id
	 * @return
	 */
	public TitleMaster getTitleMaster(Context context ,String title_id){
		//dbのポインタもう読まないリソース解放
		Cursor c = null;
		//表を持っているdatabaseのhelper
		DBHelper helper = null;
		TitleMaster titleMaster = null;
		try{
			helper = new DBHelper(context);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" tm."+COL[0] + "," );
			sql.append(" tm."+COL[1] + "," );
			sql.append(" tm."+COL[2] + "," );
			sql.append(" tm."+COL[3] + " " );
			sql.append("from ");
			sql.append(" " + TABLE_NAME +" "+ TABLE_NAME_OMISSION);
			// Looks up by the title_master id, passed as a bound argument.
			sql.append(" where tm." + COL[0] + "=?");
			c = helper.db.rawQuery(sql.toString() , title_id == null ? null : new String[] { title_id });
			boolean isResult = c.moveToFirst();
			if(isResult){
				// Only the first matching row is read. Indexes 0 to 3 map to id, title, explain and
				// msg in select order.
				titleMaster = new TitleMaster();
				titleMaster.id = c.getString(0);
				titleMaster.title = c.getString(1);
				titleMaster.explain = c.getString(2);
				titleMaster.msg = c.getString(3);
				c.moveToNext();
			}
		} catch(Exception e){
			// Failures are logged and null is returned, the same as when no row matches.
			Log.e(TAG,"error occured!! cause : " +e .getMessage());
		}finally{
			//リソースフリーになる
			if(c != null){
				c.close();
			}
			// Runs on success and on error alike, so the cursor and helper are always released.
			if(helper != null){
				helper.cleanup();
			}

		}
		return titleMaster;
	}
}
