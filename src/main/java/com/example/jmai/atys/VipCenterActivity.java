/*
 * Reads the stored user id in initData and fetches that user's profile to fill the phone and VIP
 * status texts. The pay button sends GetVIP with the same id and, on success, fetches the profile
 * again so the status text shows the new day count. Both requests run on the io scheduler and
 * deliver on the main thread, so onNext can set view text directly. onError is empty in both
 * requests, so a failed request changes nothing on screen. Back finishes the screen.
 */
package com.example.jmai.atys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.UserInfoBeans;
import com.example.jmai.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * VIP centre: shows the user's remaining VIP days from the user info and asks the server to pay
 * for VIP through GetVIP. Payment is a billing service; the answer's msg is shown as it comes.
 */
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.vip_center_back)
    RelativeLayout vipCenterBack;
    @BindView(R.id.vip_center_toolbar)
    Toolbar vipCenterToolbar;
    @BindView(R.id.vip_center_phone)
    TextView vipCenterPhone;
    @BindView(R.id.vip_center_state)
    TextView vipCenterState;
    @BindView(R.id.vip_center_pay)
    TextView vipCenterPay;
    /**
     * 0 when no "userId" is stored in the "config" preferences; the server then answers -8.
     */
    int userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initView() {
        super.initView();
        // Colours the status bar with color_main once the layout's views exist.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        // Read once here. The pay button later sends this cached value and does not read
        // preferences again.
        userId = sharedPreferences.getInt("userId", 0);
        getUserInfo(userId);
    }

    @OnClick({R.id.vip_center_back, R.id.vip_center_pay})
    public void onViewClicked(View view) {
        // Only the two ids wired in VipCenterActivity_ViewBinding reach this switch. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.vip_center_back:
                finish();
                break;
            case R.id.vip_center_pay:
                getVip(userId);
                break;
        }
    }

    /**
     * 200 shows the phone and the VIP days left, -8 opens LoginActivity and -111 shows the msg.
     */
    public void getUserInfo(int userId) {
        httpService.GetUsers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        UserInfoBeans userInfoBeans = JSON.parseObject(s, UserInfoBeans.class);
                        if (userInfoBeans.getState() == 200) {
                            vipCenterPhone.setText(userInfoBeans.getData().getPhone());
                            // Example: vipDay 30 shows "VIP会员 剩余30天". A value of 0 or below shows
                            // "未开通VIP会员" instead.
                            if (userInfoBeans.getData().getVipDay() > 0) {
                                vipCenterState.setText("VIP会员 剩余" + userInfoBeans.getData().getVipDay() + "天");
                            } else {
                                vipCenterState.setText("未开通VIP会员");
                            }
                        } else if (userInfoBeans.getState() == -8) {
                            // Login opens on top without finishing this screen, so it stays on the
                            // stack underneath.
                            startActivity(new Intent(VipCenterActivity.this, LoginActivity.class));
                        } else if (userInfoBeans.getState() == -111) {
                            // States other than 200, -8 and -111 leave both texts unchanged.
                            ToastUtils.toast(VipCenterActivity.this, userInfoBeans.getMsg());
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

    /**
     * 开通VIP. The answer's msg is shown whatever its state; on 200 the VIP state is read again.
     */
    public void getVip(int userId) {
        httpService.GetVIP(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Only state and msg are read from the pay answer; the new VIP days come
                        // from the profile request below.
                        DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                        ToastUtils.toast(VipCenterActivity.this, dataBeans.getMsg());
                        if (dataBeans.getState() == 200) {
                            // Uses the userId parameter that this call was given, which holds the
                            // same field value that onViewClicked passed in.
                            getUserInfo(userId);
                        } else if (dataBeans.getState() == -8) {
                            // A -8 answer gets both the toast with its msg above and the login
                            // screen.
                            startActivity(new Intent(VipCenterActivity.this, LoginActivity.class));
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
