/*
 * Collects a name, a sex and an optional avatar, then posts them to the passenger registration
 * endpoint together with the phone and password carried in the intent. getCallIntent packs phone
 * and pwd as extras, and initView reads them back. click routes the header, avatar and register
 * taps, and onActivityResult stores the picked image path in headPath for register to attach.
 * Replies arrive through the OnResponseListener methods, which show and hide the wait dialog and
 * close the screen when the server answers code 200.
 */
package com.lanritor.freeride.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Second registration step: avatar, name and sex, registered together with the phone and password
 * of the first step. Only RegisterActivity's WHAT_CHECK_CODE reply starts it, and no request is
 * queued with that code, so nothing opens this screen at present (registration ends in one step).
 */
public class RegisterNextActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register_icon)
    CircleImageView registerIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    /**
     * Tag passed to the queue; onSucceed does not look at it, since this screen sends only one
     * kind of request.
     */
    private final int WHAT_REGISTER = 1;
    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    private final int GALLERYCODE = 546;
    /**
     * Each screen has its own queue, and this one is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private String phone;
    private String pwd;
    /**
     * Absolute path of the chosen avatar; it stays null until a gallery pick succeeds, and
     * register sends it as a file part.
     */
    private String headPath;

    /**
     * The extra keys used here must match the ones initView reads back.
     */
    public static Intent getCallIntent(Context context, String phone, String pwd) {
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_next;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("完善资料");
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("pwd");
    }

    @OnClick({R.id.head_left, R.id.register_icon, R.id.btn_register})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.register_icon:
                // Opens the gallery; the result comes back to onActivityResult with GALLERYCODE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERYCODE);
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without data, so headPath keeps its earlier value.
        if (requestCode == GALLERYCODE && data != null && data.getData() != null) {
            // The content URI is turned into a file path because the upload needs a File.
            headPath = ImageTool.getImageAbsolutePath(this, data.getData());
            Glide.with(this).load(headPath).into(registerIcon);
        }
    }

    private void register() {
        String name = etName.getText().toString();
        // The name is checked before the sex; the first missing field shows its toast and nothing
        // is sent.
        if (TextUtils.isEmpty(name)) {
            Toast.show("请输入姓名");
        } else if (!rbMan.isChecked() && !rbWoman.isChecked()) {
            Toast.show("请选择性别");
        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.PassengerRegist, RequestMethod.POST);
            request.add("phone", phone);
            request.add("pwd", pwd);
            request.add("pwd2", pwd);
            request.add("name", name);
            // "0" is male, as in the server's sex values.
            request.add("sex", rbMan.isChecked() ? "0" : "1");
            request.add("head_img", headPath == null ? null : new File(headPath));
            mQueue.add(WHAT_REGISTER, request, this);
        }
    }

    @Override
    public void onStart(int what) {
        // waitDialog comes from BaseActivity; both onFailed and onFinish dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("user", "注册的json--------->" + json);
        try {
            JSONObject object = new JSONObject(json);
            Toast.show(object.optString("info"));
            // Only code 200 closes the screen; otherwise the server's info toast is the only
            // feedback, and the form stays filled for another try.
            if (object.optInt("code") == 200) {
                finish();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged: the dialog still closes in onFinish, but the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue belongs to this screen alone, so stopping it here leaves other screens'
        // requests alone.
        mQueue.stop();
    }
}
