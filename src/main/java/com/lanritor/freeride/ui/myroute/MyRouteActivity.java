/*
 * Shows the user's trips in a two-page ViewPager, with a RouteFragment first and a RouteUnFragment
 * second. Two text tabs above the pager switch pages on tap, and the tab for the selected page
 * turns red. An optional "flag" intent extra picks the opening page. Coming back to the screen
 * asks both fragments to load again.
 */
package com.lanritor.freeride.ui.myroute;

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

public class MyRouteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.head_left)
	RelativeLayout headLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_complete)
	TextView tvComplete;
	@BindView(R.id.tv_un_complete)
	TextView tvUnComplete;
	@BindView(R.id.vp_route)
	ViewPager vpRoute;

	private RouteFragment mCompleteFragment;
	private RouteUnFragment mUnCompleteFragment;
	/**
	 * Read from the intent's "flag" extra in initView; only null and "no" are handled when
	 * choosing the opening page.
	 */
	private String flag;

	/**
	 * Sets no "flag" extra, so an activity started from this intent opens on the first page.
	 */
	public static Intent getCallIntent(Context context) {
		Intent intent = new Intent(context, MyRouteActivity.class);
		return intent;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_my_route;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("我的行程");

		// flag must be read before initData, which uses it to choose the opening page.
		flag = getIntent().getStringExtra("flag");

		initData();
	}

	/**
	 * Both fragment fields are set in initData, so this relies on initView having run first.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		mCompleteFragment.getMyRoute();
		mUnCompleteFragment.refresh();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * setBlack turns both tabs gray first, so only the tab for the chosen page ends up red; a
	 * position other than 0 or 1 leaves both gray.
	 */
	@Override
	public void onPageSelected(int position) {
		setBlack();
		switch (position) {
			case 0:
				tvComplete.setTextColor(getResources().getColor(R.color.red));
				break;
			case 1:
				tvUnComplete.setTextColor(getResources().getColor(R.color.red));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void setBlack() {
		tvComplete.setTextColor(getResources().getColor(R.color.gray_text_color));
		tvUnComplete.setTextColor(getResources().getColor(R.color.gray_text_color));
	}

	/**
	 * Tapping a tab only moves the pager; the color change then comes from onPageSelected.
	 */
	@OnClick({R.id.tv_complete, R.id.tv_un_complete, R.id.head_left})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.tv_complete:
				vpRoute.setCurrentItem(0);
				break;
			case R.id.tv_un_complete:
				vpRoute.setCurrentItem(1);

				break;
			case R.id.head_left:
				finish();
				break;
		}
	}

	private void initData() {
		List<Fragment> fragmentList = new ArrayList<>();
		mCompleteFragment = RouteFragment.newInstance();
		mUnCompleteFragment = RouteUnFragment.newInstance();
		fragmentList.add(mCompleteFragment);
		fragmentList.add(mUnCompleteFragment);
		FragmentRouteAdapter fragmentAdapter = new FragmentRouteAdapter(getSupportFragmentManager(), fragmentList);
		vpRoute.setAdapter(fragmentAdapter);
		// flag "no" opens the second (unfinished) tab
		if (flag == null) {
			vpRoute.setCurrentItem(0);
		} else if (flag.equals("no")) {
			vpRoute.setCurrentItem(1);
			setBlack();
			tvUnComplete.setTextColor(getResources().getColor(R.color.red));
		}
		vpRoute.setOnPageChangeListener(this);
	}
}
