/*
 * Shows the first page of one of eight listing categories, chosen by the infoSort argument, in an
 * XRecyclerView inside a LoadLayout that switches between content, empty and error views. initData
 * reads the arguments and the stored userId, then calls one list loader, and the retry button
 * repeats that same choice. Each list loader fetches a JSON string through mActivity.httpService,
 * parses it with fastjson, installs a new adapter and wires item taps to a matching detail loader.
 * The detail loader fetches by record id and userId and then opens a details screen or
 * VipCenterActivity. Every subscription joins one CompositeDisposable that onDestroyView clears.
 */
package com.example.jmai.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.newAdapter.AuctionListAdapter;
import com.example.jmai.adapters.newAdapter.BindingListAdapter;
import com.example.jmai.adapters.newAdapter.CarListAdapter;
import com.example.jmai.adapters.newAdapter.CompanyListAdapter;
import com.example.jmai.adapters.newAdapter.IndustryBuyListAdapter;
import com.example.jmai.adapters.newAdapter.IndustrySellListAdapter;
import com.example.jmai.adapters.newAdapter.PerSellListAdapter;
import com.example.jmai.adapters.newAdapter.WorkerListAdapter;
import com.example.jmai.atys.DetailsType1Activity;
import com.example.jmai.atys.DetailsType2Activity;
import com.example.jmai.atys.DetailsType3Activity;
import com.example.jmai.atys.DetailsType4Activity;
import com.example.jmai.atys.VipCenterActivity;
import com.example.jmai.base.BaseFragment;
import com.example.jmai.net.bean.AuctionDetailsBeans;
import com.example.jmai.net.bean.AuctionListBeans;
import com.example.jmai.net.bean.BindingDetailsBeans;
import com.example.jmai.net.bean.BindingListBeans;
import com.example.jmai.net.bean.CarListBeans;
import com.example.jmai.net.bean.CompanyListBeans;
import com.example.jmai.net.bean.IndustryBuyListBeans;
import com.example.jmai.net.bean.IndustrySellListBeans;
import com.example.jmai.net.bean.PerSellDetailsBeans;
import com.example.jmai.net.bean.PerSellListBeans;
import com.example.jmai.net.bean.WorkerDetailsBeans;
import com.example.jmai.net.bean.WorkerListBeans;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinePushFragment extends BaseFragment {
    /**
     * Receives an adapter from each successful list response; setAdapter replaces the previous
     * adapter rather than adding rows to it.
     */
    @BindView(R.id.mine_push_recycler)
    XRecyclerView minePushRecycler;
    /**
     * Sent as the page number by every list request. Nothing in this class changes it, so the
     * first load and each retry both ask for page 1.
     */
    int page=1;
    /**
     * Page size sent with every list request, so each list request asks for ten records.
     */
    int limit=10;
    /**
     * Selects the category, 1 to 8. initData reads it back from the arguments, and each retry tap
     * reads it again.
     */
    int infoSort;
    /**
     * Filled from the config preferences in initData and sent with every detail request. It is 0
     * when no userId was stored.
     */
    int userId;
    /**
     * Passed as the keyWord parameter by all eight list loaders. It may be null when getInstance
     * was given null.
     */
    String keyWords;
    /**
     * Area filter that every list request receives unchanged as its first argument.
     */
    String areasId;
    /**
     * Wraps the recycler. Each list response calls showContent, showEmpty or showError on it,
     * depending on the state and the record count.
     */
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    /**
     * Wired in initData to repeat the current category's list request with the same fields.
     */
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;
    /**
     * Holds every subscription made here, for list and detail requests alike. Because it is final,
     * onDestroyView always clears the same container that the callbacks added to.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MinePushFragment() {
        // Required empty public constructor
    }

    /**
     * These values are kept in the fields and in the arguments, which initData reads them back
     * from, so a fragment the system recreates keeps them. infoSort must be 1 to 8 for any request
     * to start; any other value loads nothing and leaves the content view showing.
     */
    public static MinePushFragment getInstance(int infoSort, String keyWords, String areasId) {
        MinePushFragment fragment = new MinePushFragment();
        fragment.infoSort = infoSort;
        fragment.keyWords=keyWords;
        fragment.areasId=areasId;
        Bundle args = new Bundle();
        args.putInt("infoSort", infoSort);
        args.putString("keyWords", keyWords);
        args.putString("areasId", areasId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets a vertical, non-reversed linear layout, so every adapter the loaders install later
     * lists its records from top to bottom.
     */
    @Override
    protected void initView() {
        super.initView();
        minePushRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Only delegates to super. Loading is not tied to visibility here; it starts from initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Restores the three values from the arguments, resets the load view and sends one list
     * request chosen by infoSort. It then wires the retry button to repeat that request.
     */
    @Override
    protected void initData() {
        super.initData();
        // Overwrites the fields set in getInstance with the argument values. getArguments() must
        // not be null, so the fragment has to be built through getInstance or be given the same
        // three keys some other way.
        infoSort = getArguments().getInt("infoSort");
        keyWords = getArguments().getString("keyWords");
        areasId = getArguments().getString("areasId");
        // Shows content before the request starts, so no earlier empty or error view stays up. The
        // response callback then picks the final state.
        loadlayout.showContent();
        // Read once here, and every later item tap uses this cached value. A userId stored after
        // initData runs is not seen until initData runs again.
        userId = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("userId",0);
        // Sorts 1 to 6 pass keyWords as keyWord, with auctionSort and biddingState empty.
        // Sorts 7 and 8 take one argument fewer and pass keyWords as their keyWord.
        if (infoSort==1)
        {
            initAuctionList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==2)
        {
            initCompanyList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==3){
            initPerSellList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==4)
        {
            initCarList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==5)
        {
            initIndustrySellList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==6)
        {
            initIndustryBuyList(areasId,page,limit,"","",keyWords);
        }else if (infoSort==7)
        {
            initBindingList(areasId,page,limit,keyWords,"");
        }else if (infoSort==8)
        {  initWorkerList(areasId,page,limit,keyWords,"");
        }
        // Repeats the same dispatch with the same fields. Unlike the first load, it does not call
        // showContent first, so the current empty or error view stays until the response arrives.
        // With infoSort outside 1 to 8 a tap does nothing.
        btnEmptyRetry.setOnClickListener(view -> {
            if (infoSort==1)
            {
                initAuctionList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==2)
            {
                initCompanyList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==3){
                initPerSellList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==4)
            {
                initCarList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==5)
            {
                initIndustrySellList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==6)
            {
                initIndustryBuyList(areasId,page,limit,"","",keyWords);
            }else if (infoSort==7)
            {
                initBindingList(areasId,page,limit,keyWords,"");
            }else if (infoSort==8)
            {  initWorkerList(areasId,page,limit,keyWords,"");
            }
        });

    }
    /**
     * The other seven list loaders follow the same pattern. The request runs on the io scheduler
     * and is handled on the main thread. The response state is mapped to a LoadLayout view, and a
     * new adapter is bound whose taps open the matching detail loader.
     */
    private void initAuctionList(String areas, int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        // subscribeOn moves the network call off the main thread. observeOn brings the callbacks
        // back to it, which matters because LoadLayout and the recycler are Android views and may
        // only be touched on the main thread.
        mActivity.httpService.GetAutionData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so that onDestroyView can cancel a response
                        // that would otherwise reach views that no longer exist.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String bean) {
                        // The whole response body arrives as one String and is parsed here into
                        // the list bean.
                        AuctionListBeans auctionListBeans = JSON.parseObject(bean, AuctionListBeans.class);
                        // Only state 200 is read for records. For example, state 200 with 3
                        // records shows content and 3 rows, while state 200 with 0 records shows
                        // the empty view over an empty adapter.
                        if (auctionListBeans.getState()==200)
                        {  final List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = auctionListBeans.getData().getRecords();
                            if (auctionBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            // Each response gets a new adapter that replaces the old one, so a
                            // retry shows the fresh page instead of appending to the previous
                            // rows.
                            final AuctionListAdapter adapter=new AuctionListAdapter(getActivity(),auctionBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new AuctionListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The listener captures the same list the adapter was built
                                    // from, so position indexes the tapped record directly.
                                    int id = auctionBeanList.get(position).getId();
                                    // The numeric id is turned into a String because the detail
                                    // request takes it that way. userId is the value cached in
                                    // initData.
                                    getAuctionDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if (auctionListBeans.getState()==-111)
                        {
                            loadlayout.showEmpty();
                        } else {
                            // Any other state, for example 500 or -100, shows the error view.
                            loadlayout.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself arrive here and show the same error view
                        // as an unexpected state.
                        loadlayout.showError();
                        // String.valueOf keeps Log.d from receiving a null message, so a Throwable
                        // without a message logs the text null.
                        Log.d("+++++Error++++++",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //竞拍资产详情
    private void getAuctionDetails(String id,int userId)
    {
        // State -100 opens VipCenterActivity with no extras, and state 200 opens
        // DetailsType1Activity carrying the parsed bean. Any other state, and any error, leaves
        // the user on the list with nothing changed.
        mActivity.httpService. GetAuctionDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked as well, so a detail response that arrives after onDestroyView is
                // dropped instead of starting an activity.
                disposables.add(d);
            }

            @Override
            public void onNext(String detailsJson) {
                AuctionDetailsBeans detailsBean = JSON.parseObject(detailsJson, AuctionDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else if (detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    // The bean itself travels as the extra under the key detailsAuction, so it has
                    // to fit one of putExtra's Serializable or Parcelable overloads.
                    intent.putExtra("detailsAuction", detailsBean);
                    intent.setClass(getActivity(), DetailsType1Activity.class);
                    startActivity(intent);
                }
            }

            // Failures are ignored: there is no view change and no log, so the tap simply produces
            // nothing.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same flow as initAuctionList against GetCompanyData, with the same argument order: areas,
     * page, limit, auctionSort, biddingState, keyWord.
     */
    private void initCompanyList(String areas,int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        mActivity.httpService.GetCompanyData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String json) {
                        CompanyListBeans companyListBeans = JSON.parseObject(json, CompanyListBeans.class);
                        // Same state mapping as the auction list. State 200 binds the records,
                        // with an empty list showing the empty view; -111 shows empty; any other
                        // state shows the error view.
                        if (companyListBeans.getState()==200) {
                            // A 200 response must include data and records, because size() is
                            // called on them directly.
                            final List<CompanyListBeans.DataBean.RecordsBean> companyList = companyListBeans.getData().getRecords();
                            if (companyList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final CompanyListAdapter adapter=new CompanyListAdapter(getActivity(),companyList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new CompanyListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped record's id goes to getCompanyDetails together
                                    // with the cached userId.
                                    int id = companyList.get(position).getId();
                                    getCompanyDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if (companyListBeans.getState()==-111)
                    {
                        loadlayout.showEmpty();
                    } else {
                        loadlayout.showError();
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike initAuctionList, a failure here only switches to the error view
                        // and is not logged.
                        loadlayout.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //公司转让详情
    private void getCompanyDetails(String id,int userId)
    {
        // Company details reuse AuctionDetailsBeans, the detailsAuction key and
        // DetailsType1Activity. That screen therefore receives the same bean type whether it was
        // opened from an auction record or a company record.
        mActivity.httpService. GetCompanyDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                AuctionDetailsBeans detailsBean = JSON.parseObject(details, AuctionDetailsBeans.class);
                // -100 is checked first and sends the user to VipCenterActivity instead of the
                // details. Only 200 reaches the details screen.
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else if ( detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    intent.putExtra("detailsAuction", detailsBean);
                    intent.setClass(getActivity(), DetailsType1Activity.class);
                    startActivity(intent);
                }
            }

            // Errors are dropped without any message, as in every detail loader in this class.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same six-argument request and state mapping as initAuctionList, against GetPerSellData.
     */
    private void initPerSellList(String areas,int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        mActivity.httpService.GetPerSellData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String json) {
                        PerSellListBeans perSellListBeans = JSON.parseObject(json, PerSellListBeans.class);
                        // Only a 200 response is read for records. -111 and every other state fall
                        // through to the empty and error branches below.
                        if (perSellListBeans.getState()==200)
                        {
                            final List<PerSellListBeans.DataBean.RecordsBean> recordsBeanList = perSellListBeans.getData().getRecords();
                            if (recordsBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final PerSellListAdapter adapter=new PerSellListAdapter(getActivity(),recordsBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The position reported by the adapter indexes
                                    // recordsBeanList, the list that adapter was built from.
                                    int id = recordsBeanList.get(position).getId();
                                    getPerSellDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if (perSellListBeans.getState()==-111)
                    {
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


    //个人挂卖详情
    public void getPerSellDetails(String id, int userId) {
        // Parses the response into PerSellDetailsBeans and opens DetailsType2Activity under the
        // key detailsPer. getIndustrySellDetails and getIndustryBuyDetails use the same bean, key
        // and activity.
        mActivity.httpService. GetPersonalSellDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                PerSellDetailsBeans detailsBean = JSON.parseObject(details, PerSellDetailsBeans.class);
                // A -100 state never reaches DetailsType2Activity; only state 200 does.
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else if ( detailsBean.getState()==200){
                    Intent intent = new Intent();
                    intent.putExtra("detailsPer", detailsBean);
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
     * Same pattern and argument order as initAuctionList, against GetCarData.
     */
    private void initCarList(String areas,int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        mActivity.httpService.GetCarData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String json) {
                        CarListBeans carListBean = JSON.parseObject(json, CarListBeans.class);
                        // getState is checked before getData, so only a 200 response is read for
                        // records.
                        if (carListBean.getState()==200)
                        {
                            final List<CarListBeans.DataBean.RecordsBean> recordsBeans = carListBean.getData().getRecords();
                            if (recordsBeans.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final CarListAdapter adapter = new CarListAdapter(getActivity(), recordsBeans);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped record's id and the cached userId go to
                                    // getCarDetails.
                                    int id = recordsBeans.get(position).getId();
                                    getCarDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else   if (carListBean.getState()==-111)
                    {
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


    //车辆详情
    private void getCarDetails(String id,int userId)
    {
        // Car details also parse into AuctionDetailsBeans and open DetailsType1Activity under
        // detailsAuction. This is the third path into that screen, after the auction and company
        // records.
        mActivity.httpService. GetCarDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                AuctionDetailsBeans detailsBean = JSON.parseObject(details, AuctionDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else  if ( detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    intent.putExtra("detailsAuction", detailsBean);
                    intent.setClass(getActivity(), DetailsType1Activity.class);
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
     * Same pattern as initAuctionList against GetIndustrySellData, with taps going to
     * getIndustrySellDetails.
     */
    private void initIndustrySellList(String areas,int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        mActivity.httpService.GetIndustrySellData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String bean) {
                        IndustrySellListBeans sellListBeans = JSON.parseObject(bean, IndustrySellListBeans.class);
                        if (sellListBeans.getState()==200)
                        {
                            final List<IndustrySellListBeans.DataBean.RecordsBean> sellBeanList = sellListBeans.getData().getRecords();
                            if (sellBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            // Built from sellBeanList, which the click listener also reads, so the
                            // adapter positions line up with the list.
                            final IndustrySellListAdapter adapter=new IndustrySellListAdapter(getActivity(),sellBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new IndustrySellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A position past the end of sellBeanList cannot come from
                                    // this adapter, because both share that one list.
                                    int id = sellBeanList.get(position).getId();
                                    getIndustrySellDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if (sellListBeans.getState()==-111)
                    {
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


    //产业出售详情
    public void getIndustrySellDetails(String id, int userId) {
        // Shares PerSellDetailsBeans, the detailsPer key and DetailsType2Activity with
        // getPerSellDetails.
        mActivity.httpService. GetIndustrySellDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                PerSellDetailsBeans detailsBean = JSON.parseObject(details, PerSellDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                } else if (detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    intent.putExtra("detailsPer", detailsBean);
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
     * Same pattern as initAuctionList against GetIndustryBuyData, with taps going to
     * getIndustryBuyDetails.
     */
    private void initIndustryBuyList(String areas,int page,int limit,String auctionSort,String biddingState,String keyWord)
    {
        mActivity.httpService.GetIndustryBuyData(areas,page,limit,auctionSort,biddingState,keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String bean) {
                        IndustryBuyListBeans buyListBeans = JSON.parseObject(bean, IndustryBuyListBeans.class);
                        if (buyListBeans.getState()==200)
                        {
                            // Records are only read after the 200 check. The same list backs both
                            // the adapter and the click listener below.
                            final List<IndustryBuyListBeans.DataBean.RecordsBean>buyBeanList = buyListBeans.getData().getRecords();
                            if (buyBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final IndustryBuyListAdapter adapter=new IndustryBuyListAdapter(getActivity(),buyBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new IndustryBuyListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The id is taken from the tapped record and sent as a String
                                    // together with the cached userId.
                                    int id = buyBeanList.get(position).getId();
                                    getIndustryBuyDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (buyListBeans.getState()==-111)
                    {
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
    //产业求购详情
    public void getIndustryBuyDetails(String id, int userId) {
        // The third detail loader that feeds DetailsType2Activity a PerSellDetailsBeans under
        // detailsPer.
        mActivity.httpService. GetIndustryBuyDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                PerSellDetailsBeans detailsBean = JSON.parseObject(details, PerSellDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else   if ( detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    intent.putExtra("detailsPer", detailsBean);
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
     * Five-argument variant: keyWord and amount follow limit, with no auctionSort or
     * biddingState.
     */
    private void initBindingList(String areas,int page,int limit,String keyWord,String amount )
    {
        // initData calls this with keyWords as keyWord and an empty amount. The state mapping
        // matches the other list loaders.
        mActivity.httpService.GetBindingData(areas,page,limit,keyWord,amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext( String bean) {
                        BindingListBeans biddingBeans = JSON.parseObject(bean, BindingListBeans.class);
                        // 200 binds the records, -111 shows the empty view and any other state
                        // shows the error view, the same as the six-argument loaders.
                        if (biddingBeans.getState()==200)
                        {
                            final List<BindingListBeans.DataBean.RecordsBean> biddingBeanList = biddingBeans.getData().getRecords();
                            if (biddingBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final BindingListAdapter adapter=new BindingListAdapter(getActivity(),biddingBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BindingListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = biddingBeanList.get(position).getId();
                                    // Taps go to GetBiddingDetailsData, the only detail loader
                                    // that opens DetailsType3Activity.
                                    GetBiddingDetailsData(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if (biddingBeans.getState()==-111)
                    {
                        loadlayout.showEmpty();
                    } else   {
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


    //竞价详情
    public void GetBiddingDetailsData(String id, int userId) {
        // Parses the response into BindingDetailsBeans. -100 opens VipCenterActivity as elsewhere,
        // and 200 opens DetailsType3Activity.
        mActivity.httpService.GetBindingDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                BindingDetailsBeans detailsBean = JSON.parseObject(details, BindingDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else if ( detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    // This screen gets its bean under the plain key details, unlike the keys used
                    // by the other three details screens.
                    intent.putExtra("details", detailsBean);
                    intent.setClass(getActivity(), DetailsType3Activity.class);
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
     * Same argument layout as initBindingList, with sortState in place of amount.
     */
    private void initWorkerList(String areas,int page,int limit,String keyWord,String sortState)
    {
        // initData calls this with keyWords as keyWord and an empty sortState.
        mActivity.httpService.GetWorkerData(areas,page,limit,keyWord,sortState).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String bean) {
                        WorkerListBeans workerListBean = JSON.parseObject(bean, WorkerListBeans.class);
                        if (workerListBean.getState()==200)
                        {
                            // A 200 response must include data and records here too, since size()
                            // is called on them directly.
                            final List<WorkerListBeans.DataBean.RecordsBean> workerBeanList = workerListBean.getData().getRecords();
                            if (workerBeanList.size()==0)
                            {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            final WorkerListAdapter adapter=new WorkerListAdapter(getActivity(),workerBeanList);
                            minePushRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new WorkerListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = workerBeanList.get(position).getId();
                                    // Taps go to getWorkerDetails, which opens
                                    // DetailsType4Activity.
                                    getWorkerDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else  if (workerListBean.getState()==-111)
                    {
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

    //挂卖工人详情
    public void getWorkerDetails(String id, int userId) {
        // Parses the response into WorkerDetailsBeans. -100 leads to VipCenterActivity and 200 to
        // DetailsType4Activity, the only loader that uses that screen.
        mActivity.httpService. GetWorkerDetails(id,userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String details) {
                WorkerDetailsBeans detailsBean = JSON.parseObject(details, WorkerDetailsBeans.class);
                if (detailsBean.getState()==-100)
                {  Intent intent=new Intent();
                    intent.setClass(getActivity(), VipCenterActivity.class);
                    startActivity(intent);
                }else if( detailsBean.getState()==200) {
                    Intent intent = new Intent();
                    // Passed under the key detailsWorker, so it has to fit one of putExtra's
                    // Serializable or Parcelable overloads.
                    intent.putExtra("detailsWorker", detailsBean);
                    intent.setClass(getActivity(), DetailsType4Activity.class);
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


    @Override
    public void onDestroyView() {
        // clear() disposes every pending list and detail request but, unlike dispose(), leaves the
        // container usable. If the fragment's view is created again, initData can then add new
        // subscriptions to it.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain mine_push_recycler, loadlayout and btn_empty_retry for the
        // bound fields above to resolve.
        return R.layout.fragment_mine_push;
    }


    /**
     * Overridden with an empty body, so this fragment does no immersion bar setup of its own.
     */
    @Override
    public void initImmersionBar() {

    }
}
