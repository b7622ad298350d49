/*
 * Gson model for a response that carries a status code, an info message and a list of order
 * records. Each JSON key is bound to a field through @SerializedName, so Java field names can
 * change freely but the annotation strings must match the payload's keys. The outer class holds
 * the envelope, and DataBean holds one record per list element. Every accessor is a plain get or
 * set with no checks or conversion, so whatever Gson read, including null for missing keys,
 * reaches callers unchanged.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing in this class links code to data. A response with any code may still carry a null or
 * empty list, so each value has to be checked on its own.
 */
public class RouteBean {

    @SerializedName("info")
    private String info;
    /**
     * This is a primitive int, so an absent code key leaves 0 rather than null. A 0 read back here
     * cannot tell a missing key from one that was sent as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * This stays null when the key is absent or JSON null, and becomes an empty list when the
     * payload sends []. getData returns this same list instance, so changes made by a caller show
     * up in the bean.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Almost every value, including mileage, counts, money and
     * states, is kept as the raw String from the JSON, so arithmetic or comparison needs explicit
     * parsing by the caller. For example, "12.5" must go through Double.parseDouble before it can
     * be added to anything.
     */
    public static class DataBean {

        @SerializedName("order_id")
        private String orderId;
        @SerializedName("order_number")
        private String orderNumber;
        @SerializedName("date")
        private String date;
        @SerializedName("time")
        private String time;
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("count_num")
        private String countNum;
        @SerializedName("ride_type")
        private String rideType;
        @SerializedName("trip_state")
        private String tripState;
        @SerializedName("order_start_time")
        private String orderStartTime;
        /**
         * Typed as Object, so Gson picks the Java type from the JSON itself. A string becomes
         * String, a number becomes Double, an object becomes a map, and JSON null stays null, so
         * callers must test the type before casting.
         */
        @SerializedName("order_end_time")
        private Object orderEndTime;
        @SerializedName("order_start_add")
        private String orderStartAdd;
        @SerializedName("order_end_add")
        private String orderEndAdd;
        /**
         * The four coordinates are primitive doubles, so a missing key yields 0.0. A caller cannot
         * tell that apart from a real zero, so a 0.0/0.0 pair may mean the keys were absent.
         */
        @SerializedName("start_add_longitude")
        private double startAddLongitude;
        @SerializedName("start_add_latitude")
        private double startAddLatitude;
        @SerializedName("end_add_longitude")
        private double endAddLongitude;
        @SerializedName("end_add_latitude")
        private double endAddLatitude;
        @SerializedName("estimated_time")
        private String estimatedTime;
        /**
         * Kept as a String so a value such as "8.00" keeps its trailing zeros for display; summing
         * two orders needs parsing first.
         */
        @SerializedName("order_money")
        private String orderMoney;
        @SerializedName("order_state")
        private String orderState;
        @SerializedName("pay_state")
        private String payState;
        @SerializedName("baoxian_id")
        private String baoxianId;
        @SerializedName("is_insurance")
        private String isInsurance;
        @SerializedName("order_type")
        private String orderType;
        @SerializedName("passenger")
        private String passenger;
        @SerializedName("driver")
        private String driver;
        @SerializedName("is_del")
        private String isDel;
        /**
         * Like orderEndTime, this is declared as Object, so any JSON shape is accepted without a
         * parse error and its runtime type follows the payload.
         */
        @SerializedName("modifyer")
        private Object modifyer;
        @SerializedName("evaluation_status")
        private String evaluationStatus;
        @SerializedName("evaluation_status_user")
        private String evaluationStatusUser;
        @SerializedName("appointment")
        private String appointment;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }

        public String getRideType() {
            return rideType;
        }

        public void setRideType(String rideType) {
            this.rideType = rideType;
        }

        public String getTripState() {
            return tripState;
        }

        public void setTripState(String tripState) {
            this.tripState = tripState;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        /**
         * This returns the raw Object Gson produced. A caller expecting text should test
         * instanceof String or use String.valueOf, which would turn a Double 1.0 into "1.0".
         */
        public Object getOrderEndTime() {
            return orderEndTime;
        }

        public void setOrderEndTime(Object orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public String getOrderStartAdd() {
            return orderStartAdd;
        }

        public void setOrderStartAdd(String orderStartAdd) {
            this.orderStartAdd = orderStartAdd;
        }

        public String getOrderEndAdd() {
            return orderEndAdd;
        }

        public void setOrderEndAdd(String orderEndAdd) {
            this.orderEndAdd = orderEndAdd;
        }

        /**
         * Returns 0.0 when the start longitude key was absent, exactly as the latitude and end
         * getters do for their keys.
         */
        public double getStartAddLongitude() {
            return startAddLongitude;
        }

        public void setStartAddLongitude(double startAddLongitude) {
            this.startAddLongitude = startAddLongitude;
        }

        public double getStartAddLatitude() {
            return startAddLatitude;
        }

        public void setStartAddLatitude(double startAddLatitude) {
            this.startAddLatitude = startAddLatitude;
        }

        public double getEndAddLongitude() {
            return endAddLongitude;
        }

        public void setEndAddLongitude(double endAddLongitude) {
            this.endAddLongitude = endAddLongitude;
        }

        public double getEndAddLatitude() {
            return endAddLatitude;
        }

        public void setEndAddLatitude(double endAddLatitude) {
            this.endAddLatitude = endAddLatitude;
        }

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(String isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPassenger() {
            return passenger;
        }

        public void setPassenger(String passenger) {
            this.passenger = passenger;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public Object getModifyer() {
            return modifyer;
        }

        public void setModifyer(Object modifyer) {
            this.modifyer = modifyer;
        }

        public String getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(String evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getEvaluationStatusUser() {
            return evaluationStatusUser;
        }

        public void setEvaluationStatusUser(String evaluationStatusUser) {
            this.evaluationStatusUser = evaluationStatusUser;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getBaoxianId() {
            return baoxianId;
        }

        public void setBaoxianId(String baoxianId) {
            this.baoxianId = baoxianId;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }
    }
}
