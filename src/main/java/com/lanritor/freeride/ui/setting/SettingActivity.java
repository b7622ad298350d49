/*
 * Settings screen with a back button and three rows, each opening another activity. The layout
 * comes from getLayoutResId, and initView only sets the title. A single click handler switches on
 * the tapped view's id: head_left finishes this activity, while the account security, always
 * address and about rows start their screens through each target's static intent factory.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;

/**
 * @desc 设置界面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_account_security)
    RelativeLayout layoutAccountSecurity;
    @BindView(R.id.layout_always_address)
    RelativeLayout layoutAlwaysAddress;
    @BindView(R.id.layout_about_app)
    RelativeLayout layoutAboutApp;

    /**
     * Builds the explicit intent other screens use to open this activity; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("设置");
    }

    @OnClick({R.id.head_left, R.id.layout_account_security, R.id.layout_always_address, R.id.layout_about_app})
    public void click(View view) {
        int viewId = view.getId();
        // Only the four ids bound in @OnClick reach here; any other id falls through without
        // effect.
        switch (viewId) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_account_security:
                startActivity(AccountSecurityActivity.getCallIntnet(this));
                break;
            case R.id.layout_always_address:
                startActivity(AlwaysAddressActivity.getCallIntent(this));
                break;
            case R.id.layout_about_app:
                startActivity(AboutActivity.getCallIntnet(this));
                break;
        }
    }


}
