/*
 * Holds the list of orders that can still be invoiced, as Gson fills it, plus a selection flag on
 * each order that the app sets itself. Each DataBean takes the order id, amount, start and end
 * times and start and end addresses from the reply, all as strings.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Orders that can still be invoiced (User/invoiceList).
 */
public class BillUseBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("order_id")
        private String orderId;
        /**
         * order_money is a String, so any total over the selected orders needs it parsed first.
         */
        @SerializedName("order_money")
        private String orderMoney;
        @SerializedName("order_start_time")
        private String orderStartTime;
        @SerializedName("order_end_time")
        private String orderEndTime;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public String getOrderStartAdd() {
            return orderStartAdd;
        }

        public String getOrderEndAdd() {
            return orderEndAdd;
        }

        /**
         * Client-side selection, not part of the reply.
         */
        private transient boolean select;

        /**
         * Gson skips transient fields, so select is false after every parse; parsing the list
         * again clears all choices.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
