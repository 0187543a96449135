/*
 * Reads and updates the db_check table that holds an install flag. update writes the given values
 * to the row whose id is 1, and getDbCheck returns the first row found as a new DbCheck, or null.
 * Each call opens its own DBHelper and calls cleanup on it before returning.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class DbCheck {

    /** ログ出力用タグ */
    public static final String TAG = "DbCheck";

    /** TABLE名 */
    public static final String TABLE_NAME = "db_check";

    /** SQL文でのTABLE名省略名 */
    public static final String TABLE_NAME_OMISSION = "dc";

    /** インストールフラグOFF */
    public static final String INSTALL_FLG_OFF = "0";

    /** インストールフラグON */
    public static final String INSTALL_FLG_ON = "1";

    /** カラムリスト */
    public static final String[] COL =
            {
                    "id", "install_flg"
            };

    /** id */
    public String id;

    /** インストールフラグ */
    public String install_flg;

    /**
     * コンストラクタ
     */
    public DbCheck() {
        clear();
    }

    /**
     * インスタンス各項目の中身を初期化する
     */
    public void clear() {
        id = null;
        install_flg = null;
    }


    /**
     * id=1のレコードのupdate実施
     */
    public int update(Context context, ContentValues contentValues) {

        DBHelper dbHelper = new DBHelper(context);

        // The id is fixed in the where clause, so only the row whose id is 1 can change; if no
        // such row exists the result is 0.
        String where = COL[0] + "=" + "1";

        int resultCnt = -1;

        // The count of changed rows replaces the -1 placeholder.
        resultCnt = dbHelper.db.update(TABLE_NAME, contentValues, where, null);

        dbHelper.cleanup();


        return resultCnt;
    }

    /**
     * getDbCheck取得
     * @param context Androidフレームワークのcontext
     * @return DbCheckのインスタンス
     */
    public DbCheck getDbCheck(Context context) {
        DbCheck dbCheck = null;
        Cursor c = null;
        DBHelper dBHelper = null;
        boolean isResult;
        try {
            dBHelper = new DBHelper(context);
            StringBuffer sql = new StringBuffer();
            sql.append("select ");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[0] + ",");
            sql.append(" " + TABLE_NAME_OMISSION + "." + COL[1] + " ");
            sql.append("from ");
            // There is no where or order by, so when several rows exist the one read is whichever
            // SQLite yields first.
            sql.append(" " + TABLE_NAME + " " + TABLE_NAME_OMISSION);

            c = dBHelper.db.rawQuery(sql.toString(), null);

            isResult = c.moveToFirst();

            // 先頭の1件のみ取得する
            if (isResult){

                // Fills a new instance instead of this one, so the caller must use the returned
                // object.
                dbCheck = new DbCheck();
                dbCheck.id = c.getString(0);
                dbCheck.install_flg = c.getString(1);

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
        // Null when the table is empty or the query threw; the exception is only logged.
        return dbCheck;
    }
}
