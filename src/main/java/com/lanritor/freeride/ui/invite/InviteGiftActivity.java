/*
 * Shows the user's invitation QR image and lets the user share an invite code. initView posts the
 * user id and token to the share-code endpoint. On a 200 reply, onSucceed stores the image path,
 * share URL and code, then loads the image with Glide unless the activity has been destroyed; any
 * other code goes to checkToken. The share button builds a ShareSDK one-key share from the stored
 * fields. The share callbacks post a message through UIHandler to handleMessage, which shows a
 * toast.
 */
package com.lanritor.freeride.ui.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.lanritor.freeride.R;
import com.lanritor.freeride.base.BaseActivity;
import com.lanritor.freeride.bean.ErCodeBean;
import com.lanritor.freeride.util.Constance;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.mob.tools.utils.UIHandler;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteGiftActivity extends BaseActivity implements OnResponseListener<String>, PlatformActionListener, Handler.Callback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_ecode)
    ImageView ivEcode;
    @BindView(R.id.btn_my_invite)
    Button btnMyInvite;
    @BindView(R.id.btn_my_share)
    Button btnMyShare;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id for the share-code request. onSucceed ignores replies that carry any other id.
     */
    private final int WHAT_GET = 3;
    /**
     * inviteCode, codeImg and url hold null until the first 200 reply arrives. showShare reads
     * whatever values they hold at the moment of the tap.
     */
    private String inviteCode;
    private String codeImg;
    private String url;
    /**
     * Set in onDestroy so that a reply arriving after destruction skips the Glide load into a view
     * that is gone.
     */
    private boolean isDes = false;

    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, InviteGiftActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_gift;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getCode();
    }

    @OnClick({R.id.head_left, R.id.btn_my_invite, R.id.btn_my_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_my_invite:
                // Opens the list of users this user has invited.
                startActivity(MyInviteActivity.getCallIntnet(this));
                break;
            case R.id.btn_my_share:
                showShare();
                break;
        }
    }

    //分享
    private void showShare() {
        // Every tap builds a new share panel from the current inviteCode, url and codeImg.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("邀请码:" + inviteCode);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("邀请码" + inviteCode);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(Constance.SERVICE_IMG + codeImg);
        // 启动分享GUI
        oks.setCallback(this);
        oks.setSilent(false);
        // This activity is the callback, so onComplete, onError or onCancel reports the result of
        // the share.
        oks.show(this);
    }

    private void getCode() {
        Request<String> requestGet = NoHttp.createStringRequest(Constance.Sharecode, RequestMethod.POST);
        // userId and token are inherited from BaseActivity. A reply code other than 200 is passed
        // to checkToken in onSucceed.
        requestGet.add("u_id", userId);
        requestGet.add("token",token);
        mQueue.add(WHAT_GET, requestGet, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_GET) {
            Logger.i("user", "邀请二维码-------》" + json);

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    // The reply is parsed twice: once with JSONObject to read the code, then in
                    // full with gson into ErCodeBean to get the fields.
                    ErCodeBean erCodeBean = gson.fromJson(json, ErCodeBean.class);
                    codeImg = erCodeBean.getData().getSharecode();
                    url = erCodeBean.getData().getUrl();
                    // The code shown in the share title and text is the u_id field of the reply's
                    // data object.
                    inviteCode = erCodeBean.getData().getUId();
                    if (!isDes) {
                        Glide.with(this).load(Constance.SERVICE_IMG + codeImg).into(ivEcode);
                    }
                }else {
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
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
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Logger.i("user", "分享平台----》" + platform.getName());
        // The result is sent to handleMessage through UIHandler and not shown here. arg1 is 1, 2
        // or 3 for success, error and cancel.
        Message message = new Message();
        message.obj = "分享成功";
        message.arg1 = 1;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message message = new Message();
        message.obj = "分享出错";
        message.arg1 = 2;
        Logger.i("user", "分享出错----》" + throwable.toString());
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message message = new Message();
        message.obj = "分享取消";
        message.arg1 = 3;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // All three cases show msg.obj as a toast, and arg1 only tells them apart. An arg1 outside
        // 1 to 3 shows nothing.
        switch (msg.arg1) {
            case 1: {
                //成功
                Toast.show(msg.obj.toString());
            }
            break;
            case 2: {
                // 失败
                Toast.show(msg.obj.toString());
            }
            break;
            case 3: {
                //取消
                Toast.show(msg.obj.toString());
            }
            break;
        }
        // Under the Handler.Callback contract, returning false reports the message as not handled
        // by this callback.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
        isDes = true;
    }
}
