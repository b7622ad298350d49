/*
 * Shows that identity verification was rejected. getCallIntent puts the reason string into the
 * Intent, and initView shows it under a fixed title. The change button opens
 * IdentificationActivity with argument 2 and then finishes, so pressing back does not return here.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.ui.setting.IdentificationActivity;

/**
 * 审核不通过
 */
public class Un2CheckedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reason)
    TextView mReason;

    public static Intent getCallIntent(Context context,String reason) {
        Intent i = new Intent(context, Un2CheckedActivity.class);
        i.putExtra("reason",reason);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_un2_checked;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("审核不通过");

        // If the reason extra is absent, getStringExtra returns null, and the TextView shows empty
        // text.
        mReason.setText(getIntent().getStringExtra("reason"));
    }

    @OnClick({R.id.head_left, R.id.btn_to_change})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_to_change:   // 重新认证
                // Calling finish after startActivity takes this screen off the back stack, unlike
                // the again action in CheckedActivity.
                startActivity(IdentificationActivity.getCallIntnet(Un2CheckedActivity.this, 2));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
