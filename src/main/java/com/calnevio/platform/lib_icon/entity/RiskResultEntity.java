/*
 * Holds a risk assessment result: a total score and a list of result bands, each with a name, id,
 * start score, end score and remark. Gson can fill the list from "measurementResultList" or
 * "measurementResultDetailVOList". Both the outer class and the nested band class are Parcelable.
 * The outer class writes the list with writeTypedList and rebuilds it through the band CREATOR, so
 * each band is written and read by its own methods. No method here matches totalScore against a
 * band's range.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RiskResultEntity implements Parcelable {

    private int totalScore;

    @SerializedName(value = "measurementResultList",alternate = {"measurementResultDetailVOList"})
    private List<MeasurementResultListBean> measurementResultList;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * When the JSON carries neither list key, the field is null, and the getter replaces it with
     * an empty list that it keeps, so repeated calls return the same instance.
     */
    public List<MeasurementResultListBean> getMeasurementResultList() {
        if (measurementResultList == null) {
            measurementResultList = new ArrayList<>();
        }
        return measurementResultList;
    }

    public void setMeasurementResultList(List<MeasurementResultListBean> measurementResultList) {
        this.measurementResultList = measurementResultList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalScore);
        // Writes the list size and then each band through its own writeToParcel. The Parcel
        // constructor below must read in this same order, score first and then the list.
        dest.writeTypedList(this.measurementResultList);
    }

    public RiskResultEntity() {
    }

    protected RiskResultEntity(Parcel in) {
        this.totalScore = in.readInt();
        // Rebuilds each band with MeasurementResultListBean.CREATOR, so the nested class's read
        // order decides how every element is restored.
        this.measurementResultList = in.createTypedArrayList(MeasurementResultListBean.CREATOR);
    }

    public static final Parcelable.Creator<RiskResultEntity> CREATOR = new Parcelable.Creator<RiskResultEntity>() {
        @Override
        public RiskResultEntity createFromParcel(Parcel source) {
            return new RiskResultEntity(source);
        }

        @Override
        public RiskResultEntity[] newArray(int size) {
            return new RiskResultEntity[size];
        }
    };

    /**
     * One score band bounded by resultStartScore and resultEndScore, for example 0 to 20. No check
     * here enforces start not above end, or that bands do not overlap.
     */
    public static class MeasurementResultListBean implements Parcelable {

        private String resultName;
        private String id;
        private int resultStartScore;
        private int resultEndScore;
        private String resultRemark;

        public String getResultRemark() {
            return resultRemark == null ? "" : resultRemark;
        }

        public void setResultRemark(String resultRemark) {
            this.resultRemark = resultRemark;
        }

        public int getResultStartScore() {
            return resultStartScore;
        }

        public void setResultStartScore(int resultStartScore) {
            this.resultStartScore = resultStartScore;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getResultEndScore() {
            return resultEndScore;
        }

        public void setResultEndScore(int resultEndScore) {
            this.resultEndScore = resultEndScore;
        }

        public String getResultName() {
            return resultName == null ? "" : resultName;
        }

        public void setResultName(String resultName) {
            this.resultName = resultName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order of remark, start score, id, end score and name differs from the
            // field declaration order. The Parcel constructor reads in exactly this order, so
            // reordering only one side would put values into the wrong fields.
            dest.writeString(this.resultRemark);
            dest.writeInt(this.resultStartScore);
            dest.writeString(this.id);
            dest.writeInt(this.resultEndScore);
            dest.writeString(this.resultName);
        }

        public MeasurementResultListBean() {
        }

        protected MeasurementResultListBean(Parcel in) {
            this.resultRemark = in.readString();
            this.resultStartScore = in.readInt();
            this.id = in.readString();
            this.resultEndScore = in.readInt();
            this.resultName = in.readString();
        }

        public static final Parcelable.Creator<MeasurementResultListBean> CREATOR = new Parcelable.Creator<MeasurementResultListBean>() {
            @Override
            public MeasurementResultListBean createFromParcel(Parcel source) {
                return new MeasurementResultListBean(source);
            }

            @Override
            public MeasurementResultListBean[] newArray(int size) {
                return new MeasurementResultListBean[size];
            }
        };
    }
}
