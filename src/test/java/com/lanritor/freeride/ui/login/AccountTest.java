/*
 * Tests the account screens against the stub server: logging in, registering in one or two steps,
 * resetting a forgotten password, reading the user agreement, logging out from the drawer, and
 * handling a stale token. setUp clears AppConfig, so each test starts logged out, and newPhone
 * gives each test a phone number of its own. Most steps type into fields and click through
 * clickForToast, which waits for the expected toast. That way each validation check is tested in
 * order, one message at a time. The results are then checked in AppConfig or read back from the
 * server with TestEnv.call.
 */
package com.lanritor.freeride.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Log in, register (and its second step), reset the password, agreement, log out, stale token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Feeds newPhone: the first call formats 1580808 with 0001, giving 15808080001.
     */
    private static int next = 0;
    private AppConfig config;

    @Before
    public void setUp() {
        TestEnv.server();
        config = AppConfig.getInstance();
        // Removes any id, token and is_login left by an earlier test.
        config.clear();
    }

    private static String newPhone() {
        return String.format("1580808%04d", ++next);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a control and, if a reply is due, waits for the toast it brings. */
    private static void clickForToast(Activity a, int id, String toast) {
        // Without the reset, a toast left from an earlier click could satisfy the wait below.
        ShadowToast.reset();
        TestEnv.click(a.findViewById(id));
        // String.valueOf turns a missing toast into "null", so the wait keeps polling; startsWith
        // lets a longer message match its prefix.
        TestEnv.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
    }

    private static String login(String phone, String pwd) throws Exception {
        // Returns the server's info message for the attempt, or "" when the reply has none.
        return new JSONObject(TestEnv.call("/Home/login/PassengerCheckLogin", "phone", phone, "pwd", pwd)).optString("info");
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        String phone = newPhone();
        TestEnv.loginNewUser(phone);
        // The account now exists on the server, but the app starts logged out.
        config.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickForToast(login, R.id.btn_login, "手机号不能为空");
        type(login, R.id.et_account, phone);
        clickForToast(login, R.id.btn_login, "密码不能为空");
        type(login, R.id.et_pwd, "wrong");
        // This message comes from the server's reply, unlike the two checks before it, which fail
        // before any request.
        clickForToast(login, R.id.btn_login, "账号或密码错误");
        type(login, R.id.et_account, "12345678901");
        clickForToast(login, R.id.btn_login, "手机号码输入有误！");
        // None of the failed attempts finishes the login screen.
        assertFalse(login.isFinishing());

        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, "123456");
        clickForToast(login, R.id.btn_login, "登录成功");
        assertTrue(login.isFinishing());
        assertTrue(config.getBoolean("is_login", false));
        assertFalse(config.getString("id", "-1").equals("-1"));
        assertFalse(config.getString("token", "-1").equals("-1"));
    }

    @Test
    public void secondStepRegistersAVerifiedPhoneWithItsAvatar() throws Exception {
        String phone = newPhone();
        TestEnv.call("/Home/login/sendPhoneCode", "phone", phone, "product", "注册");
        // Verifies the phone with its code on the server, as the first registration step would,
        // before the second step opens.
        TestEnv.call("/Home/login/createVerify", "phone", phone,
                "code", new JSONObject(TestEnv.call("/stub/lastCode", "phone", phone)).getString("data"));
        RegisterNextActivity step = Robolectric.buildActivity(RegisterNextActivity.class,
                RegisterNextActivity.getCallIntent(RuntimeEnvironment.getApplication(), phone, "123456")).setup().get();
        // A temporary file stands for the picked avatar image; its bytes are checked on the server
        // at the end.
        File head = File.createTempFile("head", ".png");
        Files.write(head.toPath(), "avatar-bytes".getBytes("UTF-8"));
        TestEnv.click(step.findViewById(R.id.register_icon));
        // Answers the picker that the register_icon click started, returning RESULT_OK and the
        // file's Uri.
        shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(head)));
        type(step, R.id.et_name, "李雷");
        // The name is filled but no gender is chosen, so registering fails on the gender check.
        clickForToast(step, R.id.btn_register, "请选择性别");
        ((RadioButton) step.findViewById(R.id.rb_man)).setChecked(true);
        clickForToast(step, R.id.btn_register, "注册成功");
        assertTrue(step.isFinishing());

        JSONObject user = new JSONObject(TestEnv.call("/Home/login/PassengerCheckLogin", "phone", phone, "pwd", "123456"))
                .getJSONObject("data");
        JSONObject me = new JSONObject(TestEnv.call("/Home/userCenter/getUserMessage", "u_id", user.getString("u_id"),
                "token", user.getString("token"))).getJSONObject("data");
        assertEquals("李雷", me.getString("name"));
        // Fetching the stored head_img path back from the server returns exactly the uploaded
        // bytes.
        assertEquals("avatar-bytes", TestEnv.call("/" + me.getString("head_img")));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestEnv.click(login.findViewById(R.id.tv_register));
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        clickForToast(reg, R.id.tv_get_checkcode, "请输入手机号");
        type(reg, R.id.et_account, "1580808");
        clickForToast(reg, R.id.tv_get_checkcode, "手机号码输入有误！");
        type(reg, R.id.et_account, phone);
        clickForToast(reg, R.id.tv_get_checkcode, "验证码已发送");
        // After the code is sent, the button shows a countdown instead of its label.
        assertTrue(((TextView) reg.findViewById(R.id.tv_get_checkcode)).getText().toString().endsWith("秒后可重新发送"));
        String code = new JSONObject(TestEnv.call("/stub/lastCode", "phone", phone)).getString("data");

        // Each check in its order.
        type(reg, R.id.et_account, "");
        // The agreement is checked before everything else, even before the now empty phone field.
        clickForToast(reg, R.id.btn_next, "您需要同意");
        ((CheckBox) reg.findViewById(R.id.cb_user_agreement)).setChecked(true);
        clickForToast(reg, R.id.btn_next, "请输入手机号");
        type(reg, R.id.et_account, "23456789012");
        clickForToast(reg, R.id.btn_next, "手机号码输入有误！");
        type(reg, R.id.et_account, phone);
        clickForToast(reg, R.id.btn_next, "请设置登录密码");
        type(reg, R.id.et_pwd, "abc123");
        clickForToast(reg, R.id.btn_next, "请再次输入登录密码");
        type(reg, R.id.et_repeat_pwd, "abc124");
        clickForToast(reg, R.id.btn_next, "两次密码输入不一致");
        type(reg, R.id.et_repeat_pwd, "abc123");
        clickForToast(reg, R.id.btn_next, "请输入验证码");
        type(reg, R.id.et_checkcode, code);
        type(reg, R.id.et_invite_code, "nobody");
        // The invite code is checked only after every local check passes, and an unknown code
        // keeps the screen open.
        clickForToast(reg, R.id.btn_next, "邀请码不存在");
        assertFalse(reg.isFinishing());

        type(reg, R.id.et_invite_code, "");
        // An empty invite code is accepted.
        clickForToast(reg, R.id.btn_next, "注册成功");
        assertTrue(reg.isFinishing());
        // The login screen built at the start is still alive and is used again once registration
        // has finished.
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, "abc123");
        clickForToast(login, R.id.btn_login, "登录成功");
        assertTrue(config.getBoolean("is_login", false));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        String phone = newPhone();
        TestEnv.loginNewUser(phone);
        config.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestEnv.click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity step1 = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        clickForToast(step1, R.id.tv_get_checkcode, "请输入手机号");
        type(step1, R.id.et_account, "1580808");
        clickForToast(step1, R.id.tv_get_checkcode, "手机号码输入有误！");
        clickForToast(step1, R.id.btn_next, "请输入验证码");
        type(step1, R.id.et_account, phone);
        TestEnv.click(step1.findViewById(R.id.tv_get_checkcode));
        // The code is sent by a request running in the background, so the test polls the stub
        // until it stops answering "no code".
        TestEnv.await(() -> !TestEnv.call("/stub/lastCode", "phone", phone).contains("no code"));
        type(step1, R.id.et_checkcode, "0");
        // "0" is not the sent code, so the server rejects it.
        clickForToast(step1, R.id.btn_next, "验证码错误");
        type(step1, R.id.et_checkcode, new JSONObject(TestEnv.call("/stub/lastCode", "phone", phone)).getString("data"));
        TestEnv.click(step1.findViewById(R.id.btn_next));
        // The second step only starts after the server accepts the code, so the test waits for the
        // started intent.
        TestEnv.await(() -> shadowOf(step1).peekNextStartedActivity() != null);

        ForgetPwdNextActivity step2 = Robolectric.buildActivity(ForgetPwdNextActivity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        clickForToast(step2, R.id.btn_compleat, "请输入新密码");
        type(step2, R.id.et_new_pwd, "new789");
        clickForToast(step2, R.id.btn_compleat, "请再次输入密码");
        type(step2, R.id.et_repeat_pwd, "new780");
        clickForToast(step2, R.id.btn_compleat, "两次密码输入不一致");
        type(step2, R.id.et_repeat_pwd, "new789");
        clickForToast(step2, R.id.btn_compleat, "密码已重置");
        assertTrue(step2.isFinishing());
        // Completing the second step also finishes the first one.
        assertTrue(step1.isFinishing());
        // The server confirms that the old password no longer works and the new one does.
        assertEquals("账号或密码错误", login(phone, "123456"));
        assertEquals("登录成功", login(phone, "new789"));
    }

    @Test
    public void readUserAgreementFromRegister() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestEnv.click(reg.findViewById(R.id.tv_user_agreement));
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_title)).getText().toString().endsWith("乘客用户协议"));
        WebView web = agreement.findViewById(R.id.webview);
        // The agreement text reaches the WebView through loadDataWithBaseURL after a server reply,
        // so the test waits for it.
        TestEnv.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        TestEnv.click(agreement.findViewById(R.id.head_left));
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void logOutFromDrawer() {
        config.putBoolean("KEY_IS_FIRST", false);
        String phone = newPhone();
        TestEnv.loginNewUser(phone);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView exit = main.findViewById(R.id.tv_exit);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("退出登录", exit.getText().toString());
        // The drawer shows the user's name once the profile loads; it ends with the phone's last
        // four digits.
        TestEnv.await(() -> name.getText().toString().endsWith(phone.substring(7)));
        // Lets outstanding replies land first, so nothing they log falls after the log is cleared.
        TestEnv.settle();

        // Clears the log so that the first JPush entry checked below comes from logging out.
        ShadowLog.clear();
        TestEnv.click(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(config.getBoolean("is_login", true));
        assertEquals("-1", config.getString("id", "-1"));
        assertEquals("-1", config.getString("token", "-1"));
        assertFalse(config.getBoolean("KEY_IS_FIRST", true));
        assertTrue(ShadowLog.getLogsForTag("JPush").get(0).msg.startsWith("deleteAlias"));

        // Back from the login screen: the drawer shows the logged-out state.
        controller.pause().stop().restart().start().resume();
        TestEnv.settle();
        assertEquals("登录", exit.getText().toString());
        assertEquals("姓名", name.getText().toString());
        // While logged out, the same control opens the login screen.
        TestEnv.click(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() throws Exception {
        String phone = newPhone();
        TestEnv.loginNewUser(phone);
        // The same account logs in on another device: the stored token goes stale.
        login(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's first request carries the stale token; the app shows the toast and logs
        // out.
        TestEnv.await(() -> "在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(config.getBoolean("is_login", true));
        assertEquals("-1", config.getString("id", "-1"));
        List<String> started = new ArrayList<>();
        // Each consumed intent is inserted at the front of the list, so the list holds them in
        // reverse of the order they were consumed in, and its first two entries must be
        // MainActivity, then LoginActivity.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(0, i.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(MainActivity.class.getName(), LoginActivity.class.getName()), started.subList(0, 2));
    }
}
