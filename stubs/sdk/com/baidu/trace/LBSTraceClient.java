// Stand-in for the Baidu trace SDK's LBSTraceClient: no tracing is ever started.
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.LocationMode;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}
