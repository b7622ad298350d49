// Stand-in for the Baidu location SDK's BDLocation: one location fix (bd09ll) with its address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    String province;
    String city;
    String district;
    String street;
    String time;
    int locType;
    float radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public float getRadius() {
        return radius;
    }

    // A network fix: no speed, satellites, direction or known operator.
    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }
}
