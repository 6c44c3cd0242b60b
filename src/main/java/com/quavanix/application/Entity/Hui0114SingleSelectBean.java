/*
 * Holds an int value, a string value and a display text and passes them between Android components
 * as a Parcelable. It uses the same write-then-read-in-order scheme as the multiple-select bean,
 * but has no checked flag.
 */
package com.quavanix.application.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Hui0114SingleSelectBean implements Parcelable {
    private int intValue;
    private String stringValue;
    private String text;

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getText() {
        return text;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.intValue);
        dest.writeString(this.stringValue);
        // Exactly three values are written, in the order int, string, string.
        dest.writeString(this.text);
    }

    public Hui0114SingleSelectBean() {
    }

    /**
     * Must read in the same order writeToParcel wrote; any mismatch shifts every later value.
     */
    public Hui0114SingleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.text = in.readString();
    }

    /**
     * The platform looks this field up by name to recreate instances, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<Hui0114SingleSelectBean> CREATOR = new Parcelable.Creator<Hui0114SingleSelectBean>() {
        @Override
        public Hui0114SingleSelectBean createFromParcel(Parcel source) {
            return new Hui0114SingleSelectBean(source);
        }

        @Override
        public Hui0114SingleSelectBean[] newArray(int size) {
            return new Hui0114SingleSelectBean[size];
        }
    };
}
