/*
 * Parses with Gson a reply whose data array holds recharge records, each with an amount, a
 * creation time and a subject, all kept as Strings.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recharge records (UserCenter/paycheckRecord).
 */
public class RechargeListBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amount is text, so summing several records requires parsing each one first.
         */
        @SerializedName("recharge_money")
        private String rechargeMoney;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("subject")
        private String subject;

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSubject() {
            return subject;
        }
    }
}
