/*
 * Collects a real name, an ID number and photos of the front and back of an ID card, then posts
 * them for certification. Tapping a photo label records the card side in flag and opens
 * TakePhotoWindow. Its camera or gallery choice starts an activity for a result, and
 * onActivityResult uses flag to store the returned file and preview it in the matching ImageView.
 * When started with state 2, the screen first fetches the saved certification data to fill the
 * form. Both requests share one NoHttp queue and this class as listener, told apart by WHAT and
 * WHAT_GET.
 */
package com.lanritor.freeride.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.IdentityBean;
import com.lanritor.freeride.customview.TakePhotoWindow;
import com.lanritor.freeride.ui.LimitInputTextWatcher;
import com.lanritor.freeride.ui.main.MainActivity;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.ImageTool;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */

public class IdentificationActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_certificate_front)
    TextView tvCertificateFront;
    @BindView(R.id.iv_certificate_front)
    ImageView ivCertificateFront;
    @BindView(R.id.tv_certificate_inside)
    TextView tvCertificateInside;
    @BindView(R.id.iv_certificate_inside)
    ImageView ivCertificateInside;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    private final int CAMERACODE = 273;
    private final int GALLERYCODE = 546;
    /**
     * Values for flag that mark which side of the card the next returned photo belongs to.
     */
    private String IDENTI_FRONT = "IDENTI_FRONT";
    private String IDENTI_REVERSE = "IDENTI_REVERSE";
    /**
     * Set by click just before the photo window opens, and read when the result comes back.
     */
    private String flag;
    private String id_num;
    private String name;
    /**
     * The file the camera is told to write to. It is kept as a string so it can be stored in the
     * saved-state bundle; cameraImgUri is not saved and is only logged later.
     */
    private String cameraImgPath;
    private Uri cameraImgUri;
    /**
     * The files for each side that identi uploads as id_img_just and id_img_back. Each stays null
     * until a photo for that side comes back.
     */
    private File frontImgFile, insideImgFile;
    private TakePhotoWindow takePhotoWindow;
    /**
     * One queue for each screen instance, used by both the fetch and the submit, and stopped in
     * onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * The what code passed with the submit request; WHAT_GET marks the fetch, so the shared
     * callbacks know which response they have.
     */
    private final int WHAT = 1;
    private int state;//2 已经提交过实名认证
    private final int WHAT_GET = 2;
    private String frontImg;
    private String backImg;

    /**
     * state travels as an int extra. initView reads it with a default of 0, so only an explicit 2
     * triggers the fetch of saved data.
     */
    public static Intent getCallIntnet(Context context, int state) {
        Intent intent = new Intent(context, IdentificationActivity.class);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_identification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        state = getIntent().getIntExtra("state", 0);
        tvTitle.setText("实名认证");
        etRealName.addTextChangedListener(new LimitInputTextWatcher(etRealName));
        // The window is built and given both listeners here, before any click can show it.
        takePhotoWindow = new TakePhotoWindow(this);
        takePhotoWindow.setTakePhotoListener(takePhotoListener);
        takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
        if (state == 2) {
            judgeIfIdenti(userId);
        }
        // A photo picked or taken while the screen was recreated still goes to its slot.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getString("flag");
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones initView reads back. Only the path is saved, not the Uri.
        outState.putString("flag", flag);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    @OnClick({R.id.head_left, R.id.tv_certificate_front, R.id.tv_certificate_inside, R.id.btn_sure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_certificate_front:
                // Setting flag before the window opens is what later sends the result to the front
                // slot.
                flag = IDENTI_FRONT;
                // The window is anchored to the title view, at the bottom of the screen, with no
                // offset.
                takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);//显示popwindow
                break;
            case R.id.tv_certificate_inside:
                flag = IDENTI_REVERSE;
                takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);//显示popwindow
                break;
            case R.id.btn_sure:
                identi();
                break;
        }
    }

    /**
     * 判断是否已经进行过实名认证
     */
    private void judgeIfIdenti(String userId) {
        // Sends the user id and token; the reply reaches onSucceed under WHAT_GET.
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_GET, request, this);
    }

    /**
     * Given to TakePhotoWindow in initView; its takePhoto callback starts the camera.
     */
    TakePhotoWindow.TakePhotoListener takePhotoListener = new TakePhotoWindow.TakePhotoListener() {
        @Override
        public void takePhoto() {
            takeMyPhoto();
        }
    };

    private void takeMyPhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//相机
        // The file name comes from the clock: a reading of 12345 gives image12345.jpg in the
        // external storage root. cameraImgPath and cameraImgUri both point to that same file.
        String name = "image" + getCurrentTime() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), name);
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + name;
        cameraImgUri = Uri.fromFile(file);
        // EXTRA_OUTPUT makes the camera write the full picture to that file, so the result handler
        // reads the stored path rather than the result's data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(cameraIntent, CAMERACODE);//设置requestCode值在回调中区分
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Given to TakePhotoWindow in initView; its selectPhoto callback opens the gallery picker.
     */
    TakePhotoWindow.SelectPhotoListener selectPhotoListener = new TakePhotoWindow.SelectPhotoListener() {
        @Override
        public void selectPhoto() {
            selectMyPhoto();
        }
    };

    private void selectMyPhoto() {
        // ACTION_PICK on external images returns the chosen item's content Uri in the result's
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERYCODE);//设置requestCode值在回调中区分
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check only logs. The gallery branch checks data itself, and the camera branch does
        // not read data.
        if (data == null) {
            Logger.i("list", "data null");
        }
        // Any request code other than GALLERYCODE goes to the camera branch.
        if (requestCode == GALLERYCODE) {//相册的返回码
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    if (flag.equals(IDENTI_FRONT)) {
                        // The content Uri is turned into a file path so it can be wrapped in a
                        // File for upload and loaded by Glide for the preview.
                        String path = ImageTool.getImageAbsolutePath(this, data.getData());

                        frontImgFile = new File(path);
                        frontImgFile.mkdir();
                        Glide.with(this).load(path).into(ivCertificateFront);

                    } else if (flag.equals(IDENTI_REVERSE)) {
                        String path = ImageTool.getImageAbsolutePath(this, data.getData());

                        insideImgFile = new File(path);
                        insideImgFile.mkdir();
                        Glide.with(this).load(path).into(ivCertificateInside);
                    }
                }
            }

        } else {//是调用相机返回的
            // A cancelled capture leaves both images unchanged.
            if (resultCode == RESULT_OK) {//拍照的返回码
                Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
                // The path comes from cameraImgPath, set in takeMyPhoto or restored from saved
                // state, not from data.
                if (flag.equals(IDENTI_FRONT)) {
                    String path = cameraImgPath;

                    frontImgFile = new File(path);
                    frontImgFile.mkdir();
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);

                    Glide.with(this).load(path).into(ivCertificateFront);
                } else if (flag.equals(IDENTI_REVERSE)) {
                    String path = cameraImgPath;
                    insideImgFile = new File(path);
                    insideImgFile.mkdir();
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    Glide.with(this).load(path).into(ivCertificateInside);

                }
            } else if (data == null) {

                Logger.e("test", "data是null");
            }

        }
    }

    /**
     * 实名认证
     */
    private void identi() {
        // The checks run in order, and the first failure shows its toast and stops. For example, a
        // filled name with an empty ID number gets the ID prompt and nothing is sent.
        id_num = etIdNumber.getText().toString();
        name = etRealName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.show("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(id_num)) {
            Toast.show("请输入身份证号");
        } else if (!is18ByteIdCard(etIdNumber.getText().toString()) && !is15ByteIdCard(etIdNumber.getText().toString())) {
            Toast.show("请输入有效身份证号");
        } else {

            // Posts the typed fields together with the two image files on the shared queue under
            // WHAT.
            Request<String> request = NoHttp.createStringRequest(Constance.Certification, RequestMethod.POST);
            request.add("u_id", userId);
            request.add("id_num", id_num);
            request.add("name", name);
            request.add("id_img_just", frontImgFile);
            request.add("id_img_back", insideImgFile);
            request.add("token", token);
            mQueue.add(WHAT, request, this);
        }
    }

    @Override
    public void onStart(int what) {
        // Runs for each request started on the queue, so both the fetch and the submit show the
        // wait dialog.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();

        // Both replies are JSON with a numeric code; only the branch that matches what reads this
        // body.
        if (what == WHAT) {
            Logger.i("user", "实名认证---------->" + json);
            try {

                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");

                String info = jsonObject.optString("info");
                // The server's info text is shown whatever the code. Code 200 then opens
                // MainActivity, and any other code is passed to checkToken.
                Toast.show(info);
                if (code == 200) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_GET) {
            Logger.i("user", "获取实名认证资料---------->" + json);
            try {

                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");

                if (code == 200) {
                    // The full body is parsed into IdentityBean only after code 200 has been
                    // confirmed.
                    IdentityBean identityBean = gson.fromJson(json, IdentityBean.class);
                    IdentityBean.DataBean data = identityBean.getData();
                    name = data.getName();
                    id_num = data.getIdNum();
                    frontImg = data.getIdImgJust();
                    backImg = data.getIdImgBack();
                    // Each field is filled only when the server value is non-empty, so an empty
                    // value leaves what is already typed.
                    if (!TextUtils.isEmpty(id_num)) {
                        etIdNumber.setText(id_num);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        etRealName.setText(name);
                    }
                    // Both previews are loaded only when both image names are present. Each name
                    // is prefixed with SERVICE_IMG to form the address.
                    if (!TextUtils.isEmpty(frontImg) && !TextUtils.isEmpty(backImg)) {
                        Glide.with(this).load(Constance.SERVICE_IMG + frontImg).into(ivCertificateFront);
                        Glide.with(this).load(Constance.SERVICE_IMG + backImg).into(ivCertificateInside);
                    }


                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                // A malformed body is only printed; the wait dialog is still dismissed in
                // onFinish.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Dismisses the wait dialog when a request fails, so a failure does not leave it showing.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        // Runs after each request ends and closes the dialog opened in onStart.
        waitDialog.dismiss();
    }

    public static boolean is18ByteIdCard(String str) {//验证18位身份证号码
        // The form is six digits, a century of 19 or 20, two year digits, a month from 01 to 12, a
        // day from 01 to 31, three digits, then a digit or X/x. For example, 123456200001010011
        // splits as 123456 | 20 | 00 | 01 | 01 | 001 | 1 and matches. 123456180001010011 fails on
        // the century.
        Pattern compile = Pattern.compile("^(\\d{6})(19|20)(\\d{2})(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])(\\d{3})(\\d|X|x)$");
        Matcher matcher = compile.matcher(str);
        return matcher.matches();
    }

    public static boolean is15ByteIdCard(String str) {//验证15位身份证号码
        // The form is a first digit from 1 to 9, five more digits, two year digits, a month from
        // 01 to 12, a day from 01 to 31, two digits, then a digit or X/x, 15 characters in all.
        // For example, 123456990101001 splits as 123456 | 99 | 01 | 01 | 00 | 1 and matches; a
        // leading 0 fails.
        Pattern compile = Pattern.compile("^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$");
        Matcher matcher = compile.matcher(str);
        return matcher.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops this screen's queue when the activity is destroyed.
        mQueue.stop();
    }
}
