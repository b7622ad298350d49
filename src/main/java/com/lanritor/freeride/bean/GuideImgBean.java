package com.lanritor.freeride.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Guide page images: data is a list of image paths.
 */
public class GuideImgBean {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
