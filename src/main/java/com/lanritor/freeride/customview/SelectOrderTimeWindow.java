/*
 * Shows a full-screen popup with a 24-hour TimePicker for choosing an order time. hour and minute
 * start from the picker's time at construction, and TimeListener updates them on every change. OK
 * passes both values to OnSelectListener without closing the popup, so the caller decides when to
 * dismiss. Cancel only dismisses.
 */
package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanritor.freeride.R;

public class SelectOrderTimeWindow extends PopupWindow {

    private final LayoutInflater inflater;
    private final View view;
    private final TimePicker timePicker;
    /**
     * hour and minute start at the time the picker shows and then follow TimeListener.
     */
    private int hour;
    private int minute;
    /**
     * It is public, but setOnSelectListener is the setter; it must be set before OK is pressed.
     */
    public OnSelectListener onSelectListener;


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public SelectOrderTimeWindow(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_select_order_time, null);
        timePicker = (TimePicker) view.findViewById(R.id.timepicker);
        TextView tvCancle  = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);


        // This only changes the display; TimePicker still reports hours as 0 to 23.
        timePicker.setIs24HourView(true);
        // These are read once here. If the picker shows 14:05 and the user presses OK without
        // touching it, the listener gets onSelect(14, 5).
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();
        TimeListener times = new TimeListener();
        timePicker.setOnTimeChangedListener(times);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after this, and the listener is called without a null
                // check.
                onSelectListener.onSelect(hour,minute);
            }
        });


        setContentView(view);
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


    /**
     * An inner class writes straight into the outer window's fields, so the last change the picker
     * reports is always the value OK sends.
     */
    class TimeListener implements TimePicker.OnTimeChangedListener {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                SelectOrderTimeWindow.this.hour = hourOfDay;
                SelectOrderTimeWindow.this.minute = minute;
        }
    }

    //接口
    public interface OnSelectListener{
        /**
         * hour is in 0 to 23, and minute is in 0 to 59.
         */
        void onSelect(int hour,int minute);
    }
}
