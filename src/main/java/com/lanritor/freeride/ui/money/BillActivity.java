/*
 * Hosts the invoice screen. It reads an order id and amount from the launching Intent and passes
 * both to an online-bill fragment and a paper-bill fragment shown in a ViewPager. Two tab labels
 * switch between the pages, and the page listener recolours the labels so the selected one turns
 * red. While alive, the activity stays subscribed to the default EventBus, from initView to
 * onDestroy. It closes itself when the string "finish_bill" is posted there.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_paper)
    TextView tvPaper;
    @BindView(R.id.vp_bill)
    ViewPager vpBill;
    //传递到fragment里的参数
    private String orderId;
    private String orderMoney;
    /**
     * Builds the launch Intent. The extra keys "orderId" and "orderMoney" must match the keys
     * initView reads, or both fields end up null.
     */
    public static Intent getCallIntnet(Context context, String orderId, String orderMoney) {
        Intent indent = new Intent(context, BillActivity.class);
        indent.putExtra("orderId", orderId);
        indent.putExtra("orderMoney", orderMoney);
        return indent;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("发票");
        // The extras are read before initData runs, so the Bundle handed to the fragments already
        // carries them.
        orderId = getIntent().getStringExtra("orderId");
        orderMoney = getIntent().getStringExtra("orderMoney");
        initData();
        // Registered here and unregistered in onDestroy, so each instance receives events from
        // initView until it is destroyed.
        EventBus.getDefault().register(this);
    }
    @OnClick({R.id.head_left})
    public void click(){
        this.finish();
    }
    @OnClick({R.id.tv_online,R.id.tv_paper})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_online:
                vpBill.setCurrentItem(0);
                break;
            case R.id.tv_paper:
                vpBill.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // One Bundle is set as the arguments of both fragments, so both pages see the same order
        // id and amount.
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("orderMoney",orderMoney);
        FragmentOnlineBill fragmentOnlineBill = FragmentOnlineBill.newInstance();
        FragmentPaperBill fragmentPaperBill = FragmentPaperBill.newInstance();
        fragmentOnlineBill.setArguments(bundle);
        fragmentPaperBill.setArguments(bundle);
        // The add order fixes the page indexes: 0 is the online bill and 1 the paper bill. The tab
        // clicks and onPageSelected rely on these indexes.
        fragmentList.add(fragmentOnlineBill);
        fragmentList.add(fragmentPaperBill);
        FragmentRouteAdapter fragmentAdapter = new FragmentRouteAdapter(getSupportFragmentManager(), fragmentList);
        // The adapter is set, item 0 is selected, and only then is the listener attached. Because
        // of that order, the starting tab colours come from the layout rather than from
        // onPageSelected.
        vpBill.setAdapter(fragmentAdapter);
        //默认加载
        vpBill.setCurrentItem(0);
        //设置监听
        vpBill.setOnPageChangeListener(this);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each page change repaints both labels. For example, swiping to position 1 turns tvOnline
     * gray and tvPaper red. Positions other than 0 and 1 leave both labels gray.
     */
    @Override
    public void onPageSelected(int position) {
        //重置按钮状态
        setBlack();
        //根据状态来改变文本内容
        switch (position) {
            case 0:
                tvOnline.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                tvPaper.setTextColor(getResources().getColor(R.color.red));
                break;
            default:
                break;
        }
    }

    private void setBlack() {
        tvOnline.setTextColor(getResources().getColor(R.color.gray_text_color));
        tvPaper.setTextColor(getResources().getColor(R.color.gray_text_color));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //本类Event事件订阅和取消订阅
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Every String posted on the default bus arrives here on the main thread. Only the exact value
     * "finish_bill" closes the screen; a null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg){
        if(null != msg){
            if(msg.equals("finish_bill")){
                this.finish();
            }
        }
    }
}
