/*
 * Shows a list of car photos. The adapter holds a list of image paths, and the base class inflates
 * item_car_img for each new row, binds a MyHolder to it and calls setData with the row position
 * and the whole list. The holder then has Glide load that path, prefixed with
 * Constance.SERVICE_IMG, into the row's ImageView.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.util.Constance;

import java.util.List;

/**
 * List adapter for the car photos; each row loads one image path under Constance.SERVICE_IMG.
 */
public class CarImgAdapter extends NewBaseAdapter<List<String>> {
    public CarImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_car_img;
    }

    @Override
    public int getCount() {
        // A null list, as before setData is first called, gives zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MyHolder extends BaseHolder<List<String>> {
        @BindView(R.id.iv_car_img)
        ImageView ivCarImg;

        @Override
        public void setData(int position, List<String> data) {
            // The holder gets the whole list and picks its own entry by position; for row 2 it
            // loads the prefix followed by data.get(2).
            Glide.with(mContext).load(Constance.SERVICE_IMG + data.get(position)).into(ivCarImg);
        }
    }
}
