/*
 * Lets the user pick a picture, previews it, and on publish runs a three-step chain. First a
 * worker thread copies the picked content into a cache file. Then UpLoadImg sends that file on an
 * io thread, and its reply is handled on the main thread, where a success starts UploadQuote with
 * the returned URL. The preferences object set in initData supplies the token and shopId, so it
 * must be set before publishing. imgUri links the picker result to the publish click.
 */
package com.example.jmai.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.jmai.R;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.ReleaseImgBeans;
import com.example.jmai.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ReleaseActivity's image tab: the user picks a picture from the album, and publishing uploads it
 * (UpLoadImg) and then posts its URL as an image quote for the user's shop (the "shopId" in the
 * "config" preferences). On success the screen closes and StoreActivity reloads its quotes.
 */
public class ReleaseImgFragment extends BaseFragment {

    @BindView(R.id.release_img_pic)
    ImageView releaseImgPic;
    @BindView(R.id.release_img_commit)
    TextView releaseImgCommit;

    /**
     * Links the picker started in onViewClicked to the check in onActivityResult; results with any
     * other request code are ignored.
     */
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    /**
     * The picked picture; null until one is picked, which blocks publishing.
     */
    private Uri imgUri;
    /**
     * Set in initData and read later for the upload token and the shopId.
     */
    SharedPreferences sharedPreferences;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_img;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @OnClick({R.id.release_img_pic, R.id.release_img_commit})
    public void onViewClicked(View view) {
        // The picture and the publish button both arrive here through the view binding, told apart
        // by id.
        switch (view.getId()) {
            case R.id.release_img_pic:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO_ALBUM_CODE);
                break;
            case R.id.release_img_commit:
                if (imgUri == null) {
                    ToastUtils.toast(getActivity(), "请选择图片");
                } else {
                    saveAndUpload(imgUri);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves any earlier imgUri and preview in place, so that
        // earlier picture can still be published.
        if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == Activity.RESULT_OK && data != null) {
            imgUri = data.getData();
            Glide.with(this).load(imgUri).placeholder(R.mipmap.itemzw).into(releaseImgPic);
        }
    }

    /**
     * Copies the picked picture into a file on a worker thread, then uploads that file.
     */
    private void saveAndUpload(Uri uri) {
        // These locals are captured by the worker thread below, so they are built on the calling
        // thread first.
        ContentResolver contentResolver = getActivity().getContentResolver();
        // Each publish writes a new file named by the current time in milliseconds, so repeated
        // publishes do not write into the same file.
        File saveFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        // Read here, before the thread starts; an absent token is sent as an empty string.
        String token = sharedPreferences.getString("token", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = contentResolver.openInputStream(uri);
                    OutputStream out = new BufferedOutputStream(new FileOutputStream(saveFile));
                    // Copies in chunks of up to 8192 bytes until read returns -1; only len bytes
                    // are written each time, so a 20000-byte picture goes out as 8192, 8192 and
                    // 3616.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // The file is flushed and closed before the upload, so the upload sees all of
                    // it.
                    out.flush();
                    out.close();
                    in.close();
                    // Runs on the worker thread; the request itself then moves to the io scheduler
                    // and its callbacks to the main thread.
                    uploadImg(token, saveFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * State 200 posts the last returned URL as the quote; -111 shows the server's message.
     */
    private void uploadImg(String token, File file) {
        // Callbacks run on the main thread, so the toasts and uploadQuote can touch the activity.
        mActivity.httpService.UpLoadImg(token, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ReleaseImgBeans parse = JSON.parseObject(s, ReleaseImgBeans.class);
                        if (parse.getState() == 200) {
                            String img = null;
                            // Keeps the last element only: data [a, b] gives b; an empty list
                            // leaves img null, which is passed on as it is.
                            for (int i = 0; i < parse.getData().size(); i++) {
                                img = parse.getData().get(i);
                            }
                            // A shopId that was never stored is sent as 0.
                            uploadQuote(sharedPreferences.getInt("shopId", 0), img);
                        } else if (parse.getState() == -111) {
                            ToastUtils.toast(getActivity(), parse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast(getActivity(), "上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * UploadQuote sends its three arguments as shopId, imgState and detail; imgState 1 marks an
     * image quote whose detail is the image URL.
     */
    private void uploadQuote(int shopId, String imgPath) {
        mActivity.httpService.UploadQuote(shopId, 1, imgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                        // State 200 toasts and finishes ReleaseActivity, closing both tabs; any
                        // other state shows the server's message and keeps the screen open.
                        if (dataBeans.getState() == 200) {
                            ToastUtils.toast(getActivity(), "发布成功");
                            getActivity().finish();
                        } else {
                            ToastUtils.toast(getActivity(), dataBeans.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
