package com.lanritor.freeride.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

/**
 * List adapter base: inflates the row layout from getView(), binds a holder to each new row and
 * hands the holder the whole data set with the row position.
 */
public abstract class NewBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected T mData;

    public NewBaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the data only; callers call notifyDataSetChanged themselves.
     */
    public void setData(T data) {
        mData = data;
    }

    protected abstract BaseHolder getHolder(Context context);

    /**
     * @return the row layout id
     */
    protected abstract int getView();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getView(), parent, false);
            holder = getHolder(mContext);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseHolder) convertView.getTag();
        }
        holder.setData(position, mData);
        return convertView;
    }
}
