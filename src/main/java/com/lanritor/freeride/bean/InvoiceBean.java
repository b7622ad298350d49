/*
 * Holds a Gson-parsed reply whose top-level code and data keys map to an int code and a nested
 * DataBean of invoice fields. Gson fills the private fields by reflection through the
 * SerializedName keys, so each getter returns only what parsing set. A key missing from the JSON
 * leaves its field null, or 0 for the int.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Saved invoice details used to prefill the invoice forms (User/getInvoice).
 */
public class InvoiceBean {
    /**
     * The top-level reply code; it reads 0 when the key is missing, because Gson leaves a
     * primitive at its default.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("company")
        private String company;
        /**
         * This code is separate from the outer one. It is a String inside the data object, so the
         * shared JSON key causes no clash.
         */
        @SerializedName("code")
        private String code;
        @SerializedName("content")
        private String content;
        @SerializedName("email")
        private String email;
        @SerializedName("addressee")
        private String addressee;
        @SerializedName("contact")
        private String contact;
        /**
         * Binds the JSON key sub_area to a camel-case field. Renaming the Java field is harmless,
         * but changing the annotation stops the value from parsing.
         */
        @SerializedName("sub_area")
        private String subArea;
        @SerializedName("address")
        private String address;

        public String getCompany() {
            return company;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getEmail() {
            return email;
        }

        public String getAddressee() {
            return addressee;
        }

        public String getContact() {
            return contact;
        }

        public String getSubArea() {
            return subArea;
        }

        public String getAddress() {
            return address;
        }
    }
}
