/*
 * Shared base for the logic classes. It reads problem details, the player's data row and single
 * problem rows from the database through DBHelper, loads answer information from XML files in the
 * app assets, and builds status messages from string resources. Each query method opens its own
 * DBHelper, builds the SQL by concatenation, and maps cursor columns by position into a pojo. It
 * then closes the cursor and calls cleanup in finally, and logs errors rather than throwing them.
 * The lookups by detail ID delegate to getProblemDetailList with a where clause. Subclasses reuse
 * mContext.
 */
package com.quadazo.html5.logic;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.quadazo.html5.AnswerContentPojo;
import com.quadazo.html5.DBHelper;
import com.quadazo.html5.MyData;
import com.quadazo.html5.MyDataPojo;
import com.quadazo.html5.Problem;
import com.quadazo.html5.ProblemDetail;
import com.quadazo.html5.R;
import com.quadazo.html5.TitleMaster;
import com.quadazo.html5.XmlParserSelect;
import com.quadazo.html5.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 共通ロジック処理クラス.
 */
public class CommonLogic {

	/** タグ名. */
	public static final String TAG = "CommonLogic";
	/** 値：0を表す. */
	public static final String EX_ZERO = "0";
	/** コンテキスト. */
	protected Context mContext;

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 */
	public CommonLogic(Context context) {
		super();
		// mContext is used for DBHelper, the asset manager and string resources, so it must be
		// non-null before any other method is called.
		mContext = context;
	}

	/**
	 * 回答された選択肢番号が正解かどうか判断する.<br />
	 * @param selectedNumber 回答された選択肢番号
	 * @param correctAnswer 正解の番号
	 * @return true:正解の場合<br />
	 *         false:不正解の場合
	 */
	public boolean isCorrectAnswer(String selectedNumber, String correctAnswer) {
		// This is an exact, case-sensitive string match, so "1" and " 1" differ. A null
		// selectedNumber throws NullPointerException, while a null correctAnswer simply yields
		// false.
		return selectedNumber.equals(correctAnswer);
	}

	/**
	 * 対象の問題詳細を取得する.<br />
	 * @param problem_detail_id 問題詳細ID
	 * @return 問題詳細オブジェクト
	 */
	public ProblemDetail getProblemDetail(String problem_detail_id) {
		// 対象の１件のみを取得する
		StringBuffer sql = new StringBuffer();
		// The ID is inserted unquoted, so for example "12" gives "where pd.<id column>=12". This
		// clause is placed between the table alias and the order by.
		sql.append("where pd." + ProblemDetail.COL[0] + "=" + problem_detail_id);
		ArrayList<ProblemDetail> list = getProblemDetailList(sql.toString());
		// getProblemDetailList never returns null, so an empty list here means no matching row or
		// a failed query.
		if (list == null || list.size() == 0) {
			return null;
		}

		// Only the first row of the id-ordered result is used.
		return list.get(0);
	}

	/**
	 * 問題詳細すべてを取得する.<br />
	 * @param nextCondition 取得条件
	 * @return 問題詳細リスト
	 */
	public ArrayList<ProblemDetail> getProblemDetailList(String nextCondition) {
		// This list is returned even after an error, so callers get an empty or partly filled list
		// rather than null.
		ArrayList<ProblemDetail> list = new ArrayList<ProblemDetail>();
		Cursor cursor = null;
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(mContext);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" pd." + ProblemDetail.COL[0] + ",");
			sql.append(" pd." + ProblemDetail.COL[1] + ",");
			sql.append(" pd." + ProblemDetail.COL[2] + ",");
			sql.append(" pd." + ProblemDetail.COL[3] + ",");
			sql.append(" pd." + ProblemDetail.COL[4] + ",");
			sql.append(" pd." + ProblemDetail.COL[5] + ",");
			sql.append(" pd." + ProblemDetail.COL[6] + ",");
			sql.append(" pd." + ProblemDetail.COL[7] + ",");
			sql.append(" pd." + ProblemDetail.COL[8] + ",");
			sql.append(" pd." + ProblemDetail.COL[9] + ",");
			// The order of these eleven columns fixes the cursor indexes 0 to 10 read below, so
			// the two must change together.
			sql.append(" pd." + ProblemDetail.COL[10] + " ");
			sql.append("from ");
			sql.append(" problem_detail pd");

			// nextCondition is appended verbatim, so it must be a complete clause such as "where
			// ...". A null or empty value selects every row.
			if (!TextUtils.isEmpty(nextCondition)) {
				sql.append(" " + nextCondition);
			}

			// Ordering is always added after the condition, so the condition must be valid SQL
			// when followed by an order by.
			sql.append(" order by pd." + ProblemDetail.COL[0]);

			// No bind arguments are passed because every value is already part of the SQL text.
			cursor = dbHelper.db.rawQuery(sql.toString(), null);

			// moveToFirst returns false on an empty result, so the loop body is skipped and the
			// list stays empty.
			for (boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor
					.moveToNext()) {
				ProblemDetail obj = new ProblemDetail();
				obj.id = cursor.getString(0);
				obj.problem_id = cursor.getString(1);
				obj.problem_detail_title = cursor.getString(2);
				obj.problem_detail_short_title = cursor.getString(3);
				obj.problem_detail_content = cursor.getString(4);
				obj.html5_ex = cursor.getString(5);
				obj.css3_ex = cursor.getString(6);
				obj.js_ex = cursor.getString(7);
				obj.basic_ex = cursor.getString(8);
				obj.application_ex = cursor.getString(9);
				obj.lv_ex = cursor.getString(10);
				list.add(obj);
			}
		} catch (Exception e) {
			// Any exception, including one from DBHelper or rawQuery, is only logged. The method
			// then returns whatever rows were added so far.
			Log.e(TAG, "error occured!! cause : " + e.getMessage());
		} finally {
			// The cursor is closed before the helper is cleaned up, and each step runs only if its
			// object was created.
			if (cursor != null) {
				cursor.close();
			}
			if(dbHelper != null) {
				dbHelper.cleanup();
			}
		}
		return list;
	}

	/**
	 * 対象の問題に対する正解情報を取得する.<br />
	 * @param problem_detail_id
	 *            問題詳細ID
	 * @return 問題に対する正解情報
	 */
	public AnswerContentPojo getAnswerContentPojoForProblem(String problem_detail_id) {
		// Util.getAnswerPath turns the detail ID into an asset path. Parsing is then shared with
		// the test variant through getAnswerContentPojo.
		String path = Util.getAnswerPath(problem_detail_id);
		return getAnswerContentPojo(path);
	}

	/**
	 * 対象のテストに対する正解情報を取得する.<br />
	 * @param test_detail_id
	 *            テスト詳細ID
	 * @return テストに対する正解情報
	 */
	public AnswerContentPojo getAnswerContentPojoForTest(String test_detail_id) {
		String path = Util.getTestAnswerPath(test_detail_id);
		return getAnswerContentPojo(path);
	}

	/**
	 * 対象の問題に対する正解情報を取得する.<br />
	 * @param path
	 *            正解情報のXMLまでのパス
	 * @return 正解情報
	 */
	public AnswerContentPojo getAnswerContentPojo(String path) {
		// The object is created before opening the asset, so callers get a non-null object with
		// unset fields when the file cannot be opened.
		AnswerContentPojo obj = new AnswerContentPojo();
		InputStream in = null;
		try {
			in = mContext.getAssets().open(path);
			XmlParserSelect parser = new XmlParserSelect(in);
			// staxParse must run before its result fields are copied below.
			parser.staxParse();

			obj.mProblemType = parser.mProblemType;
			obj.mTestProblemHtml = parser.mTestProblemHtml;
			obj.mProblemContent = parser.mProblemContent;
			obj.mProblemHtmlDisplay = parser.mProblemHtmlDisplay;
			obj.mCorrectAnswer = parser.mCorrectAnswer;
			obj.mCorrectAnswerHtml = parser.mCorrectAnswerHtml;
			obj.mList = parser.getAnswerXmlPojoList();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// in stays null when open failed, and a failing close is only printed.
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return obj;
	}

	/**
	 * 対象の問題詳細を取得する.<br />
	 * @param problem_detail_id 問題詳細ID
	 * @return 問題詳細オブジェクト
	 */
	public ProblemDetail getProblemDetailFromProblemDetailId(String problem_detail_id) {
		StringBuffer sql = new StringBuffer();
		// Same query and result as getProblemDetail; the leading space only doubles the separator
		// that getProblemDetailList adds before the condition.
		sql.append(" where pd." + ProblemDetail.COL[0] + "=" + problem_detail_id);
		ArrayList<ProblemDetail> list = getProblemDetailList(sql.toString());
		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * マイデータを取得.<br />
	 * @return マイデータオブジェクト
	 */
	public MyDataPojo getMyDataPojo() {
		// This stays null when my_data has no rows or the query fails.
		MyDataPojo obj = null;
		Cursor cursor = null;
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(mContext);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" md." + MyData.COL[0] + ",");
			sql.append(" md." + MyData.COL[1] + ",");
			sql.append(" md." + MyData.COL[2] + ",");
			sql.append(" md." + MyData.COL[3] + ",");
			sql.append(" md." + MyData.COL[4] + ",");
			sql.append(" md." + MyData.COL[5] + ",");
			sql.append(" md." + MyData.COL[6] + ",");
			sql.append(" md." + MyData.COL[7] + ",");
			sql.append(" md." + MyData.COL[8] + ",");
			// The tenth column comes from title_master and lands at cursor index 9.
			sql.append(" tm." + TitleMaster.COL[1] + " ");

			sql.append(" from ");
			sql.append(" my_data md");

			// A LEFT OUTER JOIN keeps the my_data row even when its title ID has no title_master
			// match. In that case obj.title is null.
			sql.append(" LEFT OUTER JOIN title_master tm");
			sql.append("     ON md." + MyData.COL[8]);
			sql.append(" = tm." + TitleMaster.COL[0]);

			cursor = dbHelper.db.rawQuery(sql.toString(), null);

			for (boolean isResult = cursor.moveToFirst(); isResult; isResult = cursor
					.moveToNext()) {
				// There is no where clause, and each row replaces obj, so with several my_data
				// rows the last one read is returned.
				obj = new MyDataPojo();
				obj.id = cursor.getString(0);
				obj.lv = cursor.getString(1);
				obj.html5_ex = cursor.getString(2);
				obj.css3_ex = cursor.getString(3);
				obj.js_ex = cursor.getString(4);
				obj.basic_ex = cursor.getString(5);
				obj.application_ex = cursor.getString(6);
				obj.lv_ex = cursor.getString(7);
				obj.title_id = cursor.getString(8);
				obj.title = cursor.getString(9);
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
		return obj;
	}

	/**
	 * problem_idから対象の問題情報を取得する.<br />
	 * @param problem_id 問題ID
	 * @return 問題情報
	 */
	public Problem getProblemFromId(String problem_id) {
		Problem obj = null;
		Cursor cursor = null;
		DBHelper dbHelper = null;
		try {
			dbHelper = new DBHelper(mContext);

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			sql.append(" p." + Problem.COL[0] + ",");
			sql.append(" p." + Problem.COL[1] + ",");
			sql.append(" p." + Problem.COL[2] + ",");
			sql.append(" p." + Problem.COL[3] + " ");

			sql.append("from ");
			sql.append(" problem p");

			// problem_id is concatenated unquoted, as in getProblemDetail.
			sql.append(" where p." + Problem.COL[0] + "=" + problem_id);

			cursor = dbHelper.db.rawQuery(sql.toString(), null);

			// 先頭の１件のみを取得する
			boolean isResult = cursor.moveToFirst();
			// Only the first row is mapped. With no match, obj stays null.
			if (isResult) {
				obj = new Problem();
				obj.id = cursor.getString(0);
				obj.lv = cursor.getString(1);
				obj.lv_content = cursor.getString(2);
				obj.type = cursor.getString(3);
				cursor.moveToNext();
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
		return obj;
	}

	/**
	 * 経験値の付加情報を取得する.<br />
	 * @param lv_ex 経験値
	 * @return 付加情報
	 */
	public String getMsgEx(String lv_ex) {
		StringBuffer sb = new StringBuffer();

		// Only the exact string "0" yields null. For example, "5" returns the
		// status_improved_ex_msg text filled with 5 by Util.convertStatusMsg, and a null value
		// also goes to that call.
		if (EX_ZERO.equals(lv_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(mContext.getString(R.string.status_improved_ex_msg),
					lv_ex));
			return sb.toString();
		}
	}

	/**
	 * HTML5等の付加情報を取得する.<br />
	 * @param html5_ex HTML5の経験値
	 * @return 付加情報
	 */
	public String getMsgHtml5Ex(String html5_ex) {
		StringBuffer sb = new StringBuffer();

		// This is the same rule as getMsgEx, applied to the HTML5 resource.
		if (EX_ZERO.equals(html5_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(mContext.getString(R.string.status_improved_html5_msg),
					html5_ex));
			return sb.toString();
		}
	}

	/**
	 * CSS3等の付加情報を取得する.<br />
	 * @param css3_ex CSS3の経験値
	 * @return 付加情報
	 */
	public String getMsgCss3Ex(String css3_ex) {
		StringBuffer sb = new StringBuffer();

		// This is the same zero check, applied to the CSS3 resource.
		if (EX_ZERO.equals(css3_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(mContext.getString(R.string.status_improved_css3_msg),
					css3_ex));
			return sb.toString();
		}
	}

	/**
	 * JS等の付加情報を取得する.<br />
	 * @param js_ex JSの経験値
	 * @return 付加情報
	 */
	public String getMsgJsEx(String js_ex) {
		StringBuffer sb = new StringBuffer();

		// This is the same zero check, applied to the JS resource.
		if (EX_ZERO.equals(js_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(mContext.getString(R.string.status_improved_js_msg),
					js_ex));
			return sb.toString();
		}
	}

	/**
	 * 基本情報等の付加情報を取得する.<br />
	 * @param basic_ex 基本情報の経験値
	 * @return 付加情報
	 */
	public String getMsgBasicEx(String basic_ex) {
		StringBuffer sb = new StringBuffer();

		// This is the same zero check, applied to the basic resource.
		if (EX_ZERO.equals(basic_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(mContext.getString(R.string.status_improved_basic_msg),
					basic_ex));
			return sb.toString();
		}
	}

	/**
	 * 応用情報等の付加情報を取得する.<br />
	 * @param application_ex 応用情報の経験値
	 * @return 付加情報
	 */
	public String getMsgApplicationEx(String application_ex) {
		StringBuffer sb = new StringBuffer();

		// This is the same zero check, applied to the application resource.
		if (EX_ZERO.equals(application_ex)) {
			return null;
		} else {
			sb.append(Util.convertStatusMsg(
					mContext.getString(R.string.status_improved_application_msg), application_ex));
			return sb.toString();
		}
	}

}
