/*
 * Pages through a fixed list of ImageViews. Each page is the list's view at that position; it is
 * added to the pager when needed and removed when it leaves.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager adapter for the guide: each page is one of the given ImageViews.
 */
public class GuideAdapter extends PagerAdapter {
    private List<ImageView> list;

    public GuideAdapter(Context context, List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = list.get(position);
        // The same view instance is reused every time. destroyItem detaches it, so adding it again
        // does not hit a view that still has a parent.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
