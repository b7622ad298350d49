/*
 * Hosts the invoice list in a ViewPager with two fragments: BillUseFragment at page 0 and
 * BillUsedFragment at page 1. The tv_use and tv_used labels or a swipe switch between them. The
 * header's right text triggers select-all on the page-0 fragment and is visible only while that
 * page is selected. Returning to the activity reloads page 0's list through onRestart. As a NoHttp
 * response listener, it shows the inherited wait dialog when a request starts and dismisses it on
 * failure or finish.
 */
package com.lanritor.freeride.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.FragmentRouteAdapter;
import com.lanritor.freeride.base.BaseActivity;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity implements OnResponseListener<String>, ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.tv_used)
    TextView mTvUsed;
    @BindView(R.id.vp_bill)
    ViewPager mVpBill;

    /**
     * Kept as fields so the header click and onRestart can call into the pages. Both are set in
     * initData during initView.
     */
    private BillUseFragment billUseFragment;
    private BillUsedFragment billUsedFragment;


    public static Intent getCallIntnet(Context context) {
        Intent indent = new Intent(context, BillListActivity.class);
        return indent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("发票");
        tvHeadRight.setText("全选");
        tvHeadRight.setVisibility(View.VISIBLE);
        initData();
    }

    @OnClick({R.id.head_left, R.id.tv_head_right, R.id.tv_use, R.id.tv_used})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                this.finish();
                break;
            case R.id.tv_head_right:
                // Select-all always targets the page-0 fragment. onPageSelected hides this text on
                // page 1, so it can only be tapped while page 0 is showing.
                billUseFragment.selectAll();
                break;
            case R.id.tv_use:
                mVpBill.setCurrentItem(0);
                break;
            case R.id.tv_used:
                mVpBill.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back from the stopped state, for example after another
        // activity on top of it finishes. The page-0 list is therefore fetched again.
        billUseFragment.getList();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both labels are reset to gray and the selected one is set red. Position 0 also shows the
        // select-all text, and position 1 hides it.
        setBlack();
        switch (position) {
            case 0:
                mTvUse.setTextColor(getResources().getColor(R.color.red));
                tvHeadRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvUsed.setTextColor(getResources().getColor(R.color.red));
                tvHeadRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setBlack() {
        mTvUse.setTextColor(getResources().getColor(R.color.gray_text_color));
        mTvUsed.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    private void initData() {
        //添加FragmentList
        List<Fragment> fragmentList = new ArrayList<>();
        billUseFragment = BillUseFragment.newInstance();
        billUsedFragment = BillUsedFragment.newInstance();
        fragmentList.add(billUseFragment);
        fragmentList.add(billUsedFragment);
        FragmentRouteAdapter fragmentAdapter = new FragmentRouteAdapter(getSupportFragmentManager(), fragmentList);
        mVpBill.setAdapter(fragmentAdapter);
        // No current item is set, so the pager opens on page 0 with the label colours and header
        // text as the layout and initView left them.
        mVpBill.setOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStart(int what) {
        // The dialog opens when a request starts and closes in onFinish; onFailed dismisses it as
        // well.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }
}
