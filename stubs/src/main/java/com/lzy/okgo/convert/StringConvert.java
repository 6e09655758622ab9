// Stand-in for OkGo's StringConvert (com.lzy.okgo.convert; not served by any registry here): the
// response body as a String.
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        return response.body().string();
    }
}
