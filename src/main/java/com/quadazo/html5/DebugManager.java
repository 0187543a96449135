package com.quadazo.html5;

/**
 * デバックマネージャ
 * このクラスはデバックを使用する場所へ注入する
 */
public class DebugManager {

    /** Admobモード EMULATOR */
    public static final int ADMOB_EMULATOR = 1;
    /** Admobモード TEST_DEVICE */
    public static final int ADMOB_TEST_DEVICE = 2;
    /** Admobモード PRODUCT */
    public static final int ADMOB_PRODUCT = 3;

    /** アプリ動作モード */
    public static final int ADMOB_CURRENT_MODE = ADMOB_PRODUCT;

    /** Admob Display 有効化*/
    public static final boolean ADMOB_DISPLAY = true;

    /*******************************************************************************
     * ログ出力用定数
     *******************************************************************************/

    /** Android共通 ログ出力 */
    public static final boolean COMMON_LOGIC = false;

    /** Util ログ出力 */
    public static final boolean UTIL = false;

    /** マイデータ ログ出力 */
    public static final boolean MY_DATA_LOGIC = false;

    /** 問題 ログ出力 */
    public static final boolean PROBLEM_LOGIC = false;

    /** 別レベルの問題 ログ出力 */
    public static final boolean PROBLEM_ANOTHER_LV_LOGIC = false;

    /** 問題内容 ログ出力 */
    public static final boolean PROBLEM_CONTENT_LOGIC = false;

    /** 問題詳細 ログ出力 */
    public static final boolean PROBLEM_DETAIL = false;

    /** 正解率 ログ出力 */
    public static final boolean ANSWER_RESULT_LOGIC = false;

    /** 問題フラグメント ログ出力 */
    public static final boolean PROBLEM_CONTENT = false;

    /** テスト結果フラグメント ログ出力 */
    public static final boolean TEST_RESULT_FRAGMENT = false;

    /** テスト内容フラグメント ログ出力 */
    public static final boolean TEST_CONTENT_FRAGMENT = false;

    /** リファレンスリストロジック ログ出力 */
    public static final boolean REFERENCELIST_LOGIC = false;

    /** リファレンスリストフラグメント ログ出力 */
    public static final boolean REFERENCELIST_FRAGMENT = false;
}
