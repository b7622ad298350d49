/*
 * Sets up the common-address screen with a home row and a company row under a fixed title. Its
 * views and the tap routing for the header's left area and both rows come from
 * FrequentlyUsedActivity_ViewBinding.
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

public class FrequentlyUsedActivity extends BaseActivity  {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_set_home)
    TextView tvSetHome;
    @BindView(R.id.layout_home)
    RelativeLayout layoutHome;
    @BindView(R.id.tv_set_company)
    TextView tvSetCompany;
    @BindView(R.id.layout_company)
    RelativeLayout layoutCompany;

    /**
     * Builds a plain Intent for this screen with no extras, ready for the caller to start.
     */
    public static Intent getCallIntnet(Context context){
        Intent intent=new Intent(context, FrequentlyUsedActivity.class);
        return intent;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_frequently_used;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set in code rather than in the layout, so any change to it must be made
        // here.
        tvTitle.setText("常用地址");
    }

    @OnClick({R.id.head_left, R.id.layout_home,R.id.layout_company})
    public void click(View view) {
        switch (view.getId()){
            // A tap on the header's left area closes the screen through finish.
            case R.id.head_left:
                finish();
                break;
            default:
                break;


        }
    }
}
