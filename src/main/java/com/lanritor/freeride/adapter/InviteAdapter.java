package com.lanritor.freeride.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.MyInviteBean;
import com.lanritor.freeride.util.Constance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * List adapter for invited users, showing a round head image and a name per row.
 */
public class InviteAdapter extends NewBaseAdapter<List<MyInviteBean.DataBean>> {
    public InviteAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_my_invite;
    }

    @Override
    public int getCount() {
        // A null data list counts as empty, so the list shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    class MyHolder extends BaseHolder<List<MyInviteBean.DataBean>> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void setData(int position, List<MyInviteBean.DataBean> data) {
            MyInviteBean.DataBean dataBean = data.get(position);
            // The image URL is the server image prefix plus the item's head path. Loading into the
            // view cancels the load that a recycled row still runs, and shows the placeholder until
            // this one finishes.
            Glide.with(mContext).load(Constance.SERVICE_IMG + dataBean.getHeadImg()).placeholder(R.drawable.default_head).dontAnimate().into(ivHead);
            // The name is set right away, before the image arrives.
            tvName.setText(dataBean.getName());
        }
    }
}
