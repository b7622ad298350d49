/*
 * Lists discount vouchers from VoucherBean.DataBean items in the item_voucher layout, each row
 * showing the coupon name, a deadline, the usage condition and the money value. The adapter
 * returns a new MyHolder and the layout id, counts rows from the inherited mData, and MyHolder
 * picks its row by position out of the whole list it receives.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.VoucherBean;
import com.lanritor.freeride.util.TimeUtil;

import java.util.List;

public class VoucherAdapter extends NewBaseAdapter<List<VoucherBean.DataBean>> {


    public VoucherAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_voucher;
    }

    @Override
    public int getCount() {
        // A null mData counts as empty, which gives no rows.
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

    class MyHolder extends BaseHolder<List<VoucherBean.DataBean>> {

        @BindView(R.id.tv_voucher_name)
        TextView tvVoucherName;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_voucher_value)
        TextView tvVoucherValue;

        @Override
        public void setData(int position, List<VoucherBean.DataBean> data) {
            VoucherBean.DataBean dataBean = data.get(position);

            // The raw end time is formatted by TimeUtil.timesOne before display, so the shown
            // format is set there.
            String deadLine = TimeUtil.timesOne(dataBean.getEndTime());

            tvVoucherName.setText(dataBean.getCouponName());
            tvDeadline.setText(deadLine);
            // The condition is shown as a minimum spend, so 100 is shown as 满100元可用.
            tvCondition.setText("满" + dataBean.getCondition() + "元可用");
            tvVoucherValue.setText(dataBean.getCouponMoney());

        }
    }
}
