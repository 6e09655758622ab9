// Stand-in for OkGo's converter interface (com.lzy.okgo.convert; not served by any registry here):
// turns an OkHttp response into the value a request hands back.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
