/*
 * Shows the user's saved home and company addresses and lets another screen pick one of them as a
 * result. initView sets the title and starts a POST request on this activity's own NoHttp queue.
 * The response callbacks show and hide the inherited wait dialog, and onSucceed copies the first
 * returned address record into both the text views and the homeAdd/companyAdd and coordinate
 * fields. A tap on a row reads only those fields, so a row can be returned only after a successful
 * response has filled them.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.AlwaysAddressBean;
import com.lanritor.freeride.util.Constance;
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

public class SelectAlwaysActivity extends BaseActivity implements OnResponseListener<String> {

    /**
     * Filled by SelectAlwaysActivity_ViewBinding when the layout is bound, and set back to null by
     * its unbind.
     */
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
     * 网络请求队列
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * Passed to mQueue.add and handed back as what in every callback, so the switch in onSucceed
     * can tell this request's reply apart.
     */
    private final int WHAT_GET = 2;

    /**
     * Cached from the last successful reply. Until then the strings are null and the coordinates
     * are 0.0, so a tap shows the not-set toast instead of returning a result.
     */
    private String homeAdd, companyAdd;
    private double homeLat, homeLng, companyLat, companyLng;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, SelectAlwaysActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_always_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("常用地址");
        getAddress();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    @OnClick({R.id.head_left, R.id.layout_home_add, R.id.layout_company_add})
    public void onclick(View view) {
        int viewId = view.getId();
        // Both rows put the same add, lat and lng keys, so the caller tells home from company only
        // by the result code.
        Bundle b = new Bundle();
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.head_left:
                finish();
                break;
            //选择家的地址
            case R.id.layout_home_add:
                if (TextUtils.isEmpty(homeAdd)) {
                    Toast.show("您还没有设置家庭地址");
                } else {
                    b.putString("add", homeAdd);
                    b.putDouble("lat", homeLat);
                    b.putDouble("lng", homeLng);
                    intent.putExtras(b);
                    // 546 marks the home address, and 273 below marks the company address.
                    setResult(546, intent);
                    finish();
                }
                break;
            //选择公司地址
            case R.id.layout_company_add:
                if (TextUtils.isEmpty(companyAdd)) {
                    Toast.show("您还没有设置公司地址");
                } else {
                    b.putString("add", companyAdd);
                    b.putDouble("lat", companyLat);
                    b.putDouble("lng", companyLng);
                    intent.putExtras(b);
                    setResult(273, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 常用地址
     */
    private void getAddress() {
        // The user id and token come from inherited fields and are sent as form fields of a POST.
        Request<String> request = NoHttp.createStringRequest(Constance.getAddress, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_GET, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String s=response.get();
        switch (what) {
            case WHAT_GET:
                Logger.i("user","获取常用地址----------》"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String info = jsonObject.optString("info");
                    // Only code 200 parses the body into AlwaysAddressBean; any other code is
                    // handed to checkToken.
                    if (code == 200) {
                        AlwaysAddressBean bean = gson.fromJson(s, AlwaysAddressBean.class);
                        // Only the first entry of the data list is read, so the list must hold at
                        // least one record or get(0) throws.
                        AlwaysAddressBean.DataBean dataBean = bean.getData().get(0);
                        tvHomeAdd.setText(dataBean.getHomeAdd());
                        tvCompanyAdd.setText(dataBean.getCompanyAdd());

                        //保存常用地址
                        homeLat=dataBean.getHomeLat();
                        homeLng=dataBean.getHomeLng();
                        companyLat=dataBean.getCompanyLat();
                        companyLng=dataBean.getCompanyLng();
                        homeAdd=dataBean.getHomeAdd();
                        companyAdd=dataBean.getCompanyAdd();

                    } else {
                        checkToken(code);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Closes the wait dialog that onStart opened; onFinish closes it again.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue that getAddress added its request to, once the activity is destroyed.
        mQueue.stop();
    }
}
