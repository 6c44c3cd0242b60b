/*
 * Holds one media list entry: a file path, whether it is a video plus its thumbnail bitmap,
 * selection and edit flags, two date strings and a row type. A multi-type list adapter reads the
 * row type through getItemType, and the entry can be passed between Android components as a
 * Parcel. writeToParcel writes the fields, the Parcel constructor reads them back, and CREATOR
 * calls that constructor.
 */
package com.dorreTia.play;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Hui0114MultiMediaBean implements Parcelable ,MultiItemEntity {
    public Hui0114MultiMediaBean(){

    }

    private boolean isCheck;
    private boolean isEdit;
    private String path;
    private String fileDate;
    private Bitmap videoBitmap;
    private boolean  video;
    /**
     * Returned by getItemType so the adapter can pick a row layout; it stays 0 unless setItemType
     * is called.
     */
    private int itemType;
    public String getDate() {
        return date;
    }

    public String getFileDate() {
        return fileDate;
    }

    private String date;

    public boolean isVideo() {
        return video;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getVideoBitmap() {
        return videoBitmap;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
    /**
     * Unlike the other setters this returns the same instance, so a caller can chain it, e.g.
     * list.add(bean.setEdit(true)).
     */
    public Hui0114MultiMediaBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }



    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setVideoBitmap(Bitmap videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in this fixed order and the Parcel constructor must read them in the
        // same order. date, fileDate and itemType are not written, so a copy rebuilt from a Parcel
        // has them as null, null and 0.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeByte((byte) (isEdit ? 1 : 0));
        parcel.writeString(path);
        parcel.writeParcelable(videoBitmap, flags);
        parcel.writeByte((byte) (video ? 1 : 0));
    }

    /**
     * Each boolean is restored as true for any nonzero byte, matching the 1 or 0 that
     * writeToParcel stores.
     */
    public Hui0114MultiMediaBean(Parcel  parcel){
        this.isCheck = parcel.readByte() != 0;
        this.isEdit = parcel.readByte() != 0;
        this.path = parcel.readString();
        // Bitmap's class loader is passed so the nested Parcelable can be instantiated on the
        // reading side.
        this.videoBitmap = parcel.readParcelable(Bitmap.class.getClassLoader());
        this.video = parcel.readByte() != 0;
    }
    /**
     * Android looks this static field up by name when unparcelling; newArray supplies correctly
     * typed arrays for parcelled lists.
     */
    public static final Creator<Hui0114MultiMediaBean> CREATOR = new Creator<Hui0114MultiMediaBean>() {
        @Override
        public Hui0114MultiMediaBean createFromParcel(Parcel parcel) {
            return new Hui0114MultiMediaBean(parcel);
        }

        @Override
        public Hui0114MultiMediaBean[] newArray(int size) {
            return new Hui0114MultiMediaBean[size];
        }
    };

    @Override
    public String toString() {
        // fileDate is not part of this text.
        return "MultiMediaBean{" +
                "isCheck=" + isCheck +
                ", isEdit=" + isEdit +
                ", path='" + path + '\'' +
                ", videoBitmap=" + videoBitmap +
                ", video=" + video +
                ", itemType=" + itemType +
                ", date='" + date + '\'' +
                '}';
    }
    /**
     * Leaves video false and videoBitmap null, so the entry is treated as a non-video item.
     */
    public Hui0114MultiMediaBean(String path){
        this.path = path;
    }
    /**
     * Supplying a bitmap always marks the entry as a video, with the bitmap as its thumbnail.
     */
    public Hui0114MultiMediaBean(String path,Bitmap videoBitmap){
        this.path = path;
        this.video = true;
        this.videoBitmap = videoBitmap;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
