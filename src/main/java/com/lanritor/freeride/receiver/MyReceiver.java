/*
 * Handles JPush broadcasts for ride orders. On every broadcast it first creates and configures a
 * speech synthesizer in the static MyApplication.mTts, then branches on the intent action. For a
 * delivered notification it reads jpush_type from the extras JSON. It then speaks a voice prompt
 * and either posts a JPushMessage on the default EventBus or opens WaitCarActivity. For a tapped
 * notification it uses the same jpush_type to open WaitCarActivity or InServiceActivity, with no
 * speech. The notification ID is kept in a field between onReceive and receivingNotification, so
 * that field must be set before receivingNotification runs.
 */
package com.lanritor.freeride.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanritor.freeride.app.MyApplication;
import com.lanritor.freeride.bean.JPushMessage;
import com.lanritor.freeride.ui.main.InServiceActivity;
import com.lanritor.freeride.ui.main.WaitCarActivity;
import com.lanritor.freeride.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag for every log line this receiver writes.
     */
    private static final String TAG = "JPush";

    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;

    private NotificationManager nm;
    /**
     * Set only when a notification-received broadcast arrives, and otherwise keeps its last value;
     * receivingNotification reads it when building events and intents.
     */
    private int notifiactionId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first on every broadcast so MyApplication.mTts exists and is configured before
        // receivingNotification calls startSpeaking.
        setVoice(context);
        if(nm == null){
            nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "onReceive - " + intent.getAction() + ", extras: " + extras);
        // Only the notification received and notification opened actions lead to further work;
        // every other action is only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.i(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的通知");
            // Stored before the call because receivingNotification reads this field rather than
            // taking the ID as a parameter.
            notifiactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            receivingNotification(context,bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.i(TAG, "用户点击打开了通知");
            openNotification(context,bundle);
        } else {
            Logger.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.i(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.i(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "extras : " + extras);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Logger.i(TAG, "msg : " + msg);

        try {
            // Null extras become an empty object, so every optString below returns an empty string
            // and no branch matches. Malformed JSON falls to the catch, and nothing is spoken or
            // posted.
            JSONObject objectExtras = new JSONObject(extras == null ? "{}" : extras);
            String orderId = objectExtras.optString("order_id");
            String orderNumber = objectExtras.optString("order_number");
            String jpushType = objectExtras.optString("jpush_type");

            // jpush_type picks the prompt. For example, extras {"jpush_type":"3"} speak the
            // arrival prompt and post a sure event. Types outside 1 to 4 do nothing.
            if(jpushType.equals("4")){
                // Only the end event carries jpushType in addition to the notification ID.
                EventBus.getDefault().post(new JPushMessage("end", notifiactionId,jpushType));
                MyApplication.mTts.startSpeaking("司机结束行程", mSynListener);
            } else if(jpushType.equals("3")){
                MyApplication.mTts.startSpeaking("司机到达您的位置，请上车", mSynListener);
                EventBus.getDefault().post(new JPushMessage("sure",notifiactionId));
            } else if(jpushType.equals("1")){
                MyApplication.mTts.startSpeaking("订单被接", mSynListener);
                // 启动WaitCarActivity
                Intent intent = WaitCarActivity.getCallIntent(context, orderId, orderNumber, null);
                intent.putExtra(MyApplication.NOTIFICATIONID,notifiactionId);
                intent.putExtra(MyApplication.JPUSH_TYPE,jpushType);
                // A receiver context has no activity task, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK; setFlags also replaces any flags the intent already had.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if(jpushType.equals("2")){
                MyApplication.mTts.startSpeaking("司机取消订单", mSynListener);
                EventBus.getDefault().post(new JPushMessage("finish_wait",notifiactionId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tapped notification to a screen by jpush_type without speaking or posting events;
     * types 2, 5, 6 and 7 do nothing.
     */
    private void openNotification(Context context, Bundle bundle){
        String jpushExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject objectExtras = new JSONObject(jpushExtras == null ? "{}" : jpushExtras);
            String orderId = objectExtras.optString("order_id");
            String orderNumber = objectExtras.optString("order_number");
            String jpushType = objectExtras.optString("jpush_type");	// orderstatus
            if(jpushType.equals("1")){	// 订单被接
                Intent intent =  WaitCarActivity.getCallIntent(context, orderId,orderNumber,null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if(jpushType.equals("2")){	//取消订单
            } else if(jpushType.equals("3")){ // 司机到达，等待上车
                // Type 3 reaches the same screen as type 1 but also carries jpush_type as an
                // extra; neither adds the notification ID.
                Intent intent =  WaitCarActivity.getCallIntent(context, orderId,orderNumber,null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(MyApplication.JPUSH_TYPE,jpushType);
                context.startActivity(intent);
            } else if(jpushType.equals("4")){ // 打开行程页面
                // Type 4 opens the in-service screen instead, again with jpush_type attached.
                Intent intent = InServiceActivity.getCallIntent(context, orderId, orderNumber);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(MyApplication.JPUSH_TYPE,jpushType);
                context.startActivity(intent);
            } else if(jpushType.equals("5")){ // 评价
            } else if(jpushType.equals("6")){ // 微信支付成功
            } else if(jpushType.equals("7")){ //支付宝支付成功
            }else if(jpushType.equals("2")){ //取消订单
            }
        } catch (Exception e) {
            // Catches any Exception, so a failure from startActivity is logged with this same
            // message.
            Logger.i(TAG, "Unexpected: extras is not a valid json");
        }
    }

    /**
     * Passed to every startSpeaking call; all callbacks are empty, so speech completion, progress
     * and errors are ignored.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        public void onSpeakBegin() {

        }

        //暂停播放
        public void onSpeakPaused() {

        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        //恢复播放回调接口
        public void onSpeakResumed() {

        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }
    };

    // 设置语音
    public void setVoice(Context context){
        //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        MyApplication.mTts= SpeechSynthesizer.createSynthesizer(context, null);
        //2.合成参数设置
        MyApplication.mTts.setParameter("voice_name","xiaoyan");//设置发音人
        // setVoice builds a new synthesizer each time it runs and replaces MyApplication.mTts, so
        // these parameters are applied again on every broadcast.
        MyApplication.mTts.setParameter("speed","70");//设置语速
        MyApplication.mTts.setParameter("pitch", "50");//设置音调
        MyApplication.mTts.setParameter("volume", "100");//设置音量,范围0~100
        //设置云端合成引擎
        MyApplication.mTts.setParameter("engine_type", "cloud");
    }

}
