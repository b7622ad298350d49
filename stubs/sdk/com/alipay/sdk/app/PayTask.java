// Stand-in for Alipay's PayTask: no payment is made; every payment answers "6001" (user cancelled) unless a test sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus != null ? testResultStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    // Test-only: the status the next payV2 calls answer (e.g. "9000"); null restores the default "6001".
    public static void setResultStatusForTest(String status) {
        testResultStatus = status;
    }
}
