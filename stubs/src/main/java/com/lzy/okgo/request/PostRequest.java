// Stand-in for OkGo's PostRequest (com.lzy.okgo.request; not served by any registry here): collects
// the form params, files and headers HttpHelp gives it and sends them as one POST through OkHttp,
// as a url-encoded form, or as multipart/form-data when it holds files or isMultipart(true) was set.
// A null value or file is left out of the request.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest<T> {

    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private boolean multipart;
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        if (file != null) {
            fileKeys.add(key);
            files.add(file);
        }
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                params(key, file);
            }
        }
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** A new OkHttp call for this request; each call sends the request once. */
    public Call newCall() {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(buildBody())
                .build();
        return OkGo.getOkHttpClient().newCall(request);
    }

    /** Converts a response; a non-2xx status is an error. */
    public T convert(Response response) throws Throwable {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
            }
            return converter.convertResponse(response);
        } finally {
            response.close();
        }
    }

    private RequestBody buildBody() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] param : params) {
            body.addFormDataPart(param[0], param[1]);
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            body.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
        }
        return body.build();
    }
}
