/*
 * Parses with Gson a reply whose data object describes one order. It holds start and end
 * coordinates and addresses, a count and two time values, a name, sex, phones and credit, the
 * car's color, brand, type and plate number, and money and payment state. Each JSON key maps to a
 * field through its SerializedName annotation, and each getter returns that field unchanged. Only
 * the four coordinates are numbers; every other value, including money and counts, stays a String,
 * so callers must parse any value they calculate with.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order with its assigned driver and car (User/getOrderDetailInfo).
 */
public class OrderDetail {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The coordinates are doubles that default to 0.0 when a key is absent, so a missing point
         * reads as latitude 0, longitude 0.
         */
        @SerializedName("start_add_latitude")
        private double startAddLatitude;
        @SerializedName("start_add_longitude")
        private double startAddLongitude;
        @SerializedName("end_add_latitude")
        private double endAddLatitude;
        @SerializedName("end_add_longitude")
        private double endAddLongitude;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * The count_num value arrives as text. Parse it before doing arithmetic, and expect a
         * NumberFormatException if it is not numeric.
         */
        @SerializedName("count_num")
        private String countNum;
        /**
         * The keys order_start_time and time are distinct, and neither value is derived from the
         * other here.
         */
        @SerializedName("order_start_time")
        private String orderStartTime;
        @SerializedName("time")
        private String time;
        @SerializedName("name")
        private String name;
        @SerializedName("sex")
        private String sex;
        @SerializedName("car_color")
        private String carColor;
        @SerializedName("car_brand")
        private String carBrand;
        @SerializedName("car_type")
        private String carType;
        @SerializedName("car_num")
        private String carNum;
        @SerializedName("credit")
        private String credit;
        @SerializedName("bx_name")
        private String bxName;
        /**
         * The phone and callphone keys are separate fields, and neither one's format is checked.
         */
        @SerializedName("phone")
        private String phone;
        @SerializedName("callphone")
        private String callphone;
        @SerializedName("trip_num")
        private String tripNum;
        @SerializedName("head_img")
        private String headImg;
        /**
         * Because order_money stays a String, its formatting and decimals are exactly what the
         * JSON sent.
         */
        @SerializedName("order_money")
        private String orderMoney;
        /**
         * The pay_state value is raw text, and no meaning is given to its values here.
         */
        @SerializedName("pay_state")
        private String payState;

        public double getStartAddLatitude() {
            return startAddLatitude;
        }

        public double getStartAddLongitude() {
            return startAddLongitude;
        }

        public double getEndAddLatitude() {
            return endAddLatitude;
        }

        public double getEndAddLongitude() {
            return endAddLongitude;
        }

        public String getOrderStartAdd() {
            return orderStartAdd;
        }

        public String getOrderEndAdd() {
            return orderEndAdd;
        }

        public String getCountNum() {
            return countNum;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getCredit() {
            return credit;
        }

        public String getBxName() {
            return bxName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCallphone() {
            return callphone;
        }

        public String getTripNum() {
            return tripNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getPayState() {
            return payState;
        }
    }
}
