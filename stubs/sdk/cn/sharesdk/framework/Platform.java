// Stand-in for ShareSDK's Platform: a share target.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
