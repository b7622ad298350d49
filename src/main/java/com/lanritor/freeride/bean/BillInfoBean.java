/*
 * Holds one invoice's details as Gson fills them: the reply's data object maps onto DataBean, one
 * field per key. Every field is a String, so amounts and flags such as is_mail and is_open arrive
 * as text for callers to parse or compare, and a key missing from the reply leaves its field null.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One invoice's details (User/invoiceHistoryInfo); getters keep the snake_case keys.
 */
public class BillInfoBean {
    /**
     * Here data is a single object, not a list.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("company")
        private String company;
        @SerializedName("code")
        private String code;
        @SerializedName("content")
        private String content;
        @SerializedName("money")
        private String money;
        /**
         * The getters below return these camelCase fields under names built from the keys, so for
         * example getInvoice_type returns invoiceType.
         */
        @SerializedName("invoice_type")
        private String invoiceType;
        @SerializedName("addressee")
        private String addressee;
        @SerializedName("contact")
        private String contact;
        @SerializedName("sub_area")
        private String subArea;
        @SerializedName("address")
        private String address;
        @SerializedName("email")
        private String email;
        /**
         * is_mail and is_open are strings here, so callers compare them as text rather than as
         * booleans.
         */
        @SerializedName("is_mail")
        private String isMail;
        @SerializedName("is_open")
        private String isOpen;
        @SerializedName("reason")
        private String reason;

        public String getCompany() {
            return company;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getInvoice_type() {
            return invoiceType;
        }

        public String getAddressee() {
            return addressee;
        }

        public String getContact() {
            return contact;
        }

        public String getSub_area() {
            return subArea;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getIs_mail() {
            return isMail;
        }

        public String getIs_open() {
            return isOpen;
        }

        public String getReason() {
            return reason;
        }
    }
}
