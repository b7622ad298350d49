// Stand-in for NoHttp's Request: a URL, a method, form parameters kept in insertion order and files.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Request<T> {
    final String url;
    final RequestMethod method;
    final List<String[]> params = new ArrayList<>();
    final List<Object[]> files = new ArrayList<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    // A null value is skipped, as in NoHttp.
    public Request<T> add(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
        return this;
    }

    // A file goes as a part of a multipart/form-data body; a null file is skipped.
    public Request<T> add(String key, File file) {
        if (file != null) {
            files.add(new Object[]{key, file});
        }
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, Integer.toString(value));
    }

    public Request<T> add(String key, double value) {
        return add(key, Double.toString(value));
    }
}
