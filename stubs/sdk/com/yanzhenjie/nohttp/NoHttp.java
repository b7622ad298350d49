// Stand-in for NoHttp's entry point: builds string requests and queues for the small HttpURLConnection replacement.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    // Nothing to set up: queues share one daemon worker pool and need no Context.
    public static void initialize(Context context) {
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }
}
