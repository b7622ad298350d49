package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.freeride.R;

public class PopWindowTwoButton extends PopupWindow{
    private final TextView tvSure;
    private final TextView tvCancel;
    private Context context;
    private TodoListener listener;
    private final View mView;

    /**
     * ivId is a drawable resource id. If tips2 is null, the second tip line is hidden. The layout
     * supplies the two buttons' text, because the shown code does not set it.
     */
    public PopWindowTwoButton(Context context, String tips1, String tips2,String btn1,String btn2,int ivId) {
        super(context);
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        ImageView iv = (ImageView) mView.findViewById(R.id.iv);
        TextView tvTips1 = (TextView)mView.findViewById(R.id.tv_tip1);
        TextView tvTips2 =  (TextView) mView.findViewById(R.id.tv_tip2);
        tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        tvSure = (TextView)mView.findViewById(R.id.tv_sure);
        tvTips1.setText(tips1);
        tvTips2.setText(tips2);
        iv.setImageResource(ivId);
        // The second line has already received null text; hiding it removes the blank line.
        if (tips2 == null){
            tvTips2.setVisibility(View.GONE);
        }
        // Cancel never reaches the listener, so closing this way sends nothing back to the caller.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check and before the popup closes.
                listener.doSth();
                dismiss();

            }
        });

        setContentView(mView);
        //设置popupwindow的尺寸
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置popupwindow外圈是否能点击
        //必须要设置setBackgroundDrawable才能实现外圈点击消失
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        //实例化一个ColorDrawable颜色为半透明黑色
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    public void setListener(TodoListener listener){
        this.listener = listener;
    }

    //对外接口
    public interface TodoListener{
        void doSth();
    }
}
