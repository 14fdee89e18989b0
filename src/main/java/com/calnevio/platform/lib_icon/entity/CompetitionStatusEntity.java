/*
 * Carries three names for one competition stage and moves them between Android components through
 * a Parcel; writeToParcel and the Parcel constructor handle the same three strings in the same
 * order, and CREATOR hands the Parcel to that constructor when the object is rebuilt.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stage of a competition, named per language.
 */
public class CompetitionStatusEntity implements Parcelable {
    private String stageCnName;
    private String stageTwName;
    private String stageEnName;

    /**
     * Returns "" in place of null, as the other two getters do, so a missing name shows as blank
     * text.
     */
    public String getStageCnName() {
        return stageCnName == null ? "" : stageCnName;
    }

    public String getStageTwName() {
        return stageTwName == null ? "" : stageTwName;
    }

    public String getStageEnName() {
        return stageEnName == null ? "" : stageEnName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so a null name comes back as null, and the constructor must read
        // them in this exact order or the names swap.
        dest.writeString(stageCnName);
        dest.writeString(stageTwName);
        dest.writeString(stageEnName);
    }

    protected CompetitionStatusEntity(Parcel in) {
        stageCnName = in.readString();
        stageTwName = in.readString();
        stageEnName = in.readString();
    }

    public static final Creator<CompetitionStatusEntity> CREATOR = new Creator<CompetitionStatusEntity>() {
        @Override
        public CompetitionStatusEntity createFromParcel(Parcel source) {
            return new CompetitionStatusEntity(source);
        }

        @Override
        public CompetitionStatusEntity[] newArray(int size) {
            return new CompetitionStatusEntity[size];
        }
    };
}
