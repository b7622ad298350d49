/*
 * Shows the details of one invoice. The invoice id and a tag come from the launching Intent, and
 * initView posts a request through this activity's NoHttp queue. onSucceed fills the fields only
 * when the server replies with code 200. The invoice type decides whether the postal block or the
 * email block becomes visible. The issuing and mail statuses pick the status texts, and the tag
 * chooses between email-sending and postal wording. The queue is stopped in onDestroy.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.BillInfoBean;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BillInfoActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.head_left)
    RelativeLayout mHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_head_right)
    TextView mTvHeadRight;
    @BindView(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @BindView(R.id.head_right)
    RelativeLayout mHeadRight;
    @BindView(R.id.layvi_titlebar)
    LinearLayout mLayviTitlebar;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_company)
    TextView mEtCompany;
    @BindView(R.id.et_code)
    TextView mEtCode;
    @BindView(R.id.et_content)
    TextView mEtContent;

    @BindView(R.id.layout_more_msg)
    RelativeLayout mLayoutMoreMsg;
    @BindView(R.id.layout_area)
    LinearLayout mLayoutArea;
    @BindView(R.id.et_receiver)
    TextView mEtReceiver;
    @BindView(R.id.et_phone)
    TextView mEtPhone;
    @BindView(R.id.et_area)
    TextView mEtArea;
    @BindView(R.id.et_address)
    TextView mEtAddress;
    @BindView(R.id.et_email)
    TextView mEtEmail;
    @BindView(R.id.l_online)
    LinearLayout mLOnline;
    @BindView(R.id.l_paper)
    LinearLayout mLPaper;
    @BindView(R.id.bill_tv_isMail)
    TextView mBillTvIsMail;
    @BindView(R.id.bill_l_isMail)
    LinearLayout mBillLIsMail;
    @BindView(R.id.bill_tv_kaiju)
    TextView mBillTvKaiju;
    @BindView(R.id.bill_l_kaiju)
    LinearLayout mBillLKaiju;
    @BindView(R.id.l_theEnd)
    LinearLayout mLTheEnd;
    @BindView(R.id.bill_tv_reason)
    TextView mBillTvReason;
    @BindView(R.id.bill_l_reason)
    LinearLayout mBillLReason;
    @BindView(R.id.bill_tv_nei)
    TextView mBillTvNei;

    /**
     * Both values come from the Intent. A tag of "0" selects the email wording; any other value,
     * null included, selects the postal wording.
     */
    private String invoiceId;
    private String tag;
    /**
     * Request code passed to the queue. onSucceed only parses responses tagged with this value.
     */
    private final int WHAT = 1;//获取发票详情
    /**
     * Each activity instance creates its own queue when constructed and stops it in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * The extra keys "invoice_id" and "tag" must match the keys read in initView.
     */
    public static Intent getCallIntnet(Context context, String invoice_id, String tag) {
        Intent indent = new Intent(context, BillInfoActivity.class);
        indent.putExtra("invoice_id", invoice_id);
        indent.putExtra("tag", tag);
        return indent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("发票详情");
        invoiceId = getIntent().getStringExtra("invoice_id");
        tag = getIntent().getStringExtra("tag");
        getBillInfo();

    }

    public void getBillInfo() {
        // Posts the invoice id together with the user id and token inherited from BaseActivity.
        // The reply reaches onSucceed with what equal to WHAT.
        Request<String> getBill = NoHttp.createStringRequest(Constance.invoicedInfo, RequestMethod.POST);
        getBill.add("u_id", userId);
        getBill.add("invoice_id", invoiceId);
        getBill.add("token", token);
        mQueue.add(WHAT, getBill, this);
    }


    @OnClick({R.id.iv_left, R.id.head_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.head_left:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override public void onStart(int what) {
    }

    @Override public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        if(what==WHAT){
            Logger.i("user", "开发票的详情-------》" + result);
            try {
                JSONObject object = new JSONObject(result);
                // optInt yields 0 when "code" is absent. A reply without it therefore leaves the
                // screen unfilled, just as any code other than 200 does.
                int code = object.optInt("code");
                if (code == 200) {
                    // The same body is parsed a second time, with the inherited Gson instance,
                    // into BillInfoBean to read the typed fields.
                    BillInfoBean mBean = gson.fromJson(result, BillInfoBean.class);
                    mEtCompany.setText(mBean.getData().getCompany());
                    mEtCode.setText(mBean.getData().getCode());
                    mEtContent.setText(mBean.getData().getContent());
                    mTvMoney.setText(mBean.getData().getMoney());
                    String type = mBean.getData().getInvoice_type();
                    // An invoice_type that is neither "1" nor "0" leaves both the paper and online
                    // blocks at their layout visibility, while the common fields are still filled.
                    if ("1".equals(type)) {//1 纸质  0 电子
                        mEtReceiver.setText(mBean.getData().getAddressee());
                        mEtPhone.setText(mBean.getData().getContact());
                        mEtArea.setText(mBean.getData().getSub_area());
                        mEtAddress.setText(mBean.getData().getAddress());
                        mLPaper.setVisibility(View.VISIBLE);
                    } else if ("0".equals(type)) {
                        mEtEmail.setText(mBean.getData().getEmail());
                        mLOnline.setVisibility(View.VISIBLE);
                    }
                    // Sets the label shown before the mail status: a tag of "0" gives the sending
                    // wording, and anything else gives the mailing wording.
                    mBillTvNei.setText("0".equals(tag)?"是否发送:":"是否邮寄:");

                    String ismail = mBean.getData().getIs_mail();  //判断发票是否发送
                    String isopen = mBean.getData().getIs_open();  //判断发票开具状态
                    // The issuing status is checked before the mail status. "0" (not issued) and
                    // "2" (rejected) hide the mail row whatever is_mail says; only other is_open
                    // values reach the is_mail branches. Example: is_open "1", is_mail "1" and tag
                    // "0" show 已开具发票 with 已发送邮箱; with tag "1" the mail text becomes 已寄出.
                    if ("0".equals(isopen)) {//未开具发票
                        mBillTvKaiju.setText("未开具发票");
                        mBillLIsMail.setVisibility(View.GONE);
                    } else if ("2".equals(isopen)) {
                        mBillTvKaiju.setText("驳回");
                        mBillTvReason.setText(mBean.getData().getReason());
                        mBillLIsMail.setVisibility(View.GONE);
                        // Only the rejected case shows the reason row, filled with the reason sent
                        // by the server.
                        mBillLReason.setVisibility(View.VISIBLE);
                    } else if ("0".equals(ismail)) {//未发送
                        mBillTvIsMail.setText("0".equals(tag)?"未发送":"未邮寄");
                        mBillTvKaiju.setText("已开具发票");
                    } else if ("1".equals(ismail)) {//已发送
                        mBillTvIsMail.setText("0".equals(tag)?"已发送邮箱":"已寄出");
                        mBillTvKaiju.setText("已开具发票");
                    }
                }
            } catch (JSONException e) {
                // Reached when the body is not valid JSON. Only a stack trace is printed, and the
                // views keep their layout content.
                e.printStackTrace();
            }
        }
    }

    @Override public void onFailed(int what, Response<String> response) {
    }

    @Override public void onFinish(int what) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
