/*
 * Shows a list of recharge records, one row per RechargeListBean.DataBean in the inherited mData
 * list, using the item_recharge layout. A MyHolder has ButterKnife-bound text views for the
 * subject, creation time and amount. The adapter returns a fresh MyHolder from getHolder and the
 * layout id from getView, and sizes the list from mData. MyHolder is handed the whole list with a
 * position and picks its own row.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.RechargeListBean;

import java.util.List;

public class RechargeAdapter extends NewBaseAdapter<List<RechargeListBean.DataBean>>{

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_recharge;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data is set.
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

    class MyHolder extends BaseHolder<List<RechargeListBean.DataBean>>{
        @BindView(R.id.tv_recharge_type)
        TextView tvRechargeType;
        @BindView(R.id.tv_recharge_time)
        TextView tvRechargeTime;
        @BindView(R.id.tv_recharge_money)
        TextView tvRechargeMoney;
        @Override
        public void setData(int position, List<RechargeListBean.DataBean> data) {
            RechargeListBean.DataBean dataBean = data.get(position);

            // The amount gets a leading plus sign and the yuan suffix, so 50 is shown as +50元.
            tvRechargeMoney.setText("+"+dataBean.getRechargeMoney()+"元");
            tvRechargeTime.setText(dataBean.getCreateTime());
            tvRechargeType.setText(dataBean.getSubject());
        }
    }
}
