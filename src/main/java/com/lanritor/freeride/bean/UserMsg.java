/*
 * Parses a profile reply with Gson. The data key maps to a DataBean whose seven String fields each
 * take the JSON key named in their annotation and return it unchanged through a getter.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Profile reply (userCenter/getUserMessage).
 */
public class UserMsg {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("name")
        private String name;
        /**
         * The head_img value is kept as text exactly as sent; nothing here loads or checks it.
         */
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("sex")
        private String sex;
        /**
         * The age is a String, so numeric comparison needs parsing, and a non-numeric value would
         * make Integer.parseInt throw.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("trade")
        private String trade;
        @SerializedName("company")
        private String company;
        @SerializedName("profession")
        private String profession;

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getTrade() {
            return trade;
        }

        public String getCompany() {
            return company;
        }

        public String getProfession() {
            return profession;
        }
    }
}
