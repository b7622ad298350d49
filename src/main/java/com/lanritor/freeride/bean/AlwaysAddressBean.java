/*
 * Holds the saved-address reply as Gson fills it. data is a list whose entries each carry a home
 * and a company address with their coordinates.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Saved home and work addresses (UserCenter/getAddress).
 */
public class AlwaysAddressBean {
    /**
     * data must be a JSON array in the reply; if the key is missing, getData returns null.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("home_add")
        private String homeAdd;
        @SerializedName("home_lat")
        private double homeLat;
        /**
         * Coordinates are doubles, so a missing key leaves 0.0 rather than null, while a missing
         * address string stays null.
         */
        @SerializedName("home_lng")
        private double homeLng;
        @SerializedName("company_add")
        private String companyAdd;
        @SerializedName("company_lat")
        private double companyLat;
        @SerializedName("company_lng")
        private double companyLng;

        public String getHomeAdd() {
            return homeAdd;
        }

        public double getHomeLat() {
            return homeLat;
        }

        public double getHomeLng() {
            return homeLng;
        }

        public String getCompanyAdd() {
            return companyAdd;
        }

        public double getCompanyLat() {
            return companyLat;
        }

        public double getCompanyLng() {
            return companyLng;
        }
    }
}
