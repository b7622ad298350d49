package com.lanritor.freeride.customview.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Header of AbPullToRefreshView, shown while pulling down and while refreshing.
 */
public class AbListViewHeader extends AbPullStateView {
    public AbListViewHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    public void setHeaderProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }
}
