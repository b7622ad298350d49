/*
 * Carries one place as a mutable bean filled through setters: address parts, an id, coordinates,
 * and fix details such as time, type, radius, speed and direction. Nothing is validated or
 * derived. Each setter stores its argument as given, and each getter returns the stored field.
 * Unset strings read as null and unset numbers as zero, so latitude and longitude of zero cannot
 * be told apart from coordinates that were never set.
 */
package com.lanritor.freeride.bean;

/**
 * A located or searched place: address parts, coordinates and, for a location fix, its details.
 */
public class LocationBean {
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String locName;
    private String addStr;
    /**
     * The uid is kept as an opaque string that the bean never parses or compares.
     */
    private String uid;
    /**
     * A plain double stored without any range check, so callers must keep the latitude and
     * longitude values valid themselves.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds the time as the text that was passed in; it is not parsed into a date.
     */
    private String time;
    private int locType;
    /**
     * The radius, speed and direction floats get no unit conversion, so getters return values in
     * whatever unit the setter was given.
     */
    private float radius;
    private float speed;
    private int satellite;
    private float direction;
    private int operationers;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setOperationers(int operationers) {
        this.operationers = operationers;
    }
}
