/*
 * Loads the signed-in user's profile into the form, lets the user edit it and pick an avatar from
 * the gallery, and posts the result back. Two request tags share one queue and one onSucceed:
 * WHAT_GET fills the form through showMsg, and WHAT_SAVE shows the server's message and closes the
 * screen on code 200. A gallery pick stores a file path in headPath, which save attaches. userId,
 * token, gson and waitDialog are inherited from BaseActivity.
 */
package com.lanritor.freeride.ui.mymsg;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.UserMsg;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Profile editor: loads the profile, lets the user change it and the avatar, and saves it. The map
 * reloads name and avatar when it resumes.
 */
public class EditMsgActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_trade)
    EditText etTrade;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * WHAT_GET and WHAT_SAVE tag the requests, so onSucceed can tell a load reply from a save
     * reply.
     */
    private final int WHAT_GET = 1;
    private final int WHAT_SAVE = 2;
    /**
     * Request code for the gallery; onActivityResult acts only on results that carry it.
     */
    private final int GALLERYCODE = 546;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Absolute path of a newly picked avatar. It stays null when the user keeps the current one,
     * and save then passes null for head_img.
     */
    private String headPath;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, EditMsgActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人资料");
        // The profile is fetched as soon as the screen is built, so the form shows the current
        // values before any editing.
        Request<String> request = NoHttp.createStringRequest(Constance.getUserMessage, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_GET, request, this);
    }

    @OnClick({R.id.btn_complete, R.id.iv_head, R.id.head_left})
    public void onclic(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                save();
                break;
            case R.id.iv_head:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERYCODE);
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data, so the previous headPath and image stay.
        if (requestCode == GALLERYCODE && data != null && data.getData() != null) {
            headPath = ImageTool.getImageAbsolutePath(this, data.getData());
            // Shows the local file at once; the upload happens only when the form is saved.
            Glide.with(this).load(headPath).into(ivHead);
        }
    }

    private void save() {
        String name = etName.getText().toString();
        // Only the name is required; the other fields are sent as typed, even when they are empty.
        if (TextUtils.isEmpty(name)) {
            Toast.show("请输入姓名");
            return;
        }
        Request<String> request = NoHttp.createStringRequest(Constance.PersonalData, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("name", name);
        // "0" is male; with neither checked no sex is sent.
        request.add("sex", rbMan.isChecked() ? "0" : rbWoman.isChecked() ? "1" : null);
        // Age is sent as text, with no number check here.
        request.add("age", etAge.getText().toString());
        request.add("trade", etTrade.getText().toString());
        request.add("company", etCompany.getText().toString());
        request.add("profession", etProfession.getText().toString());
        request.add("head_img", headPath == null ? null : new File(headPath));
        request.add("token", token);
        mQueue.add(WHAT_SAVE, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("user", "个人资料---->" + json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            // what picks the branch; both branches pass codes other than 200 to checkToken.
            if (what == WHAT_GET) {
                if (code == 200) {
                    showMsg(gson.fromJson(json, UserMsg.class).getData());
                } else {
                    checkToken(code);
                }
            } else if (what == WHAT_SAVE) {
                // The save reply's info is shown whatever the code, so the user sees the server's
                // reason when saving fails.
                Toast.show(object.optString("info"));
                if (code == 200) {
                    finish();
                } else {
                    checkToken(code);
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; onFinish still closes the dialog, and the form
            // keeps its state.
            e.printStackTrace();
        }
    }

    private void showMsg(UserMsg.DataBean data) {
        etName.setText(data.getName());
        // Sex uses the same 0/1 values that save sends; any other value leaves both buttons
        // unchecked.
        if ("0".equals(data.getSex())) {
            rbMan.setChecked(true);
        } else if ("1".equals(data.getSex())) {
            rbWoman.setChecked(true);
        }
        etAge.setText(data.getAge());
        etTrade.setText(data.getTrade());
        etCompany.setText(data.getCompany());
        etProfession.setText(data.getProfession());
        // The avatar URL is SERVICE_IMG joined with the server's path. dontAnimate skips the fade,
        // and default_head shows while the image loads.
        Glide.with(this)
                .load(Constance.SERVICE_IMG + data.getHeadImg())
                .dontAnimate()
                .placeholder(R.drawable.default_head)
                .into(ivHead);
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
        // Stops the queue shared by the load and save requests when the screen is destroyed.
        mQueue.stop();
    }
}
