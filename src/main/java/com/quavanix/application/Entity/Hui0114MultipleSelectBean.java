/*
 * Carries an int value, a string value, a display text and a checked flag between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor are a pair that must handle
 * fields in the same order. CREATOR is what the platform calls to rebuild single instances or
 * arrays.
 */
package com.quavanix.application.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Hui0114MultipleSelectBean implements Parcelable {
    private int intValue;
    private String stringValue;
    private String text;
    private boolean isCheck;

    /**
     * Leaves every field at its default (0, null, false) so the bean can be built with setters.
     */
    public Hui0114MultipleSelectBean() {
    }




    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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
        // Zero means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.intValue);
        dest.writeString(this.stringValue);
        dest.writeString(this.text);
        // The flag goes out as one byte, 1 for true and 0 for false; the Parcel constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }



    /**
     * Reads int, string, string, byte, the order writeToParcel uses; a new field must be added at
     * the same position in both, or later values are read from the wrong slots.
     */
    public Hui0114MultipleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.text = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<Hui0114MultipleSelectBean> CREATOR = new Creator<Hui0114MultipleSelectBean>() {
        @Override
        public Hui0114MultipleSelectBean createFromParcel(Parcel source) {
            return new Hui0114MultipleSelectBean(source);
        }

        @Override
        public Hui0114MultipleSelectBean[] newArray(int size) {
            return new Hui0114MultipleSelectBean[size];
        }
    };
}
