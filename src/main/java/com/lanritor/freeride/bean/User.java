/*
 * Parses a login reply with Gson and exposes the user id and token from its data object.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Login reply: the user id and the session token.
 */
public class User {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The key u_id maps to uId, which is read through getUId. Both values stay null if data
         * lacks them.
         */
        @SerializedName("u_id")
        private String uId;
        @SerializedName("token")
        private String token;

        public String getUId() {
            return uId;
        }

        public String getToken() {
            return token;
        }
    }
}
