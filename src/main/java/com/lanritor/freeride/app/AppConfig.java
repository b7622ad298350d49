package com.lanritor.freeride.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: one SharedPreferences file shared by every screen. Writes use apply(),
 * so the next read sees them at once.
 */
public class AppConfig {
    private static final String PREFS_NAME = "app_config";
    private static AppConfig instance;
    private final SharedPreferences sp;

    private AppConfig(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(MyApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Drops the user's data on logout. The first-launch flag is kept, so the guide is not shown
     * again after a logout.
     */
    public void clear() {
        boolean isFirst = sp.getBoolean(MyApplication.KEY_IS_FIRST, true);
        sp.edit().clear().putBoolean(MyApplication.KEY_IS_FIRST, isFirst).apply();
    }
}
