/*
 * Lets the user view and set a home address and a company address for the account. On start it
 * posts a fetch request whose reply fills both labels, coordinates and address strings. Tapping
 * either row opens a PoiSearchWindow, and its pick listener stores the point's coordinates
 * together with either the typed suggestion or, for names ending in 市, 县 or a three-character 区,
 * the address returned by reverse geocoding. The confirm button posts all six address fields, and
 * a successful save closes the screen. Both requests share one NoHttp queue with this activity as
 * listener and are told apart by their what codes.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.AlwaysAddressBean;
import com.lanritor.freeride.customview.PoiSearchWindow;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * className:AlwaysAddressActivity
 * description:常用地址
 */


public class AlwaysAddressActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_home_add)
    TextView tvHomeAdd;
    @BindView(R.id.layout_home_add)
    LinearLayout layoutHomeAdd;
    @BindView(R.id.tv_company_add)
    TextView tvCompanyAdd;
    @BindView(R.id.layout_company_add)
    LinearLayout layoutCompanyAdd;
    /**
     * One queue serves both the fetch and the save, and it is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * What codes passed with each request and compared in onSucceed: WHAT marks the save and
     * WHAT_GET the fetch.
     */
    private final int WHAT = 1;
    private final int WHAT_GET = 2;
    /**
     * The current picks, filled by the fetch reply or by the pick listeners and read by set(); the
     * address strings stay null until one of those runs.
     */
    private double homeLat;
    private double homeLng;
    private double companyLat;
    private double companyLng;
    private String homeAdd;
    private String companyAdd;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, AlwaysAddressActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_always_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fetch starts as soon as the view is built, so the rows show the stored addresses
        // before the user edits them.
        tvTitle.setText("常用地址");
        getAddress();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    @OnClick({R.id.layout_home_add, R.id.layout_company_add, R.id.btn_sure})
    public void onclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.layout_home_add:
                // Each row opens its own search window centered over the title and scoped to
                // Constants.currentCity; only the listener differs, and it routes the pick to the
                // home fields or the company fields.
                PoiSearchWindow poiSearchWindow2 = new PoiSearchWindow(AlwaysAddressActivity.this, Constants.currentCity, "请输入家庭位置", 1);
                poiSearchWindow2.setFocusable(true);
                poiSearchWindow2.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                poiSearchWindow2.setListener(listenerHome);
                break;
            case R.id.layout_company_add:
                PoiSearchWindow poiSearchWindow = new PoiSearchWindow(AlwaysAddressActivity.this, Constants.currentCity, "请输入公司位置", 1);
                poiSearchWindow.setFocusable(true);
                poiSearchWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                poiSearchWindow.setListener(listenerCompany);
                break;
            case R.id.btn_sure:
                set();
                break;
        }
    }

    /**
     * 获取常用地址
     */
    private void getAddress() {
        // userId and token come from BaseActivity; a reply with a non-200 code is handed to
        // checkToken in onSucceed.
        Request<String> request = NoHttp.createStringRequest(Constance.getAddress, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_GET, request, this);
    }

    /**
     * 设置常用地址
     */
    private void set() {
        // Saving needs at least one address; the other one is sent with whatever its fields hold
        // at that moment.
        if (TextUtils.isEmpty(homeAdd) && TextUtils.isEmpty(companyAdd)) {
            Toast.show("请选择公司或者家庭的地址");
        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.addAddress, RequestMethod.POST);
            request.add("home_add", homeAdd);
            request.add("home_lat", homeLat);
            request.add("home_lng", homeLng);
            request.add("company_add", companyAdd);
            request.add("company_lat", companyLat);
            request.add("company_lng", companyLng);
            request.add("u_id", userId);
            request.add("token", token);
            mQueue.add(WHAT, request, this);
        }

    }

    /**
     * One GeoCoder for the home picker and one for the company picker, so that each reply reaches
     * the listener of its own pick.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();
    GeoCoder companyGeoCoder = GeoCoder.newInstance();
    /**
     * Shared by both listeners, and each pick sets its location just before sending its own
     * request.
     */
    ReverseGeoCodeOption option = new ReverseGeoCodeOption();
    private PoiSearchWindow.GetPoiInfoListener listenerHome = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(SuggestionResult.SuggestionInfo info) {
            String addName = info.key;
            // Names ending in 市 or 县, or three characters long and ending in 区, are replaced by a
            // reverse-geocoded address of the point. For example, a three-character key ending in
            // 区 takes this branch, while a four-character one is stored as typed.
            if (addName.endsWith("市") || (addName.length() == 3 && addName.endsWith("区")) || addName.endsWith("县")) {
                option.location(info.pt);
                geoCoder.reverseGeoCode(option);
                // The reply arrives later on this listener, so until then the label and homeAdd
                // keep their previous values while the coordinates below are already updated.
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        tvHomeAdd.setText(reverseGeoCodeResult.getAddress());
                        homeAdd = reverseGeoCodeResult.getAddress();
                        Logger.i("user", "反地理编码--add=" + reverseGeoCodeResult.getAddress() + "  \ndetaile=" + reverseGeoCodeResult.getAddressDetail());
                    }
                });
            } else {
                tvHomeAdd.setText(info.key);
                homeAdd = info.key;
            }
            // Coordinates come from the suggestion in both branches, so they follow the last pick.
            homeLat = info.pt.latitude;
            homeLng = info.pt.longitude;
        }
    };
    private PoiSearchWindow.GetPoiInfoListener listenerCompany = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(SuggestionResult.SuggestionInfo info) {
            String addName = info.key;
            // Same rule as the home listener, but using companyGeoCoder so the reply updates only
            // the company fields.
            if (addName.endsWith("市") || (addName.length() == 3 && addName.endsWith("区")) || addName.endsWith("县")) {
                option.location(info.pt);
                companyGeoCoder.reverseGeoCode(option);
                companyGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        tvCompanyAdd.setText(reverseGeoCodeResult.getAddress());
                        companyAdd = reverseGeoCodeResult.getAddress();
                        Logger.i("user", "反地理编码--add=" + reverseGeoCodeResult.getAddress() + "  \ndetaile=" + reverseGeoCodeResult.getAddressDetail());
                    }
                });
            } else {
                tvCompanyAdd.setText(info.key);
                companyAdd = info.key;
            }
            companyLat = info.pt.latitude;
            companyLng = info.pt.longitude;
        }
    };

    @Override
    public void onStart(int what) {
        // Shown for every request; onFinish dismisses it, and onFailed dismisses it as well.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        if (what == WHAT) {
            Logger.i("user", "设置常用地址----------》" + result);
            try {
                // Parsed with JSONObject only to read code and info, and the info text is shown
                // whatever the code.
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                if (code == 200) {
                    finish();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_GET) {
            Logger.i("user", "获取常用地址----------》" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                if (code == 200) {
                    // On success the whole body is parsed again with Gson, and only the first data
                    // entry fills the labels, coordinates and address strings.
                    AlwaysAddressBean alwaysAddressBean = gson.fromJson(result, AlwaysAddressBean.class);
                    AlwaysAddressBean.DataBean dataBean = alwaysAddressBean.getData().get(0);
                    tvHomeAdd.setText(dataBean.getHomeAdd());
                    tvCompanyAdd.setText(dataBean.getCompanyAdd());
                    homeLat = dataBean.getHomeLat();
                    homeLng = dataBean.getHomeLng();
                    companyLat = dataBean.getCompanyLat();
                    companyLng = dataBean.getCompanyLng();
                    homeAdd = dataBean.getHomeAdd();
                    companyAdd = dataBean.getCompanyAdd();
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
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared queue and frees both geocoders, which were created together with the
        // activity.
        mQueue.stop();
        geoCoder.destroy();
        companyGeoCoder.destroy();
    }
}
