package com.example.jmai.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.SubTitleAdapter;
import com.example.jmai.atys.LoginActivity;
import com.example.jmai.atys.PushServiceActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.SubListBeans;
import com.gyf.immersionbar.ImmersionBar;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The subscriptions tab: the user's subscriptions (UserSubList) in SubTitleAdapter, and below
 * them the posts that the chosen subscription matches, shown by a MinePushFragment. The first
 * subscription is chosen when the list loads; tapping a row chooses another. "添加订阅" opens
 * PushServiceActivity, which broadcasts dataPush "refreshPush" when it is done.
 */
public class SubFragment extends BaseFragment {

    @BindView(R.id.sub_add)
    TextView subAdd;
    @BindView(R.id.sub_recycler)
    RecyclerView subRecycler;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;

    SharedPreferences sharedPreferences;
    /**
     * 0 means logged out: no list is requested and the empty view shows.
     */
    int userId;
    List<SubListBeans.DataBean.RecordsBean> recordsBeanList;
    BroadcastReceiver refreshReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        subRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        loadlayout.showContent();
    }

    @Override
    protected void initData() {
        super.initData();
        sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        loadSubList();
    }

    /**
     * Rereads userId, so a login or logout since the last load is seen.
     */
    private void loadSubList() {
        userId = sharedPreferences.getInt("userId", 0);
        if (userId == 0) {
            loadlayout.showEmpty();
            removePush();
        } else {
            initSubList(userId);
        }
    }

    /**
     * State 200 fills the list (an empty list shows the empty view), -111 shows the empty view and
     * any other state or a failed request the error view.
     */
    public void initSubList(int userId) {
        mActivity.httpService.UserSubList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        SubListBeans subListBeans = JSON.parseObject(s, SubListBeans.class);
                        if (subListBeans.getState() == 200) {
                            recordsBeanList = subListBeans.getData().getRecords();
                            SubTitleAdapter subTitleAdapter = new SubTitleAdapter(getActivity(), recordsBeanList);
                            // Set before the adapter, because the adapter attaches it only to rows
                            // bound after it is set.
                            subTitleAdapter.setOnItemClickLitener(new SubTitleAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    showPush(position);
                                }
                            });
                            subRecycler.setAdapter(subTitleAdapter);
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                                removePush();
                            } else {
                                loadlayout.showContent();
                                showPush(0);
                            }
                        } else if (subListBeans.getState() == -111) {
                            loadlayout.showEmpty();
                            removePush();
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
     * Shows the posts the subscription at position matches: its infoSort, keyword and area go to
     * a new MinePushFragment in sub_push_content.
     */
    private void showPush(int position) {
        SubListBeans.DataBean.RecordsBean record = recordsBeanList.get(position);
        MinePushFragment minePushFragment = MinePushFragment.getInstance(record.getInfoSort(),
                record.getKeyWord(), String.valueOf(record.getAreasId()));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.sub_push_content, minePushFragment)
                .commitAllowingStateLoss();
    }

    private void removePush() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.sub_push_content);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.sub_add, R.id.btn_empty_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_add:
                if (sharedPreferences.getInt("userId", 0) == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PushServiceActivity.class));
                }
                break;
            case R.id.btn_empty_retry:
                loadSubList();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reloads after a subscription is added or edited (dataPush), after login (dataLogin) and
        // after logout (dataSetting).
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refreshPush".equals(intent.getStringExtra("dataPush"))
                        || "refresh".equals(intent.getStringExtra("dataLogin"))
                        || "refresh".equals(intent.getStringExtra("dataSetting"))) {
                    loadSubList();
                }
            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The receiver reaches the views, so it lives only as long as they do.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
}
