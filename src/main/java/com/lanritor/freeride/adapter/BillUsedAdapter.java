/*
 * Lists invoice requests with company, amount, invoice kind and request time, one row per entry of
 * the shared list mData. getView supplies item_billed and getHolder a fresh holder, and the holder
 * fills the row for its position.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.BillUsedBean;

import java.util.List;

public class BillUsedAdapter extends NewBaseAdapter<List<BillUsedBean.DataBean>> {

    public BillUsedAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_billed;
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
        return i;
    }

    class MyHolder extends BaseHolder<List<BillUsedBean.DataBean>> {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        @Override
        public void setData(int position, List<BillUsedBean.DataBean> data) {
            BillUsedBean.DataBean dataBean = data.get(position);
            tvCompany.setText(dataBean.getCompany());
            tvMoney.setText(dataBean.getMoney()+"元");
            // Only an invoice type equal to "0" shows as an electronic invoice; any other value,
            // null included, shows as paper, and calling equals on the literal avoids a null
            // check.
            tvType.setText("0".equals(dataBean.getInvoice_type())?"电子发票":"纸质发票");
            tvTime.setText(dataBean.getApply_time());
            // The state view is hidden on every bind, so it never shows in this list.
            tvState.setVisibility(View.GONE);
        }
    }
}
