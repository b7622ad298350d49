/*
 * Plain holder pairing a tip text with a notification id and an optional push type. The
 * two-argument constructor leaves jpushType null, so readers must handle a missing type. The
 * fields are package-private, so classes in this package can read them directly.
 */
package com.lanritor.freeride.bean;

public class JPushMessage {
    String jpushType;
    String tip;
    int notificationId;

    public JPushMessage(String tip, int notificationId) {
        this.tip = tip;
        this.notificationId = notificationId;
    }

    public JPushMessage(String tip, int notificationId,String jpushType) {
        this.tip = tip;
        this.notificationId = notificationId;
        this.jpushType=jpushType;
    }

    public String getJpushType() {
        return jpushType;
    }

    public void setJpushType(String jpushType) {
        this.jpushType = jpushType;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
