// Stand-in for the version checker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder; not
// served by any registry here): executeMission shows the offer's title and content in a dialog;
// confirming downloads the URL through OkHttp (on OkHttp's thread) into the app's external files
// dir (or its files dir) under the URL's last path segment, and toasts where the file went or
// that it failed. cancel() drops the dialog and stops the download.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private final OkHttpClient client;
    private final UIData uiData;
    private AlertDialog dialog;
    private Call call;

    public DownloadBuilder(OkHttpClient client, UIData uiData) {
        this.client = client;
        this.uiData = uiData;
    }

    public void executeMission(final Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即下载", (d, which) -> download(context.getApplicationContext()))
                .setNegativeButton("取消", null)
                .show();
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (call != null) {
            call.cancel();
        }
    }

    private void download(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl url = uiData.getDownloadUrl() == null ? null : HttpUrl.parse(uiData.getDownloadUrl());
        if (url == null) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String segment = url.pathSegments().get(url.pathSize() - 1);
        final File file = new File(dir, segment.isEmpty() ? "update.apk" : segment);
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                file.delete();
                main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Where the version checker itself would, after a finished download, go on to
                    // open the system installer for the APK, this stub stops here and only toasts
                    // the saved file's path.
                    main.post(() -> Toast.makeText(context, "下载完成：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
