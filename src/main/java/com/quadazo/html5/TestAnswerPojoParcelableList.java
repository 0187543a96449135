/*
 * Wraps a list of answer records so the whole list travels as one Parcelable. Each element is
 * written with its own writeToParcel and read back through TestAnswerPojoParcelable.CREATOR.
 */
package com.quadazo.html5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestAnswerPojoParcelableList implements Parcelable {
	private ArrayList<TestAnswerPojoParcelable> mList;

	public TestAnswerPojoParcelableList(ArrayList<TestAnswerPojoParcelable> testAnswerPojoParcelableList){
		this.mList =testAnswerPojoParcelableList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the element count and then each element. A null list is written as
		// a marker that createTypedArrayList turns back into null.
		dest.writeTypedList(mList);

	}


	//作成時と同じ順番に気を付けて
	private TestAnswerPojoParcelableList(Parcel in){
		mList =  in.createTypedArrayList(TestAnswerPojoParcelable.CREATOR);


	}
	/**
	 * Returns the stored list itself, so changes the caller makes to it also change this object.
	 */
	public ArrayList<TestAnswerPojoParcelable> getmList() {
		return mList;
	}
	public static final Parcelable.Creator<TestAnswerPojoParcelableList> CREATOR = new Parcelable.Creator<TestAnswerPojoParcelableList>() {
        public TestAnswerPojoParcelableList createFromParcel(Parcel in) {
            return new TestAnswerPojoParcelableList(in);
        }
        public TestAnswerPojoParcelableList[] newArray(int size) {
            return new TestAnswerPojoParcelableList[size];
        }
    };

}
