/*
 * Shows a paged shop list for one sort id, using the area that area() picks from the "config"
 * preferences. initView loads those preferences, sets up the list and the refresh layout, and
 * creates the handler. area() reads sharedPreferences, so initView has to run before initData's
 * first request and before any gesture. A first-page response builds a new adapter, and each
 * load-more response appends to it. Subscriptions are not kept, so requests run to completion
 * regardless of the fragment's view.
 */
package com.example.jmai.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.ContractListAdapter;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Shows one sort id's shop list from GetContShopList, a page at a time. Every load asks for the
 * chosen areaId, else parentId.
 */
public class SlidingFragment extends BaseFragment {

    @BindView(R.id.sliding_recycler)
    XRecyclerView slidingRecycler;
    private SlidingListBeans slidingListBeans;
    private SharedPreferences sharedPreferences;
    /**
     * Holds only the latest response's records and is null until the first successful response.
     */
    List<SlidingListBeans.DataBean.RecordsBean> recordsBeanList;
    /**
     * One-based page index, incremented by onLoadMore and reset by onRefresh.
     */
    int page = 1;
    /**
     * Set only by a successful first-page response. It stays 0 before that, so load-more then ends
     * with no more data.
     */
    int total;
    int limit = 10;
    @BindView(R.id.auction_refreshLayout)
    SmartRefreshLayout slidingRefreshLayout;
    private Handler mHandler;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    int sortId;
    ContractListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();

        // Must be set before area() is called.
        sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        slidingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Refresh();
        mHandler = new Handler();
        // Starts in the content state. The first response switches to empty or error when needed.
        loadlayout.showContent();
    }

    /**
     * Sets sortId on the field only, and every request sends that value.
     */
    public static SlidingFragment getInstance(int id) {
        SlidingFragment fragment = new SlidingFragment();
        fragment.sortId = id;
        return fragment;
    }

    /**
     * Both gestures wait 2000 ms on mHandler before their request, and mHandler is created right
     * after this call.
     */
    public void Refresh() {
        slidingRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        slidingRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        slidingRefreshLayout.setEnableAutoLoadMore(true);//是否开启自动加载功能
        slidingRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        slidingRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        slidingRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With limit 10 and total 35, loads go on through page 4 (30 < 35), and then 40 >
                // 35 ends them. With total 30, page 3 gives 30 == 30 and also ends.
                if (limit * page < total) {
                    page++;
                    //模拟网络请求数据刷新
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The footer is finished before the request is sent.
                            slidingRefreshLayout.finishLoadMore();
                            Log.i("====", "limit==================" + limit);
                            // Loading more uses the same area as the first page.
                            getContListMore(area(), page, limit, sortId);
                        }
                    }, 2000);
                } else if (limit * page == total) {
                    slidingRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (limit * page > total) {
                    slidingRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The paging arithmetic restarts from page 1 of size 10.
                page = 1;
                limit = 10;
                //模拟网络请求数据刷新
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slidingRefreshLayout.finishRefresh();
                        // The same area as the first load. getContList is asynchronous and builds a
                        // new adapter when its response arrives. The lines below run before that,
                        // using whatever list the field holds now.
                        getContList(area(), page, limit, sortId);
                        // the adapter only exists after a successful first load
                        if (adapter != null) {
                            // If recordsBeanList is still null here, the adapter receives null.
                            adapter.refresh(recordsBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getContList(area(), page, limit, sortId);
    }

    /**
     * The area every load asks for. An areaId of 0, which is also the value for a missing key,
     * means parentId is used instead. parentId is 0 as well when missing.
     */
    private int area() {
        // With areaId 7 the result is 7. With areaId 0 and parentId 3 the result is 3.
        return sharedPreferences.getInt("areaId", 0) == 0 ? sharedPreferences.getInt("parentId", 0) : sharedPreferences.getInt("areaId", 0);
    }

    /**
     * The area() value arrives here as parentId. The callbacks run on the main thread. A state of
     * 200 shows the records, -111 shows the empty state, and any other state or an error shows the
     * error state.
     */
    public void getContList(int parentId, int page, int limit, int sortId) {
        mActivity.httpService.GetContShopList(parentId, page, limit, sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        SlidingListBeans slidingListBeans = JSON.parseObject(s, SlidingListBeans.class);
                        if (slidingListBeans.getState() == 200) {
                            total = slidingListBeans.getData().getTotal();
                            recordsBeanList = slidingListBeans.getData().getRecords();
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            slidingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            // Replacing the adapter drops any pages appended through
                            // getContListMore.
                            adapter = new ContractListAdapter(getActivity(), recordsBeanList);
                            slidingRecycler.setAdapter(adapter);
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
     * Fetches a later page. total is not updated here, and the records are appended to the current
     * adapter.
     */
    public void getContListMore(int parentId, int page, int limit, int sortId) {
        mActivity.httpService.GetContShopList(parentId, page, limit, sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        SlidingListBeans slidingListBeans = JSON.parseObject(s, SlidingListBeans.class);
                        if (slidingListBeans.getState() == 200) {
                            recordsBeanList = slidingListBeans.getData().getRecords();
                            if (recordsBeanList.size() == 0) {
                                // An empty later page switches the whole layout to its empty
                                // state.
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            // adapter exists here: this request needs a positive total, and total
                            // is only set where getContList builds the adapter.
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

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sliding;
    }

}
