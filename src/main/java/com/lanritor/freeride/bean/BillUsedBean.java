/*
 * Holds the invoice history as Gson fills it: data is a list with one entry per invoice, carrying
 * its id, company, amount, type and application time, all as strings.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Invoice history (User/invoiceHistory); getters keep the snake_case keys.
 */
public class BillUsedBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("invoice_id")
        private String invoiceId;
        @SerializedName("company")
        private String company;
        @SerializedName("money")
        private String money;
        @SerializedName("invoice_type")
        private String invoiceType;
        @SerializedName("apply_time")
        private String applyTime;

        /**
         * A key missing from the reply leaves the field null, so these getters can return null.
         */
        public String getInvoice_id() {
            return invoiceId;
        }

        public String getCompany() {
            return company;
        }

        public String getMoney() {
            return money;
        }

        public String getInvoice_type() {
            return invoiceType;
        }

        public String getApply_time() {
            return applyTime;
        }
    }
}
