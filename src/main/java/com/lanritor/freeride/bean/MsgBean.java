/*
 * Parses a Gson reply whose data key holds a list of messages, each mapped to a DataBean through
 * the annotated keys.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Activity messages: title, HTML content and start time.
 */
public class MsgBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The key a_name maps to aName, which is read through getAName.
         */
        @SerializedName("a_name")
        private String aName;
        @SerializedName("content")
        private String content;
        /**
         * The start_time value is kept as raw text and is not parsed as a date.
         */
        @SerializedName("start_time")
        private String startTime;

        public String getAName() {
            return aName;
        }

        public String getContent() {
            return content;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
