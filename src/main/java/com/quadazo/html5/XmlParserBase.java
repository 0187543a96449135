/*
 * Holds shared state for question-file parsers: the InputStream given at construction and six
 * header values that a subclass's staxParse fills from tags named by the string constants. Callers
 * run staxParse first and then read the values through the getters. Each value stays null if its
 * tag never appeared. The public flag constants are values to compare those header strings
 * against.
 */
package com.quadazo.html5;

import java.io.InputStream;

public abstract class XmlParserBase {
	//問題形式1
	static final String PROBLEM_TYPE_SELECT = "1";
	//テスト問題形式選択肢
	static final String PROBLEM_TYPE = "problem_type";
	//テスト問題フキダシあり
	public static final String TEST_PROBLEM_HTML_ON ="1";
	//テスト問題フキダシon
	static final String TEST_PROBLEM_HTML ="test_problem_html";
	//問題内容
	static final String PROBLEM_CONTENT = "problem_content";
	//表示形式フラッグ0無効
	public static final String PROBLEM_HTML_DISPLAY_OFF ="0";
	//テスト問題実行摸型版の動作分岐フラッグ
	static final String PROBLEM_HTML_DISPLAY = "problem_html_display";
	//正解答え
	static final String CORRECT_ANSWER = "correct_answer";
	//答え解説あり
	public static final String CORRECT_ANSWER_HTML_EXISTS ="1";
	//答え解説
	static final String CORRECT_ANSWER_HTML = "correct_answer_html";

	/**
	 * Read by staxParse. Nothing in the shown parsers opens or closes it.
	 */
	protected InputStream inputStream;

	public XmlParserBase(InputStream in){
		this.inputStream  = in;
	}
	/**
	 * Subclasses read inputStream here and set the fields below.
	 */
	public abstract void staxParse();
	//問題形式1
	public String mProblemType;
	//テスト問題フキダシ
	public String mTestProblemHtml;
	//問題内容
	public String mProblemContent;
	//テスト問題実行摸型版の動作分岐フラッグ
	public String mProblemHtmlDisplay;
	//正解答え
	public String mCorrectAnswer;
	//答え解説
	public String mCorrectAnswerHtml;

	/**
	 * @return mProblemType
	 */
	public String getmProblemType() {
		return mProblemType;
	}
	/**
	 * @return mTestProblemHtml
	 */
	public String getmTestProblemHtml() {
		return mTestProblemHtml;
	}
	/**
	 * @return mProblemContent
	 */
	public String getmProblemContent() {
		return mProblemContent;
	}
	/**
	 * @return mProblemHtmlDisplay
	 */
	public String getmProblemHtmlDisplay() {
		return mProblemHtmlDisplay;
	}
	/**
	 * @return mCorrectAnswer
	 */
	public String getmCorrectAnswer() {
		return mCorrectAnswer;
	}
	/**
	 * @return mCorrectAnswerHtml
	 */
	public String getmCorrectAnswerHtml() {
		return mCorrectAnswerHtml;
	}

}
