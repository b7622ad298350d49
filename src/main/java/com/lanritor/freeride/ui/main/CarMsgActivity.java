/*
 * Shows the driver and the vehicle for one order. It reads orderId from the launching intent,
 * posts a single driver query and fills the views from the reply. The activity is its own NoHttp
 * listener: onStart shows the wait dialog, onSucceed parses the JSON, and onFinish or onFailed
 * dismiss the dialog. initView sets up the image list's adapter before it starts the request, so
 * the adapter exists when the reply arrives. The request queue belongs to this activity and is
 * stopped in onDestroy.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.CarImgAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.CarMsg;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarMsgActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_driver)
    CircleImageView ivDriver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.driver_sex)
    ImageView driverSex;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_reputation_value)
    TextView tvReputationValue;
    @BindView(R.id.tv_route_km)
    TextView tvRouteKm;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_remain_minute)
    TextView tvRemainMinute;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_car_msg)
    TextView tvCarMsg;
    @BindView(R.id.layout_tip)
    RelativeLayout layoutTip;
    @BindView(R.id.lv_car_img)
    ListView lvCarImg;
    @BindView(R.id.textView)
    TextView tvBx;
    private CarImgAdapter adapter;
    /**
     * This is the same list handed to the adapter in initView; onSucceed appends image paths to it
     * and then calls notifyDataSetChanged.
     */
    private List<String> listImgs = new ArrayList<>();
    private String orderId;


    /**
     * The queue is created for each instance and is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * The tag sent with the driver request; onSucceed ignores any response whose what differs.
     */
    private final int WHAT = 1;

    /**
     * Builds the launch intent, storing orderId under the key "orderId" that initView reads back.
     */
    public static Intent getCallIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarMsgActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆详情");
        // This screen hides the tip layout and the call button.
        layoutTip.setVisibility(View.GONE);
        ivCall.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        adapter = new CarImgAdapter(this);
        adapter.setData(listImgs);
        lvCarImg.setAdapter(adapter);
        // Called last, so the adapter already wraps listImgs when onSucceed fills it.
        getCarMsg();
    }

    @OnClick({R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;

            default:
                break;
        }
    }

    private void getCarMsg() {
        // A POST carrying order_id, u_id and token; userId and token are inherited fields.
        Request<String> requestDriver = NoHttp.createStringRequest(Constance.queryDriver, RequestMethod.POST);
        requestDriver.add("order_id", orderId);
        requestDriver.add("u_id", userId);
        requestDriver.add("token", token);
        mQueue.add(WHAT, requestDriver, this);
    }

    @Override
    public void onStart(int what) {
        // The dialog opens when the queue starts the request and closes in onFinish.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("user", "车辆详情---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                // optInt yields 0 when "code" is absent, so such replies take the checkToken path
                // like any other non-200 code.
                int code = object.optInt("code");
                if (code == 200) {
                    // The reply is parsed twice: once with JSONObject to read code, then into
                    // CarMsg with gson only when the code is 200.
                    CarMsg carMsg = gson.fromJson(json, CarMsg.class);
                    CarMsg.DataBean dataBean = carMsg.getData();
                    // Images are appended only when the list is non-null and non-empty; otherwise
                    // listImgs stays as it was.
                    if (dataBean.getCarImgs() != null && dataBean.getCarImgs().size() != 0) {
                        listImgs.addAll(dataBean.getCarImgs());
                    }
                    String headImg = dataBean.getHeadImg();
                    String name = dataBean.getName();
                    String bxName = dataBean.getBxName();
                    String sex = dataBean.getSex();
                    String carNum = dataBean.getCarNum();
                    String carBrand = dataBean.getCarBrand();
                    String carColor = dataBean.getCarColor();
                    String carType = dataBean.getCarType();
                    String credit = dataBean.getCredit();
                    String km = dataBean.getTripNum();
                    // The head image path is appended to SERVICE_IMG, so "a.jpg" loads from
                    // SERVICE_IMG + "a.jpg".
                    Glide.with(this).load(Constance.SERVICE_IMG + headImg).into(ivDriver);
                    tvDriverName.setText(name);
                    // "0" selects the male icon; any other value selects the female icon.
                    if (sex.equals("0")) {
                        driverSex.setImageResource(R.drawable.sex_man);
                    } else {
                        driverSex.setImageResource(R.drawable.sex_woman);
                    }
                    tvBx.setText(bxName);
                    // The trip count gets a "km" suffix, so "12" is shown as "12km".
                    tvRouteKm.setText(km + "km");
                    tvReputationValue.setText(credit);
                    tvCarColor.setText(carColor);
                    tvPlateNumber.setText(carNum);
                    // Brand and type are joined with no separator, so "X" and "Y" show as "XY".
                    tvCarType.setText(carBrand + carType);
                    adapter.notifyDataSetChanged();
                } else {
                    // Every code other than 200 is handed to the inherited checkToken.
                    checkToken(code);
                }
            } catch (JSONException e) {
                // When parsing fails, the stack trace is printed and the views keep their current
                // contents.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the activity's request queue after the base class has run its own teardown.
        mQueue.stop();
    }
}
