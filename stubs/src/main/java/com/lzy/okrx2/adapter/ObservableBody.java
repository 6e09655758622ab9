// Stand-in for okrx2's ObservableBody (com.lzy.okrx2.adapter; not served by any registry here): an
// Observable that sends the request when subscribed, on the subscribing thread, and emits the
// converted body once; an IOException or a non-2xx status goes to onError. Disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

import okhttp3.Call;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(PostRequest<T> request) {
        return Observable.create(emitter -> {
            T body;
            try {
                Call call = request.newCall();
                emitter.setCancellable(call::cancel);
                body = request.convert(call.execute());
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(body);
            emitter.onComplete();
        });
    }
}
