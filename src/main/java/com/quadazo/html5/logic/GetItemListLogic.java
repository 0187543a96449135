/*
 * Lists the items the player holds. It reads my_data_item rows, joins item_master to attach each
 * item's name, and maps every row into an ItemPojo. The method follows the base class query
 * pattern: it opens its own DBHelper, closes the cursor and cleans up in finally, and logs errors.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.ItemMaster;
import com.quadazo.html5.ItemPojo;
import com.quadazo.html5.MyDataItem;

import java.util.ArrayList;

/**
 * アイテム取得の処理を振り分けるクラス.
 */
public class GetItemListLogic extends CommonLogic {

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 */
	public GetItemListLogic(Context context) {
		super(context);
	}

	/**
	 * 所持アイテムすべてを取得する.<br />
	 * @return アイテムリスト
	 */
	public ArrayList<ItemPojo> getMyDataItemList() {
		ArrayList<ItemPojo> list = new ArrayList<ItemPojo>();

		Cursor cursor = null;
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(mContext);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" mdi." + MyDataItem.COL[0] + ",");
			sql.append(" mdi." + MyDataItem.COL[1] + ",");
			sql.append(" mdi." + MyDataItem.COL[2] + ",");
			// The item name comes from item_master and lands at cursor index 3, after the three
			// my_data_item columns.
			sql.append(" im." + ItemMaster.COL[1] + " ");

			sql.append("from ");
			sql.append(" my_data_item mdi");

			// With the LEFT OUTER JOIN, an item whose ID has no item_master row is still listed,
			// with a null item_name.
			sql.append(" LEFT OUTER JOIN item_master im");
			sql.append("     ON mdi." + MyDataItem.COL[1]);
			sql.append(" = im." + ItemMaster.COL[0]);

			// The query has no where or order by, so every held item is returned in whatever order
			// the database yields.
			cursor = dbHelper.db.rawQuery(sql.toString(), null);

			for (boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor
					.moveToNext()) {
				ItemPojo obj = new ItemPojo();
				obj.id = cursor.getString(0);
				obj.item_id = cursor.getString(1);
				obj.insert_date = cursor.getString(2);
				obj.item_name = cursor.getString(3);
				list.add(obj);
			}
		} catch (Exception e) {
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if(dbHelper != null) {
				dbHelper.cleanup();
			}
		}
		// The list is empty when there are no items or the query fails.
		return list;
	}

}
