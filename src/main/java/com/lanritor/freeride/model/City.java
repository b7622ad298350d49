package com.lanritor.freeride.model;

/**
 * A city of the bundled city database: its name and its pinyin, which sorts and groups the list.
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
