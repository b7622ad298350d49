/*
 * Shows the fare for one ride order together with the driver's name, photo, sex and car, and lets
 * the rider confirm payment or rate the driver. getCallIntent passes the order id and number as
 * extras, and onResume posts a cost request each time the screen comes back. All three requests go
 * through one queue with this activity as listener, so onSucceed branches on the request code to
 * tell them apart. The cost response stores orderMoney and picks which of the pay and evaluate
 * panels is visible. A voucher posted on EventBus sets cardId and shows the discounted price, and
 * pay() later sends that cardId. Tags tapped in the grid collect in tabList, which evaluate()
 * joins into one string.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.EvaluateTabAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.CostDetail;
import com.lanritor.freeride.bean.EvaluateWord;
import com.lanritor.freeride.bean.VoucherBean;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onStart and onFinish are shared by every request, so the wait dialog shows and hides for
 * whichever request is running.
 */
public class CostDetailActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.iv_driver_sex)
    ImageView ivDriverSex;
    @BindView(R.id.tv_car_msg)
    TextView tvCarMsg;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.layout_check_detail)
    LinearLayout layoutCheckDetail;
    @BindView(R.id.gv_tab)
    GridView gvTab;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.layout_evaluate)
    LinearLayout layoutEvaluate;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.tv_after_count_price)
    TextView tvAfterCount;
    /**
     * One queue per activity instance; onDestroy stops it so no response reaches a destroyed
     * screen.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * The request codes are passed as `what` to mQueue.add and come back in each callback; they
     * must stay distinct for onSucceed to route responses.
     */
    private final int WHAT_COST = 1;
    private final int WHAT_EVALUATE = 2;
    private final int WHAT_PAY = 3;
    /**
     * tabList holds the ids of selected tags in the order they were tapped, while list holds the
     * four tag beans whose isSelected flag (0 or 1) the adapter draws.
     */
    private List<String> tabList = new ArrayList<>();
    private List<EvaluateWord> list;
    private String orderId;
    private String orderNum;
    /**
     * Stored as the raw string from the cost response; onEvent parses it as a float, so it must be
     * set and numeric before a voucher arrives.
     */
    private String orderMoney;
    /**
     * Coupon id from the last voucher event; it stays null until one arrives, and pay() sends it
     * as it is.
     */
    private String cardId;

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static Intent getCallIntent(Context context, String orderId, String orderNum) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("费用详情");
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        initTab();
        setRatingBar();
        // Must be registered for onEvent to receive vouchers; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the panels in step with the server's pay and evaluation
        // state after the user comes back from another screen.
        getCostDetail();
    }

    /**
     * Sets the rating bar's height to the pixel height of the checked star bitmap and its width to
     * wrap content, so the bar is as tall as one star; a zero height leaves the layout untouched.
     * The cast requires the bar's parent to be a LinearLayout.
     */
    private void setRatingBar() {
        Bitmap bmp=BitmapFactory.decodeResource(context.getResources(), R.drawable.star_checked);
        int scroeHeight=bmp.getHeight();
        if (scroeHeight != 0){
            LinearLayout.LayoutParams llp=(LinearLayout.LayoutParams) ratingBar.getLayoutParams();
            llp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            llp.height = scroeHeight;
            ratingBar.setLayoutParams(llp);
        }
    }

    @OnClick({R.id.head_left, R.id.btn_pay, R.id.btn_evaluate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.btn_evaluate:
                evaluate();
                break;
        }
    }

    private void initTab() {
        // The ids "1" to "4" are the values sent as tag_id in evaluate().
        EvaluateWord ew1 = new EvaluateWord("1", "车内整洁", 0);
        EvaluateWord ew2 = new EvaluateWord("2", "活地图认路准", 0);
        EvaluateWord ew3 = new EvaluateWord("3", "驾驶平稳", 0);
        EvaluateWord ew4 = new EvaluateWord("4", "态度好服务棒", 0);
        list = new ArrayList<>();
        list.add(ew1);
        list.add(ew2);
        list.add(ew3);
        list.add(ew4);
        final EvaluateTabAdapter adapter = new EvaluateTabAdapter(this);
        adapter.setData(list);
        gvTab.setAdapter(adapter);
        gvTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the tag: a selected one is cleared and its id removed, an
                // unselected one is set and its id appended. Tapping "3" then "1" gives ["3","1"];
                // tapping "3" again leaves ["1"].
                int isSelected = list.get(position).getIsSelected();
                if (isSelected == 1) {
                    list.get(position).setIsSelected(0);
                    if (tabList.contains(list.get(position).getId())) {
                        // getId() returns a String, so this is remove(Object) and removes by
                        // value, not by index.
                        tabList.remove(list.get(position).getId());
                    }
                } else {
                    list.get(position).setIsSelected(1);
                    tabList.add(list.get(position).getId());
                }
                // The adapter reads isSelected from the same beans, so a refresh is enough to
                // redraw the selection.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getCostDetail() {
        Request<String> requestCost = NoHttp.createStringRequest(Constance.costDetails, RequestMethod.POST);
        requestCost.add("order_id", orderId);
        requestCost.add("u_id", userId);
        requestCost.add("token", token);
        mQueue.add(WHAT_COST, requestCost, this);
    }

    private void evaluate() {
        // The rating is truncated, so 2.5 stars is sent as 2; a zero rating only shows a toast and
        // sends nothing.
        int score = (int) ratingBar.getRating();
        String content = etEvaluate.getText().toString();
        if (score == 0) {
            Toast.show("求评价");
        } else {
            Request<String> requestEva = NoHttp.createStringRequest(Constance.carPraise, RequestMethod.POST);
            requestEva.add("order_id", orderId);
            requestEva.add("u_id", userId);
            requestEva.add("content", content);
            // Joins the ids with commas in tap order, so ["3","1"] becomes "3,1"; with nothing
            // selected an empty string is sent.
            String tag = "";
            if (tabList.size() != 0) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == 0) {
                        tag = tabList.get(i);
                    } else {
                        tag = tag + "," + tabList.get(i);
                    }
                }
            }
            requestEva.add("tag_id", tag);
            requestEva.add("attitude", score);
            Logger.i("user", "标签--------》" + tag);
            requestEva.add("token", token);
            mQueue.add(WHAT_EVALUATE, requestEva, this);
        }
    }

    private void pay() {
        Request<String> requestPay = NoHttp.createStringRequest(Constance.confirmPay, RequestMethod.POST);
        requestPay.add("order_number", orderNum);
        requestPay.add("u_id", userId);
        requestPay.add("coupon_id", cardId);
        requestPay.add("token", token);
        mQueue.add(WHAT_PAY, requestPay, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is parsed twice: once as a JSONObject to read the code, and again by the
        // inherited gson into a bean on success.
        String json = response.get();
        if (what == WHAT_COST) {
            Logger.i("user", "费用详情-------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // Only code 200 counts as success; every other code goes to the inherited
                // checkToken.
                if (code == 200) {
                    CostDetail costDetail = gson.fromJson(json, CostDetail.class);
                    CostDetail.DataBean dataBean = costDetail.getData();
                    String payState = dataBean.getPayState();
                    String headImg = dataBean.getHeadImg();
                    String carNum = dataBean.getCarNum();
                    String carBrand = dataBean.getCarBrand();
                    String carColor = dataBean.getCarColor();
                    orderMoney = dataBean.getOrderMoney();
                    String name = dataBean.getName();
                    String sex = dataBean.getSex();
                    String evaState=dataBean.getEvaluationStatusUser();//评价状态，0为未评价

                    // Pay states "0" and "2" both show the pay panel. Any other state shows the
                    // evaluate panel only while the evaluation status is "0", and otherwise hides
                    // both.
                    if (payState.equals("0")) {
                        layoutPay.setVisibility(View.VISIBLE);
                        layoutEvaluate.setVisibility(View.GONE);
                    }else if (payState.equals("2")){

                        layoutPay.setVisibility(View.VISIBLE);
                        layoutEvaluate.setVisibility(View.GONE);
                    } else {
                        if (evaState.equals("0")) {//未评价
                            layoutPay.setVisibility(View.GONE);
                            layoutEvaluate.setVisibility(View.VISIBLE);
                        }else {
                            layoutPay.setVisibility(View.GONE);
                            layoutEvaluate.setVisibility(View.GONE);
                        }
                    }

                    // Only "0" picks the male icon; any other value, including an empty string,
                    // shows the female one.
                    if (sex.equals("0")) {
                        ivDriverSex.setImageResource(R.drawable.sex_man);
                    } else {
                        ivDriverSex.setImageResource(R.drawable.sex_woman);
                    }

                    tvDriverName.setText(name);
                    tvCarMsg.setText(carNum + " " + carColor + " " + carBrand);
                    // The image URL is the SERVICE_IMG prefix plus headImg, and the loaded
                    // drawable is set on ivDriver by hand in the SimpleTarget callback.
                    Glide.with(this).load(Constance.SERVICE_IMG + headImg).placeholder(R.drawable.default_head)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    ivDriver.setImageDrawable(resource);
                                }
                            });
                    tvCost.setText(orderMoney);
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_EVALUATE) {
            Logger.i("user", "费用详情页评价司机-------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info text is shown for both success and failure.
                Toast.show(info);
                if (code == 200) {
                    // After a successful rating there is nothing left to do here, so the screen
                    // closes.
                    finish();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_PAY) {
            Logger.i("user", "确认支付费用---->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                Toast.show(info);
                if (code == 200) {
                    // After a successful payment the panels switch straight to rating without
                    // fetching the cost again.
                    layoutPay.setVisibility(View.GONE);
                    layoutEvaluate.setVisibility(View.VISIBLE);
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // onFinish dismisses the dialog too, so the dialog is dismissed whether or not the request
        // failed.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoucherBean.DataBean dataBean) {
        if (dataBean != null) {
            // cardId is kept before the price check, so a coupon worth more than the fare is still
            // sent with pay().
            cardId = dataBean.getCouponId();
            tvAfterCount.setVisibility(View.VISIBLE);
            float price = Float.parseFloat(orderMoney);
            int cardPrice = Integer.parseInt(dataBean.getCouponMoney());//优惠卡价格
            float cost = ((float) Math.round((price - cardPrice) * 100)) / 100;//保留两位小数
            if (cardPrice >= price) {
                tvAfterCount.setText("实际支付0元");
            } else {
                tvAfterCount.setText("实际支付" + cost+"元");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue and unregisters from EventBus, undoing the setup done in the field
        // initializer and initView.
        super.onDestroy();
        mQueue.stop();
        EventBus.getDefault().unregister(this);
    }
}
