/*
 * Drives the "mine" profile tab. It reads the stored user and shop ids from the "config"
 * preferences. When the tab becomes visible, it either shows the logged-out panel or fetches the
 * user's profile over HTTP and fills the logged-in panel. The fetched profile also sets the JPush
 * alias and tags through a Handler, which re-queues both after a timeout. Most menu rows open
 * other screens and send users whose stored user id is zero to login, while the recommend row
 * opens a WeChat share popup that dims the window until it is dismissed; a local broadcast re-runs
 * the whole load sequence.
 */
package com.example.jmai.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.jmai.R;
import com.example.jmai.atys.AboutActivity;
import com.example.jmai.atys.CollectActivity;
import com.example.jmai.atys.HelpActivity;
import com.example.jmai.atys.HistoryActivity;
import com.example.jmai.atys.LoginActivity;
import com.example.jmai.atys.MinePulishActivity;
import com.example.jmai.atys.NotifyActivity;
import com.example.jmai.atys.PersonalEdittingActivity;
import com.example.jmai.atys.PushDetailsType5Activity;
import com.example.jmai.atys.PushDetailsType6Activity;
import com.example.jmai.atys.SettingActivity;
import com.example.jmai.atys.StoreActivity;
import com.example.jmai.atys.VipCenterActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.UserInfoBeans;
import com.example.jmai.net.http.HttpConfig;
import com.example.jmai.utils.CustomDialog2;
import com.example.jmai.utils.PrefUtils;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.utils.WxShareUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class MineFragment extends BaseFragment {


    /**
     * ButterKnife fills these view fields from R.layout.fragment_mine, so each id must exist in
     * that layout.
     */
    @BindView(R.id.mine_icon)
    RoundedImageView mineIcon;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_go_login)
    TextView mineGoLogin;
    @BindView(R.id.mine_vipcenter)
    RelativeLayout mineVipcenter;
    @BindView(R.id.mine_editing)
    LinearLayout mineEditing;
    @BindView(R.id.mine_history)
    RelativeLayout mineHistory;
    @BindView(R.id.mine_collect)
    RelativeLayout mineCollect;
    @BindView(R.id.mine_notification)
    RelativeLayout mineNotification;
    @BindView(R.id.mine_not_login)
    RelativeLayout mineNotLogin;
    @BindView(R.id.mine_is_login)
    LinearLayout mineIsLogin;
    @BindView(R.id.mine_help)
    RelativeLayout mineHelp;
    @BindView(R.id.mine_toolbar)
    Toolbar mineToolbar;
    @BindView(R.id.mine_email)
    TextView mineEmail;
    @BindView(R.id.mine_phone)
    TextView minePhone;
    @BindView(R.id.mine_address)
    TextView mineAddress;
    @BindView(R.id.mine_kefu)
    RelativeLayout mineKefu;
    @BindView(R.id.mine_phone_kefu)
    TextView minePhoneKefu;
    @BindView(R.id.mine_about)
    RelativeLayout mineAbout;
    @BindView(R.id.mine_setting)
    RelativeLayout mineSetting;
    @BindView(R.id.mine_store)
    RelativeLayout mineStore;
    @BindView(R.id.mine_push)
    RelativeLayout minePush;
    @BindView(R.id.mine_recommend)
    RelativeLayout mineRecommend;
    @BindView(R.id.mine_vip)
    TextView mineVip;

    /**
     * A value of 0 means "not logged in" for userId and "no shop registered" for shopId, matching
     * the defaults used when the preference keys are missing.
     */
    int userId, shopId;
    SharedPreferences sharedPreferences;

    /**
     * Holds the last parsed profile response and is passed as an extra to the editing screen; it
     * stays null until the first response arrives.
     */
    UserInfoBeans userInfoBeans;
    String phone;



    /**
     * A new popup and share view are built each time the share popup opens, so these fields always
     * refer to the most recent one.
     */
    PopupWindow popupWindow;
    WxShareUtils wxShareUtils;
    View viewShare;
    /**
     * showTwoButtonDiaLog reads builder, so builder has to be assigned before that method is
     * called.
     */
    CustomDialog2.Builder builder;
    CustomDialog2 dialog;
    private BroadcastReceiver refreshReceiver;
    /**
     * Collects the subscription of each profile request so onDestroyView can dispose all of them
     * at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();


    }

    /**
     * Visibility, not creation, triggers the profile load, so the data is fetched again every time
     * the tab is shown to a logged-in user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The panel choice depends only on the userId read in initData or refresh; the network
            // result only fills the logged-in panel's fields.
            if (userId == 0) {
                mineIsLogin.setVisibility(View.GONE);
                mineNotLogin.setVisibility(View.VISIBLE);
            } else {
                getUserInfo(userId);


                mineNotLogin.setVisibility(View.GONE);
                mineIsLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("userId", 0);
        shopId = sharedPreferences.getInt("shopId", 0);
        phone = sharedPreferences.getString("phone", "");
        wxShareUtils = WxShareUtils.getInstance(getActivity());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mineToolbar);

    }

    @OnClick({R.id.mine_go_login, R.id.mine_vipcenter, R.id.mine_editing, R.id.mine_history, R.id.mine_collect, R.id.mine_notification, R.id.mine_help, R.id.mine_kefu, R.id.mine_about, R.id.mine_setting, R.id.mine_store, R.id.mine_push, R.id.mine_recommend})
    public void onViewClicked(View view) {

        // Most branches follow one rule: a userId of 0 opens LoginActivity, and any other value
        // opens the target screen; the call-service and recommend rows skip the login check.
        switch (view.getId()) {
            case R.id.mine_go_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.mine_vipcenter:
                //会员中心
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                } else {
                    startActivity(new Intent(getActivity(), VipCenterActivity.class));

                }
                break;
            case R.id.mine_editing:
                //个人信息
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), PersonalEdittingActivity.class);
                    intent.putExtra("userInfoBeans", userInfoBeans);
                    startActivity(intent);
                }
                break;
            case R.id.mine_history:
                //"我看过的"
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HistoryActivity.class));
                }
                break;
            case R.id.mine_collect:
                //"我的收藏"
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                }
                break;
            case R.id.mine_notification:
                //"消息通知"
                if (userId == 0) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NotifyActivity.class));
                }

                break;

            case R.id.mine_help:
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HelpActivity.class));
                }
                break;
            //拨打客服电话
            case R.id.mine_kefu:
                // Dials whatever number the service phone label currently shows, with surrounding
                // whitespace trimmed.
                takePhone(minePhoneKefu.getText().toString().trim());
                break;
            //关于我们
            case R.id.mine_about:
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AboutActivity.class));

                }

                break;
            //设置
            case R.id.mine_setting:

                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;

            //我的店铺
            case R.id.mine_store:
                // The ids are re-read here rather than taken from initData, because a login or
                // shop registration may have stored new values since the tab loaded.
                userId = sharedPreferences.getInt("userId", 0);
                shopId = sharedPreferences.getInt("shopId", 0);

                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //如果没有注册过店铺则跳转到注册页面
                    if (shopId == 0) {
                        // A fresh builder is created for each prompt so showTwoButtonDiaLog builds
                        // the dialog from a clean state.
                        builder = new CustomDialog2.Builder(getActivity());


                        // The left (positive) button opens PushDetailsType6Activity and the right
                        // (negative) button opens PushDetailsType5Activity; both close the dialog
                        // first.
                        showTwoButtonDiaLog("您还没有店铺\n请前往创建店铺❤", "合同户店铺", "本地店铺", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(), PushDetailsType6Activity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(), PushDetailsType5Activity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        startActivity(new Intent(getActivity(), StoreActivity.class));
                    }
                }
                break;
            case R.id.mine_push:
                //我的发布
                if (userId == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MinePulishActivity.class));
                }
                break;
            case R.id.mine_recommend:

                // Checks that the WeChat client is installed before building the popup, so the
                // share buttons are never shown when it is absent.
                if (!isWebchatAvaliable()) {
                    ToastUtils.toast(getActivity(), "请先安装微信");
                } else {
                    initPopupWindow();
                    // The order matters: initPopupWindow creates popupWindow and viewShare, which
                    // showAtLocation and then backgroundAlpha both use.
                    popupWindow.showAtLocation(viewShare, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.5f);

                }
                break;

        }
    }

    /**
     * Assigns the created dialog to the field so the button listeners can dismiss it later.
     */
    private void showTwoButtonDiaLog(String content, String leftbtn, String
            rightbtn, View.OnClickListener onClickListener, View.OnClickListener rightListener) {
        dialog = builder.setMessage(content)
                .setPositiveButton(leftbtn, onClickListener)
                .setNegativeButton(rightbtn, rightListener)
                .createTwoButtonDialog();
        dialog.show();
    }

    /**
     * Builds the share popup from dialog_share_layout and wires its three actions: share to a
     * chat, share to Moments, or copy a link.
     */
    private void initPopupWindow() {
        viewShare = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_layout, null);
        TextView wx = viewShare.findViewById(R.id.share_wx);
        TextView pyq = viewShare.findViewById(R.id.share_pyq);
        TextView url = viewShare.findViewById(R.id.share_url);
        // Full screen width and content height; because it is shown with Gravity.BOTTOM, it
        // appears as a bottom sheet.
        popupWindow = new PopupWindow(viewShare, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making it focusable and outside-touchable lets a tap outside or the back key dismiss it,
        // which then runs the dismiss listener set in backgroundAlpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        wx.setOnClickListener(view -> {
            // Both share buttons send the same title, text, URL and thumbnail from HttpConfig and
            // differ only in the WeChat scene.
            WxShareUtils.ShareContentWebpage shareContentWebpage = wxShareUtils.getShareContentWebpag(HttpConfig.SHARE_TITLE,
                    HttpConfig.SHARE_CONTENT, HttpConfig.SHARE_URL, R.mipmap.fenxiangzhuanyong);

            // WXSceneSession sends to a single chat, while the Moments button below uses
            // WXSceneTimeline.
            wxShareUtils.shareByWebchat(shareContentWebpage, SendMessageToWX.Req.WXSceneSession);
            popupWindow.dismiss();

        });
        pyq.setOnClickListener(view -> {

            WxShareUtils.ShareContentWebpage shareContentWebpage = wxShareUtils.getShareContentWebpag(HttpConfig.SHARE_TITLE,
                    HttpConfig.SHARE_CONTENT, HttpConfig.SHARE_URL, R.mipmap.fenxiangzhuanyong);
            wxShareUtils.shareByWebchat(shareContentWebpage, SendMessageToWX.Req.WXSceneTimeline);

            popupWindow.dismiss();

        });
        url.setOnClickListener(view -> {

            // Copies a fixed URI rather than HttpConfig.SHARE_URL, so changing the shared link
            // requires editing both places.
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            Uri uri = Uri.parse("http://www.app.example");
            ClipData clipData = ClipData.newUri(getActivity().getContentResolver(), "URI", uri);

            // 将ClipData内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.toast(getActivity(), "复制成功");
            popupWindow.dismiss();
        });
        // The colour is ARGB, so the alpha byte 0xb0 (176 of 255) makes the popup background a
        // roughly 69% opaque black.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
    }

    /**
     * Dims the whole activity window to bgAlpha (0.5 from both callers) and registers a dismiss
     * listener that restores full opacity, so popupWindow must already exist when this runs.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        // The listener is attached after the popup has been shown, but it still fires on the later
        // dismiss, whether the dismiss comes from a share action or a tap outside.
        popupWindow.setOnDismissListener(() -> {

            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            getActivity().getWindow().setAttributes(params);

        });
        // FLAG_DIM_BEHIND is added and never cleared here; only the alpha is reset on dismiss.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    //判断是否安装了微信客户端
    private boolean isWebchatAvaliable() {

        try {

            // getPackageInfo throws NameNotFoundException when the WeChat package is not
            // installed, so reaching the return below means it exists.
            getActivity().getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return false;

    }

    private void takePhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    public void getUserInfo(int userId) {
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because onNext writes directly to views.
        mActivity.httpService.GetUsers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering each subscription lets onDestroyView dispose it, so a
                        // response that arrives after the view is gone is not delivered to onNext.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Parses the raw JSON string with fastjson and keeps the result in
                        // userInfoBeans for the editing screen.
                        userInfoBeans = JSON.parseObject(s, UserInfoBeans.class);
                        // State 200 fills the panel and updates JPush, -111 shows the server's
                        // message, -8 sends the user to login, and any other state leaves the
                        // screen unchanged.
                        if (userInfoBeans.getState() == 200) {
                            if (userInfoBeans.getData() != null) {
                                //昵称
                                if (userInfoBeans.getData().getNickname().equals("")) {
                                    mineName.setText("请设置昵称");
                                } else {
                                    mineName.setText(userInfoBeans.getData().getNickname());
                                }

                                //电话
                                minePhone.setText("电话：" + userInfoBeans.getData().getPhone());
                                //邮箱
                                if (userInfoBeans.getData().getEmail() == null || userInfoBeans.getData().getEmail().equals("")) {
                                    mineEmail.setText("请设置邮箱");
                                } else {

                                    mineEmail.setText("邮箱：" + userInfoBeans.getData().getEmail());
                                }
                                //地址
                                if (userInfoBeans.getData().getAreaName() == null || userInfoBeans.getData().getAreaName().equals("")) {
                                    mineAddress.setText("请设置地址");
                                } else {

                                    mineAddress.setText("地址：" + userInfoBeans.getData().getAreaName());
                                }

                                //vip

                                if (userInfoBeans.getData().getVipDay() > 0) {
                                    // For example, a vipDay of 12 shows "剩余12天"; a value of 0 or
                                    // less hides the label instead.
                                    mineVip.setText("剩余" + userInfoBeans.getData().getVipDay() + "天");
                                } else {
                                    mineVip.setVisibility(View.GONE);
                                }

                                // Shows the bundled icon while the avatar loads; getActivity()
                                // must still be attached when Glide is called.
                                Glide.with(getActivity())
                                        .load(userInfoBeans.getData().getAvater())
                                        .placeholder(R.mipmap.icon)
                                        .into(mineIcon);
                            }
                            //动态设置jpush
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, sharedPreferences.getInt("userId", 0) + ""));
                            // Tags are added to the shared set, so repeated loads accumulate them;
                            // the HashSet drops duplicates, for example industry 3 and area 110
                            // become {"3", "110"} however often the profile is fetched.
                            if (userInfoBeans.getData() != null) {
                                tags.add(userInfoBeans.getData().getIndustryId() + "");
                                tags.add(userInfoBeans.getData().getAreaId() + "");
                            }
                            // Both updates go through mHandler, and the timeout retry in
                            // mAliasCallback reuses that same path.
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tags));
                        } else if (userInfoBeans.getState() == -111) {
                            ToastUtils.toast(getActivity(), userInfoBeans.getMsg());
                        } else if (userInfoBeans.getState() == -8) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    // Network or parse failures are swallowed, leaving whichever panel values were
                    // shown before.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Listens only on the in-process LocalBroadcastManager, for the CART_BROADCAST action.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册本地广播，收到刷新消息时刷新页面
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, @NonNull Intent intent) {
                //  响应广播
                if ("refresh".equals(intent.getStringExtra("data"))) {

                    // Each of the three extras is checked on its own, so an intent carrying
                    // "refresh" in more than one of them runs refresh more than once.
                    refresh();
                }
                if ("refresh".equals(intent.getStringExtra("dataSetting"))) {

                    refresh();
                }
                if ("refresh".equals(intent.getStringExtra("dataLogin"))) {
                    refresh();
                }

            }
        };
        // Registered here and unregistered in onDestroyView; if those two callbacks fall out of
        // step, the receiver could be registered twice or removed while missing.
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters first and then clears the disposables, so neither a broadcast nor an HTTP
        // response can reach the views after they are destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Replays the start-up sequence: initData re-reads the ids from preferences, and
     * setUserVisibleHint(true) then picks the panel and reloads the profile for a non-zero userId.
     */
    private void refresh() {


        initView();

        initData();
        getLayoutId();
        setUserVisibleHint(true);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Entering multi-window mode opens the share popup, following the same install check and
        // show-then-dim order as the recommend row.
        if (isInMultiWindowMode) {
            if (!isWebchatAvaliable()) {
                ToastUtils.toast(getActivity(), "请先安装微信");
            } else {
                initPopupWindow();
                popupWindow.showAtLocation(viewShare, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);

            }

        }
    }

    /**
     * The what codes that tell mHandler whether to set the alias or the tags.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * The shared tag set, filled by getUserInfo and read directly by the MSG_SET_TAGS branch.
     */
    Set<String> tags = new HashSet<>();
    /**
     * An anonymous Handler bound to the thread that creates the fragment, which is normally the
     * main thread, so JPush calls and delayed retries run there.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // For the alias message, msg.obj carries the user id as a string, for example
                    // "42" for a userId of 42.
                    JPushInterface.setAlias(getActivity(), (String) msg.obj, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    // Ignores msg.obj and sends the current contents of the tags field, so a
                    // delayed retry sends whatever tags exist at the moment it runs.
                    JPushInterface.setTags(getActivity(), tags, mAliasCallback);
                    break;

                default:
            }
        }
    };
    /**
     * One callback serves both the alias and the tag calls, so its result codes cannot tell which
     * of the two calls produced them.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    // On code 0 it logs the result and stores "success" under the "alias"
                    // preference key, which may be read elsewhere.
                    Log.e(RoundedDrawable.TAG, "TagAliasCallback success");
                    PrefUtils.setString(getActivity(), "alias", "success");
                    break;

                // A 6002 result re-queues both messages, not just the one that timed out, so a
                // single timeout repeats the alias and the tag update together.
                case 6002:
                    // 超时，60秒后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);


                    break;

                // Any code other than 0 or 6002 is dropped, with no retry and no preference
                // written.
                default:
            }


        }
    };
}
