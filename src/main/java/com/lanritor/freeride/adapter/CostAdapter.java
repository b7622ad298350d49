/*
 * Lists cost records, each row showing an amount, its time and an order number, taken from the
 * shared list mData by position. getView supplies item_cost and getHolder a fresh holder, which
 * fills the row on each bind.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.CostListBean;

import java.util.List;

public class CostAdapter extends NewBaseAdapter<List<CostListBean.DataBean>> {

    public CostAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_cost;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow row order rather than the record.
        return i;
    }

    class MyHolder extends BaseHolder<List<CostListBean.DataBean>> {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;

        @Override
        public void setData(int position, List<CostListBean.DataBean> data) {
            CostListBean.DataBean dataBean = data.get(position);
            // The amount gets the yuan suffix, so 30 shows as "30元".
            tvMoney.setText(dataBean.getMoney() + "元");
            tvTime.setText(dataBean.getMoneyTime());
            tvOrderNumber.setText(dataBean.getOrder());
        }
    }
}
