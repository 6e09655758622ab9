/*
 * Runs the app's home screen. It picks a city from the saved "config" preferences or from a live
 * location fix, then requests home data that fills the banner and news marquee and supplies the
 * area id most shortcut buttons need. A parallel version request passes its result to a
 * main-thread Handler as message 111, which compares it with the installed version name and may
 * open an update dialog leading to an install-permission check and a download. A RadioGroup and a
 * ViewPager of three listing fragments track each other. A local broadcast can rerun setup, and
 * onDestroyView releases requests, receiver and location client.
 */
package com.example.jmai.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jmai.R;
import com.example.jmai.atys.AuctionActivity;
import com.example.jmai.atys.BiddingActivity;
import com.example.jmai.atys.BuyActivity;
import com.example.jmai.atys.CarActivity;
import com.example.jmai.atys.ContractActivity;
import com.example.jmai.atys.EnterpriseActivity;
import com.example.jmai.atys.LoginXYActivity;
import com.example.jmai.atys.PersonalActivity;
import com.example.jmai.atys.PlacesActivity;
import com.example.jmai.atys.PushActivity;
import com.example.jmai.atys.SearchActivity;
import com.example.jmai.atys.SellingActivity;
import com.example.jmai.atys.WorkerActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.HomeBeans;
import com.example.jmai.net.bean.VersionBeans;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.utils.GlideImageLoader;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.views.DragFloatActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_marquee)
    MarqueeView homeMarquee;
    @BindView(R.id.home_toolbar)
    Toolbar homeToolbar;
    @BindView(R.id.home_appbar)
    AppBarLayout homeAppbar;
    @BindView(R.id.home_location)
    TextView homeLocation;
    @BindView(R.id.freepush)
    DragFloatActionButton freepush;

    List<String> images = new ArrayList<>(); //banner资源列表

    /**
     * Headline texts for the marquee, filled from each news item's value1 in response order, so a
     * marquee position also indexes the matching news item in data.
     */
    List<String> info = new ArrayList<>();
    List<HomeBeans.DataBean.WebNewsBean> webNewsBeanList = new ArrayList<>();
    @BindView(R.id.home_rb_auction)
    RadioButton homeRbAuction;
    @BindView(R.id.home_rb_selling)
    RadioButton homeRbSelling;
    @BindView(R.id.home_rb_enterprise)
    RadioButton homeRbEnterprise;
    @BindView(R.id.home_rg)
    RadioGroup homeRg;
    @BindView(R.id.home_vp)
    ViewPager homeVp;
    private HomeFragmentAdapter mAdapter;
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    /**
     * Paging and sort arguments passed unchanged to every home-data request; sort is never
     * assigned here, so it stays at the int default 0.
     */
    int page = 1;
    int limit = 20;
    int sort;
    /**
     * Last parsed home-data response; stays null until the first response arrives, and every click
     * path that needs an area id checks it first.
     */
    HomeBeans data = null;
    /**
     * Parsed version response, written on the network callback and read later by the Handler when
     * it processes message 111.
     */
    VersionBeans versionBeans;
    /**
     * City shown in the toolbar; taken from the saved "areaName" and replaced on each successful
     * location fix.
     */
    String site;
    String infoWeb;
    /**
     * The "config" preferences; assigned in initData, so the location listener and onResume depend
     * on initData having already run.
     */
    SharedPreferences preferences;

    @BindView(R.id.home_publish)
    RelativeLayout homePublish; //发布
    @BindView(R.id.home_search)
    RelativeLayout homeSearch;  //搜索
    @BindView(R.id.home_places)
    ImageView homePlaces;   //竞价大厅
    @BindView(R.id.home_auction)
    RelativeLayout homeAuction; //拍卖
    @BindView(R.id.home_selling)
    RelativeLayout homeSelling; //转让
    @BindView(R.id.home_contract)
    ImageView homeContract;  //合同
    @BindView(R.id.home_bidding)
    RelativeLayout homeBidding;
    @BindView(R.id.home_worker)
    RelativeLayout homeWorker;
    @BindView(R.id.home_enterprise)
    RelativeLayout homeEnterprise;
    @BindView(R.id.home_personal)
    RelativeLayout homePersonal;
    @BindView(R.id.home_car)
    RelativeLayout homeCar;   //车摩
    @BindView(R.id.home_buy)
    RelativeLayout homeBuy;     //竞买
    @BindView(R.id.home_address)
    LinearLayout homeAddress;   //定位地址点击
    @BindView(R.id.marquee_layout)
    RelativeLayout marqueeLayout;
    AMapLocationClient mLocationClient;  //声明AMapLocationClient类对象
    /**
     * 城市
     */
    String strCity;
    /**
     * 县+区
     */
    String mDistrict;
    /**
     * 街道
     */
    String mStreet;
    /**
     * 门牌号
     */
    String mStreetNum;
    /**
     * 定位地址
     */
    String address;
    AMapLocationClientOption mLocationOption;
    Dialog dia;
    int oldCode;
    int newCode;
    String versionCode;
    String readMe;
    String download;
    /**
     * Main-thread handler that turns a successful version response into the update check; onStop
     * removes pending message 111 so no dialog opens while the screen is stopped.
     */
    Handler handlerHome;
    /**
     * Installed version name read in onResume; the Handler strips its dots to compare it with the
     * server version.
     */
    String oldName;

    private ReloadLocationDialog reloadLocationDialog;//定位失败对话框
    /**
     * Saved user id sent with each home-data request; defaults to 0 when none is stored.
     */
    int userId;
    /**
     * Local receiver registered in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Holds both network subscriptions; onDestroyView clears it, which disposes them but leaves
     * the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = location -> {
        // Each fix with error code 0 saves the city, province and coordinates, updates the label
        // and requests home data again. Because init turns off single-shot mode with a 2000 ms
        // interval, this can run every two seconds until the client is destroyed. Most getter
        // calls in the success branch throw their results away.
        if (null != location) {

            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                location.getLocationType();//获取当前定位结果来源
                location.getLatitude();//获取纬度
                location.getLongitude();//获取经度
                location.getAccuracy();//获取精度信息
                location.getAddress();    //地址
                location.getCountry();    //国家
                location.getProvince(); //省
                /*城市信息，去掉末尾的"市"字*/
                String city = location.getCity();
                // Removes a trailing 市 so the label and the request use the bare city name; for
                // example "西安市" becomes "西安", and a name without the suffix passes through
                // unchanged.
                strCity = city.endsWith("市") ? city.substring(0,city.length()-1) : city;
                mDistrict = location.getDistrict();       //城区
                mStreet = location.getStreet();           //街道
                mStreetNum = location.getStreetNum();     //门牌
                location.getCityCode();       //城市编码
                location.getAdCode();         //地区编码
                location.getAoiName();        //获取当前定位点的AOI信息
                location.getBuildingId();     //获取当前室内定位的建筑物Id
                location.getFloor();          //获取当前室内定位的楼层
                //获取定位时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.format(new Date(location.getTime()));

                address = location.getAddress();
                // Stores the city as "areaName", so onResume and the next initData read this value
                // instead of the earlier one.
                preferences.edit().putString("areaName", strCity).putString("Province", location.getProvince()).putString("jing_du", String.valueOf(location.getLongitude())).putString("wei_du", String.valueOf(location.getLatitude())).commit();
                Log.i("city",""+city);

                homeLocation.setText(strCity);
                site = strCity;
                // Requests home data for the new city with the current paging values, which
                // refreshes the banner, the marquee and the area id.
                getHomeData(strCity, page, limit, sort, userId);
            } else {  //定位错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Colors the status bar with the main color; onViewCreated then marks the toolbar as the title
     * bar so it sits below the status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Rebuilds the child fragment list and the version Handler; refresh calls this again, so both
     * are replaced on each broadcast refresh.
     */
    @Override
    protected void initView() {
        super.initView();
        initFragments();
        // Created on the calling thread's looper, so handleMessage runs on the thread that ran
        // initView.
        handlerHome = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what==111){
                    versionCode = versionBeans.getData().getAndroid_version().getValue1();
                    readMe=versionBeans.getData().getAndroid_version().getValue2().replace("\\n", "\n");
                    download = versionBeans.getData().getAndroid_download_url();
                    // Turns dotted versions into integers by deleting the dots; for example a
                    // server "2.1.0" becomes 210 and an installed "2.0.5" becomes 205, and 210 >
                    // 205 opens the update dialog. A name with non-digit characters left after
                    // removing the dots makes parseInt throw.
                    newCode = Integer.parseInt(versionCode.replace(".", ""));
                    int oldVersion = Integer.parseInt(oldName.replace(".", ""));
                    getActivity().getIntent().getBooleanExtra("showDialog", false);

                    // The dialog opens only when the server number is strictly greater; equal
                    // numbers show nothing.
                    if (newCode>oldVersion){
                        showDiaLog();
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Starts the version request before preferences are read, loads the saved city and user id,
     * builds the tab pager and wires marquee clicks. The update check does not use preferences, so
     * this order does not affect it.
     */
    @Override
    protected void initData() {
        super.initData();
        getVersion();
        // Every later preference read or write in this fragment depends on this assignment.
        preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        site=preferences.getString("areaName", "");
         //如果获取不到地址信息
        if (site == ""){

            // When no city is saved, waits 2000 ms before offering the relocation dialog;
            // isResumed skips it if the user has left the screen in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        initLocation("定位地址异常，重新获取定位");
                    }
                }
            }, 2000);

        }

        // Read after the location and home-data paths are set up; a location fix that lands
        // earlier would send the default 0.
        userId = preferences.getInt("userId", 0);
        initHomeTab();
        // Opens the tapped headline's link, taken from the news item's value2 at the same
        // position, in LoginXYActivity under the "lianjie" extra. Nothing happens before data
        // loads or when the item has no link.
        homeMarquee.setOnItemClickListener((position, textView) -> {
            if (data!=null){
                if (data.getData().getWebNews().get(position).getValue2()!=null) {
                    Intent intent = new Intent(getActivity(), LoginXYActivity.class);
                    intent.putExtra("lianjie", data.getData().getWebNews().get(position).getValue2());

                    startActivity(intent);
                }
            }

        });


    }

    /**
     * Shows the relocation dialog with the given message. Choosing reload starts a fresh location
     * client through init and then dismisses the dialog. onPause also dismisses it.
     */
    public void initLocation(String content){
        reloadLocationDialog = ReloadLocationDialog.newInstance(content);
        reloadLocationDialog.show(getChildFragmentManager(),"reloadLocationDialog");
        // The listener is set after show; the reference is stored in a field so the callback and
        // onPause can dismiss the same instance.
        reloadLocationDialog.setOnClickReloadLocation(new ReloadLocationDialog.OnClickReloadLocation() {
            @Override
            public void onClickReload() {
                init();
                reloadLocationDialog.dismiss();
            }
        });

    }


    /**
     * Runs after the view exists, so the bound toolbar is available for the status-bar offset.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), homeToolbar);
    }


    /**
     * Requests home data off the main thread and handles it on the main thread. A response with
     * state 200 replaces the banner images and headlines, restarts both widgets and saves version,
     * download, parent-area and readme values to preferences. Any other state keeps the new
     * response in data but leaves the widgets as they were.
     */
    private void getHomeData(String areaName, int page, int limit, int sort, int userId) {
        mActivity.httpService.GetHomeData(areaName, page, limit, sort, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroyView can cancel a request still running after the
                        // view is gone.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Assigned before the state check, so the click handlers read area ids
                        // from this response even when its state is not 200.
                        data = JSON.parseObject(s, HomeBeans.class);
                        if (data.getState() == 200) {
                            // Both lists are cleared first so repeated fetches, such as one per
                            // location fix, replace the old entries instead of adding to them.
                            images.clear();
                            info.clear();
//                             初始化banner
                            for (int i = 0; i < data.getData().getBanner().size(); i++) {
                                images.add(data.getData().getBanner().get(i));
                            }
                            // Called after the image list is filled, because the banner is given
                            // the list and started inside initBanner.
                            initBanner();
//                               初始化marquee
                            for (int i = 0; i < data.getData().getWebNews().size(); i++) {
                                info.add(data.getData().getWebNews().get(i).getValue1());
                            }
                            homeMarquee.startWithList(info);

                            // Each value is saved with its own commit, so four separate
                            // synchronous writes happen per successful response.
                            preferences.edit().putString("version_code", data.getData().getAndroid_version()).commit();
                            preferences.edit().putString("down_load", data.getData().getAndroid_download()).commit();
                            preferences.edit().putInt("parentId", data.getData().getArea().getParentId()).commit();
                            preferences.edit().putString("readMe", data.getData().getReadme()).commit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures are shown as a toast with the exception
                        // message; the previous data stays unchanged.
                        ToastUtils.toast(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets up the banner with the current image list, auto-play every 4000 ms and the default page
     * animation, then starts it. It is called again on every successful home-data response.
     */
    private void initBanner() {

        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setImages(images);
        homeBanner.setBannerAnimation(Transformer.Default);
        homeBanner.isAutoPlay(true);
        homeBanner.setDelayTime(4000);
        homeBanner.setIndicatorGravity(6);
        homeBanner.start();

        // Outline clipping needs API 21; the outline is rebuilt from the view's current size,
        // giving 10-pixel rounded corners that follow resizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });
            homeBanner.setClipToOutline(true);
        }
    }

    /**
     * The list order sets the page index, and initHomeTab's radio and page listeners expect
     * auction at 0, enterprise at 1 and selling at 2.
     */
    private void initFragments() {
        mFagments.clear();
        mFagments.add(InAcutionFragment.getInstance(1));//拍卖大厅
        mFagments.add(InEnterpriseFragment.getInstance(1));//企业大厅
        mFagments.add(InSellingFragment.getInstance(1));//转让大厅
    }

    /**
     * Connects pager and radio group in both directions: checking a button moves the pager, and
     * selecting a page checks the matching button and unchecks the other two. Position numbers
     * match the order in initFragments.
     */
    private void initHomeTab() {

        mAdapter = new HomeFragmentAdapter(getChildFragmentManager(), mFagments);
        homeVp.setAdapter(mAdapter);
        homeVp.setOffscreenPageLimit(4);//锁住
        // A radio id not handled in the switch leaves the current page as it is.
        homeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.home_rb_auction:
                    homeVp.setCurrentItem(0);
                    break;
                case R.id.home_rb_enterprise:
                    homeVp.setCurrentItem(1);
                    break;
                case R.id.home_rb_selling:
                    homeVp.setCurrentItem(2);
                    break;
            }
        });
        // Only onPageSelected does anything; the other two callbacks are empty.
        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:

                        homeRbAuction.setChecked(true);
                        homeRbEnterprise.setChecked(false);
                        homeRbSelling.setChecked(false);
                        break;
                    case 1:

                        homeRbAuction.setChecked(false);
                        homeRbEnterprise.setChecked(true);
                        homeRbSelling.setChecked(false);
                        break;
                    case 2:

                        homeRbAuction.setChecked(false);
                        homeRbEnterprise.setChecked(false);
                        homeRbSelling.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adapter over the three child fragments. getItem and getCount read the fragment's own list
     * rather than the constructor argument, but initHomeTab passes that same list, so both point
     * to one list.
     */
    class HomeFragmentAdapter extends FragmentPagerAdapter{

        List<Fragment> fragments;
        public HomeFragmentAdapter(@NonNull FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initFragments; the pager manages them through the
            // child fragment manager passed in initHomeTab.
            return mFagments.get(position);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }
    }



    /**
     * One handler for all shortcut buttons. Publish, search, places and contract open their
     * screens directly. The area-based shortcuts pass the area id from the last home-data response
     * as "areasId" and do nothing until a response exists. The address row reopens the relocation
     * dialog.
     */
    @OnClick({R.id.home_publish, R.id.home_bidding, R.id.home_personal, R.id.home_search, R.id.home_car, R.id.home_enterprise, R.id.home_places, R.id.home_contract, R.id.home_auction, R.id.home_selling, R.id.home_buy, R.id.home_worker, R.id.home_address, R.id.freepush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freepush://发布
                startActivity(new Intent(getActivity(), PushActivity.class));
                break;
            case R.id.home_publish://发布
                startActivity(new Intent(getActivity(), PushActivity.class));

                break;
            case R.id.home_enterprise://企业大厅
                // getArea comes from the parsed response, so a response whose data or area is
                // missing causes a crash here.
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), EnterpriseActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;
            case R.id.home_personal:
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), PersonalActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;
            case R.id.home_search://搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.home_places:
                startActivity(new Intent(getActivity(), PlacesActivity.class));
                break;
            case R.id.home_contract://合同
                startActivity(new Intent(getActivity(), ContractActivity.class));
                break;
            case R.id.home_address://定位更新
                // The dialog message depends only on whether a city is known; either way the
                // reload button calls init.
                if (site.isEmpty()||site.equals("")){
                    initLocation("定位地址异常，重新获取定位");
                }else {
                    initLocation("如地址有误，请重新获取定位");
                }
                break;

            case R.id.home_bidding://车摩竞价

                if (data!=null) {
                    Intent intent = new Intent(getActivity(), BiddingActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;
            case R.id.home_worker://人力资源
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), WorkerActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;
            case R.id.home_car://車摩

                if (data!=null) {
                    Intent intent = new Intent(getActivity(), CarActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }

                break;
            case R.id.home_buy://竞买
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), BuyActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;

            case R.id.home_auction://拍卖
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), AuctionActivity.class);
                    intent.putExtra("areasId", data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;

            case R.id.home_selling://转让
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), SellingActivity.class);
                    intent.putExtra("areasId",data.getData().getArea().getAreaId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Banner and marquee animate only while the fragment is started; onStop stops them.
     */
    @Override
    public void onStart() {
        super.onStart();
        homeBanner.startAutoPlay();
        homeMarquee.startFlipping();

    }

    /**
     * Stops animations and drops any pending update message, so a version response handled while
     * the screen is stopped shows no dialog.
     */
    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
        homeMarquee.stopFlipping();
        handlerHome.removeMessages(111);

    }

    private void initMarquee() {

    }

    /**
     * 高德定位
     */
    private void init() {

        // Destroys the previous client first, so repeated reloads leave only one client delivering
        // fixes to the listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // The listener is attached before the client starts, so the first fix already updates the
        // city.
        mLocationClient = new AMapLocationClient(getActivity());   //初始化定位
        mLocationClient.setLocationListener(mLocationListener);    //设置定位回调监听
        mLocationOption = new AMapLocationClientOption();          //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置请求超时时间,单位毫秒
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Builds the update dialog from versionCode and readMe set by the Handler, so it must run
     * after message 111 is processed. Closing only dismisses it; "update now" starts the
     * install-permission flow and then dismisses it.
     */
    public void showDiaLog() {
        dia = new Dialog(getActivity(), R.style.dialog);
        dia.setContentView(R.layout.diaolog_update);
        ImageView close = dia.findViewById(R.id.update_close);
        TextView versionCodeText = dia.findViewById(R.id.update_version_code);
        TextView readMeText = dia.findViewById(R.id.update_read_me);
        TextView updateNow = dia.findViewById(R.id.update_now);
        versionCodeText.setText("V"+versionCode);
        readMeText.setText(readMe);

        dia.setCanceledOnTouchOutside(true);
        // Moves the dialog window 40 pixels on the y axis before it is shown.
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        dia.show();
        close.setOnClickListener(v -> {
            dia.dismiss();
        });
        updateNow.setOnClickListener(v -> {
            setInstallPermission();
            if (dia.isShowing()) {
                dia.dismiss();
            }
        });
    }

    /**
     * Requests the server's version info. On state 200 it posts message 111 so the comparison and
     * dialog happen on the handler's thread. Errors are ignored, and no update check happens then.
     */
    private void getVersion() {
        mActivity.httpService.GetVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        versionBeans = JSON.parseObject(s, VersionBeans.class);
                        // A state other than 200 posts nothing, so no update prompt appears.
                        if (versionBeans.getState() == 200) {
                            Message message = new Message();
                            message.what = 111;
                            handlerHome.sendMessage(message);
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
     * Loads home data on every resume, using the saved city when one is known and "西安" otherwise,
     * and in that fallback leaves the toolbar label blank. It also reads the installed version
     * name that the Handler's comparison needs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When a city is known, the request uses the saved "areaName" while the label shows site;
        // these two differ only if site was changed without being saved.
        if (site!=null&&!site.equals("")) {
            getHomeData(preferences.getString("areaName",""), page, limit, sort, userId);
            homeLocation.setText(site);
        }else {
            getHomeData("西安", page, limit, sort, userId);
            homeLocation.setText("");
        }
        /*获取版本信息*/

        try {
            // If the package lookup fails, oldName keeps its previous value, which is null on a
            // first run.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            oldCode = packageInfo.versionCode;
            oldName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reruns setup after a broadcast: new fragment list and Handler, a new version request, a
     * reloaded city and user id, and a new adapter on the pager.
     */
    private void refresh() {
        initView();
        initData();
        setUserVisibleHint(true);
    }

    /**
     * Listens for the "android.intent.action.CART_BROADCAST" action on the local broadcast manager
     * only.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // Any of the "data", "dataLogin" or "dataSetting" extras equal to "refresh" triggers a
        // refresh. If several are set in one intent, refresh runs once for each.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                if ("refresh".equals(data)) {
                    refresh();
                }
                String dataLogin = intent.getStringExtra("dataLogin");
                if ("refresh".equals(dataLogin)) {
                    refresh();
                }
                String dataSetting = intent.getStringExtra("dataSetting");
                if ("refresh".equals(dataSetting)) {
                    refresh();
                }
            }
        };
        instance.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Unregisters the receiver, stops location updates and cancels running requests before the
     * view goes away, so no callback touches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Cancels the version checker's running tasks, such as a download started from the update
     * dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AllenVersionChecker.getInstance().cancelAllMission();
    }
    /**
     * 打开app详情
     */
    public static void launchAppDetail(Context context, String appPkg,
                                       String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the package names of all installed apps and checks whether the given name is among
     * them; if the list comes back null, the result is false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Tries a fixed list of store packages in order and opens the app's details page in the first
     * installed one, then returns.
     */
    public void goToMarket(Context context, String packageName) {
        List<String> appPackageName = new ArrayList<>();
        appPackageName.add("com.tencent.android.qqdownloader");
        appPackageName.add("com.baidu.appsearch");
        appPackageName.add("com.xiaomi.market");
        appPackageName.add("com.huawei.appmarket");
        appPackageName.add("com.oppo.market");
        appPackageName.add("com.taobao.appcenter");
        appPackageName.add("com.bbk.appstore");
        for (int i = 0; i < appPackageName.size(); i++) {
            if (isAvilible(context, appPackageName.get(i))) {
                launchAppDetail(context, packageName, appPackageName.get(i));
                return;
            } else {
                // Index 6 is the last of the seven entries, so this branch runs only when no
                // listed store is installed and then opens a web page. The code after the loop
                // also tries a generic market link in that case.
                if(i==6){
                    Uri uri = Uri.parse("https://blog.example/app");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }
        // Reached only when the loop found no installed store; a missing handler for the link is
        // caught and printed.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }
        /**
         * Two-button dialog and its builder; setInstallPermission creates the builder before
         * showTwoButtonDiaLog uses it, and the button listeners dismiss the stored dialog.
         */
        CustomDialog dialog;
        CustomDialog.Builder builder;

    /**
     * Starts the update download through the version checker, using the readme and download URL
     * from the version response. From API 26 on, if the app may not install packages, it first
     * asks the user through a two-button dialog. Confirming opens the settings screen, and
     * onActivityResult continues from there.
     */
    public void setInstallPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only from API 26 on must each app be allowed by the user to install packages;
            // earlier versions go straight to the download.
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();

            if (!b) {
                builder = new CustomDialog.Builder(getActivity());
                // Confirm leads to the settings screen with request code 10086; cancel only
                // dismisses the dialog and shows a toast.
                showTwoButtonDiaLog("当前无安装权限，请授权", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent();
                            dialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        ToastUtils.toast(getActivity(), "已取消安装");
                    }
                });
            } else {
                // Permission is already granted, so the download starts right away with the same
                // title, content and URL used elsewhere.
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create().setTitle("版本更新")
                                        .setContent(readMe)
                                        .setDownloadUrl(download)


                        )

                        .executeMission(getActivity());
            }
        } else {
            // Below API 26 no per-app install permission exists, so the download starts directly.
            AllenVersionChecker.getInstance().downloadOnly(UIData.create().setTitle("版本更新").setContent(readMe).setDownloadUrl(download)).executeMission(getActivity());
        }
    }

    /**
     * Opens the settings screen for this package's install permission; the request code 10086 is
     * what onActivityResult checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    /**
     * Checks the permission itself rather than the result code. The download starts only when the
     * request code is 10086 and installs are now allowed. Any other combination, including other
     * request codes reaching this fragment, shows the cancelled toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the settings screen answers RESULT_CANCELED even when the user allowed installs
        if (requestCode == 10086 && getActivity().getPackageManager().canRequestPackageInstalls()) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setTitle("版本更新")
                                    .setContent(readMe)
                                    .setDownloadUrl(download))
                    .executeMission(getActivity());
        } else {
            ToastUtils.toast(getActivity(), "已取消安装");
        }
    }


    /**
     * Needs builder to be assigned first; the built dialog is kept in the dialog field so the
     * button listeners can dismiss it.
     */
    private void showTwoButtonDiaLog(String content, String positive, String negative, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        dialog = builder
                .setMessage(content)
                .setPositiveButton(positive, confirmListener)
                .setNegativeButton(negative, cancelListener)
                .createTwoButtonDialog();
        dialog.show();

    }

    /**
     * Dismisses the relocation dialog when the fragment pauses; initData's delayed check can show
     * it again on a later start, and the address row always can.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (reloadLocationDialog!=null){
            reloadLocationDialog.dismiss();
        }

    }

    /**
     * Layout inflated by the base fragment; the bound views above must exist in it.
     */
    @Override
    public int getLayoutId() {

        return R.layout.fragment_home;
    }
}
