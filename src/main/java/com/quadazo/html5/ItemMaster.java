/*
 * Looks up rows of the item_master table, which lists items by name, description, app version
 * code, type and item code. The two getItemMaster overloads build the same six-column select and
 * differ only in the where clause: one matches app version code and type, the other matches id.
 * Each opens a DBHelper, reads at most the first matching row into a new ItemMaster, and releases
 * the cursor and helper in finally.
 */
package com.quadazo.html5;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class ItemMaster {

    /** ログ出力用タグ */
    public static final String TAG = "ItemMaster";

    /** TABLE名 */
    public static final String TABLE_NAME = "item_master";

    /** SQL文でのTABLE名省略名 */
    public static final String TABLE_NAME_OMISSION = "im";
    /** タイプ：インストール */
    public static final String ITEM_TYPE_INSTALL = "0";
    /** タイプ：難易度クリア */
    public static final String ITEM_TYPE_CLEAR = "1";

    /** カラムリスト */
    public static final String[] COL =
            {
                    "id", "item_name", "explanation", "app_version_code", "type", "item_code"
            };

    /** id */
    public String id;

    /** アイテム名(item_name) */
    public String item_name;

    /** アイテム説明(explanation) */
    public String explanation;

    /** アプリバージョンコード(app_version_code) */
    public String app_version_code;

    /** タイプ(0:インストール 1:難易度クリア) */
    public String type;

    /** アイテムコード(item_code) */
    public String item_code;

    /**
     * コンストラクタ
     */
    public ItemMaster() {
        clear();
    }

    /**
     * インスタンス各項目の中身を初期化する
     */
    public void clear() {
        id = null;
        item_name = null;
        explanation = null;
        app_version_code = null;
        type = null;
        item_code = null;
    }

    /**
     * getItemMaster取得
     * @param context Androidフレームワークのcontext
     * @return ItemMasterのインスタンス
     */
    public ItemMaster getItemMaster(Context context, String version_code, String type) {
        // Returns a new instance rather than filling this one, so it can be called on any
        // ItemMaster, even a blank one.
        ItemMaster itemMaster = null;
        Cursor c = null;
        DBHelper dBHelper = null;
        boolean isResult;
        try {
            dBHelper = new DBHelper(context);
            StringBuffer sql = new StringBuffer();
            sql.append("select ");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[0] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[1] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[2] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[3] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[4] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[5] + " ");
            sql.append("from ");
            sql.append(" " + TABLE_NAME + " " + TABLE_NAME_OMISSION);
            // The alias im is written out here and must stay equal to TABLE_NAME_OMISSION. Both
            // values are bound as strings; for example, version_code "5" with type ITEM_TYPE_CLEAR
            // gives args {"5", "1"} for app_version_code=? and type=?.
            sql.append(" where im." + COL[3] + "=?");
            sql.append(" and im." + COL[4] + "=?");

            // A null version_code or type cannot be bound and makes rawQuery throw, and the catch
            // below turns that into a null result.
            c = dBHelper.db.rawQuery(sql.toString(), new String[]{version_code, type});

            isResult = c.moveToFirst();

            // 先頭の1件のみ取得する
            if (isResult){

                // Column indexes 0 to 5 follow the select order, which follows COL, so adding a
                // column means changing both the select list and these reads.
                itemMaster = new ItemMaster();
                itemMaster.id = c.getString(0);
                itemMaster.item_name = c.getString(1);
                itemMaster.explanation = c.getString(2);
                itemMaster.app_version_code = c.getString(3);
                itemMaster.type = c.getString(4);
                itemMaster.item_code = c.getString(5);

                c.moveToNext();
            }
        } catch(Exception error) {
            // Any failure is logged and the method returns null, the same as when no row matches.
            Log.e(TAG, "error occured!! cause : " + error.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
            if (dBHelper != null) {
                dBHelper.cleanup();
            }
        }
        return itemMaster;
    }

    /**
     * getItemMaster取得
     * @param context Androidフレームワークのcontext
     * @return ItemMasterのインスタンス
     */
    public ItemMaster getItemMaster(Context context, String item_id) {
        ItemMaster itemMaster = null;
        Cursor c = null;
        DBHelper dBHelper = null;
        boolean isResult;
        try {
            dBHelper = new DBHelper(context);
            StringBuffer sql = new StringBuffer();
            sql.append("select ");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[0] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[1] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[2] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[3] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[4] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[5] + " ");
            sql.append("from ");
            sql.append(" " + TABLE_NAME + " " + TABLE_NAME_OMISSION);
            // Filters on the id column, with item_id bound as the single argument.
            sql.append(" where im." + COL[0] + "=?");

            // Logs the full SQL text on every call, unlike the other overload.
            Log.d(TAG, "sql :" + sql.toString());

            c = dBHelper.db.rawQuery(sql.toString(), new String[]{item_id});

            isResult = c.moveToFirst();

            // 先頭の1件のみ取得する
            if (isResult){

                // Same column-to-field mapping as the other overload; keep both in step when COL
                // changes.
                itemMaster = new ItemMaster();
                itemMaster.id = c.getString(0);
                itemMaster.item_name = c.getString(1);
                itemMaster.explanation = c.getString(2);
                itemMaster.app_version_code = c.getString(3);
                itemMaster.type = c.getString(4);
                itemMaster.item_code = c.getString(5);

                c.moveToNext();
            }
        } catch(Exception error) {
            Log.e(TAG, "error occured!! cause : " + error.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
            if (dBHelper != null) {
                dBHelper.cleanup();
            }
        }
        // Null when no row has this id or the query failed.
        return itemMaster;
    }
}
