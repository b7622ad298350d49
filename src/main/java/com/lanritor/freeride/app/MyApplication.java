/*
 * Runs once when the app process starts and sets up shared services. It first stores itself for
 * getInstance and creates the AppConfig singleton. It then starts, in order, the NoHttp client
 * with debug logging, the image loader with a disk cache on external storage, the map SDK, JPush,
 * MobSDK, the speech utility and a trace client. The static trace, client and mTts fields are
 * shared across screens, and mTts stays null until setVoice is called. Activities register through
 * addActivity and removeActivity, so exit can finish every registered one before it ends the
 * process.
 */
package com.lanritor.freeride.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.LocationMode;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Holds the running Application. It is null until onCreate assigns it, so getInstance called
     * before that returns null.
     */
    private static MyApplication _instance;
    /**
     * Activities added by addActivity and dropped by removeActivity; exit finishes whatever is
     * still here. A LinkedList keeps duplicates, so an activity added twice needs two removals.
     */
    private List<Activity> activityList = new LinkedList<>();
    /**
     * Fallback for AppConfig reads when a key is absent. BaseActivity.isLogin treats a stored id
     * equal to "-1" as no signed-in user, so a real id must never be "-1".
     */
    public static final String DEFAULT_STRING = "-1";
    public static final int DEFAULT_INT = 0;
    /**
     * Storage keys for AppConfig. The string values, not the constant names, are what gets
     * persisted, so changing a value (such as "carCOde" as spelled) loses data saved under the old
     * one.
     */
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_USER_STATUS = "user_status";
    public static final String KEY_ID = "id";
    public static final String KEY_IS_FIRST = "KEY_IS_FIRST";
    public static final String KEY_lOGIN_STATE = "is_login";
    public static final String KEY_ICON = "icon";
    public static final String KEY_CAR_CODE = "carCOde";
    public static final String KEY_VIP_CODE = "vipCode";
    public static final String JPUSH_TYPE = "JPUSH_TYPE";
    public static final String NOTIFICATIONID = "NOTIFICATIONID";
    public static final String OPEN_ID = "open_id";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code run by the calls below can already reach the
        // app through getInstance.
        _instance = this;
        AppConfig.getInstance();
        NoHttp.initialize(this);
        Logger.setDebug(true);
        Logger.setTag("NoHttpSample");
        // Must run before any screen asks ImageLoader to display an image.
        initImageLoader();
        // The map SDK needs this before any map view is inflated.
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        MobSDK.init(this);
        // 设置你申请的应用appid
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        //初始化轨迹服务客户端
        client = new LBSTraceClient(this);
        //设置定位模式
        client.setLocationMode(LocationMode.High_Accuracy);
        SpeechUtility.createUtility(this, "appid=YOUR_SECOND_IFLYTEK_APP_ID");
    }
    //配置语音合成引擎
    public void setVoice(Context context) {
        //1.创建SpeechSynthesizer对象
        mTts = SpeechSynthesizer.createSynthesizer(context, null);
        //2.合成参数设置
        mTts.setParameter("voice_name", "xiaoyan"); //音频发音人
        // Values are passed as strings. Each setVoice call creates a new synthesizer and replaces
        // the static mTts, and the null second argument attaches no init listener.
        mTts.setParameter("speed", "70");//合成语速
        mTts.setParameter("pitch", "50");//合成音调
        mTts.setParameter("volume", "100");//合成音量
        //设置合成引擎类型
        mTts.setParameter("engine_type", "cloud");
    }
    public static MyApplication getInstance() {
        return _instance;
    }

    //添加Activity到容器中
    public void addActivity(Activity activity) {
        // Adds without checking for duplicates.
        activityList.add(activity);
    }

    //遍历所有Activity并finish
    public void exit() {
        // Finishes each registered activity in insertion order, then System.exit(0) ends the
        // process, so nothing after exit() in a caller runs.
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, and does nothing if the activity was never added.
        activityList.remove(activity);
    }
    private void initImageLoader() {
        // Cache folder directly under the external storage root; mkdir creates only that one
        // level, which is enough because the root already exists.
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile()
                + File.separator + "GuoguoImg");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        // Default options for any display call that passes none of its own: images are kept both
        // in memory and on disk.
        DisplayImageOptions mDefaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // UnlimitedDiskCache never evicts by size, and threadPoolSize(3) allows up to three image
        // loads at once.
        ImageLoaderConfiguration mConfig = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(mDefaultOptions)
                .diskCache(new UnlimitedDiskCache(cacheFile))
                .threadPoolSize(3)
                .build();
        // ImageLoader is a process-wide singleton, configured once here.
        ImageLoader.getInstance().init(mConfig);
    }
    //轨迹服务
    public static Trace trace=null;
    //init entity
    public static String entityName = null;
    //service id
    public static long serviceId = 0L;
    public static int traceType = 0x02;
    //Service init manage
    public static LBSTraceClient client = null;
    //语音合成
    public static SpeechSynthesizer mTts;

}
