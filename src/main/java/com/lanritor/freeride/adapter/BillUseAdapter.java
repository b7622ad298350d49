/*
 * Shows bill orders as rows with a time range, start and end addresses, a price and an optional
 * checkbox. getView supplies item_bill and getHolder a fresh holder to the base adapter, and the
 * holder fills each row from the shared list mData by position. Checkbox clicks report the
 * position to the listener from setOnSelectListener, which must be set before a visible checkbox
 * is clicked.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.BillUseBean;

import java.util.List;

public class BillUseAdapter extends NewBaseAdapter<List<BillUseBean.DataBean>> {
    /**
     * When true, rows hide their checkbox; the change applies to rows bound after it is made.
     */
    private boolean clearCheckBox = false;

    public BillUseAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_bill;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    public void setClearCheckBox(boolean clearCheckBox) {
        this.clearCheckBox = clearCheckBox;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MyHolder extends BaseHolder<List<BillUseBean.DataBean>> {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        @Override
        public void setData(final int position, List<BillUseBean.DataBean> data) {
            BillUseBean.DataBean dataBean = data.get(position);
            tvTime.setText(dataBean.getOrderStartTime() + "-" + dataBean.getOrderEndTime());
            tvStart.setText(dataBean.getOrderStartAdd());
            tvEnd.setText(dataBean.getOrderEndAdd());
            // The amount gets the yuan suffix, so 12.5 shows as "12.5元".
            tvPrice.setText(dataBean.getOrderMoney() + "元");
            if(!clearCheckBox){
                checkbox.setVisibility(View.VISIBLE);
                // Checked state is set both ways on every bind, since a reused row still holds the
                // state of the item it showed before.
                boolean isSelect = data.get(position).isSelect();
                if (isSelect) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
                // The listener is set anew on each bind so it reports this row's position;
                // updating the item's select flag is left to the listener.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectListener.onSelect(position);
                    }
                });
            }else {
                checkbox.setVisibility(View.GONE);
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
