// Stand-in for NoHttp's Response: carries the response body (null only for a failed transfer).
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;

    Response(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }
}
