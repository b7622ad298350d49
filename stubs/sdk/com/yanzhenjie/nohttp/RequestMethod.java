// Stand-in for NoHttp's RequestMethod: the app only sends POST.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
