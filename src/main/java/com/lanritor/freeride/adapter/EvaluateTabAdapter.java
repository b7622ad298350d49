package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.EvaluateWord;

import java.util.List;

/**
 * Grid adapter for the rating tags; a selected tag is drawn in red.
 */
public class EvaluateTabAdapter extends NewBaseAdapter<List<EvaluateWord>> {
    public EvaluateTabAdapter(Context context) {
        super(context);
    }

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

    class MyHolder extends BaseHolder<List<EvaluateWord>> {
        @BindView(R.id.tv_tab)
        TextView tvTab;

        @Override
        public void setData(int position, List<EvaluateWord> data) {
            EvaluateWord item = data.get(position);
            tvTab.setText(item.getWord());
            tvTab.setTextColor(mContext.getResources().getColor(
                    item.getIsSelected() == 1 ? R.color.red : R.color.cal_text_normal));
        }
    }
}
