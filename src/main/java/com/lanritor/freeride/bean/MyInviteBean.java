/*
 * Parses a Gson reply whose data array becomes a list of DataBean entries, each holding a head
 * image string and a name.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Users invited by this user (User/myinvited).
 */
public class MyInviteBean {
    /**
     * This list is null when the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("name")
        private String name;

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }
    }
}
