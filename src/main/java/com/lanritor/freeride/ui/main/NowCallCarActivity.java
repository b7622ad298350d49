/*
 * Books a ride between a start and an end point passed in through the intent. On creation it fills
 * in the addresses and a default start time, then posts a price request. The reply fills the
 * shared and non-shared prices, trip minutes and mileage, and sets paymoney to match the chosen
 * mode. Taps change the mode, the passenger count (which asks for the price again) or the start
 * time, and the publish button posts the order. All three requests share one NoHttp queue and this
 * class as their listener, and replies are told apart by their what code.
 */
package com.lanritor.freeride.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.NaviNodeBean;
import com.lanritor.freeride.bean.RoutePriceAndTime;
import com.lanritor.freeride.customview.SelectOrderTimeWindow;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class NowCallCarActivity extends BaseActivity implements OnResponseListener<String> {

    /**
     * Request codes passed to mQueue.add and compared in onSucceed to tell the price, payment and
     * publish replies apart; they must stay distinct.
     */
    private final int WHAT_GET_PRICE = 1;
    private final int WHAT_PAY = 2;
    private final int WHAT_PUBLISH = 3;

    /**
     * This is the only intent setData can read. The bean is stored as a Serializable extra under
     * key, and setData casts it back and calls its getters without a null check, so the screen
     * must be started with this intent.
     */
    public static Intent getCallIntent(Context context, NaviNodeBean naviNodeBean) {
        Intent intent = new Intent(context, NowCallCarActivity.class);
        intent.putExtra(key, naviNodeBean);
        return intent;
    }

    private static String key = " KEY_ADD";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.et_start_address)
    EditText etStartAddress;
    @BindView(R.id.et_end_address)
    EditText etEndAddress;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_no_share)
    LinearLayout layoutNoShare;
    @BindView(R.id.layout_start_time)
    LinearLayout layoutPrice;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.tv_passenger_num)
    TextView tvPassengerNum;
    @BindView(R.id.tv_share_price)
    TextView tvSharePrice;
    @BindView(R.id.tv_no_share_price)
    TextView tvNoSharePrice;
    @BindView(R.id.layout_select_num)
    LinearLayout layoutSelectNum;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_no_share)
    TextView tvNoShare;
    @BindView(R.id.layout_passenger_num)
    RelativeLayout layoutPassengerNum;

    /**
     * Ride mode: isShare true goes with ride_type 1, and false with ride_type 2. The click handler
     * keeps both in step, and publishRoute sends ride_type.
     */
    private boolean isShare = true;
    private int ride_type = 1;
    /**
     * Passenger count as text, one of 1 to 4 from the tv_1 to tv_4 taps; it is sent as count_num
     * in both the price and publish requests.
     */
    private String passNum = "1";

    /**
     * Empty until the first price reply fills it, and also refreshed from the price text views on
     * a mode tap; it is sent as order_money and as the pay amount.
     */
    String paymoney = "";
    String mileage = "";
    /**
     * Start time sent as order_start_time, in the form year-MM-dd, two spaces, then HH:mm; setData
     * sets it and onSelect replaces it.
     */
    private String selectTime;
    private String totalTime;
    private String mMinute;

    /**
     * Set once in setData and never refreshed, so onSelect checks picks against the time the
     * screen opened, not the time of the pick.
     */
    private Calendar calendar;
    private SelectOrderTimeWindow selectOrderTimeWindow;

    /**
     * One queue carries every request of this screen until onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    private double stLat;
    private double stLng;
    private String stName;
    private double enLat;
    private double enLng;
    private String enName;
    private NaviNodeBean naviNodeBean;
    private String date;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_now_call_car;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setData must run before getPrice, because the price request needs the coordinates that
        // setData reads from the intent.
        selectOrderTimeWindow = new SelectOrderTimeWindow(this);
        selectOrderTimeWindow.setOnSelectListener(onSelectListener);

        tvTitle.setText("立即叫车");
        setData();
        getPrice();
    }

    SelectOrderTimeWindow.OnSelectListener onSelectListener = new SelectOrderTimeWindow.OnSelectListener() {
        @Override
        public void onSelect(int hourOfDay, int minute) {
            Logger.i("user", "h:" + hourOfDay + " m:" + minute);
            String strHour;
            // Pads to two digits: hour 9 becomes 09 and hour 14 stays 14; the minute is padded the
            // same way below.
            if (hourOfDay <= 9) {
                strHour = "0" + hourOfDay;
            } else {
                strHour = String.valueOf(hourOfDay);
            }
            String strMin;
            if (minute <= 9) {
                strMin = "0" + minute;
            } else {
                strMin = String.valueOf(minute);
            }
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            // Only hour and minute are compared, against the captured calendar, and the day stays
            // the captured date. With 14:30 captured, 14:20 and 13:59 are refused while 14:30 and
            // 15:05 are taken; a refused pick leaves the window open.
            if (hourOfDay < currentHour) {
                Toast.show("不可以选择过去的时间");
            } else if (hourOfDay == currentHour && minute < currentMinute) {
                Toast.show("不可以选择过去的时间");
            }else {
                tvDay.setText(date);
                tvHour.setText(strHour + "点");
                tvMinute.setText(strMin + "分");
                // Uses the same two-space layout as setData, so publishRoute always sends one
                // format.
                selectTime = date+"  "+strHour + ":" + strMin;
                Logger.i("user", "选择时间----->" + selectTime);
                selectOrderTimeWindow.dismiss();
            }
        }
    };

    private void setData() {
        // The start and end points read here feed both the price and the publish requests.
        naviNodeBean = (NaviNodeBean) getIntent().getSerializableExtra(key);
        stLat = naviNodeBean.getStLat();
        stLng = naviNodeBean.getStLng();
        stName = naviNodeBean.getStName();
        enLat = naviNodeBean.getEnLat();
        enLng = naviNodeBean.getEnLng();
        enName = naviNodeBean.getEnName();

        etStartAddress.setText(stName);
        etEndAddress.setText(enName);

        // Highlights the shared option to match the default isShare of true, and shows the default
        // count of one passenger.
        setColor(isShare);
        tvPassengerNum.setText("1人");
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added: January gives 1, which is then padded to
        // 01.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String strMon;
        String strDay;
        String strHour;
        String strMin;
        if (month <= 9) {
            strMon = "0" + month;
        } else {
            strMon = String.valueOf(month);
        }
        if (day <= 9) {
            strDay = "0" + day;
        } else {
            strDay = String.valueOf(day);
        }
        if (hour <= 9) {
            strHour = "0" + hour;
        } else {
            strHour = String.valueOf(hour);
        }
        if (minute <= 9) {
            strMin = "0" + minute;
        } else {
            strMin = String.valueOf(minute);
        }
        tvDay.setText(year + "-" + strMon + "-" + strDay);
        tvHour.setText(strHour + "点");
        tvMinute.setText(strMin + "分");
        // date is kept on its own so that onSelect can reuse the day when it builds a new
        // selectTime.
        date = year + "-" + strMon + "-" + strDay;
        selectTime = year + "-" + strMon + "-" + strDay + "  " + strHour + ":" + strMin;
        Logger.i("user", "默认时间----->" + selectTime);
    }

    private String getCurrentTime() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String strMon;
        String strDay;
        String strHour;
        String strMin;
        if (month <= 9) {
            strMon = "0" + month;
        } else {
            strMon = String.valueOf(month);
        }
        if (day <= 9) {
            strDay = "0" + day;
        } else {
            strDay = String.valueOf(day);
        }
        if (hour <= 9) {
            strHour = "0" + hour;
        } else {
            strHour = String.valueOf(hour);
        }
        if (minute <= 9) {
            strMin = "0" + minute;
        } else {
            strMin = String.valueOf(minute);
        }
        StringBuffer sb = new StringBuffer();
        sb
                .append(year).append("-")
                .append(strMon).append("-")
                .append(strDay).append("  ")
                .append(strHour).append(":")
                .append(strMin);
        return sb.toString();
    }

    /**
     * Colors the chosen option's label and price orange and the other option gray; the click
     * handler calls it with the new isShare after each mode change.
     */
    private void setColor(boolean isShare) {
        if (isShare) {
            tvShare.setTextColor(getResources().getColor(R.color.orange));
            tvSharePrice.setTextColor(getResources().getColor(R.color.orange));

            tvNoShare.setTextColor(getResources().getColor(R.color.gray_text_color));
            tvNoSharePrice.setTextColor(getResources().getColor(R.color.gray_text_color));
        } else {
            tvShare.setTextColor(getResources().getColor(R.color.gray_text_color));
            tvSharePrice.setTextColor(getResources().getColor(R.color.gray_text_color));

            tvNoShare.setTextColor(getResources().getColor(R.color.orange));
            tvNoSharePrice.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Posts the route and passenger count; the reply arrives in onSucceed under WHAT_GET_PRICE.
     * userId and token are not declared in this class.
     */
    private void getPrice() {
        if (TextUtils.isEmpty(passNum)) {
            Toast.show("请选择乘车人数");
        } else {
            Request<String> requestPrice = NoHttp.createStringRequest(Constance.getOrderPrice, RequestMethod.POST);
            requestPrice.add("startlongitude", stLng);
            requestPrice.add("startlatitude", stLat);
            requestPrice.add("endlongitude", enLng);
            requestPrice.add("endlatitude", enLat);
            requestPrice.add("count_num", passNum);
            requestPrice.add("u_id", userId);
            requestPrice.add("token", token);
            mQueue.add(WHAT_GET_PRICE, requestPrice, NowCallCarActivity.this);
        }
    }

    /**
     * When the reply carries code 200, onSucceed goes on to publishRoute, so a successful payment
     * is followed by publishing the order.
     */
    private void pay(String pwd) {
        Request<String> requestPay = NoHttp.createStringRequest(Constance.payTheFare, RequestMethod.POST);
        requestPay.add("paymoney", paymoney);
        requestPay.add("paypassword", pwd);
        requestPay.add("u_id", userId);
        requestPay.add("token", token);
        mQueue.add(WHAT_PAY, requestPay, NowCallCarActivity.this);
    }

    /**
     * 发布行程
     */
    private void publishRoute() {
        // Sends selectTime, totalTime, mileage and paymoney as they stand. The last three come
        // from the price reply, so they stay null or empty if no successful price reply has
        // arrived yet.
        Request<String> requestPub = NoHttp.createStringRequest(Constance.place, RequestMethod.POST);
        requestPub.add("u_id", userId);
        requestPub.add("start_add_longitude", stLng);
        requestPub.add("start_add_latitude", stLat);
        requestPub.add("end_add_longitude", enLng);
        requestPub.add("end_add_latitude", enLat);
        requestPub.add("count_num", passNum);
        requestPub.add("ride_type", ride_type);
        requestPub.add("order_start_time", selectTime);
        requestPub.add("estimated_time", totalTime);
        requestPub.add("order_start_add", stName);
        requestPub.add("order_end_add", enName);
        requestPub.add("mileage", mileage);
        requestPub.add("order_money", paymoney);
        requestPub.add("is_insurance", "1");
        requestPub.add("order_type", 1);
        requestPub.add("token", token);
        // Called last, just before the request is queued.
        addOrderParams(requestPub);
        mQueue.add(WHAT_PUBLISH, requestPub, NowCallCarActivity.this);
    }

    /**
     * Lets a subclass add its own order fields.
     */
    protected void addOrderParams(Request<String> request) {
    }

    /**
     * Runs when the order is placed (data holds order_id and order_number); this screen closes.
     */
    protected void placed(JSONObject data) {
        finish();
    }

    @OnClick(value = {R.id.layout_start_time, R.id.layout_share, R.id.layout_no_share,
            R.id.layout_passenger_num,
            R.id.btn_publish,
            R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layout_start_time:
                // Opens the time picker in the center of the screen; the choice comes back through
                // onSelectListener.
                selectOrderTimeWindow.showAtLocation(tvDay, Gravity.CENTER, 0, 0);
                break;
            case R.id.layout_share:
                isShare = true;
                ride_type = 1;
                // The price is copied from the text view. After a price reply that view holds the
                // server's price; before one, it holds whatever the layout shows.
                paymoney = tvSharePrice.getText().toString();
                setColor(isShare);
                break;
            case R.id.layout_no_share:
                isShare = false;
                ride_type = 2;
                paymoney = tvNoSharePrice.getText().toString();
                setColor(isShare);
                break;
            case R.id.layout_passenger_num:
                // Toggles the list of passenger counts from 1 to 4.
                if (layoutSelectNum.getVisibility() == View.VISIBLE) {
                    layoutSelectNum.setVisibility(View.GONE);
                } else {
                    layoutSelectNum.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_publish:
                publishRoute();
                break;

            case R.id.tv_1:
                // Each count tap hides the list, stores the count and asks for the price again,
                // because both prices depend on count_num.
                layoutSelectNum.setVisibility(View.GONE);
                passNum = "1";
                tvPassengerNum.setText("1人");
                getPrice();
                break;
            case R.id.tv_2:
                layoutSelectNum.setVisibility(View.GONE);
                passNum = "2";
                tvPassengerNum.setText("2人");
                getPrice();
                break;
            case R.id.tv_3:
                layoutSelectNum.setVisibility(View.GONE);
                passNum = "3";
                tvPassengerNum.setText("3人");
                getPrice();
                break;
            case R.id.tv_4:
                layoutSelectNum.setVisibility(View.GONE);
                passNum = "4";
                tvPassengerNum.setText("4人");
                getPrice();
                break;

            //返回
            case R.id.head_left:
                finish();
                break;
        }
    }

    @Override
    public void onStart(int what) {
        // Shows the wait dialog for each request; onFinish and onFailed dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_GET_PRICE) {
            Logger.i("user", "获取行程价钱-------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // Only a code 200 reply is parsed into RoutePriceAndTime with gson; any other code
                // goes to checkToken, which is not declared in this class.
                if (code == 200) {
                    RoutePriceAndTime routePriceAndTime = gson.fromJson(json, RoutePriceAndTime.class);
                    tvSharePrice.setText(routePriceAndTime.getData().getMoney().getSplitmoney());
                    tvNoSharePrice.setText(routePriceAndTime.getData().getMoney().getNosplitmoney());
                    tvTotalTime.setText(routePriceAndTime.getData().getMinute());
                    // The price and time rows are made visible only here, after a successful price
                    // reply.
                    layoutPrice.setVisibility(View.VISIBLE);
                    layoutTime.setVisibility(View.VISIBLE);
                    mileage = routePriceAndTime.getData().getMileage();
                    totalTime = routePriceAndTime.getData().getMinute();
                    // paymoney follows the mode that is selected when the reply arrives, so a
                    // count change in no-share mode sets the new no-share price.
                    if (isShare) {
                        paymoney = routePriceAndTime.getData().getMoney().getSplitmoney();
                    } else {
                        paymoney = routePriceAndTime.getData().getMoney().getNosplitmoney();
                    }
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_PAY) {
            Logger.i("user", "支付费用---->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info text is shown whatever the code.
                Toast.show(info);
                if (code == 200) {
                    publishRoute();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_PUBLISH) {
            Logger.i("user", "发布行程---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                Toast.show(info);
                // The screen goes on only after the publish succeeds. On failure it stays open, so
                // the user can try again.
                if (code == 200) {
                    // optJSONObject gives null when the reply has no data object; the default
                    // placed only closes the screen.
                    placed(object.optJSONObject("data"));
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
        // A failed request only closes the dialog; nothing is retried or shown to the user.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
