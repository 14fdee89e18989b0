/*
 * Carries one order line's school-selection add-on, including its flag, count and prices, and is
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same seven fields in the same order. CREATOR rebuilds an instance through that
 * constructor. The getters replace a null String with "".
 */
package com.calnevio.platform.lib_icon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * Describe：增值服务实体类
 */
public class ValueAddedServiceEntity implements Parcelable {
    //订单明细id
    private String orderItemId;
    //订单id
    private String orderId;
    //是否勾选选校
    private int chooseSchoolFlag;
    //选校数量
    private int incrementServiceCount;
    //单校价格
    private String singlePrice;
    //校单金额（元）
    private String schoolMoney;
    //合计价格（元）
    private String totalPrice;

    /**
     * Like the other String getters here, it returns "" for null; the field itself may still hold
     * null.
     */
    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderItemId() {
        return orderItemId == null ? "" : orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getChooseSchoolFlag() {
        return chooseSchoolFlag;
    }

    public void setChooseSchoolFlag(int chooseSchoolFlag) {
        this.chooseSchoolFlag = chooseSchoolFlag;
    }

    public int getIncrementServiceCount() {
        return incrementServiceCount;
    }

    public void setIncrementServiceCount(int incrementServiceCount) {
        this.incrementServiceCount = incrementServiceCount;
    }

    public String getSinglePrice() {
        return singlePrice == null ? "" : singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSchoolMoney() {
        return schoolMoney == null ? "" : schoolMoney;
    }

    public void setSchoolMoney(String schoolMoney) {
        this.schoolMoney = schoolMoney;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes only strings and ints and holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so a null String stays null after a round
        // trip. Any change to this sequence must be mirrored in the Parcel constructor.
        dest.writeString(this.orderItemId);
        dest.writeString(this.orderId);
        dest.writeInt(this.chooseSchoolFlag);
        dest.writeInt(this.incrementServiceCount);
        dest.writeString(this.singlePrice);
        dest.writeString(this.schoolMoney);
        dest.writeString(this.totalPrice);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would put values into
     * the wrong fields.
     */
    protected ValueAddedServiceEntity(Parcel in) {
        this.orderItemId = in.readString();
        this.orderId = in.readString();
        this.chooseSchoolFlag = in.readInt();
        this.incrementServiceCount = in.readInt();
        this.singlePrice = in.readString();
        this.schoolMoney = in.readString();
        this.totalPrice = in.readString();
    }

    /**
     * Android uses this to unparcel single instances and typed arrays.
     */
    public static final Creator<ValueAddedServiceEntity> CREATOR = new Creator<ValueAddedServiceEntity>() {
        @Override
        public ValueAddedServiceEntity createFromParcel(Parcel source) {
            return new ValueAddedServiceEntity(source);
        }

        @Override
        public ValueAddedServiceEntity[] newArray(int size) {
            return new ValueAddedServiceEntity[size];
        }
    };
}
