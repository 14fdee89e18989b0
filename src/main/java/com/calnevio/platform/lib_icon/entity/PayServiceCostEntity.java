/*
 * Carries the two ids a service payment needs, a basic cost id and a consultant id, between
 * Android components as a Parcelable. The protected constructor reads the strings in the order
 * writeToParcel writes them, and CREATOR wires that constructor into Parcel unmarshalling.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName PayServiceCostEntity
 * @Description (支付服务成本Entity)
 */
public class PayServiceCostEntity implements Parcelable {

    private String overseasServiceBasicCostId;

    private String serviceConsultantId;

    public String getOverseasServiceBasicCostId() {
        return overseasServiceBasicCostId == null ? "" : overseasServiceBasicCostId;
    }

    public void setOverseasServiceBasicCostId(String overseasServiceBasicCostId) {
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    public String getServiceConsultantId() {
        return serviceConsultantId == null ? "" : serviceConsultantId;
    }

    public void setServiceConsultantId(String serviceConsultantId) {
        this.serviceConsultantId = serviceConsultantId;
    }

    /**
     * Reads must stay in step with writeToParcel, cost id first and then consultant id, or the two
     * values would be silently swapped.
     */
    protected PayServiceCostEntity(Parcel in) {
        overseasServiceBasicCostId = in.readString();
        serviceConsultantId = in.readString();
    }

    public static final Creator<PayServiceCostEntity> CREATOR = new Creator<PayServiceCostEntity>() {
        @Override
        public PayServiceCostEntity createFromParcel(Parcel in) {
            return new PayServiceCostEntity(in);
        }

        @Override
        public PayServiceCostEntity[] newArray(int size) {
            return new PayServiceCostEntity[size];
        }
    };

    /**
     * The consultant id comes first and the cost id second, the reverse of the parcel order, so
     * callers must not swap the arguments.
     */
    public PayServiceCostEntity(String serviceConsultantId, String overseasServiceBasicCostId) {
        this.serviceConsultantId = serviceConsultantId;
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(overseasServiceBasicCostId);
        dest.writeString(serviceConsultantId);
    }
}
