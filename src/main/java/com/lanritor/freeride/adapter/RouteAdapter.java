/*
 * Lists ride orders from RouteBean.DataBean items in the item_route layout, each with a status
 * label whose text and colour depend on the adapter-wide flag and on the order's trip, pay and
 * evaluation states. setFlag chooses which rule set applies to every row, so it should be set
 * before rows are drawn. setOnCancelListener registers the callback to which the cancel view
 * reports its row position. MyHolder reads its row out of the full list it receives together with
 * the position.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.RouteBean;

import java.util.List;

public class RouteAdapter extends NewBaseAdapter<List<RouteBean.DataBean>> {

    private int flag;//0-进行中1-已结束

    public RouteAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_route;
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

    class MyHolder extends BaseHolder<List<RouteBean.DataBean>> {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        @Override
        public void setData(final int position, List<RouteBean.DataBean> data) {
            String payState = data.get(position).getPayState();
            String evaState = data.get(position).getEvaluationStatusUser();
            String tripState = data.get(position).getTripState();

            // Only trip states 0, 3 and 9 show the cancel view; every other state hides it, so a
            // reused row never keeps a stale cancel button.
            if (tripState.equals("0") || tripState.equals("3") || tripState.equals("9")) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }

            // With flag 0 every label is red: pay state 0 together with trip state 9 gets the
            // unpaid label, and anything else gets the unfinished label.
            if (flag == 0) {
                if (payState.equals("0") && tripState.equals("9")) {
                    tvFlag.setText("未支付");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvFlag.setText("未完成");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else {
                // Otherwise trip state 4 is checked first (gray, cancelled), then evaluation state
                // 0 (red, not evaluated), and all remaining rows read as completed in black; for
                // example, trip 4 with evaluation 0 still shows cancelled.
                if (tripState.equals("4")) {
                    tvFlag.setText("已取消");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
                } else if (evaState.equals("0")) {
                    tvFlag.setText("未评价");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvFlag.setText("已完成");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            }

            RouteBean.DataBean dataBean = data.get(position);
            tvStart.setText(dataBean.getOrderStartAdd());
            tvEnd.setText(dataBean.getOrderEndAdd());
            // Start and end times are joined by a hyphen, so 08:00 and 09:30 are shown as
            // 08:00-09:30.
            tvTime.setText(dataBean.getOrderStartTime() + "-" + dataBean.getOrderEndTime());

            // The listener captures this row's position, and a new listener replaces the old one
            // each time the row is rebound, so a reused view reports its current position.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelListener.onCacel(position);
                }
            });
        }
    }



    public void setFlag(int flag) {
        this.flag = flag;
    }

    public interface OnCancelListener {
        void onCacel(int position);
    }

    private OnCancelListener onCancelListener;

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
