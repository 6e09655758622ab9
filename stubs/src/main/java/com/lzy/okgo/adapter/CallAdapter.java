// Stand-in for OkGo's call adapter (com.lzy.okgo.adapter; not served by any registry here): turns a
// built request into what the caller gets back (an Observable for okrx2's ObservableBody).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.PostRequest;

public interface CallAdapter<T, R> {

    R adapt(PostRequest<T> request);
}
