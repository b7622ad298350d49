/*
 * Turns the immediate-call order screen into a booking. The base class still drives pricing and
 * publishing. This subclass adds the seat count and the other-passenger fields through
 * addOrderParams, and it checks those fields before handing publish taps to super.click. It sends
 * the placed order to the checkout through placed(). An EventBus registration made in initView
 * lets the checkout's finish message close the screen, and the distance label refreshes after each
 * reply the base class handles.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.bean.NaviNodeBean;
import com.lanritor.freeride.ui.money.PayOrderActivity;
import com.lanritor.freeride.util.JudgePhoneNumber;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The order screen opened from the map: NowCallCarActivity's quote, options and publish, plus a
 * 5/7-seat choice, ordering for another passenger and the route distance. Its orders are
 * bookings, paid at the checkout before they wait for a driver.
 */
public class OrderCarActivity extends NowCallCarActivity {
    @BindView(R.id.layout_start_time)
    LinearLayout layoutStartTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.layout_car_type)
    RelativeLayout layoutCarType;
    @BindView(R.id.rg_num)
    RadioGroup rgNum;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_self)
    RadioButton rbSelf;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_order_for_sb)
    RadioGroup rgOrderForSb;
    @BindView(R.id.et_other_name)
    EditText etOtherName;
    @BindView(R.id.et_other_phone)
    EditText etOtherPhone;
    @BindView(R.id.layout_other_msg)
    LinearLayout layoutOtherMsg;

    /**
     * Reuses the base intent with all its extras and only swaps the target class, so both screens
     * read the same extras.
     */
    public static Intent getCallIntent(Context context, NaviNodeBean naviNodeBean) {
        return NowCallCarActivity.getCallIntent(context, naviNodeBean).setClass(context, OrderCarActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_car;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding stores layout_start_time under this class's name for it.
        layoutPrice = layoutStartTime;
        super.initView(savedInstanceState);
        tvTitle.setText("预约用车");
        rgOrderForSb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The other-passenger fields show only while rb_other is checked; their text is
                // kept while they are hidden.
                layoutOtherMsg.setVisibility(checkedId == R.id.rb_other ? View.VISIBLE : View.GONE);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void click(View view) {
        // Only a publish tap with the other-passenger option chosen is checked here; every other
        // click goes straight to the base.
        if (view.getId() == R.id.btn_publish && rbOther.isChecked()) {
            if (TextUtils.isEmpty(etOtherName.getText().toString())) {
                Toast.show("请输入乘车人姓名");
                return;
            }
            // judgePhoneNums returns false for a number it rejects; returning here stops the
            // publish, and any message is left to that helper.
            if (!JudgePhoneNumber.judgePhoneNums(etOtherPhone.getText().toString())) {
                return;
            }
        }
        super.click(view);
    }

    @Override
    protected void addOrderParams(Request<String> request) {
        // Marks the order as a booking. seat_number is 5 unless rb_7 is checked, so with neither
        // checked it still sends 5.
        request.add("appointment", "1");
        request.add("seat_number", rb7.isChecked() ? "7" : "5");
        // The other-passenger pair is sent only when rb_other is checked, which matches the check
        // in click.
        if (rbOther.isChecked()) {
            request.add("other_name", etOtherName.getText().toString());
            request.add("other_phone", etOtherPhone.getText().toString());
        }
    }

    /**
     * A booking is paid before it waits for a driver: the checkout opens, and its
     * "finish_ordercar" closes this screen.
     */
    @Override
    protected void placed(JSONObject data) {
        // paymoney and the order_number from the reply go to the checkout; this screen stays open
        // until the finish event arrives.
        startActivity(PayOrderActivity.getCallIntent(this, paymoney, data.optString("order_number")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("finish_ordercar".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // super runs first, so mileage is updated before the label reads it; an empty value leaves
        // the label as it was.
        super.onSucceed(what, response);
        // mileage changes only with a price reply.
        if (!TextUtils.isEmpty(mileage)) {
            tvDistance.setText(mileage + "km");
        }
    }
}
