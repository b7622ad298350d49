// Stand-in for Mob's MobSDK: nothing to register.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
