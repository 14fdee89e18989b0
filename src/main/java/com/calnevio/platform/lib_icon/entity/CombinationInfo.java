/*
 * Describes one service inside a combination offer together with its consultant, prices, pay
 * status and a selection flag, and lets it be written to and read back from an Android Parcel.
 * Text getters replace null with an empty string, except payStatus, which falls back to "3".
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because a
 * parcel is read back by position with no field names.
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CombinationInfo implements Parcelable {
    //serviceId	服务Id
    private String serviceId;
    //serviceName	服务名称
    private String serviceName;
    //overseasServiceBasicCostId	服务的基础服务价格Id
    private String overseasServiceBasicCostId;
    //serviceImage	服务图片
    private String serviceImage;
    //firstMoney	第一笔应交的价格
    private String firstMoney;
    //waitMoney	到交完全款，还需要交多少钱的金额
    private String waitMoney;
    //totalMoney	该服务的总价格
    private String totalMoney;
    //serviceType	服务的类型    1-咨询类服务   2-辅导类服务    3-培训类服务
    private String serviceType;
    //payStatus  支付状态 0-未支付,1-下定,2-预约,3 -付全款（为空时按3处理）
    private String payStatus;
    //是否选中
    private boolean isChecked;
    //consultantId	顾问Id
    private String consultantId;
    //可能没有返回
    //consultantAvatar	顾问头像
    private String consultantAvatar;
    //consultantName	顾问名称
    private String consultantName;

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one; it leaves every field null and isChecked false.
     */
    public CombinationInfo() {
    }

    public String getServiceId() {
        return serviceId == null ? "" : serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getOverseasServiceBasicCostId() {
        return overseasServiceBasicCostId == null ? "" : overseasServiceBasicCostId;
    }

    public void setOverseasServiceBasicCostId(String overseasServiceBasicCostId) {
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    public String getServiceImage() {
        return serviceImage == null ? "" : serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getFirstMoney() {
        return firstMoney == null ? "" : firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getWaitMoney() {
        return waitMoney == null ? "" : waitMoney;
    }

    public void setWaitMoney(String waitMoney) {
        this.waitMoney = waitMoney;
    }

    public String getTotalMoney() {
        return totalMoney == null ? "" : totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getConsultantId() {
        return consultantId == null ? "" : consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantAvatar() {
        return consultantAvatar == null ? "" : consultantAvatar;
    }

    public void setConsultantAvatar(String consultantAvatar) {
        this.consultantAvatar = consultantAvatar;
    }

    public String getConsultantName() {
        return consultantName == null ? "" : consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPayStatus() {
        // A missing pay status counts as full payment, so an unset value behaves exactly like "3"
        // for every caller of this getter.
        return payStatus == null ? "3" : payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so nulls survive the trip and the getters'
        // defaults still apply after unparcelling.
        dest.writeString(this.consultantId);
        dest.writeString(this.consultantAvatar);
        dest.writeString(this.consultantName);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceImage);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceType);
        dest.writeString(this.overseasServiceBasicCostId);
        dest.writeString(this.firstMoney);
        dest.writeString(this.waitMoney);
        dest.writeString(this.totalMoney);
        dest.writeString(this.payStatus);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the thirteen values back in the exact order writeToParcel wrote them, consultantId
     * first and the checked byte last; a new field has to be added at the same position in both
     * methods, or every later value shifts into the wrong field.
     */
    protected CombinationInfo(Parcel in) {
        this.consultantId = in.readString();
        this.consultantAvatar = in.readString();
        this.consultantName = in.readString();
        this.serviceId = in.readString();
        this.serviceImage = in.readString();
        this.serviceName = in.readString();
        this.serviceType = in.readString();
        this.overseasServiceBasicCostId = in.readString();
        this.firstMoney = in.readString();
        this.waitMoney = in.readString();
        this.totalMoney = in.readString();
        this.payStatus = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel and to size arrays of them, and
     * looks it up as a public static field under exactly this name.
     */
    public static final Parcelable.Creator<CombinationInfo> CREATOR = new Parcelable.Creator<CombinationInfo>() {
        @Override
        public CombinationInfo createFromParcel(Parcel source) {
            return new CombinationInfo(source);
        }

        @Override
        public CombinationInfo[] newArray(int size) {
            return new CombinationInfo[size];
        }
    };
}
