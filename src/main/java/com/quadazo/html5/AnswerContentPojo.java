/*
 * Holds one problem's parsed answer data: its content ID, HTML display flags, problem type,
 * correct answer number and the list of answer choices.
 */
package com.quadazo.html5;

import java.util.ArrayList;

public class AnswerContentPojo {
    /** 問題内容ID */
    public String mProblemContent;
    /** 問題表示HTMLタグ有無 */
    public String mProblemHtmlDisplay;
    /** テスト時の問題HTMLタグ有無 */
    public String mTestProblemHtml;
    /** 問題タイプ */
    public String mProblemType;
    /** 正解番号 */
    public String mCorrectAnswer;
    /** 回答本文 */
    public ArrayList<AnswerXmlPojo> mList;
    /** 正解表現HTMLタグ有無 */
    public String mCorrectAnswerHtml;

    /**
     * Comparing with the constant first makes a null flag read as false.
     */
    public boolean isTestProblemHtml() {
        return XmlParserBase.TEST_PROBLEM_HTML_ON.equals(mTestProblemHtml);
    }
}
