/*
 * Shows that identity verification is under review. It only sets its title and closes when
 * head_left is tapped. getCallIntent adds no extras, so initView reads nothing from its Intent.
 */
package com.lanritor.freeride.ui.setting.identifistate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;

/**
 * 审核中
 */

public class CheckingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent getCallIntent(Context context) {
        Intent i = new Intent(context, CheckingActivity.class);
        return i;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("审核中");
    }

    /**
     * Only head_left is bound, so the switch has no other case to handle.
     */
    @OnClick({R.id.head_left})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
        }
    }

}
