/*
 * Gson model for a reply with a numeric code, an info text and a data object of identity and
 * vehicle details. Its DataBean shares many keys with CarMsg.DataBean and adds car_vim, car_owner,
 * seat_number and its own code. It has no head_img, sex, trip_num, credit, bx_name or car_imgs.
 * The two classes are separate types, so a reply parsed as one cannot be handed to code expecting
 * the other. As with CarMsg, missing keys leave fields null and the outer code at 0.
 */
package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

public class IdentityBean {

    /**
     * data : {"authent_id":"10","name":"测试车主","drive_num":"1231234","id_num":"12313","id_img_just":"\"\"","id_img_back":"\"\"","u_id":"23","real_time":"0","owner_time":"0","real_state":"1","owner_state":"1","drive_img":"\"\"","vehicle_licence":"\"\"","car_num":"index","car_color":"index","car_brand":"\"\"","car_type":"\"\"","car_vim":"","car_owner":"","seat_number":"","code":"0"}
     * info : 成功
     * code : 0
     */

    @SerializedName("data")
    private DataBean data;
    @SerializedName("info")
    private String info;
    /**
     * Outer status as an int. It is a different value from DataBean.code, which is a String even
     * though the sample shows "0" in both.
     */
    @SerializedName("code")
    private int code;

    /**
     * Returns the outer int code, which is not the inner String from getData().getCode().
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can build it without an IdentityBean instance. All its fields
     * are Strings.
     */
    public static class DataBean {
        /**
         * authent_id : 10
         * name : 测试车主
         * drive_num : 1231234
         * id_num : 12313
         * id_img_just : ""
         * id_img_back : ""
         * u_id : 23
         * real_time : 0
         * owner_time : 0
         * real_state : 1
         * owner_state : 1
         * drive_img : ""
         * vehicle_licence : ""
         * car_num : index
         * car_color : index
         * car_brand : ""
         * car_type : ""
         * car_vim :
         * car_owner :
         * seat_number :
         * code : 0
         */

        @SerializedName("authent_id")
        private String authentId;
        @SerializedName("name")
        private String name;
        @SerializedName("drive_num")
        private String driveNum;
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
        /**
         * Kept as strings (the sample shows "1"), so compare them with equals; == on two equal
         * strings from Gson can be false.
         */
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
        /**
         * Mapped to the key "car_vim" exactly as spelled; the JSON must use the same key.
         */
        @SerializedName("car_vim")
        private String carVim;
        @SerializedName("car_owner")
        private String carOwner;
        /**
         * A string that may be empty, as in the sample; Integer.parseInt("") throws
         * NumberFormatException, so check before parsing a seat count.
         */
        @SerializedName("seat_number")
        private String seatNumber;
        /**
         * The data object's own code, separate from the outer status; it is null if the data
         * object has no code key.
         */
        @SerializedName("code")
        private String code;

        public String getAuthentId() {
            return authentId;
        }

        public void setAuthentId(String authentId) {
            this.authentId = authentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * Accessors follow a different order from the fields; order has no effect on parsing.
         */
        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarVim() {
            return carVim;
        }

        public void setCarVim(String carVim) {
            this.carVim = carVim;
        }

        /**
         * Returns the inner String code, not IdentityBean.getCode's int.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
