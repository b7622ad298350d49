/*
 * Shows a help menu in which five rows open HtmlActivity, each with a different "flag" extra that
 * picks which text section is loaded. Another row starts an update check, and a label shows the
 * installed version name. The header's left view closes the screen. A single click handler
 * branches on the tapped view's id, and ButterKnife binds the annotated fields and that handler to
 * the layout's views in onCreate.
 */
package com.lanritor.freeride.ui.help;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.util.UpdateManager;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_invoice)
    RelativeLayout layoutInvoice;
    @BindView(R.id.layout_charging)
    RelativeLayout layoutCharging;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.layout_baoxian)
    RelativeLayout layoutBaoxian;
    @BindView(R.id.tv_nowversion)
    TextView mTvNowversion;
    @BindView(R.id.layout_nowversion)
    RelativeLayout layoutNowVersion;
    @BindView(R.id.layout_cancledingdan)
    RelativeLayout layoutCancleDingdan;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("帮助");
        try {
            // The version name is read from this app's own package info. If the lookup throws,
            // only the stack trace is printed, and the label keeps the text the layout gave it.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            String version = pi.versionName;
            mTvNowversion.setText("当前版本：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler covers all seven clickable ids. Each case starts its own activity or action, and
     * no tap changes any state on this screen.
     */
    @OnClick({R.id.head_left, R.id.layout_invoice, R.id.layout_charging, R.id.layout_contact, R.id.layout_baoxian, R.id.layout_cancledingdan, R.id.layout_nowversion})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left://返回
                finish();
                break;
            case R.id.layout_invoice://开票
                // The five help rows differ only in the "flag" string. HtmlActivity uses that
                // string to choose its title and also as the key of the section it reads from the
                // server's data object, so a new flag must match a key in that reply.
                Intent invoiceIntent = new Intent(this, HtmlActivity.class);
                invoiceIntent.putExtra("flag", "invoice");
                startActivity(invoiceIntent);
                break;
            case R.id.layout_charging://计费规则
                Intent chargingIntent = new Intent(this, HtmlActivity.class);
                chargingIntent.putExtra("flag", "charging");
                startActivity(chargingIntent);
                break;
            case R.id.layout_contact://联系我们
                Intent contactIntent = new Intent(this, HtmlActivity.class);
                contactIntent.putExtra("flag", "contact");
                startActivity(contactIntent);
                break;
            case R.id.layout_baoxian://保险规则
                Intent baoxianIntent = new Intent(this, HtmlActivity.class);
                baoxianIntent.putExtra("flag", "insurance");
                startActivity(baoxianIntent);
                break;
            case R.id.layout_cancledingdan://取消订单
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("flag", "cancelorder");
                startActivity(intent);
                break;
            case R.id.layout_nowversion:
                // A fresh UpdateManager is created on every tap of the version row and asked to
                // check for an update. The true flag is passed as UpdateManager's constructor
                // defines it.
                UpdateManager updateManager = new UpdateManager(this, true);
                updateManager.checkUpdate();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and connects the @OnClick method to the views with those ids
        // in this activity's layout.
        ButterKnife.bind(this);
    }
}
