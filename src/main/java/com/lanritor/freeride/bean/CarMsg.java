/*
 * Gson model for a server reply that carries a numeric code, an info text and a data object with a
 * user's profile, identity documents and car. Gson matches each JSON key to a field through its
 * SerializedName, so Java field and accessor names can change without affecting parsing. Keys
 * missing from the JSON leave object fields null and code at 0. DataBean is a static nested class,
 * so Gson can create it without an outer instance.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarMsg {

    /**
     * info : 成功
     * code : 0
     */

    @SerializedName("data")
    private DataBean data;
    /**
     * Message text from the server; the sample above pairs a success text with code 0.
     */
    @SerializedName("info")
    private String info;
    /**
     * An int, so it can be passed straight to BaseActivity.checkToken; a reply with no code key
     * leaves it at Java's default 0.
     */
    @SerializedName("code")
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Every field here is a String, even counts such as trip_num and credit. Numeric use needs
     * parsing, and a value like "undefined", as in the sample above, makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static class DataBean {
        /**
         * bx_name :
         * uid : 3
         * sex : 0
         * trip_num : 2
         * credit : 0
         * authent_id : undefined
         * drive_num : undefined
         * vehicle_licence : index
         * car_num : index
         * car_color : index
         * car_brand : 无
         * car_type : 无
         */

        @SerializedName("name")
        private String name;
        /**
         * Holds whatever string the server sends under head_img; it is null when the key is
         * absent.
         */
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("sex")
        private String sex;
        @SerializedName("trip_num")
        private String tripNum;
        @SerializedName("credit")
        private String credit;
        @SerializedName("authent_id")
        private String authentId;
        @SerializedName("drive_num")
        private String driveNum;
        /**
         * The ID number and the two ID image fields are plain strings; nothing here checks their
         * format.
         */
        @SerializedName("id_num")
        private String idNum;
        @SerializedName("id_img_just")
        private String idImgJust;
        @SerializedName("id_img_back")
        private String idImgBack;
        @SerializedName("u_id")
        private String uId;
        @SerializedName("real_time")
        private String realTime;
        @SerializedName("owner_time")
        private String ownerTime;
        @SerializedName("real_state")
        private String realState;
        @SerializedName("owner_state")
        private String ownerState;
        @SerializedName("drive_img")
        private String driveImg;
        @SerializedName("vehicle_licence")
        private String vehicleLicence;
        @SerializedName("car_num")
        private String carNum;
        @SerializedName("car_color")
        private String carColor;
        @SerializedName("car_brand")
        private String carBrand;
        @SerializedName("car_type")
        private String carType;
        @SerializedName("bx_name")
        private String bxName;
        /**
         * Read from a JSON array of strings; it is null, not empty, when the key is missing, so
         * check for null before iterating.
         */
        @SerializedName("car_imgs")
        private List<String> carImgs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTripNum() {
            return tripNum;
        }

        public void setTripNum(String tripNum) {
            this.tripNum = tripNum;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getAuthentId() {
            return authentId;
        }

        public void setAuthentId(String authentId) {
            this.authentId = authentId;
        }

        public String getDriveNum() {
            return driveNum;
        }

        public void setDriveNum(String driveNum) {
            this.driveNum = driveNum;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdImgJust() {
            return idImgJust;
        }

        public void setIdImgJust(String idImgJust) {
            this.idImgJust = idImgJust;
        }

        public String getIdImgBack() {
            return idImgBack;
        }

        public void setIdImgBack(String idImgBack) {
            this.idImgBack = idImgBack;
        }

        /**
         * Reads the field mapped to "u_id". Gson fills the field directly, so renaming these
         * accessors does not change parsing.
         */
        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public String getRealTime() {
            return realTime;
        }

        public void setRealTime(String realTime) {
            this.realTime = realTime;
        }

        public String getOwnerTime() {
            return ownerTime;
        }

        public void setOwnerTime(String ownerTime) {
            this.ownerTime = ownerTime;
        }

        public String getRealState() {
            return realState;
        }

        public void setRealState(String realState) {
            this.realState = realState;
        }

        public String getOwnerState() {
            return ownerState;
        }

        public void setOwnerState(String ownerState) {
            this.ownerState = ownerState;
        }

        public String getDriveImg() {
            return driveImg;
        }

        public void setDriveImg(String driveImg) {
            this.driveImg = driveImg;
        }

        public String getVehicleLicence() {
            return vehicleLicence;
        }

        public void setVehicleLicence(String vehicleLicence) {
            this.vehicleLicence = vehicleLicence;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getBxName() {
            return bxName;
        }

        public void setBxName(String bxName) {
            this.bxName = bxName;
        }

        /**
         * Returns the stored list itself, so a caller that changes it also changes this bean.
         */
        public List<String> getCarImgs() {
            return carImgs;
        }

        /**
         * Stores the given reference without copying it.
         */
        public void setCarImgs(List<String> carImgs) {
            this.carImgs = carImgs;
        }
    }
}
