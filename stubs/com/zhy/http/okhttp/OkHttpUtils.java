// Stand-in for com.zhy:okhttputils (served by no registry): posts a form through OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.*;

public class OkHttpUtils {
    private final FormBody.Builder form = new FormBody.Builder();
    private String url;

    public static OkHttpUtils post() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpUtils addParams(String key, String value) {
        form.add(key, value);
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    /**
     * Callbacks run on OkHttp's worker thread with id 0, unlike okhttputils, which delivers them
     * on Android's main thread.
     */
    public void execute(final StringCallback callback) {
        new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, 0);
            }

            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(response.body().string(), 0);
            }
        });
    }
}
