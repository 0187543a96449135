/*
 * Carries one answered question's five strings (test id, detail id, detail content, selected
 * answer, correct answer) across an Intent as a Parcelable. writeToParcel flattens the fields, and
 * CREATOR rebuilds them through the private Parcel constructor, so the two must keep the same
 * field order.
 */
package com.quadazo.html5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *テスト回答画面に渡すためのResult画面からIntentで渡すParcelableのPojo
*/
public class TestAnswerPojoParcelable implements Parcelable {
	//テストID
	public String mTestId;
	//テスト詳細ID
	public String mTestDetailId;
	//テスト詳細内容
	public String mTestDetailContent;
	//選択した答え
	public String mSelectedAnswer;
	//正解
	public String mCorrectAnswer;

	public TestAnswerPojoParcelable(String test_id,String test_detail_id,String test_detail_content,
										String selected_answer,String correct_answer){
		this.mTestId = test_id;
		this.mTestDetailId = test_detail_id;
		this.mTestDetailContent = test_detail_content;
		this.mSelectedAnswer = selected_answer;
		this.mCorrectAnswer = correct_answer;
	}


	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes five strings in a fixed order. Swapping two writes without swapping the matching
	 * reads would, for example, put the selected answer into mTestDetailContent on the receiving
	 * side.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//作成時と同じ順番に気を付けて
		dest.writeString(mTestId);
		dest.writeString(mTestDetailId);
		dest.writeString(mTestDetailContent);
		dest.writeString(mSelectedAnswer);
		dest.writeString(mCorrectAnswer);
	}
	//作成時と同じ順番に気を付けて
	private TestAnswerPojoParcelable(Parcel in){
		mTestId = in.readString();
		mTestDetailId = in.readString();
		mTestDetailContent = in.readString();
		mSelectedAnswer = in.readString();
		mCorrectAnswer = in.readString();
	}
	 /**
	  * The Android framework looks up this field by name to rebuild instances, so it must stay
	  * public, static and named CREATOR.
	  */
	 public static final Parcelable.Creator<TestAnswerPojoParcelable> CREATOR = new Parcelable.Creator<TestAnswerPojoParcelable>() {
	        public TestAnswerPojoParcelable createFromParcel(Parcel in) {
	            return new TestAnswerPojoParcelable(in);
	        }
	        public TestAnswerPojoParcelable[] newArray(int size) {
	            return new TestAnswerPojoParcelable[size];
	        }
	    };

	/**
	 * Leaves every field null.
	 */
	public TestAnswerPojoParcelable(){

	}

}
