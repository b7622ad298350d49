/*
 * Runs Robolectric tests of identity verification: the status row in account security, the form
 * that submits a name, an ID number and two photos, and the path from rejection to a new
 * submission. The server holds the review state. Certification submits, /stub/certify approves or
 * rejects, and status() reads back real_state, the ID and the photo paths. statusRow opens a new
 * account security screen each time, so the row shows the latest state before its tap is followed.
 * Photos are written as small PNGs with ImageIO and handed to the activity as gallery or camera
 * results.
 */
package com.lanritor.freeride.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;
import com.lanritor.freeride.app.AppConfig;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freeride.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freeride.ui.setting.identifistate.Un2CheckedActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Verification status screens, submitting verification with photos, and redoing it. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {
    /**
     * An ID number the form accepts, used for the valid submissions.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Static counter added to the phone prefix so each test logs in with a new number.
     */
    private static int next = 1000;
    private String uid;

    @Before
    public void setUp() {
        TestEnv.server();
        uid = TestEnv.loginNewUser("1361302" + next++);
    }

    /**
     * Read on each call, so it returns the token stored by the current test's login.
     */
    private String token() {
        return AppConfig.getInstance().getString("token", "-1");
    }

    /**
     * Runs pending main-looper tasks so a toast posted by a click is shown before it is read.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens account & security, waits for the given status label, taps the row; the screen it starts. */
    private static Intent statusRow(String label) {
        // A new screen per call makes it load the current status, which is awaited before the tap.
        AccountSecurityActivity a = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TestEnv.await(() -> text(a, R.id.tv_iidentification).equals(label));
        TestEnv.click(a.findViewById(R.id.layout_identification));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void statusScreensFollowTheReview() {
        // Before any submission the row opens the form in state 1; the redo path later uses state
        // 2.
        Intent form = statusRow("去认证");
        assertEquals(IdentificationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("state", 0));

        // Its middle digits also stand at its start: only the middle is starred.
        TestEnv.call("/Home/userCenter/Certification", "u_id", uid, "token", token(), "name", "张三", "id_num", "20120120120120123X");
        assertEquals(CheckingActivity.class.getName(), statusRow("审核中").getComponent().getClassName());

        // pass 0 rejects with a reason, and the rejected screen shows that reason.
        TestEnv.call("/stub/certify", "u_id", uid, "pass", "0", "reason", "照片不清晰");
        Activity rejected = Robolectric.buildActivity(Un2CheckedActivity.class, statusRow("认证未通过，重新认证")).setup().get();
        assertEquals("照片不清晰", text(rejected, R.id.reason));

        // Without pass, the stub approves.
        TestEnv.call("/stub/certify", "u_id", uid);
        Activity passed = Robolectric.buildActivity(CheckedActivity.class, statusRow("已认证")).setup().get();
        assertEquals("张三", text(passed, R.id.name));
        // Only the first three and the last three characters stay visible; the rest is starred.
        assertEquals("201**************23X", text(passed, R.id.card));
    }

    @Test
    public void submitVerificationWithPhotos() throws Exception {
        IdentificationActivity a = Robolectric.buildActivity(IdentificationActivity.class,
                IdentificationActivity.getCallIntnet(RuntimeEnvironment.getApplication(), 1)).setup().get();
        // The checks run as name, then ID present, then ID valid; each must be met before the next
        // toast appears.
        TestEnv.click(a.findViewById(R.id.btn_sure));
        assertEquals("请输入您的真实姓名", toast());
        ((EditText) a.findViewById(R.id.et_real_name)).setText("张三");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        assertEquals("请输入身份证号", toast());
        ((EditText) a.findViewById(R.id.et_id_number)).setText("110105194913310021");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        assertEquals("请输入有效身份证号", toast());

        // An 8x8 image goes into the front slot through the popup's gallery item.
        File photo = File.createTempFile("idphoto", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        TestEnv.click(a.findViewById(R.id.tv_certificate_front));
        TestEnv.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.item_popupwindows_Photo));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestEnv.click(a.findViewById(R.id.tv_certificate_inside));
        TestEnv.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.item_popupwindows_camera));
        // Camera path: the app gives the output file in EXTRA_OUTPUT, the test writes a 9x9 image
        // there itself and returns null data, as a camera that saved to that URI does.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File shot = new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB), "png", shot);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ((EditText) a.findViewById(R.id.et_id_number)).setText(ID);
        TestEnv.click(a.findViewById(R.id.btn_sure));
        TestEnv.await(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Success returns to MainActivity and leaves the server at real_state 0.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", status().getString("real_state"));
        // Each stored photo, fetched from its server path, must equal the file given for its slot;
        // the 8x8 and 9x9 images differ, so a swap of front and back would fail here.
        assertEquals(new String(Files.readAllBytes(photo.toPath()), "UTF-8"), TestEnv.call("/" + status().getString("id_img_just")));
        assertEquals(new String(Files.readAllBytes(shot.toPath()), "UTF-8"), TestEnv.call("/" + status().getString("id_img_back")));

        // Rejected, the redo screen shows both photos again.
        TestEnv.call("/stub/certify", "u_id", uid, "pass", "0");
        // After a rejection the form opens in state 2 and must load both submitted photos into
        // their image views.
        IdentificationActivity redo = Robolectric.buildActivity(IdentificationActivity.class,
                IdentificationActivity.getCallIntnet(RuntimeEnvironment.getApplication(), 2)).setup().get();
        TestEnv.await(() -> redo.<ImageView>findViewById(R.id.iv_certificate_front).getDrawable() != null
                && redo.<ImageView>findViewById(R.id.iv_certificate_inside).getDrawable() != null);
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedGoesToItsSlot() throws Exception {
        // The camera request starts before the activity is recreated, so its result has to reach
        // the new instance.
        org.robolectric.android.controller.ActivityController<IdentificationActivity> c = Robolectric.buildActivity(
                IdentificationActivity.class, IdentificationActivity.getCallIntnet(RuntimeEnvironment.getApplication(), 1)).setup();
        TestEnv.click(c.get().findViewById(R.id.tv_certificate_inside));
        TestEnv.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.item_popupwindows_camera));
        ShadowActivity.IntentForResult camera = shadowOf(c.get()).getNextStartedActivityForResult();
        File shot = new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB), "png", shot);
        // recreate drops the old instance, and the result is then delivered straight to the new
        // one with the original request code; the back-photo view must still get the image.
        c.recreate();
        c.get().onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        TestEnv.await(() -> c.get().<ImageView>findViewById(R.id.iv_certificate_inside).getDrawable() != null);
    }

    private JSONObject status() throws Exception {
        return new JSONObject(TestEnv.call("/Home/userCenter/isCertification", "u_id", uid, "token", token()))
                .getJSONObject("data");
    }

    @Test
    public void redoVerificationStartsFromTheSubmittedData() throws Exception {
        // Submits and then rejects on the server; the rejected screen is built with its own reason
        // text.
        TestEnv.call("/Home/userCenter/Certification", "u_id", uid, "token", token(), "name", "张三", "id_num", ID);
        TestEnv.call("/stub/certify", "u_id", uid, "pass", "0");
        Un2CheckedActivity rejected = Robolectric.buildActivity(Un2CheckedActivity.class,
                Un2CheckedActivity.getCallIntent(RuntimeEnvironment.getApplication(), "证件信息不符")).setup().get();
        // Tapping change closes the rejected screen and opens the form in state 2.
        TestEnv.click(rejected.findViewById(R.id.btn_to_change));
        assertTrue(rejected.isFinishing());
        Intent redo = shadowOf(rejected).getNextStartedActivity();
        assertEquals(2, redo.getIntExtra("state", 0));

        IdentificationActivity a = Robolectric.buildActivity(IdentificationActivity.class, redo).setup().get();
        // The form is filled from the data submitted before.
        TestEnv.await(() -> text(a, R.id.et_id_number).equals(ID));
        assertEquals("张三", text(a, R.id.et_real_name));
        ((EditText) a.findViewById(R.id.et_id_number)).setText("110105194912310011");
        TestEnv.click(a.findViewById(R.id.btn_sure));
        TestEnv.await(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", status().getString("real_state"));
        assertEquals("110105194912310011", status().getString("id_num"));
    }
}
