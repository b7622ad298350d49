package com.lanritor.freeride.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds the push alias (the user id) to this device at login and removes it at logout.
 */
public class SetJPushAlias {
    private static final int SEQUENCE = 1;
    private String alias;
    private Context context;

    public SetJPushAlias(String alias, Context context) {
        this.alias = alias;
        this.context = context;
    }

    public void setAlias() {
        JPushInterface.setAlias(context, SEQUENCE, alias);
    }

    public void cancleAlias() {
        JPushInterface.deleteAlias(context, SEQUENCE);
    }
}
