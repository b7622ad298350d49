/*
 * Parses with Gson a route estimate reply. The data object holds a money object plus minute and
 * mileage strings, and the money object holds two amounts, splitmoney and nosplitmoney.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Price and time estimate for a route (User/getOrderPrice).
 */
public class RoutePriceAndTime {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a nested object, not a number. It is null if the reply lacks money, so
         * getMoney().getSplitmoney() would then throw.
         */
        @SerializedName("money")
        private MoneyBean money;
        /**
         * The minute and mileage values are text and must be parsed before any arithmetic.
         */
        @SerializedName("minute")
        private String minute;
        @SerializedName("mileage")
        private String mileage;

        public MoneyBean getMoney() {
            return money;
        }

        public String getMinute() {
            return minute;
        }

        public String getMileage() {
            return mileage;
        }
    }

    /**
     * Declared as a static nested class so that Gson can build it without an enclosing instance.
     */
    public static class MoneyBean {
        @SerializedName("splitmoney")
        private String splitmoney;
        @SerializedName("nosplitmoney")
        private String nosplitmoney;

        public String getSplitmoney() {
            return splitmoney;
        }

        public String getNosplitmoney() {
            return nosplitmoney;
        }
    }
}
