/*
 * Trims the typed text, refuses an empty result with a toast, and otherwise reads shopId and sends
 * the text through UploadQuote. The request runs on an io thread and its reply is handled on the
 * main thread.
 */
package com.example.jmai.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ReleaseActivity's text tab: publishes a text quote for the user's shop (the "shopId" in the
 * "config" preferences). On success the screen closes and StoreActivity reloads its quotes.
 */
public class ReleaseTextFragment extends BaseFragment {

    @BindView(R.id.release_text_content)
    EditText releaseTextContent;
    @BindView(R.id.release_text_commit)
    TextView releaseTextCommit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_text;
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick(R.id.release_text_commit)
    public void onViewClicked() {
        // Trimming means input made only of spaces or line breaks counts as empty.
        String detail = releaseTextContent.getText().toString().trim();
        if (detail.equals("")) {
            ToastUtils.toast(getActivity(), "请输入报价内容");
        } else {
            // The shopId is read at click time; if it was never stored, 0 is sent.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
            uploadQuote(sharedPreferences.getInt("shopId", 0), detail);
        }
    }

    /**
     * UploadQuote sends its three arguments as shopId, imgState and detail; imgState 0 marks a
     * text quote.
     */
    private void uploadQuote(int shopId, String detail) {
        // The network call runs on io; the reply comes back on the main thread so the toasts and
        // finish can use the activity.
        mActivity.httpService.UploadQuote(shopId, 0, detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                        // Only state 200 counts as published; any other state shows the server's
                        // message and leaves the typed text in place to retry.
                        if (dataBeans.getState() == 200) {
                            ToastUtils.toast(getActivity(), "发布成功");
                            // Finishing the host activity closes both release tabs.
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
