package com.quadazo.html5.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.ads.AdRequest;
import com.quadazo.html5.DebugManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 共通クラス
 * 
 */
public class Util {

	// ログ識別子	
	public final static String TAG = "Util";

	// DB日付フォーマット
	public static String DB_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	// ASSETS内の問題系のURL
	public final static String PROBLEM_FOLDER_PATH = "file:///android_asset/html/problem/";

	// ASSETS内のTEST系のURL
	public final static String TEST_FOLDER_PATH = "file:///android_asset/html/test/";

	// ASSETS内のTESTファイルホルダー
	public final static String ASSETS_TEST_FOLDER_PATH = "html/test/";

	// ASSETS内の問題ファイルホルダー
	public final static String ASSETS_PROBLEM_FOLDER_PATH = "html/problem/";

	public final static int PROBLEM_FOLDER = 1;

	// 問題ファイルの出力文字⇔変換前パターン 改行
	public final static String START_NEW_LINE_PATTERN_MATCH = "\\\\n";

	// 問題ファイルの出力文字⇔変換後パターン 改行
	public final static String OUTPUT_START_NEW_LINE = "\n";

	// 問題ファイルの出力文字⇔変換前パターン &gt;
	public final static String GREATER_THAN_PATTERN_MATCH = "&gt;";

	// 問題ファイルの出力文字⇔変換後パターン &gt;
	public final static String OUTPUT_GREATER_THAN = ">";

	// 問題ファイルの出力文字⇔変換前パターン &lt;
	public final static String LESS_THAN_PATTERN_MATCH = "&lt;";

	// 問題ファイルの出力文字⇔変換後パターン &lt;
	public final static String OUTPUT_LESS_THAN = "<";

	/** 問題ファイルフォルダーの文字列を返すメソッド
	 * @param problem_detail_id 問題詳細ID
	 * @return 問題ファイルフォルダーのパス 8桁0フォーマット
	 */
	public static String getProblemFolder(String problem_detail_id) {
		// 戻り値
		String problemFolder = null;

		// 問題ID
		int problemId = 0;

		// Any ID that Integer.parseInt rejects (null, empty, non-numeric or beyond int range)
		// returns null. Otherwise "42" becomes "00000042", longer IDs print in full, and a
		// negative one becomes "-00000042".
		try {

			// IDを数値に変更
			problemId = Integer.parseInt(problem_detail_id);

		} catch (Exception e) {
			// 数値でない場合はnullを返す
			return problemFolder;
		}
		// 8桁の0フォーマット
		DecimalFormat df = new DecimalFormat("00000000");
		// 変換処理
		problemFolder = df.format(problemId);
		// 戻り値
		return problemFolder;
	}

	/** テスト問題ファイルフォルダーの文字列を返すメソッド
	 * @param test_detail_id テスト問題詳細ID
	 * @return テスト問題ファイルフォルダーのパス 8桁0フォーマット
	 */
	public static String getTestFolder(String test_detail_id) {
		// 戻り値
		return getProblemFolder(test_detail_id);
	}

	/**
	 * 問題ファイルパスを返すメソッド
	 * @param problem_detail_id 問題詳細ID
	 * @return 問題ファイルのパス
	 */
	public static String getProblemFilePath(String problem_detail_id) {
		// 戻り値
		String retPath = PROBLEM_FOLDER_PATH + getProblemFolder(problem_detail_id) + File.separator + "problem.html";
		// 戻り値
		return retPath;
	}

	/**
	 * 問題回答XMLファイルパスを返すメソッド
	 * @param problem_detail_id 問題詳細ID
	 * @return 問題回答XMLファイルのパス
	 */
	public static String getAnswerPath(String problem_detail_id) {
		// 戻り値
		String retPath = ASSETS_PROBLEM_FOLDER_PATH + getProblemFolder(problem_detail_id) + File.separator + "answer.xml";
		// 戻り値
		return retPath;
	}

	/**
	 * テスト問題回答XMLファイルパスを返すメソッド
	 * @param test_detail_id テスト問題詳細ID
	 * @return 問題回答XMLファイルのパス
	 */
	public static String getTestAnswerPath(String test_detail_id) {
		// 戻り値
		String retPath = ASSETS_TEST_FOLDER_PATH + getTestFolder(test_detail_id) + File.separator + "answer.xml";
		// 戻り値
		return retPath;
	}

	/**
	 * コメントファイルパスを返すメソッド
	 * @return コメントファイルのパス
	 */
	public static String getCommentFilePath(String problem_detail_id) {
		// 戻り値
		return PROBLEM_FOLDER_PATH + getProblemFolder(problem_detail_id) + File.separator + "comment.html";
	}

	/**
	 * コメントファイルパスを返すメソッド
	 * @return コメントファイルのパス
	 */
	public static String getCommentFilePathForTest(String test_detail_id) {
		// 戻り値
		return TEST_FOLDER_PATH + getTestFolder(test_detail_id) + File.separator + "comment.html";
	}

	/**
	 * 確認ファイルパスを返すメソッド
	 * @return 確認ファイルのパス
	 */
	public static String getConfirmFilePath(String problem_detail_id) {
		// 戻り値
		return PROBLEM_FOLDER_PATH + getProblemFolder(problem_detail_id) + File.separator + "confirm.html";
	}

	/**
	 * 正解ファイルパスを返すメソッド
	 * @return 正解ファイルのパス
	 */
	public static String getCorrectAnswerHtmlFilePath(String problem_detail_id) {
		// 戻り値
		return PROBLEM_FOLDER_PATH + getProblemFolder(problem_detail_id) + File.separator + "correct_answer_html.html";
	}

	/** 問題ファイル取得メソッド 
	 * @param context Context
	 * @param filePath ファイルパス
	 * @return ファイルデータ
	 */
	public static String getHtml(Context context, String filePath) {
		// 戻り値
		StringBuffer retHtml = new StringBuffer();

		// ファイル入力ストリーム
		InputStream is = null;

		// 入力ストリームリーダー
		InputStreamReader isr = null;

		// バッファリーダー
		BufferedReader br = null;

		try {

			is = context.getAssets().open(filePath);
			// The asset is always decoded as UTF-8, whatever the device default charset is.
			isr = new InputStreamReader(is, "UTF-8");
			br = new BufferedReader(isr);

			// バッファ文字列
			String temp;

			// readLine drops line terminators, so lines are joined with no separator: the lines
			// "a" and "b" come back as "ab".
			while ((temp = br.readLine()) != null) {
				// 読み込んだバッファ文字列を戻り値に加える
				retHtml.append(temp);
			}
		} catch (IOException e) {
			// A read failure is only printed. The caller still gets whatever was appended before
			// it, which is an empty string if opening the asset failed.
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					// Each close has its own try block, so a failure closing one stream does not
					// skip closing the others.
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 戻り値
		return retHtml.toString();
	}

	/**
	 * 出力文字⇔変換メソッド
	 * @param outputText 問題データ
	 * @return 問題データ
	 */
	public static String convertOutputDisplay(String outputText) {
		// 戻り値
		String retHtml = outputText.replaceAll(START_NEW_LINE_PATTERN_MATCH, OUTPUT_START_NEW_LINE);

		// 戻り値
		return retHtml;
	}

	/** ステータスメッセージのパラメータ置換パターン */
	public final static String REPLACE_PARAM_PATTERN_MATCH = "\\$";

	/**
	 * ステータスメッセージ⇔変換メソッド
	 * @param strStatusFormat ステータスメッセージ 
	 * @param strCorrectRank 問題の正解数 
	 * @return 変換したステータスメッセージ
	 */
	public static String convertStatusMsg(String strStatusFormat, String strCorrectRank) {
		// 戻り値
		String retMsg = strStatusFormat.replaceAll(REPLACE_PARAM_PATTERN_MATCH, strCorrectRank);

		// 戻り値
		return retMsg;
	}

	/**
	 * 現在時間を返すメソッド
	 * @return 現在時間
	 */
	public static String getCurrentDate() {

		// 戻り値
		String currentDateStr = "";

		// 日付オブジェクト
		Calendar currentDate = Calendar.getInstance();

		// フォーマット設定
		SimpleDateFormat sdf = new SimpleDateFormat(DB_DATE_PATTERN);

		// 現在時間を取得
		currentDateStr = sdf.format(currentDate.getTime());

		// The time is formatted in the device's default time zone and locale, in the same layout
		// that convertYyyymmdd expects.
		return currentDateStr;
	}

	/** 日付操作 */

	/**
	 * yyyy/mm/dd編集メソッド
	 * @param yyyy_MM_dd_HH_mm_ss 日付文字列
	 * @return yyyy/mm/dd形式の日付
	 */
	public static String convertYyyymmdd(String yyyy_MM_dd_HH_mm_ss) {

		// 戻り値
		String returnStr = "";

		// 年月日
		String yyyy = "";
		// The input must follow DB_DATE_PATTERN, with the year at index 0-3, the month at 5-6 and
		// the day at 8-9. Input shorter than 10 characters throws StringIndexOutOfBoundsException.
		String mm = "";
		String dd = "";

		// 年を取得
		yyyy = yyyy_MM_dd_HH_mm_ss.substring(0, 4);

		// 月を取得
		mm = yyyy_MM_dd_HH_mm_ss.substring(5, 7);

		// 日を取得
		dd = yyyy_MM_dd_HH_mm_ss.substring(8, 10);

		// 戻り値に連結
		returnStr = yyyy + "/" + mm + "/" + dd;

		// 戻り値
		return (returnStr);
	}

	/** テスト問題ファイルパス文字列戻すメソッド */
	/**
	 * 問題ファイルパスを返すメソッド
	 * @param test_detail_id テスト問題詳細ID
	 * @return 問題ファイルのパス
	 */
	public static String getTestProblemFilePath(String test_detail_id) {
		// 戻り値
		String retPath = TEST_FOLDER_PATH + getTestFolder(test_detail_id) + File.separator + "problem.html";
		// 戻り値
		return retPath;
	}

	/**
	 * 広告リクエストを返すメソッド
	 * @return 広告リクエスト
	 */
	public static AdRequest getAdRequest(int build_type) {
		// 戻り値
		AdRequest request = new AdRequest();
		// ADMOB_EMULATOR registers the emulator as a test device, and ADMOB_TEST_DEVICE registers
		// one fixed device ID. Any other value returns a request with no test device.
		if (DebugManager.ADMOB_EMULATOR == build_type) {
			// エミュレータをテスト端末に設定
			request.addTestDevice(AdRequest.TEST_EMULATOR);
		} else if (DebugManager.ADMOB_TEST_DEVICE == build_type) {
			// 特定端末
			request.addTestDevice("YOUR_TEST_DEVICE_ID");
		}
		// 戻り値
		return request;
	}

	/**
	 * バージョンコードを返すメソッド
	 * @param context Context
	 * @return versionCode バージョンコード
	 */
	public static int getVersionCode(Context context) {
		// 戻り値
		int versionCode = 0;
		// If the package cannot be found, only a log entry is written and 0 is returned, so
		// callers cannot tell a failed lookup from a version code of 0.
		try {
			// パッケージ名
			String packageName = context.getPackageName();
			// パッケージ情報
			PackageInfo packageInfo = null;
			// アプリバージョンを取得する
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
			// バージョンコードを取得する
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// エラーログ
			Log.e(TAG, "package can not be found");
		}
		return versionCode;
	}

}
