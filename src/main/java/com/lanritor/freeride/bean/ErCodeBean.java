/*
 * Holds the invite share data as Gson fills it: one data object with the share code, a url and a
 * user id taken from the u_id key.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's invite QR image, share link and invite code (User/Sharecode).
 */
public class ErCodeBean {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("sharecode")
        private String sharecode;
        @SerializedName("url")
        private String url;
        @SerializedName("u_id")
        private String uId;

        public String getSharecode() {
            return sharecode;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The getter for the u_id key is named getUId; it returns null when the key is missing.
         */
        public String getUId() {
            return uId;
        }
    }
}
