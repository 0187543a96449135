package com.quadazo.html5;

/**
 * 定数クラス
 */
public class Constants {

    /** ID(問題ID） */
    public static final String PARAM_NAME_ITEM_ID = "item_id";

    /** 問題内容ID */
    public static final String PARAM_NAME_PROBLEM_CONTENT_ID = "problem_content_id";

    /** テスト結果 */
    public static final String PARAM_NAME_TEST_RESULT = "test_result";

    /** ロードパス */
    public static final String PARAM_NAME_LOAD_PATH = "load_file";

    /** テスト詳細ID */
    public static final String PARAM_NAME_TEST_DETAIL_ID = "test_detail_id";

    /** 問題ID（前後の問題へのアクセス時のIDチェック用） */
    public static final String PARAM_NAME_PROBLEM_ID = "problem_id";

    /** 選択したオブジェクト */
    public static final String PARAM_NAME_TEST_ANSWER_OBJECT = "test_answer_object";

    /** 選択した番号 */
    public static final String PARAM_NAME_SELECTED_NUMBER = "selected_number";

    /** テストID */
    public static final String PARAM_NAME_TEST_ID = "test_id";

    /** HTMLか否か */
    public static final String PARAM_NAME_HTML_TYPE = "html";

    /** HTMLか否か */
    public static final String PARAM_NAME_HTML_TYPE_DISPLAY = "display_html";

    /** 正解表現表現HTMLか否か */
    public static final String PARAM_NAME_HTML_TYPE_CORRECT_ANSWER = "correct_html";

    /** 参照区分 */
    public static final String PARAM_NAME_REFERENCE_TYPE = "reference_type";

    /** テスト回答ListObject */
    public static final String PARAM_NAME_TEST_ANSWER_LIST = "test_answer_list";

    /** インストールフラグ */
    public static final String PARAM_NAME_INSTALL_FLG = "install";

    /** TitleObjectを取得する */
    public static final String PARAM_NAME_GET_TITLE_OBJECT = "get_title_object";

    /** リファレンスHTML識別子(このアプリについて) */
    public static final String VALUE_NAME_HTML_ABOUT = "about";

    /** リファレンスHTML識別子(プライバシーポリシー) */
    public static final String VALUE_NAME_HTML_PRIVACY = "privacy";

    /** リファレンスHTML識別子(オープンソースライセンス) */
    public static final String VALUE_NAME_HTML_LICENSE = "license";

    /** リファレンスHTML識別子(例題) */
    public static final String VALUE_NAME_HTML_EXAMPLE = "example";

    /** リファレンスHTML識別子(参照) */
    public static final String VALUE_NAME_HTML_REFERENCE = "reference";

    /** リファレンスHTML識別子(バージョン情報） */
    public static final String VALUE_NAME_HTML_VERSION_INFO = "version_info";

    /** リファレンスHTML識別子(マイデータの追加） */
    public static final String VALUE_NAME_HTML_MY_DATA = "my_data";
}
