package com.quadazo.html5.logic;

import android.content.ContentValues;
import android.content.Context;

import com.quadazo.html5.DbCheck;
import com.quadazo.html5.ItemMaster;
import com.quadazo.html5.MyDataItem;
import com.quadazo.html5.util.Util;

/**
 * スプラッシュActivity用ロジッククラス。
 *
 */
public class SplashLogic extends CommonLogic {

	/**
	 * コンストラクター
	 * @param context Context。
	 */
	public SplashLogic(Context context) {
		super(context);
	}
	
	/**
	 * インストール済みか判断。
	 * @return true...インストール済み。
	 *         false...未インストール。
	 */
	public boolean isInstalled() {
		// Runs installInitItem first on every call, so the version's initial item is granted
		// before the flag check.
		boolean returnValue = true;
		// アプリ初回起動時に実行
		installInitItem();
		// DB存在チェック
		DbCheck dbCheckAccess = new DbCheck();
		// DB内のインストール済みフラグ取得
		if(!DbCheck.INSTALL_FLG_ON.equals(dbCheckAccess.getDbCheck(mContext).install_flg)) {
	    	// インストール済みフラグの更新を行う
	    	ContentValues cv = new ContentValues();
	    	// Once the flag is on, later calls return true. False is returned only on the call
	    	// that sets it.
	    	cv.put(DbCheck.COL[1], DbCheck.INSTALL_FLG_ON);
	    	dbCheckAccess.update(mContext, cv);
	    	returnValue = false;
		}
		return returnValue;
	}
	
	/**
	 * アプリ初回起動時に実行。
	 * バージョンに対応した初期アイテムの付与を行う。
	 */
	public void installInitItem() {
		// インストール・アップデート時に実行するアイテムの取得
		ItemMaster itemMasterFinder = new ItemMaster();
		// Install item for the current version code. Each version code can grant its own item
		// once, since isGetItem is checked first.
		ItemMaster itemMaster = itemMasterFinder.getItemMaster(mContext, String.valueOf(Util.getVersionCode(mContext)), ItemMaster.ITEM_TYPE_INSTALL);
		if(null != itemMaster) {
			// MyDataクラス取得
			MyDataItem myDataItem = new MyDataItem();
			// 取得しているかいないかを判定
			if(!myDataItem.isGetItem(mContext, itemMaster.id)) {
				// 未取得の場合はテーブルに登録。
		    	ContentValues cv = new ContentValues();
		    	// アイテムIDの登録
		    	cv.put(MyDataItem.COL[1], itemMaster.id);
		    	// 取得日の登録
		    	cv.put(MyDataItem.COL[2], Util.getCurrentDate());
		    	myDataItem.insert(mContext, cv);
		    	cv.clear();
			}
				
		}
	}
	
}
