/*
 * Shows version details on the About screen. initData puts the installed versionName into one text
 * view and then queries the server, whose reply fills the second view on the main thread. The back
 * and introduction rows share onViewClicked, which is bound by id. The introduction text is not
 * fetched here; it is read from the "config" preferences and passed on in the intent.
 */
package com.example.jmai.atys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.VersionBeans;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * About screen: the installed version, the newest version from the server, and a row that opens
 * IntroduceActivity with the introduction HomeFragment stored under "readMe".
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_back)
    RelativeLayout aboutBack;
    @BindView(R.id.about_toolbar)
    Toolbar aboutToolbar;
    @BindView(R.id.about_version)
    TextView aboutVersion;
    @BindView(R.id.about_new_version)
    TextView aboutNewVersion;
    @BindView(R.id.about_introduce)
    RelativeLayout aboutIntroduce;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Looks up this app's own package. If that fails, the installed-version row keeps its
        // layout text and the server query below still runs.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version is shown with a "V" prefix, so versionName 1.2.0 becomes V1.2.0.
            aboutVersion.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getVersion();
    }

    @OnClick({R.id.about_back, R.id.about_introduce})
    public void onViewClicked(View view) {
        // Both rows send their clicks to this one handler, so it branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.about_introduce:
                // IntroduceActivity needs a non-null "readMe"; "" stands in until the home feed
                // has stored one.
                SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
                Intent intent = new Intent(this, IntroduceActivity.class);
                intent.putExtra("readMe", sharedPreferences.getString("readMe", ""));
                startActivity(intent);
                break;
        }
    }

    /**
     * Only state 200 shows the newest version; other states and errors leave the row empty.
     */
    private void getVersion() {
        // The request runs on an io thread and its callbacks run on the main thread, so onNext can
        // set the text view directly.
        httpService.GetVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The raw JSON reply is mapped to VersionBeans with fastjson. getData and
                        // getAndroid_version are then called without null checks, so a state-200
                        // reply needs both.
                        VersionBeans versionBeans = JSON.parseObject(s, VersionBeans.class);
                        if (versionBeans.getState() == 200) {
                            aboutNewVersion.setText("V" + versionBeans.getData().getAndroid_version().getValue1());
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
