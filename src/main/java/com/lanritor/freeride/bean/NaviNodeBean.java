/*
 * Serializable start and end point for navigation, each with a latitude, longitude and name. The
 * only constructor takes start latitude, longitude and name, then end latitude, longitude and
 * name. DriverMsgAndMyRoute instead takes all four coordinates before both names, so switching
 * between the two means reordering arguments.
 */
package com.lanritor.freeride.bean;

import java.io.Serializable;

public class NaviNodeBean implements Serializable {
    private double stLat;
    private double stLng;
    private double enLat;
    private double enLng;
    private String stName;
    private String enName;

    /**
     * Each point's name follows its own coordinates; no field is left at a default.
     */
    public NaviNodeBean(double stLat, double stLng, String stName, double enLat, double enLng, String enName) {
        this.stLat = stLat;
        this.stLng = stLng;
        this.stName = stName;
        this.enLat = enLat;
        this.enLng = enLng;
        this.enName = enName;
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

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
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

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
