// Stand-in for OkGo (com.lzy.okgo; not served by any registry here): the entry point HttpHelp calls,
// OkGo.<T>post(url), over one shared OkHttpClient (okhttp3, served).
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
