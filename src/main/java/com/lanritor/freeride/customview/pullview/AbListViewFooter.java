package com.lanritor.freeride.customview.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Footer of AbPullToRefreshView, shown while pulling up and while loading more.
 */
public class AbListViewFooter extends AbPullStateView {
    public AbListViewFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }
}
