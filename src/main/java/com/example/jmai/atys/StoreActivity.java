/*
 * Shows the details and the record list of the shop whose id is saved as "shopId" in the "config"
 * preferences. Each onResume requests page 1 of 10 for that id. A reply with state 200 stores the
 * bean and its records and posts message 1 to a main-looper handler, which fills the header views
 * and builds the list. The stored bean is shared by that handler, the toolbar's edit item and the
 * share popup, and it stays null until the first 200 reply. The share item opens a bottom popup
 * that shares a link through WxShareUtils or copies it, after checking that the needed app is
 * installed. Requests are collected in a CompositeDisposable, which onDestroy clears together with
 * any pending message.
 */
package com.example.jmai.atys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.StoreAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.QuotationDetailsBeans;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.utils.WxShareUtils;
import com.example.jmai.views.XRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {
    @BindView(R.id.store_manager_toolbar)
    Toolbar storeManagerToolbar;
    @BindView(R.id.store_info_sort)
    TextView storeInfoSort;
    @BindView(R.id.store_shop_sort)
    TextView storeShopSort;
    @BindView(R.id.store_details_icon)
    RoundedImageView storeDetailsIcon;
    @BindView(R.id.store_details_name)
    TextView storeDetailsName;
    @BindView(R.id.store_details_account)
    TextView storeDetailsAccount;
    @BindView(R.id.store_details_address)
    TextView storeDetailsAddress;
    @BindView(R.id.store_details_contacts)
    TextView storeDetailsContacts;
    @BindView(R.id.store_details_phone)
    TextView storeDetailsPhone;
    @BindView(R.id.store_details_address2)
    TextView storeDetailsAddress2;
    @BindView(R.id.store_manager_gopush)
    RelativeLayout storeManagerGopush;
    @BindView(R.id.store_recycler)
    XRecyclerView storeRecycler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store;
    }

    /**
     * This field is set in initData, and onResume and the share links read it. It must therefore
     * be assigned before the first onResume.
     */
    SharedPreferences sharedPreferences;
    QuotationDetailsBeans quotationDetailsBeans;
    WxShareUtils wxShareUtils;
    /**
     * Each request's disposable is added here in onSubscribe, so one clear in onDestroy cancels
     * every request still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();

        setToolBar();
    }

    /**
     * Holds the records of the latest 200 reply. Each new reply replaces the list instead of
     * adding to it.
     */
    List<QuotationDetailsBeans.DataBean.QuiteInfoBean.RecordsBean> quiteInfoBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        wxShareUtils = WxShareUtils.getInstance(this);
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so returning from an editor or the release screen
        // reloads the data. If no shopId is saved, id 0 is sent.
        getShopDetails(1, 10, sharedPreferences.getInt("shopId", 0));
    }

    @Override
    protected void onDestroy() {
        // A reply that comes or waits in the handler after this would fill a destroyed screen.
        disposables.clear();
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * 设置标题栏
     */
    private void setToolBar() {
        //工具栏
        setTitle("");
        setSupportActionBar(storeManagerToolbar);
        //左上角导航按钮
        storeManagerToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //右上角菜单栏
        storeManagerToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    // When the app check fails, the method returns true after the toast, so the
                    // event is consumed and no popup is built.
                    case R.id.toolbar_fx:
                        if (!isWebchatAvaliable()) {
                            ToastUtils.toast(StoreActivity.this, "请先安装微信");
                            return true;
                        }
                        // A new popup and view are built on every tap. viewShare is only the
                        // anchor whose window token showAtLocation needs, and the popup sits at
                        // the bottom with no offset.
                        initPopupWindow();
                        popupWindow.showAtLocation(viewShare, Gravity.BOTTOM, 0, 0);
                        // Dims the screen to half opacity. The dismiss listener registered in
                        // backgroundAlpha restores full opacity.
                        backgroundAlpha(0.5f);

                        break;
                    // shopSort 0 opens the Type5 editor and any other value opens Type6. Both get
                    // the bean from the latest 200 response under "shopDetails".
                    case R.id.toolbar_bj:
                        //修改 (nothing to edit until a 200 reply has come)
                        if (quotationDetailsBeans == null) {
                            break;
                        }
                        if (quotationDetailsBeans.getData().getShopSort() == 0) {
                            //跳转会收站点店铺修改界面

                            intent = new Intent(StoreActivity.this, PushDetailsType5Activity.class);
                            intent.putExtra("shopDetails", quotationDetailsBeans);
                            startActivity(intent);
                        } else { //跳转合同企业修改页面
                            intent = new Intent(StoreActivity.this, PushDetailsType6Activity.class);
                            intent.putExtra("shopDetails", quotationDetailsBeans);
                            startActivity(intent);
                        }
                        break;
                }
                // Ids that match no case are also reported as handled.
                return true;
            }
        });

    }

    /**
     * 创建右上角点点点的菜单栏
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items inflated here carry the toolbar_fx and toolbar_bj ids that the toolbar
        // click listener handles.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return true;
    }

    /**
     * Fetches one page of shop details. Only state 200 stores the bean and records and posts
     * message 1; other states, errors and completion leave the screen as it is.
     */
    public void getShopDetails(final int pageNo, final int pageSize, final int id) {
        httpService.GetShopDetails(pageNo, pageSize, id)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering here, before any reply arrives, means onDestroy can still
                        // cancel a request that is in flight.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(String s) {
                        // Only a 200 response replaces the field, which the toolbar and share
                        // handlers read later; it stays null until the first one.
                        QuotationDetailsBeans beans = JSON.parseObject(s, QuotationDetailsBeans.class);
                        if (beans.getState() == 200) {
                            quotationDetailsBeans = beans;
                            // Only page 1 is ever requested here, so this list holds at most the
                            // first page. For example, a reply with 3 records replaces the list
                            // with those 3.
                            quiteInfoBeans = quotationDetailsBeans.getData().getQuiteInfo().getRecords();
                            // The views are filled in through the main-looper handler rather than
                            // here. Message 1 is the only code this handler acts on.
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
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

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The handler reads the field when it handles the message, not when the
                    // message was sent, so it always uses the latest stored bean. The click
                    // listener on the image reads the field again on each tap.
                    Glide.with(StoreActivity.this).load(quotationDetailsBeans.getData().getImgPath()).into(storeDetailsIcon);
                    storeDetailsIcon.setOnClickListener((view) -> {
                        Intent intent = new Intent(StoreActivity.this, BigImgActivity.class);
                        intent.putExtra("imgUrls", quotationDetailsBeans.getData().getImgPath());
                        startActivity(intent);
                    });
                    storeDetailsName.setText(quotationDetailsBeans.getData().getShopName());
                    storeDetailsAccount.setText(quotationDetailsBeans.getData().getShopIntro());
                    // A shopSort of 1 shows the contract label. Every other value, including 0,
                    // shows the local-site label.
                    if (quotationDetailsBeans.getData().getShopSort() == 1) {
                        storeInfoSort.setText("合同户");
                    } else {
                        storeInfoSort.setText("本地站点");
                    }
                    storeShopSort.setText(quotationDetailsBeans.getData().getIndustryName());
                    storeDetailsAddress.setText(quotationDetailsBeans.getData().getAreaName());
                    storeDetailsContacts.setText(quotationDetailsBeans.getData().getLinkMan());
                    storeDetailsPhone.setText(quotationDetailsBeans.getData().getPhone());
                    storeDetailsAddress2.setText(quotationDetailsBeans.getData().getAddress());

                    //店铺
                    storeRecycler.setLayoutManager(new LinearLayoutManager(StoreActivity.this));

                    storeRecycler.setAdapter(new StoreAdapter(StoreActivity.this, quiteInfoBeans));

                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.store_manager_gopush, R.id.store_details_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_details_phone:
                // Dials whatever number is shown at that moment, trimmed. Before the first reply
                // the text may be empty, which gives just "tel:".
                takePhone(storeDetailsPhone.getText().toString().trim());
                break;
            case R.id.store_manager_gopush:
                startActivity(new Intent(StoreActivity.this, ReleaseActivity.class));
                break;

        }
    }

    private void takePhone(String phone) {
        // This is the dial action, which opens the dialer with the number filled in and does not
        // place the call itself.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    PopupWindow popupWindow;
    View viewShare;

    private void initPopupWindow() {
        viewShare = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        TextView share_wx = viewShare.findViewById(R.id.share_wx);
        TextView share_pyq = viewShare.findViewById(R.id.share_pyq);
        TextView share_url = viewShare.findViewById(R.id.share_url);
        // The popup spans the full width and is only as tall as its content. It is made focusable
        // and outside-touchable below.
        popupWindow = new PopupWindow(viewShare,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        //分享到微信
        share_wx.setOnClickListener((view) -> {
            // The link carries the saved shopId and the current time in milliseconds, so each
            // share produces a different URL. This differs from the share_pyq handler only in the
            // last argument to shareByWebchat.
            // Before the first 200 reply there is no shop name to share.
            if (quotationDetailsBeans != null) {
                WxShareUtils.ShareContentWebpage shareContent = wxShareUtils.getShareContentWebpag(quotationDetailsBeans.getData().getShopName(), quotationDetailsBeans.getData().getShopIntro(), "http://api.shop-portal.example/shopDetail.html?shopId=" + sharedPreferences.getInt("shopId", 0) + "&timestamp=" + System.currentTimeMillis(), R.mipmap.fenxiangzhuanyong);
                wxShareUtils.shareByWebchat(shareContent, 0);
            }
            popupWindow.dismiss();
        });
        // This handler is the same as the share_wx handler except that it passes 1 instead of 0 as
        // the last argument to shareByWebchat.
        share_pyq.setOnClickListener((view) -> {
            if (quotationDetailsBeans != null) {
                WxShareUtils.ShareContentWebpage shareContent = wxShareUtils.getShareContentWebpag(quotationDetailsBeans.getData().getShopName(), quotationDetailsBeans.getData().getShopIntro(), "http://api.shop-portal.example/shopDetail.html?shopId=" + sharedPreferences.getInt("shopId", 0) + "&timestamp=" + System.currentTimeMillis(), R.mipmap.fenxiangzhuanyong);
                wxShareUtils.shareByWebchat(shareContent, 1);
            }
            popupWindow.dismiss();
        });
        // Copying the link needs only the saved shopId, not the bean, so it works even before the
        // first reply. Each copy holds a new timestamp.
        share_url.setOnClickListener((view) -> {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            Uri uri = Uri.parse("http://api.shop-portal.example/shopDetail.html?shopId=" + sharedPreferences.getInt("shopId", 0) + "&timestamp=" + System.currentTimeMillis());
            ClipData clipData = ClipData.newUri(getContentResolver(), "URI", uri);
            clipboard.setPrimaryClip(clipData);
            ToastUtils.toast(this, "复制成功");
            popupWindow.dismiss();
        });

        // The popup gets a translucent black background whose alpha byte is 0xb0, which is 176 of
        // 255. A background drawable is also what lets outside touches dismiss a PopupWindow on
        // older platform versions.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Sets the window alpha to the given value and registers a dismiss listener that restores 1.
     * popupWindow must already be built, which setToolBar ensures by calling initPopupWindow
     * first.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //    判断微信是否安装
    private boolean isWebchatAvaliable() {
        // getPackageInfo throws NameNotFoundException when the package is not installed. That case
        // maps to false, and finding the package maps to true.
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
