/*
 * Lets the user request a paper invoice for one order and send it to the server. `initView` takes
 * the order id and amount from the fragment arguments and shows the amount. It also posts a
 * request whose reply fills the form with earlier invoice details. The area row opens a picker fed
 * by province, city and county lists built from an asset JSON, and the chosen names go into the
 * area field. `commit` checks the fields in a fixed order and then posts the invoice. Both
 * requests share one queue and come back through the same listener methods, told apart by their
 * `what` code. A successful submit posts a "finish_bill" event on EventBus.
 */
package com.lanritor.freeride.ui.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.base.BaseFragment;
import com.lanritor.freeride.bean.InvoiceBean;
import com.lanritor.freeride.customview.lib.OptionsPopupWindow;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.JudgePhoneNumber;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the NoHttp response listener and the picker listener, so network replies and
 * area choices all come back to this instance.
 */
public class FragmentPaperBill extends BaseFragment implements OnResponseListener<String>, OptionsPopupWindow.OnOptionsSelectListener {
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.layout_more_msg)
    RelativeLayout layoutMoreMsg;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Both come from the fragment arguments in `initView`; `orderMoney` is parsed as a double
     * there and also sent as the `money` field on submit.
     */
    private String orderId;
    private String orderMoney;
    /**
     * Request codes passed to `mQueue.add`; `onSucceed` compares `what` against them to choose how
     * to read the reply.
     */
    private final int WHAT_SEND_INVOICE = 1;
    private final int WHAT_GET_INVOICE = 2;
    /**
     * One queue carries both requests and is stopped in `onDestroy`.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Form snapshots, refreshed by `getMsg` just before `commit` validates them.
     */
    private String company;
    private String e_mail;
    private String content;
    private String area;
    private String phone;
    private String receiver;
    private String address;
    private String code;

    /**
     * Three parallel lists: entry i of `ProvinceList` matches `CityList.get(i)`, and city j of
     * that province matches `CountyList.get(i).get(j)`.
     */
    ArrayList<String> ProvinceList = new ArrayList<String>();
    ArrayList<ArrayList<String>> CityList = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<ArrayList<String>>> CountyList = new ArrayList<ArrayList<ArrayList<String>>>();

    public static FragmentPaperBill newInstance() {
        FragmentPaperBill fragmentPaperBill = new FragmentPaperBill();
        return fragmentPaperBill;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fragment_paper_bill;
    }

    @Override
    protected void initView() {
        // The arguments must be present and must hold an `orderMoney` that parses as a number, or
        // the lines below throw.
        Bundle bundle = getArguments();
        orderId = bundle.getString("orderId");
        orderMoney = bundle.getString("orderMoney");
        tvMoney.setText(orderMoney + "元");
        // For example, "299.5" shows the tips line, while "300" or more hides it.
        if (Double.parseDouble(orderMoney) < 300) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
        // Asks for the user's saved invoice details; the `WHAT_GET_INVOICE` branch of `onSucceed`
        // copies them into the form.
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
     * Rebuilds the address lists from the asset on every click, then opens the picker.
     */
    @OnClick(R.id.layout_area)
    public void select() {
        //选择所在地区
        getWheelList();//获取地址列表
        //条件选择器
        OptionsPopupWindow popupWindow = new OptionsPopupWindow(getActivity());
        //设置弹出窗体显示的位置
        popupWindow.showAtLocation(etArea, Gravity.BOTTOM, 0, 0);
        popupWindow.setPicker(ProvinceList, CityList, CountyList, true);
        popupWindow.setOnoptionsSelectListener(this);
        popupWindow.setCyclic(false);

    }


    /**
     * `etEmail` is not read here, so its text is never part of a submit.
     */
    private void getMsg() {
        company = etCompany.getText().toString();
        content = etContent.getText().toString();
        area = etArea.getText().toString();
        phone = etPhone.getText().toString();
        receiver = etReceiver.getText().toString();
        address = etAddress.getText().toString();
        code = etCode.getText().toString();
    }

    /**
     * Checks run in order: company, code, content, receiver, phone, phone format, area, address.
     * The first failed check shows one prompt and stops.
     */
    private void commit() {
        getMsg();
        if (TextUtils.isEmpty(company)) {
            Toast.show("请填写公司抬头");
        } else if (TextUtils.isEmpty(code)) {
            Toast.show("请填写企业统一代码");
        } else if (TextUtils.isEmpty(content)) {
            Toast.show("请填写发票内容");
        } else if (TextUtils.isEmpty(receiver)) {
            Toast.show("请填写收件人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            Toast.show("请填写联系电话");
        } else if (JudgePhoneNumber.judgePhoneNums(phone)) {
            if (TextUtils.isEmpty(area)) {
                Toast.show("请填写所在地区");
            } else if (TextUtils.isEmpty(address)) {
                Toast.show("请填写详细收件地址");
            } else {
                // Every field below was checked as non-empty above, except `money`, `u_id`,
                // `order_id` and `token`.
                Request<String> request = NoHttp.createStringRequest(Constance.invoice, RequestMethod.POST);
                request.add("company", company);
                request.add("code", code);
                request.add("content", content);
                request.add("address", address);
                request.add("sub_area", area);
                request.add("addressee", receiver);
                request.add("contact", phone);
                request.add("money", orderMoney);
                request.add("u_id", userId);
                request.add("order_id", orderId);
                request.add("invoice_type", 1);
                request.add("token", token);
                mQueue.add(WHAT_SEND_INVOICE, request, this);
            }
        }
    }

    @Override
    public void onStart(int what) {
        // Shown for each request; `onFinish` and `onFailed` dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_SEND_INVOICE) {
            Logger.i("user", "开纸质发票------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                // `optInt` gives 0 when "code" is missing, so such a reply takes the `checkToken`
                // path.
                int code = object.optInt("code");
                String info = object.optString("info");
                Toast.show(info);
                // Only code 200 posts "finish_bill". Any other code goes to the host activity's
                // `checkToken`, so the host must be a `BaseActivity` or the cast throws.
                if (code == 200) {
                    EventBus.getDefault().post("finish_bill");
                } else {
                    ((BaseActivity) getActivity()).checkToken(code);
                }

            } catch (JSONException e) {
                // Unparseable JSON is only logged; no prompt is shown and no event is posted.
                e.printStackTrace();
            }
        } else if (what == WHAT_GET_INVOICE) {
            // Gson maps the whole reply; the form is filled only when the code is 200, otherwise
            // it stays as the user left it.
            InvoiceBean invoice = new Gson().fromJson(response.get(), InvoiceBean.class);
            if (200 == invoice.getCode()) {
                etCompany.setText(invoice.getData().getCompany());
                etCode.setText(invoice.getData().getCode());
                etContent.setText(invoice.getData().getContent());
                etReceiver.setText(invoice.getData().getAddressee());
                etPhone.setText(invoice.getData().getContact());
                etArea.setText(invoice.getData().getSubArea());
                etAddress.setText(invoice.getData().getAddress());
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // `onFinish` also dismisses the dialog, so it is dismissed from both places.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Fills the three parallel lists used by the picker, one province at a time, keeping their
     * indexes aligned.
     */
    private void getWheelList() {
        // 每次重新读取前清空，避免重复添加
        ProvinceList.clear();
        CityList.clear();
        CountyList.clear();
        try {
            // 获取assets资源管理器
            // 通过管理器打开文件并读取
            /*
            * provincename 省名字
            * tempj 市集合
            * tempk 区集合
            * */
            InputStream is = getResources().getAssets().open("china_address.json");
            // Reads the whole asset into one byte array sized by `available()` and decodes it as
            // UTF-8.
            int lenght = is.available();
            byte[] bytearray = new byte[lenght];
            is.read(bytearray);
            is.close();
            String address_json = new String(bytearray, "UTF-8");
            // Expects a top-level array of provinces. Each has "areaName" and "cities", and each
            // city has "areaName" and "counties".
            JSONArray jsonArraySheng = new JSONArray(address_json);
            for (int i = 0; i < jsonArraySheng.length(); i++) {
                JSONObject jsonObjectSheng = jsonArraySheng.getJSONObject(i);
                StringBuffer provincename = new StringBuffer();
                provincename.append(jsonObjectSheng.getString("areaName"));
                ProvinceList.add(provincename.toString());
                ArrayList<String> tempj = new ArrayList<String>();
                ArrayList<ArrayList<String>> tempk = new ArrayList<ArrayList<String>>();
                JSONArray jsonArrayShi = jsonObjectSheng.getJSONArray("cities");
                for (int j = 0; j < jsonArrayShi.length(); j++) {
                    JSONObject jsonObjectShi = jsonArrayShi.getJSONObject(j);
                    StringBuffer cityname = new StringBuffer();
                    cityname.append(jsonObjectShi.getString("areaName"));
                    tempj.add(cityname.toString());
                    ArrayList<String> tempkk = new ArrayList<String>();
                    JSONArray jsonArrayQu = jsonObjectShi.getJSONArray("counties");
                    for (int k = 0; k < jsonArrayQu.length(); k++) {
                        JSONObject jsonObjectQu = jsonArrayQu.getJSONObject(k);
                        StringBuffer countyname = new StringBuffer();
                        countyname.append(jsonObjectQu.getString("areaName"));
                        tempkk.add(countyname.toString());
                    }
                    tempk.add(tempkk);
                }
                // Added only after all of a province's cities are read, so a province and its city
                // and county lists share one index.
                CityList.add(tempj);
                CountyList.add(tempk);
            }
        } catch (IOException e) {
            // On an IO or JSON error the lists keep only what was added before it, and the picker
            // shows that partial data.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Joins the three names with no separator. For example, choices (0, 1, 2) give
        // `ProvinceList[0] + CityList[0][1] + CountyList[0][1][2]`.
        etArea.setText(ProvinceList.get(options1) + CityList.get(options1).get(option2) + CountyList.get(options1).get(option2).get(options3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared queue when the fragment is destroyed.
        mQueue.stop();
    }
}
