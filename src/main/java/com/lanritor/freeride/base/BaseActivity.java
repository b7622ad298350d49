/*
 * Base for the app's screens. onCreate reads the stored user id and token from AppConfig, then
 * calls the IBindActivity hooks in a fixed order: initBeforeSetContentView, setContentView with
 * getLayoutResId, ButterKnife binding, then initView. Only after that does it create the wait
 * dialog and lock portrait orientation. Subclasses pass server status codes to checkToken, which
 * may sign the user out. The id and token are re-read on restart and resume, so changes made on
 * other screens are picked up.
 */
package com.lanritor.freeride.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.customview.WaitDialog;
import com.lanritor.freeride.ui.login.LoginActivity;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.util.SetJPushAlias;
import com.lanritor.freeride.util.Toast;

public abstract class BaseActivity extends AppCompatActivity implements IBindActivity {
    /**
     * This activity itself, kept as a Context for subclasses.
     */
    protected Context context;
    protected Gson gson = new Gson();
    protected WaitDialog waitDialog;
    /**
     * Read in onCreate and again in onRestart and onResume; both are "-1" when nothing is stored.
     */
    protected String userId, token;
    protected AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Fetched before the hooks below, so subclasses can use appConfig even in
        // initBeforeSetContentView.
        appConfig = AppConfig.getInstance();
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
        initBeforeSetContentView();
        setContentView(getLayoutResId());
        //注解绑定
        ButterKnife.bind(this);
        // waitDialog is created on the next line, so it is still null inside initView.
        initView(savedInstanceState);
        waitDialog = new WaitDialog(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 在setContentView前运行
     */
    @Override
    public void initBeforeSetContentView() {

    }

    /**
     * 判断是否是登录状态
     *
     * @return true为登录状态，false为未登录
     */
    public boolean isLogin() {
        // Both conditions must hold. A true flag with a stored id of "-1" gives false, and so does
        // a real id with the flag false.
        boolean isLogin = appConfig.getBoolean(MyApplication.KEY_lOGIN_STATE, false);
        return isLogin && !appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING).equals(MyApplication.DEFAULT_STRING);
    }

    /**
     * Maps server status codes to feedback. 1000 (the toast reports a login on another device)
     * signs the user out, 1001 to 1003 only show a toast, and any other code, including 0, does
     * nothing.
     */
    public void checkToken(int code) {
        if (code == 1000) {
            Toast.show("在其他设备登录");
            if (isLogin()) {
                // clear wipes the stored id and token along with everything else, and the login
                // flag is then written false explicitly.
                appConfig.clear();
                appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, false);
                // Cancels the push alias through a helper built with an empty alias string.
                SetJPushAlias alias = new SetJPushAlias("", this);
                alias.cancleAlias();
                // Main is started before Login, so Login sits on top of it and backing out of
                // Login lands on Main.
                startActivity(new Intent(this, MainActivity.class));
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                // The user is already signed out, so only the login screen opens.
                startActivity(LoginActivity.getCallIntent(this));
            }
        } else if (code == 1001) {
            Toast.show("暂无此用户");
        } else if (code == 1002) {
            Toast.show("操作失败");
        } else if (code == 1003) {
            Toast.show("缺少token拒绝访问");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, which reads the same two values again.
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
        token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
    }
}
