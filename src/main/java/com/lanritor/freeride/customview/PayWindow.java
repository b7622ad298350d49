package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.ui.setting.setpwd.ForgetPayPwdActivity;
import com.lanritor.freeride.util.Toast;

public class PayWindow extends PopupWindow {
    private final View mView;
    private final TextView tvSure;
    private final BlackEditText etPwd;
    String couponMoney;
    private String pwd;
    private Context context;
    private TodoListener listener;
    private SetPwdListener setPwdListener;
    private SelectCouponListener selectCouponListener;

    public PayWindow(Context context, String price) {
        super(context);
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        TextView tvPrice = (TextView) mView.findViewById(R.id.tv_price);
        TextView tvBalance = (TextView) mView.findViewById(R.id.tv_balance);
        TextView tvSelectCoupon = (TextView) mView.findViewById(R.id.tv_select_coupon);
        TextView tvSetPwd = (TextView) mView.findViewById(R.id.tv_set_pwd);
        tvSure = (TextView) mView.findViewById(R.id.tv_pay);
        ImageView ivClose = (ImageView) mView.findViewById(R.id.iv_close);
        etPwd = (BlackEditText) mView.findViewById(R.id.et_pwd);
        // The price string is shown as given with no formatting, so "12.5" is displayed as
        // "￥12.5".
        tvPrice.setText("￥" + price);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before the length check, so each case gets its own prompt.
                // For example, "12345" (5 characters) asks for the full password, while "123456"
                // passes and reaches the listener.
                pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.show("请输入支付密码");
                } else {
                    if (pwd.length() < 6) {
                        Toast.show("请输入完整支付密码");
                    } else {
                        listener.doSth(pwd);
                        dismiss();
                    }
                }
            }
        });
        tvSetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset screen opens while this popup stays showing.
                context.startActivity(ForgetPayPwdActivity.getCallIntent(context));
            }
        });
        tvSelectCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the coupon option does nothing until setListener(SelectCouponListener)
                // has been called.
                if (selectCouponListener != null) {
                    selectCouponListener.select();
                }
            }
        });
        setContentView(mView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT); // height

        // Making the popup focusable lets it take key input, so the password field can receive
        // typing.
        setFocusable(true);// focus
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        // This is an ARGB colour with alpha 0x5e over black, which draws a translucent dim layer
        // behind the content.
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        this.setBackgroundDrawable(dw);// bg
    }

    public void setListener(TodoListener listener) {
        this.listener = listener;
    }

    public void setSetPwdListener(SetPwdListener listener) {
        this.setPwdListener = listener;
    }

    /**
     * This shares its name with the pay setter; the compiler picks this overload only for a
     * SelectCouponListener argument.
     */
    public void setListener(SelectCouponListener listener) {
        this.selectCouponListener = listener;
    }

    public void setCoupon(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public interface TodoListener {
        void doSth(String pwd);
    }

    public interface SetPwdListener {
        void setPwd();
    }

    public interface SelectCouponListener {
        void select();
    }
}
