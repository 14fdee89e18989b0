/*
 * Models one combination discount: its id, name, discount value, toast text in three language
 * variants with the amount to show, a display-only discount type, and the list of per-service
 * details. Every text getter returns an empty string when the value is missing, and the list
 * getter creates and keeps an empty list, so callers never see null. Because the class is
 * Serializable, serialising it also serialises that list, so its element class must be
 * Serializable too.
 */
package com.calnevio.platform.lib_icon.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合优惠
 */
public class CombinationDetailEntity implements Serializable {
    //combinationId组合优惠Id
    private String combinationId;
    //combinationName组合优惠名称
    private String combinationName;
    // 组合优惠比例
    private String discount;
    //showCnToastText  中文Toast提示
    private String showCnToastText;
    //showEnToastText  英文Toast提示
    private String showEnToastText;
    //showTwToastText  繁体Toast提示
    private String showTwToastText;
    //showToastMoney  Toast要显示的优惠金额
    private String showToastMoney;
    //useDiscountType：只供给前端显示时使用 1-折扣  2-减免金额
    private String useDiscountType;
    //combinationFullReduceDetailVOList  组合优惠活动的每个服务详情
    private List<CombinationFullReduceDetailVOList>combinationFullReduceDetailVOList;

    public String getCombinationId() {
        return combinationId==null?"":combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getCombinationName() {
        return combinationName==null?"":combinationName;
    }

    public void setCombinationName(String combinationName) {
        this.combinationName = combinationName;
    }

    public String getDiscount() {
        return discount==null?"":discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShowCnToastText() {
        return showCnToastText==null?"":showCnToastText;
    }

    public void setShowCnToastText(String showCnToastText) {
        this.showCnToastText = showCnToastText;
    }

    public String getShowEnToastText() {
        return showEnToastText==null?"":showEnToastText;
    }

    public void setShowEnToastText(String showEnToastText) {
        this.showEnToastText = showEnToastText;
    }

    public String getShowTwToastText() {
        return showTwToastText==null?"":showTwToastText;
    }

    public void setShowTwToastText(String showTwToastText) {
        this.showTwToastText = showTwToastText;
    }

    public String getShowToastMoney() {
        return showToastMoney==null?"":showToastMoney;
    }

    public void setShowToastMoney(String showToastMoney) {
        this.showToastMoney = showToastMoney;
    }

    /**
     * Returns an empty string, neither "1" nor "2", when the server leaves the type out, so
     * display code needs a branch for that case.
     */
    public String getUseDiscountType() {
        return useDiscountType==null?"":useDiscountType;
    }

    public void setUseDiscountType(String useDiscountType) {
        this.useDiscountType = useDiscountType;
    }

    public List<CombinationFullReduceDetailVOList> getCombinationFullReduceDetailVOList() {
        // The new list is stored in the field, so items added to the returned list stay with this
        // object and later calls return the same instance.
        if(combinationFullReduceDetailVOList==null){
            combinationFullReduceDetailVOList = new ArrayList<>();
        }
        return combinationFullReduceDetailVOList;
    }

    public void setCombinationFullReduceDetailVOList(List<CombinationFullReduceDetailVOList> combinationFullReduceDetailVOList) {
        this.combinationFullReduceDetailVOList = combinationFullReduceDetailVOList;
    }
}
