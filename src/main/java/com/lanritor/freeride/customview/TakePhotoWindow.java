/*
 * Shows a full-screen popup dimmed with translucent black, offering three choices: camera, photo
 * library and cancel. Camera calls TakePhotoListener.takePhoto, and library calls
 * SelectPhotoListener.selectPhoto; each then closes the popup. Cancel only closes it. The two
 * listeners are set separately, and each must be set before its button is pressed.
 */
package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lanritor.freeride.R;

/**
 * 加载自定义PopupWindow的布局
 */
public class TakePhotoWindow extends PopupWindow {

    /**
     * It is set through setTakePhotoListener and called from the camera button without a null
     * check.
     */
    private TakePhotoListener takePhotoListener;
    /**
     * It is set through setSelectPhotoListener and called from the library button without a null
     * check.
     */
    private SelectPhotoListener selectPhotoListener;
    private final View mView;

    public TakePhotoWindow(Context context) {
        super(context);
        //自定义一个布局文件做为弹出框的Content
        mView = LayoutInflater.from(context).inflate(R.layout.takephoto_menu_layout, null);

        //外部的Button实例化
        Button item_popupwindows_camera = (Button) mView.findViewById(R.id.item_popupwindows_camera);
        Button item_popupwindows_Photo = (Button) mView.findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) mView.findViewById(R.id.item_popupwindows_cancel);

        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so any screen it opens starts while the popup
                // is still showing.
                takePhotoListener.takePhoto();
                dismiss();
            }
        });

        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoListener.selectPhoto();
                dismiss();
            }
        });

        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls neither listener.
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

    public void setTakePhotoListener(TakePhotoWindow.TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {
        this.selectPhotoListener = selectPhotoListener;
    }

    /**
     * 给外部的点击事件做接口回调
     */
    public interface TakePhotoListener {
        void takePhoto();
    }

    public interface SelectPhotoListener {
        void selectPhoto();
    }
}
