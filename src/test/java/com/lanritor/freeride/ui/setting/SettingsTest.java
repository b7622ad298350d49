/*
 * Drives the settings screens end to end under Robolectric. Before each test, a server is started
 * through TestEnv and a new user with a fresh phone number is logged in. Each test then taps rows,
 * fills fields and reads toasts the way a user would, and checks the outcome by calling the
 * server's /Home endpoints or its /stub/lastCode endpoint directly. open() follows the intent that
 * a tap records into the next screen. code() asks the screen for an SMS code and reads back the
 * code the server stored. home() signs server calls with the logged-in user's id and token.
 */
package com.lanritor.freeride.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.ui.setting.setpwd.ChangePwdActivity;
import com.lanritor.freeride.ui.setting.setpwd.ForgetLoginPwdActivity;
import com.lanritor.freeride.ui.setting.setpwd.ForgetPayPwdActivity;
import com.lanritor.freeride.ui.setting.setpwd.SetPayPwdActivity;
import com.lanritor.freeride.ui.setting.setpwd.SetPwdActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Account & security, phone change, saved addresses, pay password, login password by SMS, about.
 * FrequentlyUsedActivity and ChangePwdActivity with flag 1 are started by nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Static so it keeps counting across the new instance JUnit makes for each test; each setUp
     * takes the next value, so every test gets its own phone number.
     */
    private static int next = 1000;
    private String phone;
    private String uid;

    @Before
    public void setUp() {
        TestEnv.server();
        // The number has eleven digits while the counter stays below 10000: the first test gets
        // 13613011000, the next 13613011001.
        phone = "1361301" + next++;
        // The returned id is kept for home(), which sends it as u_id.
        uid = TestEnv.loginNewUser(phone);
    }

    /**
     * Puts u_id and token in front of the caller's key/value pairs and posts to /Home/<path>; for
     * example, home("User/iszfPay") sends only u_id, uid, token and the saved token.
     */
    private String home(String path, String... kv) {
        String[] all = new String[kv.length + 4];
        all[0] = "u_id";
        all[1] = uid;
        all[2] = "token";
        // Read at call time, so the call carries whatever token AppConfig holds then, or "-1" if
        // none is saved.
        all[3] = AppConfig.getInstance().getString("token", "-1");
        System.arraycopy(kv, 0, all, 4, kv.length);
        return TestEnv.call("/Home/" + path, all);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the screen through create, start and resume, so its views and first loads
        // are in place on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a row and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int row) throws Exception {
        // If the tap starts nothing, getNextStartedActivity gives null and the next line throws;
        // each call also consumes the recorded intent, so two opens from one screen get the two
        // intents in order.
        TestEnv.click(from.findViewById(row));
        Intent next = shadowOf(from).getNextStartedActivity();
        // The screen is built from the recorded intent so its extras reach it; the cast is
        // unchecked, so a caller whose declared type differs from the started class fails with
        // ClassCastException where the result is assigned.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Runs the main looper's pending work first so a toast posted from a click handler is
        // shown before it is read; gives null when no toast was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void awaitToast(String text) {
        // Polls instead of reading once, for toasts that appear only after a server reply.
        TestEnv.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps "get code", waits for the screen's own toast of the reply (ChangePhoneActivity shows
     * none) and returns the SMS code the server stored for the phone.
     */
    private static String code(Activity a, String phone) throws Exception {
        // Cleared first so a toast from an earlier request cannot satisfy the wait below.
        ShadowToast.reset();
        TestEnv.click(a.findViewById(R.id.tv_get_checkcode));
        // ChangePhoneActivity shows no toast here, so waiting for one would never end.
        if (!(a instanceof ChangePhoneActivity)) {
            awaitToast("验证码已发送");
        }
        // A one-element array because the lambda cannot assign a local; it ends up holding the
        // last reply read.
        String[] reply = new String[1];
        // Repeats until the server reports code 200, that is, until a code is stored for the
        // phone; the code itself is the reply's data string.
        TestEnv.await(() -> (reply[0] = TestEnv.call("/stub/lastCode", "phone", phone)).contains("\"code\":200"));
        return new JSONObject(reply[0]).getString("data");
    }

    private static int login(String phone, String pwd) throws Exception {
        // Returns the reply's code; the tests expect 200 for a valid number and password and 201
        // for a number no longer registered.
        return new JSONObject(TestEnv.call("/Home/login/PassengerCheckLogin", "phone", phone, "pwd", pwd)).getInt("code");
    }

    @Test
    public void accountSecurityShowsThePhoneAndLeadsOn() throws Exception {
        AccountSecurityActivity a = open(start(SettingActivity.class), R.id.layout_account_security);
        // The number appears only after the screen's load returns, hence the wait.
        TestEnv.await(() -> text(a, R.id.tv_phone).equals(phone));
        // Both screens are opened from the same screen; each open takes its own recorded intent.
        SetPwdActivity setPwd = open(a, R.id.layout_set_pwd);
        assertEquals("设置密码", text(setPwd, R.id.tv_title));
        ChangePhoneActivity change = open(a, R.id.layout_change_phone);
        assertEquals("修改手机号", text(change, R.id.tv_title));
    }

    @Test
    public void changePhoneWithSmsCodeThenLogInWithTheNewNumber() throws Exception {
        ChangePhoneActivity a = start(ChangePhoneActivity.class);
        type(a, R.id.et_phone, phone);
        String code = code(a, phone);
        // Keeps the counter digits and swaps the prefix: 13613011000 becomes 13713011000, still an
        // eleven-digit number.
        String newPhone = "1371301" + phone.substring(7);
        type(a, R.id.et_new_phone, newPhone);
        TestEnv.click(a.findViewById(R.id.btn_sure));
        // Read with toast() rather than awaitToast, since the refusal is expected as soon as the
        // click's posted work has run.
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_checkcode, code);
        // The code is now filled, but the new number has only five digits, so the phone format
        // check rejects it.
        type(a, R.id.et_new_phone, "12345");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        assertEquals("手机号码输入有误！", toast());

        type(a, R.id.et_new_phone, newPhone);
        TestEnv.click(a.findViewById(R.id.btn_sure));
        // Waits for the server-backed success before checking the side effects below.
        awaitToast("修改成功，请重新登录");
        // The default is true, so the assert passes only if is_login is stored as false.
        assertFalse(AppConfig.getInstance().getBoolean("is_login", true));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Password 123456 now works for the new number, and the old number gets 201.
        assertEquals(200, login(newPhone, "123456"));
        assertEquals(201, login(phone, "123456"));
    }

    @Test
    public void saveHomeAddressKeepsTheOtherOne() throws Exception {
        // With no address saved yet, saving is refused before anything is chosen.
        TestEnv.click(start(AlwaysAddressActivity.class).findViewById(R.id.btn_sure));
        assertEquals("请选择公司或者家庭的地址", toast());
        // Only the company address is stored through the server, so the screen starts with one of
        // the two filled.
        home("userCenter/addAddress", "company_add", "上海中心大厦", "company_lat", "31.233524", "company_lng", "121.505533");
        AlwaysAddressActivity a = open(start(SettingActivity.class), R.id.layout_always_address);
        TestEnv.await(() -> text(a, R.id.tv_company_add).equals("上海中心大厦"));
        TestEnv.click(a.findViewById(R.id.layout_home_add));
        // Tapping the home row shows a search popup; its content view holds the keyword field and
        // the suggestion list.
        android.widget.PopupWindow search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) search.getContentView().findViewById(R.id.et_key_word)).setText("人民广场");
        ListView list = search.getContentView().findViewById(R.id.lv_suggesst);
        // Typing starts the suggestion search; the wait ends when the list holds exactly one
        // match.
        TestEnv.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Clicks the first row as a user would, passing the adapter's own view, position 0 and id
        // 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("人民广场", text(a, R.id.tv_home_add));
        TestEnv.click(a.findViewById(R.id.btn_sure));
        awaitToast("保存成功");
        assertTrue(a.isFinishing());

        // Reads what the server stored: the first entry of data holds both addresses.
        JSONObject saved = new JSONObject(home("UserCenter/getAddress")).getJSONArray("data").getJSONObject(0);
        assertEquals("人民广场", saved.getString("home_add"));
        // 31.231706 must match the chosen suggestion's latitude to within 1e-6.
        assertEquals(31.231706, saved.getDouble("home_lat"), 1e-6);
        // The company address saved earlier is still there after saving the home one.
        assertEquals("上海中心大厦", saved.getString("company_add"));
    }

    @Test
    public void savedAddressBecomesTheTripStart() {
        // Only a home address is stored, so the company row has nothing to offer.
        home("userCenter/addAddress", "home_add", "人民广场", "home_lat", "31.231706", "home_lng", "121.472644");
        MainActivity main = start(MainActivity.class);
        TestEnv.click(main.findViewById(R.id.layout_start_star));
        // The start field opens its picker for a result; the picker is built from that same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        SelectAlwaysActivity select = Robolectric.buildActivity(SelectAlwaysActivity.class, pick.intent).setup().get();
        TestEnv.await(() -> text(select, R.id.tv_home_add).equals("人民广场"));
        TestEnv.click(select.findViewById(R.id.layout_company_add));
        assertEquals("您还没有设置公司地址", toast());
        TestEnv.click(select.findViewById(R.id.layout_home_add));
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities built separately, so the picker's
        // result code and intent are handed to the main screen by hand.
        shadowOf(main).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("人民广场", text(main, R.id.et_start_address));
    }

    @Test
    public void resetPayPasswordBySms() throws Exception {
        ForgetPayPwdActivity a = open(start(SetPwdActivity.class), R.id.layout_forget_pay_pwd);
        type(a, R.id.et_phone, phone);
        // The code is fetched before the passwords are typed, because code() taps the screen's
        // get-code button.
        type(a, R.id.et_checkcode, code(a, phone));
        type(a, R.id.et_pwd, "112233");
        // Differs in the last digit, so the screen rejects the pair.
        type(a, R.id.et_repeat_pwd, "112234");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        assertEquals("两次密码输入不一致", toast());
        type(a, R.id.et_repeat_pwd, "112233");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        awaitToast("支付密码已设置");
        assertTrue(a.isFinishing());
        // The server confirms that a pay password now exists for the user.
        assertEquals(200, new JSONObject(home("User/iszfPay")).getInt("code"));
    }

    @Test
    public void firstPayPasswordOpensTheSetScreen() throws Exception {
        // The controller is kept so the screen can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<SetPwdActivity> shown =
                Robolectric.buildActivity(SetPwdActivity.class).setup();
        SetPwdActivity menu = shown.get();
        // With no pay password yet, the tip reads "去设置" and the row leads to the set screen.
        TestEnv.await(() -> text(menu, R.id.tv_pay_tip).equals("去设置"));
        SetPayPwdActivity a = open(menu, R.id.layout_pay_pwd);
        type(a, R.id.et_new_pwd, "654321");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        // Only the first field is filled, so the screen asks for the repeat.
        assertEquals("请再次输入支付密码", toast());
        type(a, R.id.et_new_pwd_repeat, "654321");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        awaitToast("设置成功");
        assertTrue(a.isFinishing());
        assertEquals(200, new JSONObject(home("User/iszfPay")).getInt("code"));
        // Back on the menu, it offers to change the password now.
        shown.pause().resume();
        // Pausing and resuming the menu makes it load the tip again; the wait ends once the tip
        // reads "去修改".
        TestEnv.await(() -> text(menu, R.id.tv_pay_tip).equals("去修改"));
    }

    @Test
    public void existingPayPasswordOpensTheChangeScreen() throws Exception {
        // Seeds a pay password on the server, with the same value in both fields, before the menu
        // loads.
        home("User/PayPassword", "zf_pay", "654321", "qzf_pay", "654321");
        SetPwdActivity menu = start(SetPwdActivity.class);
        TestEnv.await(() -> text(menu, R.id.tv_pay_tip).equals("去修改"));
        // With a pay password present, the same row opens the change screen instead.
        ChangePwdActivity a = open(menu, R.id.layout_pay_pwd);
        assertEquals("修改支付密码", text(a, R.id.tv_title));
        // A wrong old password: the server's error keeps the screen open.
        type(a, R.id.et_old_pwd, "000000");
        type(a, R.id.et_new_pwd, "123123");
        type(a, R.id.et_new_pwd_repeat, "123123");
        TestEnv.click(a.findViewById(R.id.btn_sure_change));
        awaitToast("原支付密码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.et_old_pwd, "654321");
        TestEnv.click(a.findViewById(R.id.btn_sure_change));
        awaitToast("修改成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void resetLoginPasswordBySms() throws Exception {
        // The login password row opens the SMS reset screen.
        ForgetLoginPwdActivity a = open(start(SetPwdActivity.class), R.id.layout_login_pwd);
        type(a, R.id.et_phone, phone);
        String code = code(a, phone);
        type(a, R.id.et_pwd, "abc123");
        type(a, R.id.et_repeat_pwd, "abc123");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        // The passwords match but the code is missing, so the screen refuses.
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_checkcode, code);
        TestEnv.click(a.findViewById(R.id.btn_sure));
        awaitToast("密码已重置");
        assertTrue(a.isFinishing());
        // The server's login accepts the new password.
        assertEquals(200, login(phone, "abc123"));
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        AboutActivity a = open(start(SettingActivity.class), R.id.layout_about_app);
        assertTrue(text(a, R.id.tv_title).startsWith("关于"));
        WebView web = a.findViewById(R.id.webview);
        // The page text comes from the server and is put in the WebView with loadDataWithBaseURL;
        // the wait ends once that call has been made.
        TestEnv.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("城际拼车出行平台"));
    }
}
