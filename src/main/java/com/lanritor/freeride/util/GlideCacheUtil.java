package com.lanritor.freeride.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's caches. Glide clears its memory cache only on the main thread and its disk
 * cache only off it.
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }
}
