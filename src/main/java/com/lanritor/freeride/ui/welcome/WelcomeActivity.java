/*
 * Launch screen that routes on the stored first-run flag. On first use it goes straight to
 * GuideActivity and finishes; otherwise it schedules MainActivity two seconds later on a Timer
 * thread, which starts it and finishes this screen. While waiting it shows a toast when no network
 * is available, and that warning does not stop the timer.
 */
package com.lanritor.freeride.ui.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.lanritor.freeride.R;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.util.NetUtils;
import com.lanritor.freeride.util.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {
    private Timer timer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to true, so a fresh install with no stored flag is treated as the first run.
        boolean isFirstIn = appConfig.getBoolean(MyApplication.KEY_IS_FIRST, true);
        if (isFirstIn) {// 第一次运行
            startActivity(GuideActivity.getCallIntenet(this));
            finish();
        } else {
            final Intent intent = new Intent();
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    intent.setClass(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            timer.schedule(timerTask, 2000);
            boolean netWorkStatus = NetUtils.isOpenNetwork(this);
            if (!netWorkStatus) {
                Toast.show("网络不可用");
            }
        }
    }

    // Leaving within the two seconds cancels the pending start of the main screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
