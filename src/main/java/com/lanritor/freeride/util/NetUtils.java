/*
 * Reports whether the device's active network is available, and returns false when no network is
 * active.
 */
package com.lanritor.freeride.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetUtils {
    /**
     * 判断网络连接是否开启
     * @param context
     * @return false:未开启
     *         true：已开启
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and this check avoids
        // calling isAvailable on null.
        if (connManager.getActiveNetworkInfo() != null) {
            return connManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }
}
