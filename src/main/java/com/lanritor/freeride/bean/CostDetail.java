/*
 * Holds a finished trip's details as Gson fills them. data is one object carrying the pay state,
 * the driver's name, sex and head image, the car's number, brand and colour, the fare and the
 * user's rating status. Every field is a String, so states come back as text for callers to
 * compare.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Fare, driver and rating state of a finished trip (User/costDetails).
 */
public class CostDetail {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("pay_state")
        private String payState;
        /**
         * head_img is kept as given in the reply; this class adds no prefix to it.
         */
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("car_num")
        private String carNum;
        @SerializedName("car_brand")
        private String carBrand;
        @SerializedName("car_color")
        private String carColor;
        @SerializedName("order_money")
        private String orderMoney;
        @SerializedName("name")
        private String name;
        @SerializedName("sex")
        private String sex;
        /**
         * A missing key leaves this null, so a comparison should start from the expected text
         * rather than from this value.
         */
        @SerializedName("evaluation_status_user")
        private String evaluationStatusUser;

        public String getPayState() {
            return payState;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getEvaluationStatusUser() {
            return evaluationStatusUser;
        }
    }
}
