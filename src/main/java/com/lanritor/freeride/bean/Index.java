/*
 * Holds nearby drivers as Gson fills them: data is a list giving each driver's position and online
 * flag.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nearby drivers: one entry per driver with its position and online flag ("1" online).
 */
public class Index {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * lat and lng are doubles, so a missing key gives 0.0; online is a String, so compare it
         * as text.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("online")
        private String online;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getOnline() {
            return online;
        }
    }
}
