/*
 * Shows a paged list of local shops for one sort id, fetched through GetLocalShopList with the
 * saved area name and the longitude and latitude strings from the "config" preferences. initView
 * sets up the list, the refresh layout and the handler, then shows the loading state, and initData
 * sends the first page request. A first-page response replaces the adapter, while a load-more
 * response appends to it through adapter.add. Every subscription goes into one CompositeDisposable
 * that onDestroyView clears.
 */
package com.example.jmai.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.PlacesListAdapter;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.SlidingListBeans;
import com.example.jmai.views.XRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Sliding2Fragment extends BaseFragment {
    @BindView(R.id.sliding2_recycler)
    XRecyclerView sliding2Recycler;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    private SlidingListBeans slidingListBeans;
    private Handler mHandler;
    @BindView(R.id.auction_refreshLayout)
    SmartRefreshLayout Sliding2RefreshLayout;
    /**
     * One-based page index. onLoadMore increments it and onRefresh resets it to 1.
     */
    int page = 1;
    /**
     * Record count from the last successful first-page response. It stays 0 until one arrives, so
     * a load-more before then only ends with no more data (10 * 1 > 0).
     */
    int total;
    int limit = 10;
    int sortId;
    /**
     * Holds only the records of the latest response, because each response replaces it. The pages
     * are not accumulated here.
     */
    List<SlidingListBeans.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    PlacesListAdapter adapter;
    /**
     * Read once in initData and reused by every later request, while areaName is read again each
     * time.
     */
    String lng,lat;
    SharedPreferences sharedPreferences;
    String site;
    /**
     * Cleared in onDestroyView, which disposes pending requests so their callbacks no longer reach
     * released views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initData() {
        super.initData();
        // Requires the arguments bundle that getInstance sets.
        sortId = getArguments().getInt("sortId");
        sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Missing keys give empty strings, which are passed to the request as they are.
        lng = sharedPreferences.getString("jing_du", "");
        lat = sharedPreferences.getString("wei_du", "");
        String areaName = sharedPreferences.getString("areaName", "");
        // First request, with page 1 and limit 10.
        getLocalList(areaName, lng, lat, page, limit, sortId);
    }

    @Override
    protected void initView() {
        super.initView();
        sliding2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Refresh();
        mHandler = new Handler();
        // The loading state stays until the first response's onNext or onError replaces it.
        loadlayout.showLoading();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Disposes before super tears the view down, so late responses are dropped instead of
        // touching unbound views.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sliding2;
    }

    /**
     * sortId is set on this field and in the arguments, which initData reads it back from, so a
     * fragment the system recreates keeps it.
     */
    public static Sliding2Fragment getInstance(int sort) {
        Sliding2Fragment fragment = new Sliding2Fragment();
        fragment.sortId = sort;
        Bundle args = new Bundle();
        args.putInt("sortId", sort);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * One listener serves both gestures. Each waits 2000 ms on mHandler before sending its
     * request, so mHandler must already exist, which initView ensures.
     */
    public void Refresh() {
        Sliding2RefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        Sliding2RefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        Sliding2RefreshLayout.setEnableAutoLoadMore(true);//是否开启自动加载功能
        Sliding2RefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        Sliding2RefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        Sliding2RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With limit 10 and total 25, page 1 gives 10 < 25 and loads page 2. Then 20 < 25
                // loads page 3. Then 30 > 25 ends with no more data. With total 20, page 2 gives
                // 20 == 20 and also ends. The last two branches behave the same.
                if (limit * page < total) {
                    page++;
                    //模拟网络请求数据刷新
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The footer is finished before the request is even sent, so it stops
                            // while the data is still loading.
                            Sliding2RefreshLayout.finishLoadMore();
                            Log.i("====", "limit==================" + limit);
                            getLocalListMore(sharedPreferences.getString("areaName", ""), lng, lat, page, limit, sortId);
                        }
                    }, 2000);
                } else if (limit * page == total) {
                    Sliding2RefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (limit * page > total) {
                    Sliding2RefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting limit as well restores the first-page size the paging arithmetic in
                // onLoadMore assumes.
                page = 1;
                limit = 10;
                //模拟网络请求数据刷新
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Sliding2RefreshLayout.finishRefresh();
                        String areaName = sharedPreferences.getString("areaName", "");
                        getLocalList(areaName, lng, lat, page, limit, sortId);
                        // the adapter only exists after a successful first load
                        if (adapter != null) {
                            // This runs before the new getLocalList response arrives, so it shows
                            // whatever records the field holds now. The response then builds a new
                            // adapter anyway.
                            adapter.refresh(recordsBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Loads the first page: the request runs on the io scheduler and the callbacks run on the main
     * thread. A state of 200 sets total and shows the records, -111 shows the empty state, and any
     * other state or a thrown error shows the error state.
     */
    public void getLocalList(String City, String lng, String lat, int page, int limit, int sortId) {
        mActivity.httpService.GetLocalShopList(City, lng, lat, page, limit, sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Content is shown first, then each branch below sets the final state.
                        loadlayout.showContent();
                        slidingListBeans = JSON.parseObject(s, SlidingListBeans.class);
                        if (slidingListBeans.getState() == 200) {
                            total = slidingListBeans.getData().getTotal();
                            recordsBeanList = slidingListBeans.getData().getRecords();
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            sliding2Recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            // A new adapter replaces the old one, so after a refresh the
                            // previously appended pages are gone.
                            adapter = new PlacesListAdapter(getActivity(), recordsBeanList);
                            sliding2Recycler.setAdapter(adapter);
                        } else if (slidingListBeans.getState() == -111) {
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
     * Loads a later page with the same request. It does not update total, and it appends the
     * records to the existing adapter.
     */
    public void getLocalListMore(String City, String lng, String lat, int page, int limit, int sortId) {
        mActivity.httpService.GetLocalShopList(City, lng, lat, page, limit, sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        loadlayout.showContent();
                        slidingListBeans = JSON.parseObject(s, SlidingListBeans.class);
                        if (slidingListBeans.getState() == 200) {
                            recordsBeanList = slidingListBeans.getData().getRecords();
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            // adapter is set here: this request only fires when total is positive,
                            // and total is only set in the same branch that builds the adapter.
                            adapter.add(recordsBeanList);
                        } else if (slidingListBeans.getState() == -111) {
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


}
