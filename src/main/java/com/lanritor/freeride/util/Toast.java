package com.lanritor.freeride.util;

import com.lanritor.freeride.app.MyApplication;

/**
 * Short toast shown with the application context, so callers need no Context.
 */
public class Toast {

    public static void show(String text) {
        android.widget.Toast.makeText(MyApplication.getInstance(), text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
