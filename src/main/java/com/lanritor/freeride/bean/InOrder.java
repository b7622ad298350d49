/*
 * Holds the unfinished-order reply as Gson fills it. data is one object with the order number and
 * id, the trip and pay states, the order type and the amount. Every field is a String, so states
 * and the amount arrive as text, and a missing key leaves its field null.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's unfinished order (Outher/isOrder, code 202).
 */
public class InOrder {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("order_number")
        private String orderNumber;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("pay_state")
        private String payState;
        @SerializedName("order_type")
        private String orderType;
        /**
         * order_money is text, so it must be parsed before any arithmetic on it.
         */
        @SerializedName("order_money")
        private String orderMoney;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTripState() {
            return tripState;
        }

        public String getPayState() {
            return payState;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderMoney() {
            return orderMoney;
        }
    }
}
