/*
 * Groups the items ordered from one consultant: the consultant's id, name and avatar plus a list
 * of CombinationInfo entries. It can be filled through setters after the public no-argument
 * constructor, or rebuilt from a Parcel, which writes the three strings and then the list and
 * reads them back in that order.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Goods of one consultant in an order.
 */
public class GoodsEntity implements Parcelable {
    private String consultantId;
    private String consultantName;
    private String consultantAvatar;
    private List<CombinationInfo> info;

    public GoodsEntity() {
    }

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName == null ? "" : consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getConsultantAvatar() {
        return consultantAvatar == null ? "" : consultantAvatar;
    }

    public void setConsultantAvatar(String consultantAvatar) {
        this.consultantAvatar = consultantAvatar;
    }

    /**
     * Returns the stored list itself, possibly null; changes a caller makes to it change this
     * object.
     */
    public List<CombinationInfo> getInfo() {
        return info;
    }

    public void setInfo(List<CombinationInfo> info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consultantId);
        dest.writeString(consultantName);
        dest.writeString(consultantAvatar);
        // writeTypedList needs CombinationInfo to be Parcelable, and the constructor reads it back
        // with CombinationInfo.CREATOR; a null list is written as a null marker and comes back as
        // null.
        dest.writeTypedList(info);
    }

    protected GoodsEntity(Parcel in) {
        consultantId = in.readString();
        consultantName = in.readString();
        consultantAvatar = in.readString();
        info = in.createTypedArrayList(CombinationInfo.CREATOR);
    }

    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };
}
