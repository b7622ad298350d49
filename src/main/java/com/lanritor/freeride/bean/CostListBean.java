/*
 * Holds spending records as Gson fills them: data is a list whose entries each carry an amount,
 * its time and an order field, all as strings.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Spending records (UserCenter/costRecord).
 */
public class CostListBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("money")
        private String money;
        @SerializedName("money_time")
        private String moneyTime;
        /**
         * Maps the "order" key directly; a missing key leaves it null.
         */
        @SerializedName("order")
        private String order;

        public String getMoney() {
            return money;
        }

        public String getMoneyTime() {
            return moneyTime;
        }

        public String getOrder() {
            return order;
        }
    }
}
