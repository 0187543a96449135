/*
 * Parses a multiple-choice question file with an XmlPullParser in one forward pass. Header tags
 * fill the inherited fields. Each item element becomes an AnswerXmlPojo, built from its number and
 * body children and added to a list when the item closes. staxParse must run before
 * getAnswerXmlPojoList, which returns null until then.
 */
package com.quadazo.html5;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class XmlParserSelect extends XmlParserBase {
	public static final String TAG= "XmlParserSelect";
	//問題解答リスト1
		static final String ITEM = "item";
		//問題解答リスト2
		static final String BODY = "body";
		//問題解答番号
		static final String NUMBER = "number";
		//問題解答パージ
		private ArrayList<AnswerXmlPojo> answerXmlPojoList;

		public XmlParserSelect(InputStream in){
			super(in);
		}

	/* (非 Javadoc)
	 * @see com.quadazo.html5.XmlParserBase#staxParse()
	 */
	@Override
	public void staxParse() {
		// This local list is copied into the field only after the loop, so on a parse error the
		// field still receives the items gathered so far.
		ArrayList<AnswerXmlPojo> answerXmlPojoList = null;
		AnswerXmlPojo answerXmlPojo = null;
		XmlPullParser parser =  Xml.newPullParser();
		 // Passing a null encoding to setInput lets the parser detect the encoding from the
		 // stream.
		 try {
	            // parserの初期化
	            parser.setInput(inputStream, null);

	            // parserの処理
	            int eventType = parser.getEventType();
	            while (eventType != XmlPullParser.END_DOCUMENT) {
	                switch (eventType) {
	                // A new parser reports START_DOCUMENT first, so the list exists before any
	                // item can be added to it.
	                case XmlPullParser.START_DOCUMENT:
	                    // 解析基のリストをここで初期化
	                    answerXmlPojoList = new ArrayList<AnswerXmlPojo>();
	                    break;
	                case XmlPullParser.START_TAG:
	                    String name = parser.getName();
	                    // Tag names match without regard to case, and header tags are tested
	                    // before item, number and body. nextText returns the element's text and
	                    // leaves the parser on its end tag.
	                    if(PROBLEM_TYPE.equalsIgnoreCase(name)){
	                    	//problem_type テスト問題形式選択肢
	                    	mProblemType = parser.nextText();
	                    }else if(TEST_PROBLEM_HTML.equalsIgnoreCase(name)){
	                    	//test_problem_htmlフラッグ
	                    	mTestProblemHtml = parser.nextText();
	                    }else if(PROBLEM_CONTENT.equalsIgnoreCase(name)){
	                    	//	Problem_content:問題文を読み込み１
	                    	mProblemContent = parser.nextText();
	                    }else if(PROBLEM_HTML_DISPLAY.equalsIgnoreCase(name)){
	                    	//	problem_html_display:問題文表示形式フラッグを先読み込み１
	                    	mProblemHtmlDisplay = parser.nextText();
	                    }else if(CORRECT_ANSWER.equalsIgnoreCase(name)){
	                    	//		correct_answer:解答の正解番号を先読み
	                    	mCorrectAnswer = parser.nextText();
	                    }else if(CORRECT_ANSWER_HTML.equalsIgnoreCase(name)){
	                    	//	答え解説
	                    	mCorrectAnswerHtml = parser.nextText();
	                    }
	                    //テスト問題実行タグ
	                    else if(ITEM.equalsIgnoreCase(name)){
	                    	//1問分ずつリストにつめるため問題解答ポジ
	                    	answerXmlPojo = new AnswerXmlPojo();
	                    }else if(answerXmlPojo != null){
	                        // number and body count only after the first item has started; before
	                        // that answerXmlPojo is null and they are skipped. Example:
	                        // <item><number>2</number><body>A</body></item> yields one entry with
	                        // number "2" and body "A".
	                        if(NUMBER.equalsIgnoreCase(name)){
	                        	//問題解答番号
	                            answerXmlPojo.number = parser.nextText();
	                        }else if (BODY.equalsIgnoreCase(name)) {
	                            //問題解答文
	                            answerXmlPojo.body = parser.nextText();
	                        }
	                    }
	                    break;
	                case XmlPullParser.END_TAG:
	                    if (parser.getName().equalsIgnoreCase(ITEM) && answerXmlPojo != null) {
	                    		//問題解答アイテムのタグが閉じられたらリストに追加する
	                        answerXmlPojoList.add(answerXmlPojo);
	                    }
	                    break;
	                }
	                // Elements read with nextText are already on their end tag, so this next()
	                // steps past it and the switch never sees those END_TAG events. Item start
	                // tags are not read that way, so their end tags do reach the END_TAG case.
	                eventType = parser.next();
	            }
	        } catch (Exception e) {
	            Log.e(TAG, e.getMessage());
	        }
		 //解析結果のリストをメンバー変数に保持
		 this.answerXmlPojoList =  answerXmlPojoList;

	}

		public ArrayList<AnswerXmlPojo> getAnswerXmlPojoList() {
			return answerXmlPojoList;
		}
}
