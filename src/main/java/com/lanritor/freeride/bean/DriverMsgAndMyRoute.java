/*
 * Serializable record of a route's start and end coordinates and place names, plus optional
 * countNum, orderId and orderNum. The three constructors fill fewer and fewer fields. Whatever a
 * constructor skips stays at Java defaults (countNum 0, orderId and orderNum null) until a setter
 * fills it. All four coordinates come before both names in every constructor.
 */
package com.lanritor.freeride.bean;

import java.io.Serializable;

public class DriverMsgAndMyRoute implements Serializable{
    private double stLat;
    private double stLng;
    private double enLat;
    private double enLng;
    private String stName;
    private String enName;
    private int countNum;
    private String orderId;
    private String orderNum;

    /**
     * Fills every field, for example (startLat, startLng, endLat, endLng, startName, endName,
     * count, orderId, orderNum).
     */
    public DriverMsgAndMyRoute(double stLat, double stLng, double enLat, double enLng, String stName, String enName,int countNum,String orderId,String orderNum) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.countNum = countNum;
        this.orderId = orderId;
        this.orderNum = orderNum;
    }

    /**
     * Leaves orderNum null; call setOrderNum afterwards if a number is needed.
     */
    public DriverMsgAndMyRoute(double stLat, double stLng, double enLat, double enLng, String stName, String enName,int countNum,String orderId) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
        this.countNum = countNum;
        this.orderId = orderId;
    }

    /**
     * Sets coordinates and names only: countNum is 0 and orderId and orderNum are null, so readers
     * must allow for that.
     */
    public DriverMsgAndMyRoute(double stLat, double stLng, double enLat, double enLng, String stName, String enName) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.enLat = enLat;
        this.enLng = enLng;
        this.stName = stName;
        this.enName = enName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public double getStLat() {
        return stLat;
    }

    public void setStLat(double stLat) {
        this.stLat = stLat;
    }

    public double getStLng() {
        return stLng;
    }

    public void setStLng(double stLng) {
        this.stLng = stLng;
    }

    public double getEnLat() {
        return enLat;
    }

    public void setEnLat(double enLat) {
        this.enLat = enLat;
    }

    public double getEnLng() {
        return enLng;
    }

    public void setEnLng(double enLng) {
        this.enLng = enLng;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
