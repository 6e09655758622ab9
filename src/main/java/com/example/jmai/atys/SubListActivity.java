/*
 * Shows one of eight kinds of listing in a recycler, picked by an integer from 1 to 8, and opens a
 * detail screen when a row is tapped. initData reads the stored user id and the intent extras,
 * then loads the list that subListInfoSort names. When moduleSortId is nonzero it also requests
 * the user's subscription list; once that arrives, the handler finds the subscribed record whose
 * id is listId and loads that record's kind with its own area and words. Each loader runs its
 * httpService request on the io scheduler and parses the reply with fastjson on the main thread.
 * It sets the LoadLayout to empty, content or error from the reply's state and record count, then
 * installs a new adapter whose tap listener calls the matching details request with userId. A
 * details reply with state -100 opens VipCenterActivity, and one with state 200 opens one of four
 * detail activities carrying the parsed bean.
 */
package com.example.jmai.atys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.jmai.base.BaseActivity;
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
import com.example.jmai.net.bean.SubListBeans;
import com.example.jmai.net.bean.WorkerDetailsBeans;
import com.example.jmai.net.bean.WorkerListBeans;
import com.example.jmai.views.XRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * All loaders write to the same loadlayout and subListRecycler. Whichever response is handled last
 * decides which view state is shown and which adapter is installed.
 */
public class SubListActivity extends BaseActivity {
    @BindView(R.id.sub_list_back)
    RelativeLayout subListBack;
    @BindView(R.id.sub_list_toolbar)
    Toolbar subListToolbar;
    @BindView(R.id.sub_list_recycler)
    XRecyclerView subListRecycler;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * initData sets this button's click listener to rerun the load chosen by infoSort.
     */
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;
    /**
     * Shared display state for every request. initView starts it in the loading state, which stays
     * until some loader's reply or error calls showContent, showEmpty or showError.
     */
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    /**
     * Holds the last parsed subscription reply from initSubList; only its records are used
     * afterwards, through recordsBeanList.
     */
    SubListBeans subListBeans;
    /**
     * page and limit are sent unchanged with every list request, and nothing in this class changes
     * them, so each request asks for page 1 with 10 records.
     */
    int page = 1;
    int limit = 10;
    int position = 0;

    /**
     * Read from the "config" preferences in initData, with 0 when no value is stored. It is sent
     * with the subscription request, and the tap listeners read it when a row is tapped to pass it
     * to the details requests.
     */
    int userId;
    /**
     * Records of the last subscription reply, scanned by handleMessage for listId. It stays null
     * until initSubList gets a state 200 reply, and the handler message is only posted after it is
     * assigned.
     */
    List<SubListBeans.DataBean.RecordsBean> recordsBeanList;

    /**
     * Kind of list from the subListInfoSort extra, 0 when absent; initData and the retry listener
     * load nothing for 0 or for any value above 8.
     */
    int infoSort;
    /**
     * Search words from subListKeyWords. getStringExtra gives null when the extra is missing, and
     * that null is passed on to the request as is.
     */
    String keyWords;
    /**
     * The area id is turned into text because the list requests take it as a String; an extra of
     * 35 gives "35", and a missing extra gives "0" because getIntExtra defaults to 0 before the
     * conversion.
     */
    String areasId;
    /**
     * Id of the subscription record that handleMessage looks for in recordsBeanList; 0 when the
     * extra is absent.
     */
    int listId;
    String areaId;
    String keyWord;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sub_list;
    }

    /**
     * Runs the base setup and colours the status bar with color_main through ImmersionBar. It then
     * puts loadlayout in its loading state, so the list area shows progress until a loader
     * answers.
     */
    @Override
    protected void initView() {
        super.initView();
        //        设置沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        loadlayout.showLoading();
    }

    /**
     * Handles clicks bound by ButterKnife. Only the back view has a case, and it closes the
     * activity; a retry click reaching this method matches no case here.
     */
    @OnClick({R.id.sub_list_back, R.id.btn_empty_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_list_back:
                finish();
                break;

        }
    }


    /**
     * Sets up the data flow in order: the user id first, then the optional subscription request,
     * then the extras that drive the typed load, the recycler's layout manager and the retry
     * listener.
     */
    @Override
    protected void initData() {
        super.initData();
//        拿到userId
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
          // Private "config" preferences. A device with no stored user gets 0, and that 0 is sent
          // as is in the requests below.
          userId = sharedPreferences.getInt("userId", 0);
//        订阅的列表: only a push (moduleSortId) picks its list from it, and its empty or error view
//        must not cover the typed list that subListInfoSort loads
        if (getIntent().getIntExtra("moduleSortId", 0) != 0) {
            // Starting this before listId is read below works because the reply is delivered
            // through AndroidSchedulers.mainThread. Its onNext, and the handler message it sends,
            // run only after initData returns and listId is set.
            initSubList(userId);
        }
        Intent intent = getIntent();
        infoSort = intent.getIntExtra("subListInfoSort", 0);
        keyWords = intent.getStringExtra("subListKeyWords");
        areasId = String.valueOf(intent.getIntExtra("subListAreaId", 0));
        listId = intent.getIntExtra("listId", 0);
        // Set before any adapter is installed. RecyclerView lays out no rows without a layout
        // manager, and the loaders only call setAdapter.
        subListRecycler.setLayoutManager(new LinearLayoutManager(this));
//        按信息类型加载列表
        if (infoSort == 1) {
            // For types 1 to 6 the search words go in the last argument, with auctionSort and
            // biddingState left empty. For types 7 and 8 the words go in the keyWord argument and
            // amount or sortState is empty.
            initAuctionList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 2) {
            initCompanyList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 3) {
            initPerSellList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 4) {
            initCarList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 5) {
            initIndustrySellList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 6) {
            initIndustryBuyList(areasId, page, limit, "", "", keyWords);
        } else if (infoSort == 7) {
            initBindingList(areasId, page, limit, keyWords, "");
        } else if (infoSort == 8) {
            initWorkerList(areasId, page, limit, keyWords, "");
        }
          // Replaces any click listener already on the button and reruns only the typed load from
          // the current field values. It does not rerun initSubList, so a screen opened with
          // moduleSortId is reloaded by subListInfoSort, not by the subscription record.
          btnEmptyRetry.setOnClickListener(view -> {
                  //        重试时重新加载当前类型的列表
                  if (infoSort == 1) {
                      initAuctionList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 2) {
                      initCompanyList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 3) {
                      initPerSellList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 4) {
                      initCarList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 5) {
                      initIndustrySellList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 6) {
                      initIndustryBuyList(areasId, page, limit, "", "", keyWords);
                  } else if (infoSort == 7) {
                      initBindingList(areasId, page, limit, keyWords, "");
                  } else if (infoSort == 8) {
                      initWorkerList(areasId, page, limit, keyWords, "");
                  }
          });
    }

    /**
     * Requests the subscriptions of userId. A state 200 reply stores the records in
     * recordsBeanList and posts message 2, so handleMessage can pick the record and load its list.
     * A -111 state shows the empty view and any other state the error view; in those cases no
     * typed load follows.
     */
    public void initSubList(int userId) {
        httpService.UserSubList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
//                        加载完成
                        loadlayout.showContent();
//                        json字符串
                        subListBeans = JSON.parseObject(s, SubListBeans.class);
                        // 200 is the only state whose records are read and the only one that
                        // triggers the handler.
                        if (subListBeans.getState() == 200) {
                            recordsBeanList = subListBeans.getData().getRecords();
//                            如果没有词条
                            if (recordsBeanList.size() == 0) {
                                // An empty subscription list still posts the message below. The
                                // handler then finds no record with listId and uses the "record"
                                // extra instead.
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            //                            通知handler按传入的记录加载列表
                            Message msg = new Message();
                            msg.what = 2;
                            // The handler is on the main looper and this callback already runs
                            // there, so handleMessage runs on a later turn of the loop, after this
                            // onNext returns.
                            handler.sendMessage(msg);
                        } else if (subListBeans.getState() == -111) {
                            loadlayout.showEmpty();
                        } else {
                            loadlayout.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error view and posts no message, so the
                        // subscription path loads no list.
                        loadlayout.showError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //    实现拍卖信息的recycler列表
    private void initAuctionList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 1. The same parse, state and adapter steps repeat in the other seven loaders,
        // which differ only in the request, the bean and adapter types, and the details call made
        // on tap.
        httpService.GetAutionData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // onNext runs on the main thread because observeOn moves delivery there,
                        // so the parse and the view changes below happen on the UI thread.
                        AuctionListBeans auctionListBeans = JSON.parseObject(s, AuctionListBeans.class);
                        if (auctionListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = auctionListBeans.getData().getRecords();
                            // A state 200 reply with no records shows the empty view but still
                            // installs an empty adapter below, which clears any rows from an
                            // earlier load.
                            if (auctionBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            // A new adapter replaces whatever the recycler held, so rows from a
                            // previous kind or from the subscription load disappear.
                            AuctionListAdapter auctionListAdapter = new AuctionListAdapter(SubListActivity.this, auctionBeanList);
                            subListRecycler.setAdapter(auctionListAdapter);
                            auctionListAdapter.setOnItemClickListener(new AuctionListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // position is looked up in the list that was handed to this
                                    // adapter; tapping row 3 sends the id of
                                    // auctionBeanList.get(3) as text, so an id of 57 is sent as
                                    // "57".
                                    int id = auctionBeanList.get(position).getId();
                                    // userId is read from the field at tap time, not when the list
                                    // loaded.
                                    getAuctionDetails(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });

                        } else if (auctionListBeans.getState() == -111) {
                            // -111 maps to the empty view in every loader; all other states except
                            // 200 map to the error view.
                            loadlayout.showEmpty();
                        } else {
                            loadlayout.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadlayout.showError();
                        // String.valueOf logs the text "null" when the throwable carries no
                        // message, instead of passing null to Log.d.
                        Log.d("+++++Error++++++", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }
//    拍卖信息详情
    private void getAuctionDetails(String id, int userId) {
        // Fetches one auction's details for userId. A -100 state opens VipCenterActivity and a 200
        // state opens DetailsType1Activity; any other state, and any request error, leaves this
        // screen as it is.
        httpService.GetAuctionDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        AuctionDetailsBeans auctionDetailsBeans = JSON.parseObject(s, AuctionDetailsBeans.class);
                        if (auctionDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (auctionDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            // The parsed bean travels under "detailsAuction". getCompanyDetails
                            // and getCarDetails also open DetailsType1Activity with the same key
                            // and the same bean type.
                            intent.putExtra("detailsAuction",auctionDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType1Activity.class);
                            startActivity(intent);
                        }
                    }

                    // Failures change no view state and log nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    实现企业信息的那列表
    private void initCompanyList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 2, company records; a tap goes through getCompanyDetails.
        httpService.GetCompanyData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        CompanyListBeans companyListBeans = JSON.parseObject(s, CompanyListBeans.class);
                        if (companyListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<CompanyListBeans.DataBean.RecordsBean> companyList = companyListBeans.getData().getRecords();
                            if (companyList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            CompanyListAdapter companyListAdapter = new CompanyListAdapter(SubListActivity.this, companyList);
                            subListRecycler.setAdapter(companyListAdapter);
                            companyListAdapter.setOnItemClickListener(new CompanyListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The tapped row's id comes from companyList, the list this
                                    // adapter was built on.
                                    int id = companyList.get(position).getId();
                                    getCompanyDetails(String.valueOf(id), userId);
                                }


                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (companyListBeans.getState() == -111) {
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
     * Company details are parsed into AuctionDetailsBeans, not a company bean, and follow the same
     * -100 and 200 routing as getAuctionDetails.
     */
    private void getCompanyDetails(String id, int userId) {
        httpService.GetCompanyDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        AuctionDetailsBeans detailsBeans = JSON.parseObject(s, AuctionDetailsBeans.class);
                        if (detailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (detailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsAuction", detailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType1Activity.class);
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

    //    实现个人出售信息的那列表
    private void initPerSellList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 3, personal sale records; a tap opens DetailsType2Activity through
        // getPerSellDetails.
        httpService.GetPerSellData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        PerSellListBeans perSellListBeans = JSON.parseObject(s, PerSellListBeans.class);
                        if (perSellListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<PerSellListBeans.DataBean.RecordsBean> recordsBeanList = perSellListBeans.getData().getRecords();
                            // The local recordsBeanList declared just above hides the field of the
                            // same name, so this reply never changes the subscription records that
                            // handleMessage reads.
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            PerSellListAdapter perSellListAdapter = new PerSellListAdapter(SubListActivity.this, recordsBeanList);
                            subListRecycler.setAdapter(perSellListAdapter);
                            perSellListAdapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                //                            单机事件的监听器
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Reads the local list, not the subscription field, because of
                                    // that shadowing.
                                    int id = recordsBeanList.get(position).getId();
                                    getPerSellDetails(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (perSellListBeans.getState() == -111) {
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
     * Personal sale details are parsed into PerSellDetailsBeans and passed under "detailsPer" to
     * DetailsType2Activity. The industry sell and buy details use the same bean, key and screen.
     */
    public void getPerSellDetails(String id, int userId) {
        httpService.GetPersonalSellDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        PerSellDetailsBeans perSellDetailsBeans = JSON.parseObject(s, PerSellDetailsBeans.class);
                        if (perSellDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (perSellDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsPer", perSellDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType2Activity.class);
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


    //    实现货运车信息的那列表
    private void initCarList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 4 from CarListBeans; a tap goes through getCarDetails.
        httpService.GetCarData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        CarListBeans carListBeans = JSON.parseObject(s, CarListBeans.class);
                        if (carListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<CarListBeans.DataBean.RecordsBean> carBeanList = carListBeans.getData().getRecords();
                            if (carBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            CarListAdapter carListAdapter = new CarListAdapter(SubListActivity.this, carBeanList);
                            subListRecycler.setAdapter(carListAdapter);
                            carListAdapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = carBeanList.get(position).getId();
                                    getCarDetails(String.valueOf(id), userId);
                                }


                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (carListBeans.getState() == -111) {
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

    private void getCarDetails(String id, int userId) {
        httpService.GetCarDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Car details also parse into AuctionDetailsBeans and reuse the auction
                        // detail screen and key.
                        AuctionDetailsBeans carDetailsBeans = JSON.parseObject(s, AuctionDetailsBeans.class);
                        if (carDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (carDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsAuction", carDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType1Activity.class);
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

    //    实现立即出售信息的那列表
    private void initIndustrySellList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 5, industry sell records; a tap goes through getIndustrySellDetails.
        httpService.GetIndustrySellData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        IndustrySellListBeans industrySellListBeans = JSON.parseObject(s, IndustrySellListBeans.class);
                        if (industrySellListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<IndustrySellListBeans.DataBean.RecordsBean> sellBeanList = industrySellListBeans.getData().getRecords();
                            if (sellBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            IndustrySellListAdapter industrySellListAdapter = new IndustrySellListAdapter(SubListActivity.this, sellBeanList);
                            subListRecycler.setAdapter(industrySellListAdapter);
                            industrySellListAdapter.setOnItemClickListener(new IndustrySellListAdapter.OnItemClickListener() {
                                //                            单机事件的监听器
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = sellBeanList.get(position).getId();
                                    getIndustrySellDetails(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (industrySellListBeans.getState() == -111) {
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
     * Sends state -100 to VipCenterActivity and state 200 to DetailsType2Activity, the same route
     * getPerSellDetails uses, but through a different request.
     */
    public void getIndustrySellDetails(String id, int userId) {
        httpService.GetIndustrySellDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        PerSellDetailsBeans perSellDetailsBeans = JSON.parseObject(s, PerSellDetailsBeans.class);
                        if (perSellDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (perSellDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsPer", perSellDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType2Activity.class);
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

    //    实现立即求购信息的那列表
    private void initIndustryBuyList(String areasId, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        // Loads kind 6, industry buy records. Apart from the request, bean and adapter types, it
        // matches the kind 5 loader.
        httpService.GetIndustryBuyData(areasId, page, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        IndustryBuyListBeans industryBuyListBeans = JSON.parseObject(s, IndustryBuyListBeans.class);
                        if (industryBuyListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<IndustryBuyListBeans.DataBean.RecordsBean> buyBeanList = industryBuyListBeans.getData().getRecords();
                            if (buyBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            IndustryBuyListAdapter industryBuyListAdapter = new IndustryBuyListAdapter(SubListActivity.this, buyBeanList);
                            subListRecycler.setAdapter(industryBuyListAdapter);
                            industryBuyListAdapter.setOnItemClickListener(new IndustryBuyListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = buyBeanList.get(position).getId();
                                    getIndustryBuyDetails(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (industryBuyListBeans.getState() == -111) {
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
     * Same routing as getIndustrySellDetails, fed by GetIndustryBuyDetails.
     */
    public void getIndustryBuyDetails(String id, int userId) {
        httpService.GetIndustryBuyDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        PerSellDetailsBeans perSellDetailsBeans = JSON.parseObject(s, PerSellDetailsBeans.class);
                        if (perSellDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (perSellDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsPer", perSellDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType2Activity.class);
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

    //    实现招标信息的那列表
    private void initBindingList(String areasId, int page, int limit, String keyWord, String amount) {
        // The search words arrive in keyWord and amount is empty.
        httpService.GetBindingData(areasId, page, limit, keyWord, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Kind 7 replies parse into BindingListBeans. State handling matches the
                        // six-argument loaders, even though this request takes only area, page,
                        // limit, words and amount.
                        BindingListBeans bindingListBeans = JSON.parseObject(s, BindingListBeans.class);
                        if (bindingListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<BindingListBeans.DataBean.RecordsBean> biddingBeanList = bindingListBeans.getData().getRecords();
                            if (biddingBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            BindingListAdapter bindingListAdapter = new BindingListAdapter(SubListActivity.this, biddingBeanList);
                            subListRecycler.setAdapter(bindingListAdapter);
                            bindingListAdapter.setOnItemClickListener(new BindingListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A tap goes to GetBiddingDetailsData, which opens
                                    // DetailsType3Activity.
                                    int id = biddingBeanList.get(position).getId();
//                                调用详情借口的方法
                                    GetBiddingDetailsData(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (bindingListBeans.getState() == -111) {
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


    //    招标信息详情
    public void GetBiddingDetailsData(String id, int userId) {
        //                详情的接口
        httpService.GetBindingDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // These details parse into BindingDetailsBeans and go to
                        // DetailsType3Activity under the plain key "details"; state -100 still
                        // opens VipCenterActivity.
                        BindingDetailsBeans detailsBeans = JSON.parseObject(s, BindingDetailsBeans.class);
                        if (detailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (detailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("details", detailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType3Activity.class);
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


    //    实现招工信息的那个列表
    private void initWorkerList(String areasId, int page, int limit, String keyWord, String sortState) {
        // Like the binding list, the search words arrive in keyWord.
        httpService.GetWorkerData(areasId, page, limit, keyWord, sortState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Kind 8 replies parse into WorkerListBeans. The fifth request argument,
                        // sortState, is passed empty by both callers.
                        WorkerListBeans workerListBeans = JSON.parseObject(s, WorkerListBeans.class);
                        if (workerListBeans.getState() == 200) {
                            //                        拿到已经解析好的集合
                            List<WorkerListBeans.DataBean.RecordsBean> workerBeanList = workerListBeans.getData().getRecords();
                            if (workerBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }

                            //                        拿到适配器
                            WorkerListAdapter workerListAdapter = new WorkerListAdapter(SubListActivity.this, workerBeanList);
                            subListRecycler.setAdapter(workerListAdapter);
                            workerListAdapter.setOnItemClickListener(new WorkerListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int id = workerBeanList.get(position).getId();
                                    getWorkerDetails(String.valueOf(id), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (workerListBeans.getState() == -111) {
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
     * Worker details go under "detailsWorker" to DetailsType4Activity; kind 8 is the only kind
     * routed to that screen.
     */
    public void getWorkerDetails(String id, int userId) {
        httpService.GetWorkerDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        WorkerDetailsBeans workerDetailsBeans = JSON.parseObject(s, WorkerDetailsBeans.class);
                        if (workerDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(SubListActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (workerDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsWorker", workerDetailsBeans);
                            intent.setClass(SubListActivity.this, DetailsType4Activity.class);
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

    //    订阅列表加载后，按传入的订阅记录加载对应类型的列表
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so handleMessage runs on the UI thread and can change views
        // and start requests directly. As an instance field, it exists before initData can post to
        // it.
        @Override
        public void handleMessage(Message msg) {
            // Only initSubList posts what 2, and only after filling recordsBeanList; other
            // messages go straight to super.
            if (msg.what == 2) {
                Intent intent = getIntent();
                // Read again from the intent rather than a field. It is nonzero whenever this
                // branch is reached through initSubList, because initData calls initSubList only
                // in that case.
                int moduleSortId = intent.getIntExtra("moduleSortId", 0);
                // When moduleSortId is nonzero, the record is the subscription just loaded whose
                // id is listId; getInfoSort is called on it with no null check.
                SubListBeans.DataBean.RecordsBean record = (SubListBeans.DataBean.RecordsBean) intent.getSerializableExtra("record");
                // Every record is checked. If two share listId the later one wins, and if none
                // matches, record keeps the value of the "record" extra.
                for (SubListBeans.DataBean.RecordsBean bean : recordsBeanList) {
                    if (bean.getId() == listId) record = bean;
                }
                if (moduleSortId != 0) {
                    // Picks the loader by the record's own kind and ignores infoSort; a kind
                    // outside 1 to 8 matches no case, and nothing more loads.
                    switch (record.getInfoSort()) {
                        case 1:
                            // String.valueOf turns the record's area id into the text the request
                            // takes, and the record's words go in the last argument, as in the
                            // typed load.
                            initAuctionList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 2:
                            initCompanyList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 3:
                            initPerSellList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 4:
                            initCarList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 5:
                            initIndustrySellList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 6:
                            initIndustryBuyList(String.valueOf(record.getAreasId()), page, limit, "", "", record.getKeyWord());
                            break;
                        case 7:
                            // For kinds 7 and 8 the record's words go in the fourth argument,
                            // matching the calls in initData.
                            initBindingList(String.valueOf(record.getAreasId()), page, limit, record.getKeyWord(), "");
                            break;
                        case 8:
                            initWorkerList(String.valueOf(record.getAreasId()), page, limit, record.getKeyWord(), "");
                            break;
                    }
                }
            }
            // Every message, including what 2, is passed on to Handler's own handling after the
            // branch above.
            super.handleMessage(msg);
        }
    };

}
