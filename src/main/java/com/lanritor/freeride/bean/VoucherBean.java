/*
 * Parses a voucher list with Gson. The data key becomes a list of DataBean, each holding an id,
 * amount, name, condition and end time as Strings.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Voucher list; DataBean is also posted on EventBus when a voucher is chosen.
 */
public class VoucherBean {
    /**
     * This list is null when data is absent and may also be empty, so check both before indexing.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("coupon_id")
        private String couponId;
        @SerializedName("coupon_money")
        private String couponMoney;
        @SerializedName("coupon_name")
        private String couponName;
        /**
         * The condition is kept as raw text, and no rule is applied to it here.
         */
        @SerializedName("condition")
        private String condition;
        /**
         * The end_time value is not parsed, so any expiry check needs its own date parsing.
         */
        @SerializedName("end_time")
        private String endTime;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCondition() {
            return condition;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
