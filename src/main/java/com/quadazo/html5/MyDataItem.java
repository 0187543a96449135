/*
 * Maps my_data_item, which records the item ids the player owns, and reads and writes it.
 * isGetItem reports whether any row has the given item_id, getMyDataItemList loads every row into
 * new instances, and insert adds a row from ContentValues. Each call opens its own DBHelper and
 * calls cleanup before returning; the two readers do this in finally, so cleanup also runs after
 * an exception.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * アイテムデータ保持用
 */
public class MyDataItem {

	/**
	 * ログタグ
	 */
	public static final String TAG = "MyDataItem";

	/** テーブル名 : my_data_item */
	public static final String TABLE_NAME = "my_data_item";
	/** テーブル名の略称 : mdi */
	public static final String TABLE_NAME_OMISSION = "mdi";

	/** マイデータテーブルアイテムのカラム : new String[] { "id", "item_id", "insert_date"} */
	public static final String[] COL = new String[] {
		"id",
		"item_id",
		"insert_date"
	};

	/** ID */
	public String id;
	/** アイテムID */
	public String item_id;
	/** 追加日時 */
	public String insert_date;

	/**
	 * コンストラクタ
	 */
	public MyDataItem() {
		clear();
	}

	public void clear() {
		id = null;
		item_id = null;
		insert_date = null;
	}

	/**
	 * アイテムを持っているかどうかの判定
	 * @param context
	 * @param itemId
	 * @return boolean
	 */
	public boolean isGetItem(Context context, String itemId) {

		boolean ret = false;
		DBHelper dbh = null;
		Cursor cursor = null;
		try {
			dbh = new DBHelper(context);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[0] + ",");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[1] + ",");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[2] + " ");
			sql.append("from ");
			sql.append(" " + MyDataItem.TABLE_NAME + " " + MyDataItem.TABLE_NAME_OMISSION);
			// itemId is spliced into the SQL unquoted, so an itemId of 12 gives where
			// mdi.item_id=12.
			sql.append(" where " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[1] + "=" + itemId);

			cursor = dbh.db.rawQuery(sql.toString(), null);

			boolean isResult = cursor.moveToFirst();
			// One matching row is enough for true; duplicate rows for the same item_id change
			// nothing.
			if(isResult) {
				ret = true;
				cursor.moveToNext();
			}
		} catch(Exception e) {
			// A failed query is logged and returns false, the same result as not owning the item.
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			if(dbh != null) {
				dbh.cleanup();
			}
		}
		return ret;
	}

	/**
	 * MyDataItemリストの取得
	 * @param context
	 * @return MyDataItemのリスト
	 */
	public ArrayList<MyDataItem> getMyDataItemList(Context context) {
		// The list is created before the try, so the caller gets an empty list, never null, when
		// the table is empty or the query fails.
		ArrayList<MyDataItem> itemList = new ArrayList<MyDataItem>();
		DBHelper dbh = null;
		Cursor cursor = null;
		try {
			dbh = new DBHelper(context);
			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[0] + ",");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[1] + ",");
			sql.append(" " + MyDataItem.TABLE_NAME_OMISSION + "." + MyDataItem.COL[2] + " ");
			sql.append("from ");
			sql.append(" " + MyDataItem.TABLE_NAME + " " + MyDataItem.TABLE_NAME_OMISSION);

			cursor = dbh.db.rawQuery(sql.toString(), null);

			for(boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor.moveToNext()){
				MyDataItem myDataItem = new MyDataItem();
				// Indexes 0 to 2 follow the select order: id, item_id, insert_date.
				myDataItem.id = cursor.getString(0);
				myDataItem.item_id = cursor.getString(1);
				myDataItem.insert_date = cursor.getString(2);
				itemList.add(myDataItem);
			}
		} catch(Exception e) {
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if(cursor != null) {
				cursor.close();
			}
			if(dbh != null) {
				dbh.cleanup();
			}
		}
		return itemList;
	}

	public long insert(Context context, ContentValues values) {
		DBHelper dbh = new DBHelper(context);
		// Returns the new row id, or -1 if SQLite rejects the insert.
		long updateId = dbh.db.insert(MyDataItem.TABLE_NAME, null, values);
		dbh.cleanup();
		return updateId;
	}
}
