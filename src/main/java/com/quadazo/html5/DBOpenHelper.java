/*
 * Creates and migrates the app's SQLite schema by running SQL scripts from the assets folder.
 * SQLiteOpenHelper calls onCreate for a new database and onUpgrade when the stored version is
 * below DB_VERSION, and both hand asset paths to execFileSQL, which executes the file line by
 * line. insertTransactionExcute is a separate static helper that inserts a list of rows into one
 * table inside a single transaction through DBHelper.
 */
package com.quadazo.html5;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * DB共通用ヘルパー
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    /** ログ出力用TAG名 */
    public static final String TAG = "DBOpenHelper";
    /** アプリ内で使用するDB名 */
    public static final String DB_NAME = "HTML5";
    /** DBバージョン */
    public static final int DB_VERSION = 3;
    /** アセット読み込み用のコンテキスト */
    public Context m_context;

    /**
     * コンストラクタ
     * @param context アプリケーションコンテキスト
     */
    public DBOpenHelper(Context context){
        // A null cursor factory makes the database use the platform's default cursors.
        super(context, DB_NAME, null, DB_VERSION);
        // Kept so that onCreate can read the lang string resource and execFileSQL can open asset
        // files.
        this.m_context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate version : " + db.getVersion());

        String lang = m_context.getString(R.string.lang);
        String path = "";

        // installの時に１度だけ実行する。
        if (db.getVersion() == 0) {

            // Only the Japanese resource set builds tables, so for any other lang value no script
            // runs and the database is created empty. The scripts run in order, v1 create then the
            // v2 and v3 updates, so a fresh install reaches the same schema as an upgrade to
            // DB_VERSION 3; raising DB_VERSION needs a new step here as well as in onUpgrade.
            if ("ja".equals(lang)) {
                path = "sql/v1_ja/create_table.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);

                path = "sql/v2_ja/update_table_from_v1.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);

                path = "sql/v3_ja/update_table_from_v2.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade version : " + db.getVersion());
        Log.d(TAG, "onUpgrade oldVersion : " + oldVersion);
        Log.d(TAG, "onUpgrade newVersion : " + newVersion);

        String path = "";

        // Each listed old-to-new pair runs its update scripts in sequence; for example, oldVersion
        // 1 with newVersion 3 applies the v2 script and then the v3 script. A pair not listed,
        // such as 2 to 4, runs nothing.
        if (oldVersion == 1) {
            if (newVersion == 2) {
                Log.d(TAG, "onUpgrade from 1 to 2 ");
                path = "sql/v2_ja/update_table_from_v1.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);
            } else if (newVersion == 3) {
                Log.d(TAG, "onUpgrade from 1 to 3 ");
                path = "sql/v2_ja/update_table_from_v1.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);

                path = "sql/v3_ja/update_table_from_v2.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);
            }
        } else if (oldVersion == 2) {
            if (newVersion == 3) {
                Log.d(TAG, "onUpgrade from 2 to 3 ");
                path = "sql/v3_ja/update_table_from_v2.sql";
                // SQLファイル読み込み実施
                execFileSQL(db, path);
            }
        } else if (oldVersion == 3) {
            // With DB_VERSION at 3, onUpgrade never receives oldVersion 3, so this branch runs
            // only after DB_VERSION is raised to 4.
            if (newVersion == 4) {
                path = "sql/v4_ja/update_table_from3.sql";
                execFileSQL(db, path);
            }
        }
    }

    /**
     *  SQLファイル読み込み実施
     * @param db DBインスタンス
     * @param assetsPath SQLファイルのアセット先ファイルパス
     */
    private void execFileSQL(SQLiteDatabase db, String assetsPath) {
        InputStream in = null;
        InputStreamReader inReader = null;
        BufferedReader reader = null;
        try {
            in = m_context.getAssets().open(assetsPath);
            inReader =new InputStreamReader(in, "UTF-8");
            reader = new BufferedReader(inReader);
            String str = null;

            // Each line is executed as one statement, so a statement in a script must fit on a
            // single line; blank and whitespace-only lines are skipped after trimming.
            while ((str = reader.readLine()) != null) {
                str = str.trim();
                if (str.length() > 0) {
                    db.execSQL(str);
                }
            }
        } catch (IOException e) {
            // A read failure is only printed and is not passed to the caller, so onCreate or
            // onUpgrade goes on to the next script.
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // others from being closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inReader != null) {
                try {
                    inReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Insert文 引数版
     * @param context Androidフレームワークのcontext
     * @param tableName テーブル名
     * @param cvList 登録する値のリスト
     * @return 全件登録できた場合true
     */
    public static boolean insertTransactionExcute(Context context, String tableName, ArrayList<ContentValues> cvList) {

        DBHelper dbHelper = null;
        // Starts true, so an empty cvList returns true with nothing inserted.
        boolean isInsert = true;
        try {
            dbHelper = new DBHelper(context);
            dbHelper.db.beginTransaction();
            for (ContentValues cv: cvList) {
                long id = dbHelper.db.insert(tableName, null, cv);
                // SQLiteDatabase.insert returns -1 rather than throwing when a row cannot be
                // inserted, and the loop stops at the first such row.
                if (id == -1) {
                    isInsert = false;
                    break;
                }
            }
            // 登録失敗時はコミットしない
            if (isInsert) {
                // Reached only when every row got an id, so the transaction is marked successful
                // all or nothing.
                dbHelper.db.setTransactionSuccessful();
            }
        } catch (SQLException e) {
            // エラー発生時のハンドリング
            e.printStackTrace();
            isInsert = false;
        } finally {
            if (dbHelper != null) {
                // Runs in finally, after either outcome.
                dbHelper.cleanup();
            }
        }
        return isInsert;
    }
}
