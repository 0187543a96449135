/*
 * Carries one title record's strings between Android components by implementing Parcelable.
 */
package com.quadazo.html5;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTitlePojo implements Parcelable {

    /** タイトルID(title_id) */
    public String title_id;

    /** タイトル名(title_name) */
    public String title_name;

    /** 説明(explain) */
    public String explain;

    /** メッセージ(msg)*/
    public String msg;

    /** 挿入日時(insert_date) */
    public String insert_date;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in the Parcel constructor, since fields are
        // read back by position.
        out.writeString(title_id);
        out.writeString(title_name);
        out.writeString(explain);
        out.writeString(msg);
        out.writeString(insert_date);
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GetTitlePojo> CREATOR
            = new Parcelable.Creator<GetTitlePojo>() {
        @Override
        public GetTitlePojo createFromParcel(Parcel in) {
            return new GetTitlePojo(in);
        }

        @Override
        public GetTitlePojo[] newArray(int size) {
            return new GetTitlePojo[size];
        }
    };

    private GetTitlePojo(Parcel in) {
        title_id = in.readString();
        title_name = in.readString();
        explain = in.readString();
        msg = in.readString();
        insert_date = in.readString();
   }

    /**
     * Public no-argument constructor for building an instance field by field outside a Parcel.
     */
    public GetTitlePojo(){}
}
