// Stand-in for ShareSDK's OnekeyShare: opens no share panel; show() reports a cancelled share (no platform chosen) on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    /**
     * The title, text, URL and image are dropped here, while the real OnekeyShare puts them into
     * the share.
     */
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setSilent(boolean silent) {
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(null, Platform.ACTION_SHARE);
            }
        });
    }
}
