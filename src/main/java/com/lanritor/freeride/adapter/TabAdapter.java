/*
 * Base class for tag grids. The base adapter inflates item_tab for each new row and binds a
 * MyHolder, whose setData asks the subclass for the item's text and selection through getText and
 * isSelected and colours the label to match. The list comes in through setData. To show a changed
 * selection, a caller updates the item and then calls notifyDataSetChanged.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;

import java.util.List;

/**
 * Grid adapter for a row of tags; a selected tag is drawn in red. Subclasses give each item's
 * text and whether it is selected.
 */
public abstract class TabAdapter<E> extends NewBaseAdapter<List<E>> {
    public TabAdapter(Context context) {
        super(context);
    }

    protected abstract String getText(E item);

    protected abstract boolean isSelected(E item);

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_tab;
    }

    @Override
    public int getCount() {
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

    /**
     * The holder is inner, not static, so it can reach the adapter's getText, isSelected and
     * mContext.
     */
    class MyHolder extends BaseHolder<List<E>> {
        @BindView(R.id.tv_tab)
        TextView tvTab;

        @Override
        public void setData(int position, List<E> data) {
            E item = data.get(position);
            tvTab.setText(getText(item));
            // Text and colour are both set on every bind, so a recycled row never keeps the colour
            // of the tag it showed before.
            tvTab.setTextColor(mContext.getResources().getColor(
                    isSelected(item) ? R.color.red : R.color.cal_text_normal));
        }
    }
}
