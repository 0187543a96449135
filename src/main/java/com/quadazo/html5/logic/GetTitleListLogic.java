/*
 * Lists every title together with whether and when the player got it. It starts from title_master,
 * left-joins my_data_title on the title ID, and maps each row into a GetTitlePojo ordered by title
 * ID. The method follows the base class pattern: it uses its own DBHelper, cleans up in finally,
 * and logs errors.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.GetTitlePojo;
import com.quadazo.html5.MyDataTitle;
import com.quadazo.html5.TitleMaster;

import java.util.ArrayList;

/**
 * 称号取得の処理を振り分けるクラス.
 */
public class GetTitleListLogic extends CommonLogic {

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 */
	public GetTitleListLogic(Context context) {
		super(context);
	}

	/**
	 * 称号すべてを取得する.<br />
	 * @return 称号リスト
	 */
	public ArrayList<GetTitlePojo> getGetTitlePojoList() {
		ArrayList<GetTitlePojo> list = new ArrayList<GetTitlePojo>();

		Cursor cursor = null;
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(mContext);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" tm." + TitleMaster.COL[0] + ",");
			sql.append(" tm." + TitleMaster.COL[1] + ",");
			sql.append(" tm." + TitleMaster.COL[2] + ",");
			sql.append(" tm." + TitleMaster.COL[3] + ",");
			// Index 4 holds the acquisition date from my_data_title. It is null for titles not yet
			// earned, which callers can use to tell earned titles from unearned ones.
			sql.append(" mdt." + MyDataTitle.COL[2] + " ");

			sql.append("from ");
			sql.append(" title_master tm");

			// Titles without a my_data_title row still appear. A title with several matching rows
			// appears once per row.
			sql.append(" LEFT OUTER JOIN my_data_title mdt");
			sql.append("     ON tm." + TitleMaster.COL[0]);
			sql.append(" = mdt." + MyDataTitle.COL[1]);

			// Rows come back sorted by title ID from title_master.
			sql.append(" order by tm." + TitleMaster.COL[0]);

			cursor = dbHelper.db.rawQuery(sql.toString(), null);

			for (boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor
					.moveToNext()) {
				GetTitlePojo obj = new GetTitlePojo();
				obj.title_id = cursor.getString(0);
				obj.title_name = cursor.getString(1);
				obj.explain = cursor.getString(2);
				obj.msg = cursor.getString(3);
				obj.insert_date = cursor.getString(4);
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
		// The list is empty or partial when the query fails.
		return list;
	}

}
