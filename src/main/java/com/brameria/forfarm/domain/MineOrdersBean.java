/*
 * Holds a page of orders: a total count and a list of order entries. It extends BaseResponse.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class MineOrdersBean extends BaseResponse {

    /**
     * Set on its own and not derived from returnData. It can differ from the list size, for
     * example a total of 40 with 10 entries in the list.
     */
    private int totalCount;
    /**
     * Null until it is set. The setter stores the caller's list reference, so later changes to
     * that list show through getReturnData.
     */
    private List<ReturnDataEntity> returnData;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setReturnData(List<ReturnDataEntity> returnData) {
        this.returnData = returnData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ReturnDataEntity> getReturnData() {
        return returnData;
    }

    /**
     * A static nested class, so entries can be created without an outer MineOrdersBean. It does
     * not extend BaseResponse.
     */
    public static class ReturnDataEntity {
        private String orderId;
        private String orderNo;
        private String image;
        private String proName;
        /**
         * Money, quantity and fee are kept as Strings, so any sums must be converted first. Every
         * field in the entry is null until it is set.
         */
        private String payMoney;
        private String proId;
        private String proNum;
        private String addrId;
        private String invoceTitle;
        private String unit;
        private String fee;
        private String payMethor;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public void setProNum(String proNum) {
            this.proNum = proNum;
        }

        public void setAddrId(String addrId) {
            this.addrId = addrId;
        }

        public void setInvoceTitle(String invoceTitle) {
            this.invoceTitle = invoceTitle;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setPayMethor(String payMethor) {
            this.payMethor = payMethor;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getImage() {
            return image;
        }

        public String getProName() {
            return proName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getProId() {
            return proId;
        }

        public String getProNum() {
            return proNum;
        }

        public String getAddrId() {
            return addrId;
        }

        public String getInvoceTitle() {
            return invoceTitle;
        }

        public String getFee() {
            return fee;
        }

        public String getPayMethor() {
            return payMethor;
        }

        public String getUnit() {
            return unit;
        }
    }
}
