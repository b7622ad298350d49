/*
 * Lets the user request an electronic invoice for one order. initView reads the order id and
 * amount from the fragment arguments, shows the amount and asks the server for the user's saved
 * invoice details, which prefill the form on a 200 reply. Tapping commit reads the four inputs and
 * stops at the first empty one with a prompt. Otherwise it POSTs them with the order and user
 * data. A successful submit posts the string finish_bill on the default EventBus. Both requests
 * share one queue and one wait dialog, told apart by their what codes.
 */
package com.lanritor.freeride.ui.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.InvoiceBean;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线开票界面
 */
public class FragmentOnlineBill extends BaseFragment implements OnResponseListener<String> {

    //请求码
    private final int WHAT_SEND_INVOICE = 1;
    private final int WHAT_GET_INVOICE = 2;

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_more_msg)
    RelativeLayout layoutMoreMsg;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String orderId;
    private String orderMoney;
    private String company;
    private String code;
    private String e_mail;
    /**
     * One queue carries both requests; it is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private String content;

    public static FragmentOnlineBill newInstance() {
        FragmentOnlineBill fragment =new FragmentOnlineBill();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fragment_online_bill;
    }

    @Override
    protected void initView() {
        //带传参
        Bundle bundle = getArguments();
        // Arguments must be set with orderId and orderMoney before the view is built. newInstance
        // sets none, so the creator has to supply them, and a null bundle throws here.
        orderId = bundle.getString("orderId");
        orderMoney = bundle.getString("orderMoney");
        // With orderMoney "25" the label reads 25元.
        tvMoney.setText(orderMoney + "元");

        Request<String> request = NoHttp.createStringRequest(Constance.getInvoice, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_GET_INVOICE, request, this);

    }

    @OnClick(R.id.btn_commit)
    public void click() {
        commit();
    }

    /**
     * Copies the current text of the four inputs into fields so commit validates and sends the
     * same values.
     */
    private void getMsg() {
        company = etCompany.getText().toString();
        content = etContent.getText().toString();
        e_mail = etEmail.getText().toString();
        code = etCode.getText().toString();
    }

    private void commit() {
        getMsg();
        // Checks run in a fixed order: company, code, content, email. With company filled but code
        // empty, only the code prompt appears and nothing is sent.
        if (TextUtils.isEmpty(company)) {
            Toast.show("请填写公司抬头");
            return;
        } else if (TextUtils.isEmpty(code)) {
            Toast.show("请填写企业统一代码");
            return;
        } else if (TextUtils.isEmpty(content)) {
            Toast.show("请填写发票内容");
            return;
        } else if (TextUtils.isEmpty(e_mail)) {
            Toast.show("请填写邮箱地址");
            return;
        }

        Request<String> request = NoHttp.createStringRequest(Constance.invoice, RequestMethod.POST);
        request.add("company", company);
        request.add("code", code);
        request.add("content", content);
        request.add("email", e_mail);
        request.add("u_id", userId);
        request.add("order_id", orderId);
        request.add("money", orderMoney);
        //发票类型：电子发票
        request.add("invoice_type", 0);
        request.add("token", token);
        mQueue.add(WHAT_SEND_INVOICE, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_SEND_INVOICE) {
            Logger.i("user", "开电子发票------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info message is shown whether or not the submit succeeded.
                Toast.show(info);
                // Non-200 codes go to the host's checkToken, which requires the host activity to
                // be a BaseActivity, or the cast fails.
                if (code == 200) {
                    EventBus.getDefault().post("finish_bill");
                } else {
                    ((BaseActivity) getActivity()).checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_GET_INVOICE) {
            // The saved details are parsed with Gson straight into InvoiceBean. Only code 200
            // fills the inputs; otherwise they stay as they were for the user to type.
            InvoiceBean bean = new Gson().fromJson(response.get(), InvoiceBean.class);
            if (200 == bean.getCode()) {
                etCompany.setText(bean.getData().getCompany());
                etCode.setText(bean.getData().getCode());
                etContent.setText(bean.getData().getContent());
                etEmail.setText(bean.getData().getEmail());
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
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps requests from being dispatched after the fragment is destroyed.
        mQueue.stop();
    }
}
