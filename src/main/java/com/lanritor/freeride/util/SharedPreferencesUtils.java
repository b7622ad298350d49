package com.lanritor.freeride.util;

import android.content.Context;

import com.lanritor.freeride.app.AppConfig;

/**
 * Preference access typed by the default value, stored through AppConfig in the app's one
 * preferences file.
 */
public class SharedPreferencesUtils {

    public static void setParam(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            AppConfig.getInstance().putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            AppConfig.getInstance().putInt(key, (Integer) value);
        } else {
            AppConfig.getInstance().putString(key, String.valueOf(value));
        }
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return AppConfig.getInstance().getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return AppConfig.getInstance().getInt(key, (Integer) defaultObject);
        }
        return AppConfig.getInstance().getString(key, (String) defaultObject);
    }
}
