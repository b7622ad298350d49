/*
 * Holds one preset amount. The id and money are fixed at construction, and only isSelected can
 * change afterwards, so moving a selection across a list of these means clearing one flag and
 * setting another.
 */
package com.lanritor.freeride.bean;

/**
 * A preset recharge amount: id, amount text, and isSelected (1 selected, 0 not).
 */
public class RechargeNum {
    private String id;
    private String money;
    /**
     * This is an int flag, not a boolean, and nothing here stops it from taking values other than
     * 0 and 1.
     */
    private int isSelected;

    public RechargeNum(String id, String money, int isSelected) {
        this.id = id;
        this.money = money;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
