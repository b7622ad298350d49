/*
 * Runs Robolectric tests of the message list, the main drawer header, profile editing with an
 * avatar upload, and the help and version screens, each against the stub server with a newly
 * logged-in user. Tests set state through server calls, open screens, wait for their asynchronous
 * loads, and check views, toasts and started intents. profile() reads the server's copy back, so
 * what the editor saved is checked on the server and again in a new editor.
 */
package com.lanritor.freeride.ui.mymsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.help.HelpActivity;
import com.lanritor.freeride.ui.help.HtmlActivity;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.ui.msg.MsgActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Messages, the drawer's name and avatar, profile editing, the help page and the version check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Static counter added to a fixed prefix so each test in one JVM logs in with a new number:
     * 13613031000, then 13613031001, and so on.
     */
    private static int next = 1000;
    private String uid;

    @Before
    public void setUp() {
        TestEnv.server();
        uid = TestEnv.loginNewUser("1361303" + next++);
    }

    /**
     * Uses the token the login stored in AppConfig; -1 is only the value returned when none is
     * stored.
     */
    private JSONObject profile() throws Exception {
        return new JSONObject(TestEnv.call("/Home/userCenter/getUserMessage", "u_id", uid,
                "token", AppConfig.getInstance().getString("token", "-1"))).getJSONObject("data");
    }

    private static String toast() {
        // Runs pending main-looper tasks first, so a toast posted by a click is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesListTheServersActivities() {
        MsgActivity a = Robolectric.buildActivity(MsgActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_msg);
        // The stub serves two messages; the first row's content is compared after trimming.
        TestEnv.await(() -> list.getAdapter().getCount() == 2);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("新用户注册礼", ((TextView) row.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("注册即送代金券两张。", ((TextView) row.findViewById(R.id.tv_msg_content)).getText().toString().trim());
    }

    @Test
    public void drawerShowsTheNameAndOpensTheEditor() {
        // The name is set on the server before MainActivity opens, so the drawer has to load it.
        TestEnv.call("/Home/userCenter/PersonalData", "u_id", uid,
                "token", AppConfig.getInstance().getString("token", "-1"), "name", "李雷");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> text(main, R.id.tv_name).equals("李雷"));
        TestEnv.click(main.findViewById(R.id.icon));
        assertEquals(EditMsgActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesFieldsAndAvatarOnTheServer() throws Exception {
        EditMsgActivity a = Robolectric.buildActivity(EditMsgActivity.class).setup().get();
        EditText name = a.findViewById(R.id.et_name);
        // Waits for the asynchronous load to fill the name, which here starts with 136 like the
        // login number.
        TestEnv.await(() -> name.getText().toString().startsWith("136"));
        name.setText("");
        TestEnv.click(a.findViewById(R.id.btn_complete));
        // An empty name is refused with a toast and the screen stays.
        assertEquals("请输入姓名", toast());

        name.setText("韩梅梅");
        ((RadioButton) a.findViewById(R.id.rb_woman)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_age)).setText("28");
        ((EditText) a.findViewById(R.id.et_company)).setText("测试公司");
        // The avatar file holds plain bytes rather than an image, so the upload can be compared
        // byte for byte when it is fetched back.
        File head = File.createTempFile("head", ".png");
        Files.write(head.toPath(), "avatar-bytes".getBytes("UTF-8"));
        TestEnv.click(a.findViewById(R.id.iv_head));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the gallery pick as a gallery would, with the file's URI as the result data.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(head)));
        TestEnv.click(a.findViewById(R.id.btn_complete));
        TestEnv.await(a::isFinishing);
        assertEquals("保存成功", toast());

        JSONObject p = profile();
        assertEquals("韩梅梅", p.getString("name"));
        // Choosing woman is stored as sex 1.
        assertEquals("1", p.getString("sex"));
        // The head path must differ from the default one, and fetching the new path must return
        // the uploaded bytes.
        assertNotEquals("Uploads/head/default.png", p.getString("head_img"));
        assertEquals("avatar-bytes", TestEnv.call("/" + p.getString("head_img")));

        // A new editor must load every saved field back from the server.
        EditMsgActivity again = Robolectric.buildActivity(EditMsgActivity.class).setup().get();
        TestEnv.await(() -> text(again, R.id.et_name).equals("韩梅梅"));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
        assertEquals("28", text(again, R.id.et_age));
        assertEquals("测试公司", text(again, R.id.et_company));
    }

    @Test
    public void helpRowOpensItsPage() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The charging row starts HtmlActivity; its title comes from the intent, and its body
        // reaches the WebView through loadDataWithBaseURL later, so that call is awaited.
        TestEnv.click(help.findViewById(R.id.layout_charging));
        Intent next = shadowOf(help).getNextStartedActivity();
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, next).setup().get();
        assertEquals("计费规则", text(page, R.id.tv_title));
        TestEnv.await(() -> shadowOf(page.<android.webkit.WebView>findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.<android.webkit.WebView>findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL().data.contains("10元起步"));
    }

    @Test
    public void versionRowChecksForAnUpdate() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The version label is filled as soon as the screen opens, while the update check runs
        // only on a tap and answers with a toast.
        assertEquals("当前版本：1.0", text(help, R.id.tv_nowversion));
        TestEnv.click(help.findViewById(R.id.layout_nowversion));
        TestEnv.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
