package com.quadazo.html5.logic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quadazo.html5.DBHelper;
import com.quadazo.html5.ItemMaster;
import com.quadazo.html5.MyDataItem;
import com.quadazo.html5.TestLog;
import com.quadazo.html5.util.Util;

/**
 * マイデータ用ロジッククラス。
 *
 */
public class MyDataLogic extends CommonLogic {

	/** このクラス名。 */
    public static final String TAG = "MyDataLogic";
	
	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public MyDataLogic(Context context) {
		super(context);
	}
	
	/**
	 * クリアチェック。全ての問題が正解になっていれば問題集クリアが達成されたと判断する。
	 * @return true...クリア達成通知の表示を行う。
	 *         false...クリア達成通知の表示を行わない。
	 */
	public boolean isDisplayClearDialog() {
		// Returns true at most once per item: the item row is inserted before returning true, so
		// later calls find it through isGetItem and return false.
		boolean returnValue = false;
		// 問題集クリア達成通知アイテムの取得
		ItemMaster itemMasterFinder = new ItemMaster();
		// Looks up the clear item for the running version code; if there is no such item, no
		// dialog is shown.
		ItemMaster itemMaster = itemMasterFinder.getItemMaster(mContext, String.valueOf(Util.getVersionCode(mContext)), ItemMaster.ITEM_TYPE_CLEAR);
		if(null != itemMaster) {
			// MyDataクラス取得
			MyDataItem myDataItem = new MyDataItem();
			// 取得しているかいないかを判定
			if(!myDataItem.isGetItem(mContext, itemMaster.id)) {
				// 全ての検定を合格しているかチェック
				if(isAllTestCleared()) {
					// 未取得の場合はテーブルに登録。
			    	ContentValues cv = new ContentValues();
			    	// アイテムIDの登録
			    	cv.put(MyDataItem.COL[1], itemMaster.id);
			    	// 取得日の登録
			    	cv.put(MyDataItem.COL[2], Util.getCurrentDate());
			    	// Recording the item is what makes the notice one-time. It is written only
			    	// after every matching test log has passed.
			    	myDataItem.insert(mContext, cv);
			    	cv.clear();
			    	// 表示フラグをtrueにする
					returnValue = true;
				}
			}
		}
		return returnValue;
	}
	
	/**
	 * クリア判定。アイテムテーブルにデータが存在すればクリアしたと判断する。
	 * @return true...クリアしている。
	 *         false...クリアしていない。
	 */
	public boolean isCleared() {
		// 問題集クリア達成通知アイテムの取得
		ItemMaster itemMasterFinder = new ItemMaster();
		ItemMaster itemMaster = itemMasterFinder.getItemMaster(mContext, String.valueOf(Util.getVersionCode(mContext)), ItemMaster.ITEM_TYPE_CLEAR);
		// MyDataクラス取得
		MyDataItem myDataItem = new MyDataItem();
		return null != itemMaster && myDataItem.isGetItem(mContext, itemMaster.id);
	}

	/**
	 * 全問題の正解判定。
	 * @return true...全ての問題を不正解にしていない。
	 *         false...不正解の問題が存在する。
	 */
	public boolean isAllTestCleared() {
		// Starts as true, so if no test_log rows match, the tests count as all cleared.
		boolean returnValue = true;
		Cursor cs = null;
		DBHelper db = null;
		try {
			db = new DBHelper(mContext);
			StringBuffer sb = new StringBuffer();
			sb.append("select ");
			sb.append(" tl." + TestLog.COL[0] + ",");
			sb.append(" tl." + TestLog.COL[1] + ",");
			sb.append(" tl." + TestLog.COL[2] + ",");
			sb.append(" tl." + TestLog.COL[3] + " ");
			sb.append("from ");
			sb.append(" test_log tl");
			sb.append(getWhere());
			boolean result = false;
			cs = db.db.rawQuery(sb.toString(), null);
		    result = cs.moveToFirst();
			while (result){
				// Index 3 is TestLog.COL[3] by select order. Only the exact string "0" counts as
				// failed; a NULL value reads as null and passes.
				String pass_count = cs.getString(3);
				if("0".equals(pass_count)) {
					// 一つでも不正解が存在する場合はreturnをfalseにする
					returnValue = false;
					// One failure decides the result, so the scan stops here.
					break;
				}
			    result = cs.moveToNext();
			}
		} catch (Exception e) {
			// エラーログ出力
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
			returnValue = false;
		} finally {
			// The cursor is closed before the helper is cleaned up, since it reads through db.db.
			if(cs != null) {
				cs.close();
			}
			if(db != null) {
				db.cleanup();
			}
		}
		return returnValue;
	}
	
	/**
	 * Where句取得。
	 * @return Where句。
	 */
	public String getWhere() {
		// Only version codes 1, 2 and 3 get a filter; any other checks every test. The TestLog.COL[0]
		// values checked grow with the version; for example, version 2 checks 1 to 5.
		String where = "";
		int versionCode = Util.getVersionCode(mContext);
		// DB内の「test_log」テーブルに対してクリア判定を行う
		if(1 == versionCode) {
			// versionCode=1の場合
			where = " where tl." + TestLog.COL[0] + " IN (1,2,3,4)";
		} else if(2 == versionCode) {
			// versionCode=2の場合
			where = " where tl." + TestLog.COL[0] + " IN (1,2,3,4,5)";
		} else if(3 == versionCode) {
			// versionCode=3の場合
			where = " where tl." + TestLog.COL[0] + " IN (1,2,3,4,5,6,7,8)";
		}
		return where;
	}
	
}
