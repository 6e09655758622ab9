/*
 * Collects feedback text and optional photos and sends them to the server. addImage offers camera
 * or album, the image comes back in onActivityResult, and saveImage writes a compressed copy on a
 * worker thread before adding it to fileList and the adapter on the UI thread. On commit the text
 * is checked first. The feedback is then posted at once with an empty path, or the photos are
 * uploaded and the feedback is chained from that reply.
 */
package com.example.jmai.atys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.ImagePickerViewAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.ImgBeans;
import com.example.jmai.utils.SelectDialog;
import com.example.jmai.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Help and feedback: a description and optional photos. The photos are kept as compressed files
 * in the cache, uploaded together through UpLoadImgList on commit, and their server paths go with
 * the description to FeedBack, comma-joined.
 */
public class HelpActivity extends BaseActivity implements ImagePickerViewAdapter.AddImagesClickListener {

    @BindView(R.id.help_back)
    RelativeLayout helpBack;
    @BindView(R.id.help_toolbar)
    Toolbar helpToolbar;
    @BindView(R.id.help_content)
    EditText helpContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.help_commit)
    TextView helpCommit;
    /**
     * Request codes that let onActivityResult tell the camera reply from the album reply; they
     * only need to differ.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    /**
     * Camera output target, set before the camera starts and read back in onActivityResult.
     */
    private Uri mUri;
    /**
     * Receives this activity as its AddImagesClickListener, which is how addImage gets called.
     */
    private ImagePickerViewAdapter adapter;
    /**
     * The "config" store, read for "userId" and "token" only when commit is pressed.
     */
    SharedPreferences sharedPreferences;
    /**
     * The picked photos in the order they were added.
     */
    List<File> fileList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        adapter = new ImagePickerViewAdapter(this);
        adapter.setAddImagesClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the picked photos line up in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Position 0 is the camera and 1 the album, in the order of the names.
     */
    @Override
    public void addImage() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The file is named after the current millisecond count and placed in the
                        // external cache.
                        File outputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mUri = FileProvider.getUriForFile(HelpActivity.this, "com.example.jmai.fileprovider", outputImage);
                        } else {
                            mUri = Uri.fromFile(outputImage);
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the camera writes the image to mUri rather than
                        // returning it in the result Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
                        break;
                    case 1:
                        Intent albumIntent = new Intent(Intent.ACTION_PICK);
                        albumIntent.setType("image/*");
                        startActivityForResult(albumIntent, REQUEST_PHOTO_ALBUM_CODE);
                        break;
                }
            }
        }, names);
        // The dialog is shown only while the activity is not finishing, since a window can't be
        // shown for a finishing activity.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, meaning any resultCode other than RESULT_OK, are ignored for both
        // requests.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            // The camera reply does not carry the image, so the Uri chosen before launch is used.
            saveImage(mUri);
        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == RESULT_OK) {
            saveImage(data.getData());
        }
    }

    /**
     * Decodes and compresses the photo off the main thread into a new cache file, then shows it
     * and keeps the file for the upload.
     */
    private void saveImage(Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Decodes the full image into memory before compressing it.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    // A second file is written, so a camera shot leaves its original capture in
                    // the cache next to this compressed copy.
                    File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
                    // Quality 15 out of 100 keeps uploads small, and the output is JPEG whatever
                    // the source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 15, outStream);
                    outStream.flush();
                    outStream.close();
                    // Both changes are posted to the UI thread, where commit also reads fileList,
                    // so the list and the thumbnails stay in step.
                    runOnUiThread(() -> {
                        fileList.add(file);
                        // Only the new photo's path is passed on each call.
                        List<String> images = new ArrayList<>();
                        images.add(file.getAbsolutePath());
                        adapter.refreshImages(images);
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick({R.id.help_back, R.id.help_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_back:
                finish();
                break;
            case R.id.help_commit:
                // Only surrounding whitespace is trimmed, so text made only of spaces counts as
                // empty.
                String content = helpContent.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtils.toast(this, "请输入反馈内容");
                } else if (fileList.size() == 0) {
                    // userId falls back to 0 when none is stored.
                    feedBack(sharedPreferences.getInt("userId", 0), content, "");
                } else {
                    // The upload uses the stored token, or "" if there is none; the user id is
                    // read later, when the upload replies.
                    upLoadImgList(sharedPreferences.getString("token", ""), content);
                }
                break;
        }
    }

    /**
     * Uploads all picked photos at once; on state 200 the returned paths are sent with the
     * description. Other states show the msg.
     */
    public void upLoadImgList(String token, String content) {
        // fileList is sent as it stands at commit, so a photo still being saved on the worker
        // thread is left out.
        httpService.UpLoadImgList(token, fileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ImgBeans imgBeans = JSON.parseObject(s, ImgBeans.class);
                        if (imgBeans.getState() == 200) {
                            // The returned paths are joined in server order; for example [a.jpg,
                            // b.jpg] becomes "a.jpg,b.jpg".
                            feedBack(sharedPreferences.getInt("userId", 0), content, String.join(",", imgBeans.getData()));
                        } else {
                            ToastUtils.toast(HelpActivity.this, imgBeans.getMsg());
                        }
                    }

                    // A failed upload ends here without a message, and no feedback is sent.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * State 200 shows the msg and closes the screen; other states show the msg and stay.
     */
    public void feedBack(int userId, String content, String imgPath) {
        // Used both for text-only feedback and as the second step after an upload.
        httpService.FeedBack(userId, content, imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                        ToastUtils.toast(HelpActivity.this, dataBeans.getMsg());
                        if (dataBeans.getState() == 200) {
                            finish();
                        }
                    }

                    // A network failure ends here without a message, and the screen stays open.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
