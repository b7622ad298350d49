/*
 * First-run guide screen that fetches a list of image paths from the server and pages through
 * them. initView queues a POST to Constance.adlist on a NoHttp queue, with this activity as the
 * listener, and wires the skip text. When the reply arrives, onSucceed checks the JSON code,
 * builds one full-size ImageView per path with Glide loading the picture, and hands the list to a
 * GuideAdapter on the pager. Tapping the skip text opens MainActivity and clears the first-run
 * flag that WelcomeActivity reads on later launches.
 */
package com.lanritor.freeride.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.GuideAdapter;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.GuideImgBean;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.util.Constance;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    //获取图片
    private final int WHAT = 1;
    /**
     * nohttp 请求队列
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Pages handed to the adapter; it is filled only in onSucceed, so the pager has no pages until
     * a successful reply arrives.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public static Intent getCallIntenet(Context packageContext) {
        Intent intent = new Intent(packageContext, GuideActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    private void getImgs() {
        Request<String> request = NoHttp.createStringRequest(Constance.adlist, RequestMethod.POST);
        // WHAT tags the request so onSucceed can match the reply; results come back through this
        // activity's OnResponseListener methods.
        mQueue.add(WHAT, request, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getImgs();
        tiyan();
    }


    private void tiyan() {
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // In this activity only the skip tap clears the first-run flag, so leaving the
                // guide any other way shows it again on the next launch.
                appConfig.putBoolean(MyApplication.KEY_IS_FIRST, false);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing whenever the activity stops removes it from the back stack, so returning from
        // MainActivity does not show the guide again; it also ends the guide if the app goes to
        // the background.
        finish();
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WHAT) {
            String data = response.get();
            try {
                JSONObject obj = new JSONObject(data);
                int code = obj.optInt("code");
                // Any other code leaves the pager without an adapter, and a body that is not valid
                // JSON only prints the exception.
                if (code == 200) {
                    GuideImgBean guideImgBean = gson.fromJson(data, GuideImgBean.class);
                    for (int i = 0; i < guideImgBean.getData().size(); i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Each entry is appended to Constance.SERVICE_IMG to form the load
                        // address; a reply with three entries yields three pages in the same
                        // order.
                        Glide.with(this).load(Constance.SERVICE_IMG + guideImgBean.getData().get(i)).into(imageView);
                        imageViews.add(imageView);
                    }
                    GuideAdapter guideAdapter = new GuideAdapter(this, imageViews);
                    List<String> listUrl = new ArrayList<>();
                    listUrl.addAll(guideImgBean.getData());
                    viewPager.setAdapter(guideAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created for this activity so it does not keep running after the activity
        // is destroyed.
        mQueue.stop();
    }
}
