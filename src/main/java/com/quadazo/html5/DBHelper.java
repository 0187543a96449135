/*
 * Opens the app's SQLite database once, when the helper is built, and hands it out through the
 * public db field. Callers run their queries on db directly and call cleanup when they are done,
 * which closes the database through the open helper.
 */
package com.quadazo.html5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * DBアクセス用ヘルパー
 */
public class DBHelper {
    /** DBインスタンス */
    public SQLiteDatabase db;
    /** DB作成・更新用ヘルパー */
    private DBOpenHelper m_openHelper;

    /**
     * コンストラクタ
     * @param context アプリケーションコンテキスト
     */
    public DBHelper(Context context) {
        // DBOpenHelper creates or upgrades the database when it is opened.
        m_openHelper = new DBOpenHelper(context);
        db = m_openHelper.getWritableDatabase();
    }

    /**
     * DBのクローズ
     */
    public void cleanup() {
        // Closing the open helper also closes the database behind db, so db must not be used after
        // this call.
        m_openHelper.close();
    }
}
