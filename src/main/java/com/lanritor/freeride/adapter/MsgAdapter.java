/*
 * Lists messages with a title, HTML-formatted content and a time, one row per entry of the shared
 * list mData. getView supplies item_msg and getHolder a fresh holder, which fills the row for its
 * position.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseHolder;
import com.lanritor.freeride.base.NewBaseAdapter;
import com.lanritor.freeride.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends NewBaseAdapter<List<MsgBean.DataBean>> {
    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_msg;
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
        // The position serves as the id.
        return i;
    }

    class MyHolder extends BaseHolder<List<MsgBean.DataBean>> {
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @Override
        public void setData(int position, List<MsgBean.DataBean> data) {
            tvMsgTitle.setText(data.get(position).getAName());
            String content = data.get(position).getContent();
            // Content is parsed as HTML so tags become styling; for example, "<b>new</b>" shows
            // the word new in bold rather than the tags.
            Spanned spanned = Html.fromHtml(content);
            tvMsgContent.setText(spanned);
            tvTime.setText(data.get(position).getStartTime());
        }
    }
}
