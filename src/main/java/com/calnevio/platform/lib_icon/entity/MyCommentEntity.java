/*
 * Holds one comment's id, business type and image, and passes them between Android components as a
 * Parcelable.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's evaluations.
 */
public class MyCommentEntity implements Parcelable {
    /**
     * The class declares no setters and no public constructor; its only declared constructor reads
     * a Parcel.
     */
    private String id;
    private String bizType;
    private String bizImage;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getBizType() {
        return bizType == null ? "" : bizType;
    }

    public String getBizImage() {
        return bizImage == null ? "" : bizImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, bizType and bizImage in the same order the Parcel constructor reads them;
        // reordering either side swaps values, such as a type landing in the image field.
        dest.writeString(id);
        dest.writeString(bizType);
        dest.writeString(bizImage);
    }

    protected MyCommentEntity(Parcel in) {
        id = in.readString();
        bizType = in.readString();
        bizImage = in.readString();
    }

    public static final Creator<MyCommentEntity> CREATOR = new Creator<MyCommentEntity>() {
        @Override
        public MyCommentEntity createFromParcel(Parcel source) {
            return new MyCommentEntity(source);
        }

        @Override
        public MyCommentEntity[] newArray(int size) {
            return new MyCommentEntity[size];
        }
    };
}
