/*
 * Describes one selectable butler with its id, name, basic-cost id and price, and supplies its
 * label through getPickerViewText for the picker interface it implements. Text getters return an
 * empty string for missing values, and the class can be written with standard Java serialization.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.picker.interfaces.IPickerViewData;
import com.velvivio.util.APKUtil;

import java.io.Serializable;

public class ButlerListEntity implements IPickerViewData, Serializable {
    //overseasButlerId : "uuid"
    private String overseasButlerId;
    //overseasButlerName : "管家名称"
    private String overseasButlerName;
    //overseasServiceBasicCostId : "uuid"
    private String overseasServiceBasicCostId;
    //price 价格
    private double price;

    public String getOverseasButlerId() {
        return overseasButlerId == null ? "" : overseasButlerId;
    }

    public void setOverseasButlerId(String overseasButlerId) {
        this.overseasButlerId = overseasButlerId;
    }

    public String getOverseasButlerName() {
        return overseasButlerName == null ? "" : overseasButlerName;
    }

    public void setOverseasButlerName(String overseasButlerName) {
        this.overseasButlerName = overseasButlerName;
    }

    public String getOverseasServiceBasicCostId() {
        return overseasServiceBasicCostId == null ? "" : overseasServiceBasicCostId;
    }

    public void setOverseasServiceBasicCostId(String overseasServiceBasicCostId) {
        this.overseasServiceBasicCostId = overseasServiceBasicCostId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String getPickerViewText() {
        // Builds the label as the name followed by the price in brackets after ￥：; the double goes
        // through string concatenation first, so a price of 199.0 reaches trimZero as "199.0", and
        // one of ten million or more as exponent text such as "1.0E7".
        return getOverseasButlerName() + "(￥："+ APKUtil.trimZero(""+getPrice())+")";
    }
}
