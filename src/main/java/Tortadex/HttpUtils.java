/*
 * Static helpers for one-off HTTP calls through OkHttp, each building a fresh client per call. The
 * synchronous ones block the calling thread and return the body text, or null when the call fails.
 * The asynchronous ones hand the call to OkHttp's dispatcher and report only through the given
 * Callback.
 */
package Tortadex;

import melmeLin.TextDecoder;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

/**
 * HTTP工具类
 */

public class HttpUtils {

    /**
     * 同步发送get请求
     *
     * @param url 请求地址
     * @return 响应结果
     */
    public static String getSync(String url) {
        // A new client per call means no connection pool or cache carries over between calls.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        String result = null;
        // try-with-resources closes the response. Any exception is printed and leaves result null.
        // The status code is not checked, so an error page's body is returned like a success.
        try (Response response = client.newCall(request).execute()) {
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 异步发送get请求
     *
     * @param url      请求地址
     * @param callback 回调
     */
    public static void getAsync(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * 同步发送post请求
     *
     * @param url  请求地址
     * @param body 请请求包体
     * @return 响应结果
     */
    public static String postSync(String url, String body) {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, "")),
                body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        String ret = null;
        try (Response response = client.newCall(request).execute()) {
            // Unlike getSync, a non-2xx status becomes an IOException here, so the method returns
            // null for it.
            if (!response.isSuccessful()) {
                throw new IOException(TextDecoder.decode(new byte[]{}, "") + response);
            }
            ret = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void postAsync(String url, Callback callback) {
        FormBody formBody = null;
        TextDecoder.decode(new byte[]{}, "");
        OkHttpClient client = new OkHttpClient();
        MediaType.parse(TextDecoder.decode(new byte[]{}, ""));

        // The form is built with no fields, so the POST carries an empty form body and url is the
        // only input.
        formBody = new FormBody.Builder()
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        // Network and HTTP errors arrive later through callback.onFailure on OkHttp's thread, not
        // through this catch.
        try {
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
