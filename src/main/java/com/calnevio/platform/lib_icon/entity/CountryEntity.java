/*
 * Holds a country's id, name and area code, fixed at construction, and shows it in two kinds of
 * list: a drop-down menu through DropDownMenuBean and a picker through IPickerViewData.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.picker.interfaces.IPickerViewData;

/**
 * Country with its phone area code; a picker row and a drop-down entry.
 */
public class CountryEntity extends DropDownMenuBean implements IPickerViewData {
    private String id;
    private String areaCode;
    private String countryName;

    public CountryEntity(String id, String areaCode, String countryName) {
        this.id = id;
        this.areaCode = areaCode;
        this.countryName = countryName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public String getCountryName() {
        return countryName == null ? "" : countryName;
    }

    @Override
    public String getDropId() {
        return getId();
    }

    /**
     * Drop-down text and picker text are both the country name; the area code appears in neither
     * and is read only through getAreaCode.
     */
    @Override
    public String getDropName() {
        return getCountryName();
    }

    @Override
    public String getPickerViewText() {
        return getCountryName();
    }
}
