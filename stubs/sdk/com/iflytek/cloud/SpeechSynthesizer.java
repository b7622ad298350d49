// Stand-in for iFlytek's SpeechSynthesizer: logs the text instead of speaking it and reports completion on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private static volatile String lastSpoken;

    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return INSTANCE;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        Log.i("SpeechSynthesizer", "speak[" + params.get("voice_name") + "]: " + text);
        lastSpoken = text;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    // Test hook: the text of the last startSpeaking call.
    public static String lastSpoken() {
        return lastSpoken;
    }
}
