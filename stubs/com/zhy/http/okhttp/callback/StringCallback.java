// Stand-in for com.zhy:okhttputils (served by no registry): the answer's text, or the error, of a call.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * An interface here, unlike okhttputils' abstract class.
 */
public interface StringCallback {
    void onError(Call call, Exception e, int id);

    void onResponse(String response, int id);
}
