/*
 * Shows one of four personal lists in a scrolling list, chosen by the TYPE argument: the user's
 * browse list, their collections, or their releases filtered by an isCheck flag of 1 or 0.
 * initData reads TYPE from the arguments and the user id from preferences, then calls one of three
 * loaders, and the retry button repeats that same choice. Each loader makes its request on an IO
 * thread, parses the JSON string on the main thread, and moves the LoadLayout between content,
 * empty and error states. Tapping a row either opens login or fetches details that lead to the VIP
 * center or a details screen. Every subscription goes into one CompositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.example.jmai.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.PerSellListAdapter;
import com.example.jmai.atys.DetailsType2Activity;
import com.example.jmai.atys.LoginActivity;
import com.example.jmai.atys.VipCenterActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.PerSellDetailsBeans;
import com.example.jmai.net.bean.PerSellListBeans;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InPerSellFragment extends BaseFragment {

    @BindView(R.id.in_persell_recycler)
    XRecyclerView inPersellRecycler;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;
    /**
     * Picks which list loads. Values other than 2, 3, 4 and 5 make both initData and the retry
     * button do nothing.
     */
    int TYPE;
    /**
     * page, limit and sort are passed unchanged to every list request and nothing here changes
     * them, so each request asks for page 1 with a limit of 10.
     */
    int page = 1;
    int limit = 10;
    int sort = 3;
    /**
     * Read from preferences in initData. A value of 0 means no stored user, and row taps then go
     * to login.
     */
    int userId;
    /**
     * Shared by every request made here. Clearing it in onDestroyView disposes pending requests,
     * so no late response touches views that have been torn down.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();



    /**
     * Only this factory sets TYPE. It keeps it in the arguments too, so initData reads it back when
     * the system rebuilds the fragment.
     */
    public static InPerSellFragment getInstance(int type) {
        InPerSellFragment inPersellFragment = new InPerSellFragment();
        inPersellFragment.TYPE = type;
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        inPersellFragment.setArguments(args);
        return inPersellFragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_per_sell;
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts in the content state. The first response then switches it to empty or error if
        // needed.
        loadlayout.showContent();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the arguments that getInstance sets. On a fragment created without them,
        // getArguments() returns null and this line throws.
        TYPE = getArguments().getInt("TYPE");
        SharedPreferences preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been saved under "config".
        userId = preferences.getInt("userId", 0);
        // 3: browse history, 2: collections, 4/5: releases (with isCheck 1/0)
        if (TYPE == 3) {
            setHistoryData(userId,sort,page,limit);
        }else if(TYPE == 2){
            getCollcet(userId,sort,page,limit);
        }else if(TYPE == 4){
            setReleaseData(userId,1,sort,page,limit);
        }else if(TYPE == 5){
            setReleaseData(userId,0,sort,page,limit);
        }
    }

    /**
     * Loads the user's browse list. On state 200 it installs a fresh adapter over the returned
     * records; state -111 shows the empty view, and any other state or a failed request shows the
     * error view.
     */
    public void setHistoryData(int userId,int sort, int page,int limit) {
        mActivity.httpService.userBrowseList(userId,sort, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroyView can dispose this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        PerSellListBeans beans = JSON.parseObject(s, PerSellListBeans.class);

                        if (beans.getState() == 200) {
                            List<PerSellListBeans.DataBean.RecordsBean> records = beans.getData().getRecords();
                            // An empty result shows the empty view, but the adapter is still
                            // installed below with the empty list.
                            if (records.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            // The layout manager and adapter are rebuilt on each response, so a
                            // retry replaces the list rather than appending to it.
                            inPersellRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            PerSellListAdapter adapter = new PerSellListAdapter(getActivity(), records);
                            inPersellRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Login is started when no user is stored, and then no
                                    // details request is sent.
                                    if(userId == 0){
                                        Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(toLogin);
                                        return;
                                    }
                                    // records is the list from this response, which is the same
                                    // list the adapter shows, so position indexes directly into
                                    // it.
                                    int id = records.get(position).getId();

                                    // The details endpoint takes the id as a String, so the int id
                                    // is converted first.
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if(beans.getState() == -111) {

                            // -111 is treated like an empty list rather than a failure.
                            loadlayout.showEmpty();
                        }else{
                            loadlayout.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here and show the error view, whose
                        // retry button calls onViewClicked.
                        loadlayout.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user's collections through userCollect. Parsing, state handling and row taps are
     * the same as in setHistoryData.
     */
    public void getCollcet( int userId,int sort, int page,int limit) {

        mActivity.httpService.userCollect(userId,sort, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        PerSellListBeans beans = JSON.parseObject(s, PerSellListBeans.class);

                        if (beans.getState() == 200) {
                            List<PerSellListBeans.DataBean.RecordsBean> records = beans.getData().getRecords();
                            if (records.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            inPersellRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            PerSellListAdapter adapter = new PerSellListAdapter(getActivity(), records);
                            inPersellRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if(userId == 0){
                                        Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(toLogin);
                                        return;
                                    }
                                    int id = records.get(position).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if(beans.getState() == -111) {

                            loadlayout.showEmpty();
                        }else{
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
     * Loads the user's releases. isCheck is passed straight to the request; initData and retry
     * pass 1 for TYPE 4 and 0 for TYPE 5.
     */
    public void setReleaseData(int userId,int isCheck,int sort, int page,int limit) {
        mActivity.httpService.UserRelease(userId,isCheck,sort, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        PerSellListBeans beans = JSON.parseObject(s, PerSellListBeans.class);

                        if (beans.getState() == 200) {
                            List<PerSellListBeans.DataBean.RecordsBean> records = beans.getData().getRecords();
                            if (records.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            inPersellRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            PerSellListAdapter adapter = new PerSellListAdapter(getActivity(), records);
                            inPersellRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if(userId == 0){
                                        Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(toLogin);
                                        return;
                                    }
                                    int id = records.get(position).getId();
                                    GetDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if(beans.getState() == -111) {

                            loadlayout.showEmpty();
                        }else{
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
     * Fetches one record's details. State -100 opens the VIP center, and state 200 opens
     * DetailsType2Activity carrying the parsed bean. Any other state, or a failure, leaves the
     * screen unchanged.
     */
    public void GetDetailsData(String id,int userId) {
        mActivity.httpService.GetPersonalSellDetails(id,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        PerSellDetailsBeans sellDetailsBeans = JSON.parseObject(s, PerSellDetailsBeans.class);
                        if (sellDetailsBeans.getState() == -100) {
                            Intent toVip = new Intent();
                            toVip.setClass(getActivity(), VipCenterActivity.class);
                            startActivity(toVip);
                        } else if (sellDetailsBeans.getState() == 200) {
                            Intent Details = new Intent();
                            // The whole parsed bean travels in the Intent under the key
                            // "detailsPer", for the details screen to read back.
                            Details.putExtra("detailsPer", sellDetailsBeans);
                            Details.setClass(getActivity(), DetailsType2Activity.class);
                            startActivity(Details);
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
     * Repeats initData's choice using the stored TYPE and userId, without rereading the arguments
     * or preferences.
     */
    @OnClick(R.id.btn_empty_retry)
    public void onViewClicked() {
        if (TYPE == 3) {
            setHistoryData(userId,sort,page,limit);
        }else if(TYPE == 2){
            getCollcet(userId,sort,page,limit);
        }else if(TYPE == 4){
            setReleaseData(userId,1,sort,page,limit);
        }else if(TYPE == 5){
            setReleaseData(userId,0,sort,page,limit);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the view, so pending callbacks are disposed
        // while the views still exist.
        disposables.clear();
        super.onDestroyView();
    }
}
