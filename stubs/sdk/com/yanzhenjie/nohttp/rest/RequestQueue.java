// Stand-in for NoHttp's RequestQueue: HttpURLConnection POSTs on a shared daemon pool, callbacks posted to the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    /**
     * Unlike NoHttp, whose queue hands requests to a fixed set of its own dispatcher threads,
     * every request here takes a thread from one unbounded cached pool shared by all queues, so
     * any number of requests can run at once.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp-worker");
            t.setDaemon(true);
            return t;
        }
    });
    private volatile boolean stopped;

    // A stopped queue sends nothing more and hands its listeners no more replies.
    public void stop() {
        stopped = true;
    }

    @SuppressWarnings("unchecked")
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped) {
                            listener.onStart(what);
                        }
                    }
                });
                String body = null;
                try {
                    body = send(request);
                } catch (IOException e) {
                    Logger.d(request.url + " failed: " + e);
                }
                final boolean ok = body != null;
                // NoHttp lets each request type parse the response into its own result type; here
                // the raw body string is cast to T with no parsing, so only a String request gets
                // a value of its declared type.
                final Response<T> response = new Response<>((T) body);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped) {
                            return;
                        }
                        if (ok) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    // Any HTTP status counts as an answer; the body (or error body) is returned, "" when there is none.
    private static String send(Request<?> request) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String[] p : request.params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        Logger.d(request.method + " " + request.url + " " + form + " " + request.files.size() + " file(s)");
        String type = "application/x-www-form-urlencoded; charset=utf-8";
        byte[] out = form.toString().getBytes("UTF-8");
        if (!request.files.isEmpty()) {
            String boundary = "----NoHttpBoundary" + System.nanoTime();
            type = "multipart/form-data; boundary=" + boundary;
            out = multipart(request, boundary);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(request.method.name());
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", type);
            conn.setFixedLengthStreamingMode(out.length);
            OutputStream os = conn.getOutputStream();
            os.write(out);
            os.close();
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    // The form fields, then each file with its name, as multipart/form-data parts.
    private static byte[] multipart(Request<?> request, String boundary) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] p : request.params) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n"
                    + p[1] + "\r\n").getBytes("UTF-8"));
        }
        for (Object[] f : request.files) {
            File file = (File) f[1];
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            body.write(Files.readAllBytes(file.toPath()));
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return body.toByteArray();
    }
}
