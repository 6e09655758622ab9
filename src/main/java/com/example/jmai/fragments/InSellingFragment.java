/*
 * Shows one list of industry trade listings, chosen by the TYPE argument: home trade info for the
 * saved area, the user's collected items, browse history, or released items in one of two states.
 * initData reads the area name and user id from the "config" preferences and starts one request.
 * Each response is parsed with fastjson. On state 200 it switches the LoadLayout to its empty or
 * content view and installs a fresh adapter, whose item clicks lead either to login or to
 * GetDetailsData. GetDetailsData then opens the membership screen or the detail screen, depending
 * on the state it gets back. Every subscription goes into one CompositeDisposable, which
 * onDestroyView clears as it unregisters the local broadcast receiver.
 */
package com.example.jmai.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.IndustrySellListAdapter;
import com.example.jmai.adapters.newAdapter.IndustryTradeInfoAdapter;
import com.example.jmai.atys.DetailsType2Activity;
import com.example.jmai.atys.LoginActivity;
import com.example.jmai.atys.VipCenterActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.HomeBeans;
import com.example.jmai.net.bean.IndustrySellListBeans;
import com.example.jmai.net.bean.PerSellDetailsBeans;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InSellingFragment extends BaseFragment {
    @BindView(R.id.in_selling_recycler)
    XRecyclerView inSellingRecycler;
    /**
     * Selects the list to load: 1 is home trade info, 2 collected items, 3 browse history, and 4
     * and 5 released items with state 1 and 0; any other value starts no request.
     */
    int TYPE;
    /**
     * sort, page and limit are passed unchanged to every list request, both from initData and from
     * the retry button.
     */
    int sort = 5;
    int page = 1;
    int limit = 10;
    /**
     * Area name read from preferences in initData; only the home request uses it.
     */
    String site;
    SharedPreferences sharedPreferences;
    /**
     * User id from preferences, cached when initData runs; the click handlers treat 0 as not
     * logged in and open LoginActivity instead of the details.
     */
    int userId;
    CustomDialog.Builder builder;
    CustomDialog dialog;
    /**
     * Holds every request subscription so onDestroyView can dispose them together; clear leaves
     * the container usable, so requests made after the view is rebuilt can still be added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so onDestroyView can unregister the same instance that onActivityCreated registered.
     */
    BroadcastReceiver receiver;
    /**
     * TYPE is also put in the arguments, so a fragment the system rebuilds reads it back in
     * initData.
     */
    public static InSellingFragment getInstance(int type) {
        InSellingFragment inSellingFragment = new InSellingFragment();
        inSellingFragment.TYPE = type;
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        inSellingFragment.setArguments(args);
        return inSellingFragment;
    }
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_selling;
    }
    @Override
    protected void initData() {
        super.initData();
        // getArguments() must be non-null here, so the fragment has to be created through
        // getInstance or otherwise given arguments; a missing "TYPE" key yields 0, and then no
        // request is made.
        TYPE = getArguments().getInt("TYPE");
        // Needs the fragment attached, because getActivity() supplies the preferences.
        sharedPreferences = this.getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        site = sharedPreferences.getString("areaName", "");
        userId = sharedPreferences.getInt("userId",0);
        // onViewClicked repeats this same dispatch, so a new TYPE value has to be added in both
        // places.
        if (TYPE == 1) {
            // The home request is sent with a fixed type argument of 3, which is separate from the
            // fragment's TYPE.
            getHomeData(site, page, limit, 3,userId);

        }
        else if (TYPE == 3) {
            getHistory(userId, sort, page, limit);
        }
        else if (TYPE == 2) {
            getCollect(userId, sort, page, limit);

        }else if (TYPE==4){
            // Types 4 and 5 share one endpoint and differ only in the state argument, 1 or 0.
            setReleaseData(userId, 1, sort, page, limit);

        }else if (TYPE==5){
            setReleaseData(userId, 0, sort, page, limit);
        }

    }
    /**
     * Loads the home payload but shows only its industryTradeInfo records; the request runs on the
     * io scheduler and results arrive on the main thread, where loadlayout and the recycler may be
     * touched.
     */
    private void getHomeData(String area, int page, int limit, int type, int userId) {
        mActivity.httpService.GetHomeData(area, page, limit, type,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroyView can stop delivery once the bound views are
                        // cleared.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {

                        HomeBeans homeBeans = JSON.parseObject(result, HomeBeans.class);
                        // State 200 shows the records, -111 shows the empty view and any other
                        // state shows the error view; a failed request reaches onError, which also
                        // shows the error view.
                        if (homeBeans.getState() == 200) {
                            final List<HomeBeans.DataBean.IndustryTradeInfoBean.RecordsBeanXX> recordsBeans = homeBeans.getData().getIndustryTradeInfo().getRecords();

                            // For example, a state-200 reply with zero records shows the empty
                            // view, yet the adapter below is still installed with the empty list.
                            if (recordsBeans.size()==0){
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            // A new layout manager and adapter are built on every response, so a
                            // retry replaces the shown list instead of appending to it.
                            inSellingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            IndustryTradeInfoAdapter industryTradeInfoAdapter = new IndustryTradeInfoAdapter(getActivity(), recordsBeans);
                            inSellingRecycler.setAdapter(industryTradeInfoAdapter);

                            industryTradeInfoAdapter.setOnItemClickListener(new IndustryTradeInfoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    // Reads the id from preferences again at click time, so a
                                    // login completed after the list loaded takes effect without a
                                    // reload.
                                    int userId = sharedPreferences.getInt("userId", 0);
                                    if (userId==0){
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    // pos indexes the same list the adapter was built from; the
                                    // final local keeps it reachable from this listener.
                                    int id = recordsBeans.get(pos).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });

                        }else if (homeBeans.getState()==-111){
                            loadlayout.showEmpty();
                        }
                        else {
                            loadlayout.showError();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        loadlayout.showError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Fetches one listing's details and navigates by state: -100 opens the membership center and
     * 200 opens DetailsType2Activity. Any other state, or an error, leaves the screen unchanged.
     */
    public void GetDetailsData(String id,int userId){
        mActivity.httpService.GetIndustrySellDetails(id,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        PerSellDetailsBeans perSellDetailsBeans = JSON.parseObject(result, PerSellDetailsBeans.class);
                        if (perSellDetailsBeans.getState()==-100){
                            //去会员

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), VipCenterActivity.class);
                            startActivity(intent);


                        }else if (perSellDetailsBeans.getState()==200){

                            Intent intent = new Intent();
                            // putExtra with this bean compiles only if PerSellDetailsBeans is
                            // Serializable or Parcelable; the detail screen reads it back under
                            // the "detailsPer" key.
                            intent.putExtra("detailsPer",perSellDetailsBeans);
                            intent.setClass(getActivity(), DetailsType2Activity.class);
                            startActivity(intent);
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
     * Loads browse history; the parsing, view switching and click handling match getCollect and
     * setReleaseData, and only the endpoint differs.
     */
    private void getHistory(int userId, int sort, int page, int limit) {
        mActivity.httpService.userBrowseList(userId, sort, page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {

                        IndustrySellListBeans industrySellListBeans = JSON.parseObject(result, IndustrySellListBeans.class);
                        if (industrySellListBeans.getState() == 200) {
                            final List<IndustrySellListBeans.DataBean.RecordsBean> historyList = industrySellListBeans.getData().getRecords();

                            if (historyList.size()==0){
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }

                            inSellingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                            IndustrySellListAdapter industrySellListAdapter = new IndustrySellListAdapter(getActivity(), historyList);
                            inSellingRecycler.setAdapter(industrySellListAdapter);
                            industrySellListAdapter.setOnItemClickListener(new IndustrySellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    // Unlike the home list, this check uses the userId passed in
                                    // when the request was made, so it reflects the login state at
                                    // load time.
                                    if (userId==0){
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    int id = historyList.get(pos).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });

                        }else if (industrySellListBeans.getState()==-111){
                            loadlayout.showEmpty();
                        } else {
                            loadlayout.showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.showError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the collected list with the same handling as getHistory, through the userCollect
     * endpoint.
     */
    private void getCollect(int userId, int sort, int page, int limit) {
        mActivity.httpService.userCollect(userId, sort, page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {

                        IndustrySellListBeans industrySellListBeans = JSON.parseObject(result, IndustrySellListBeans.class);
                        if (industrySellListBeans.getState() == 200) {
                            final List<IndustrySellListBeans.DataBean.RecordsBean> historyList = industrySellListBeans.getData().getRecords();
                            if (historyList.size()==0){
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }

                            inSellingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                            IndustrySellListAdapter industrySellListAdapter = new IndustrySellListAdapter(getActivity(), historyList);
                            inSellingRecycler.setAdapter(industrySellListAdapter);
                            industrySellListAdapter.setOnItemClickListener(new IndustrySellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    if (userId==0){
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    int id = historyList.get(pos).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });

                        }else if (industrySellListBeans.getState()==-111){
                            loadlayout.showEmpty();
                        } else {
                            loadlayout.showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.showError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads the user's released items; state selects which set is returned, and size fills the
     * role that limit has in the other loaders.
     */
    public void setReleaseData(int userId,int state,int sort,int page,int size) {
        mActivity.httpService.UserRelease(userId, state, sort,page, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        IndustrySellListBeans industrySellListBeans = JSON.parseObject(result, IndustrySellListBeans.class);
                        if (industrySellListBeans.getState() == 200) {
                            final List<IndustrySellListBeans.DataBean.RecordsBean> releaseBeans = industrySellListBeans.getData().getRecords();

                            if (releaseBeans.size()==0){
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
// Reset on every response, as in the other loaders.
inSellingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                            IndustrySellListAdapter industrySellListAdapter = new IndustrySellListAdapter(getActivity(), releaseBeans);
                            inSellingRecycler.setAdapter(industrySellListAdapter);
                            industrySellListAdapter.setOnItemClickListener(new IndustrySellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos) {
                                    if (userId==0){
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        return;
                                    }
                                    int id = releaseBeans.get(pos).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });


                        }else if (industrySellListBeans.getState()==-111){
                            loadlayout.showEmpty();
                        }
                        else {
                            loadlayout.showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.showError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Runs when btnEmptyRetry is clicked and repeats initData's request for the current TYPE. It
     * uses the cached site and userId without reading preferences again.
     */
    @OnClick(R.id.btn_empty_retry)
    public void onViewClicked() {
        if (TYPE == 1) {
            getHomeData(site, page, limit, 3,userId);

        }
        else if (TYPE == 3) {
            getHistory(userId, sort, page, limit);
        }
        else if (TYPE == 2) {
            getCollect(userId, sort, page, limit);

        }else if (TYPE==4){
            setReleaseData(userId, 1, sort, page, limit);

        }else if (TYPE==5){
            setReleaseData(userId, 0, sort, page, limit);
        }
    }
    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through that same manager
     * inside the app reach this receiver; onDestroyView unregisters it, so each view creation
     * pairs with one teardown.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());//动态注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        broadcastManager.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        }, intentFilter);
    }

    @Override
    public void initImmersionBar() {

    }
    private void refresh() {    //刷新的方法
        initView();
        initData();
        getLayoutId();
        getHomeData(site, page, limit, 3,userId);


    }
    private void showTwoButtonDiaLog(String message,String okBtnText,String cancleBtnText,  View.OnClickListener okListener,  View.OnClickListener canceListener) {
        dialog = builder.setMessage(message)
                .setPositiveButton(okBtnText, okListener)
                .setNegativeButton(cancleBtnText, canceListener)
                .createTwoButtonDialog();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests before super.onDestroyView runs, so no late onNext reaches
        // views that are about to be released.
        disposables.clear();
        // Must receive the same receiver instance registered in onActivityCreated, and
        // getActivity() must still be non-null at this point.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }
}
