/*
 * Shows a server-fetched list of auction records that can be narrowed by industry, region, bidding
 * mode and a search keyword. The current filter lives in the fields areas, auctionSort,
 * biddingState and keyWord. Every dropdown tap, search Enter, retry, pull-to-refresh and load-more
 * sends these to initAuctionList. A successful reply is handed to a main-thread Handler, which
 * rebuilds the list adapter. initData starts the industry and first-level region requests and
 * builds the three dropdown panels, and a tapped list row fetches its details and opens a details,
 * VIP or login screen depending on the returned state.
 */
package com.example.jmai.atys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.dropdown.ConstellationAdapter;
import com.example.jmai.adapters.dropdown.GirdDropDownAdapter;
import com.example.jmai.adapters.dropdown.IndustryAdapter;
import com.example.jmai.adapters.newAdapter.AuctionListAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.AuctionDetailsBeans;
import com.example.jmai.net.bean.AuctionListBeans;
import com.example.jmai.net.bean.SelectCityBeans;
import com.example.jmai.net.bean.SelectIndustryBeans;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.views.MyGridview;
import com.example.jmai.views.XRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yyydjk.library.DropDownMenu;
import com.z.loadlayoutlibrary.LoadLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuctionActivity extends BaseActivity {
    @BindView(R.id.auction_back)
    RelativeLayout auctionBack;
    @BindView(R.id.auction_search)
    EditText auctionSearch;
    @BindView(R.id.auction_toolbar)
    Toolbar auctionToolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.auction_recycler)
    XRecyclerView auctionRecycler;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;
    @BindView(R.id.auction_refreshLayout)
    SmartRefreshLayout auctionRefreshLayout;

    CustomDialog dialog;
    CustomDialog.Builder builder;
    AuctionListAdapter adapter;
    /**
     * Replaced by the records of each successful list reply in handler; item clicks index into it
     * by position, so it must stay the list the current adapter shows.
     */
    List<AuctionListBeans.DataBean.RecordsBean> auctionBeanList = new ArrayList<>();
    /**
     * Last parsed list reply: written in onNext and read later by handler when message 1 arrives,
     * so the handler always uses whichever reply was parsed most recently.
     */
    AuctionListBeans autionBeans;

    /**
     * Read from the "config" preferences in onResume, defaulting to 0, and sent with every detail
     * request.
     */
    int userId;

    /**
     * page stays 1 throughout; load-more grows limit by 10 instead of advancing page, so each
     * request refetches from the first record. Example: after two load-mores the request asks for
     * page 1 with 30 rows.
     */
    int page = 1, limit = 10;

    /**
     * Index order matches the popupViews order built in initDropDownMenu (industry, region, mode);
     * setDropDownMenu pairs tabs and panels by index.
     */
    private String headers[] = {"分类不限", "全国", "竞价方式"};
    private ConstellationAdapter GridAdapter;
    private GirdDropDownAdapter cityAdapter;
    private GirdDropDownAdapter city2Adapter;
    MyGridview industryGrid;
    ListView cityList1;
    ListView cityList2;
    TextView sorts_Total;
    /**
     * areaName holds the name of the last tapped first-level region and becomes the tab text when
     * row 0 of the second region list is picked.
     */
    String areaName, auctionSort, biddingState, keyWord;
    String areas;
    /**
     * Grid position 0 maps to biddingState "0" and position 1 to "1" in the mode click listener.
     */
    private String[] modeList = {"现场竞价", "网络竞价"};
    private List<View> popupViews = new ArrayList<>();


    List<String> cityParentList = new ArrayList<>();
    List<String> cityChildList = new ArrayList<>();
    private IndustryAdapter sortAdapter;
    /**
     * Stays 0 in this class, so every setTabText that checks it picks the header text and reads no
     * list.
     */
    private int textPosition = 0;

    /**
     * These three lists are replaced wholesale by each successful choice reply; the click
     * listeners index them by row position, so rows and list entries must line up.
     */
    List<SelectIndustryBeans.DataBean> industryList = new ArrayList<>();
    List<SelectCityBeans.DataBean> city1List = new ArrayList<>();
    List<SelectCityBeans.DataBean> city2List = new ArrayList<>();
    /**
     * Created in onResume on the main thread, where it binds to the main looper; it delays the
     * refresh and load-more work by 2000 ms.
     */
    Handler mHandler;

    /**
     * Record count from the last successful list reply; onLoadMore compares it with limit.
     */
    int total;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auction;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // Loading stays visible until a list reply arrives; onNext then switches to content, and
        // handler chooses between empty and content.
        loadlayout.showLoading();


        // Retry resends the current filter with the current page and limit.
        btnEmptyRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
        });


    }


    /**
     * Builds the industry, region and mode panels, wires their click listeners and hands all three
     * to the menu; the industry grid and first region list get their adapters later from the
     * network replies.
     */
    private void initDropDownMenu() {

        //行业分类
        View industryView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        industryGrid = industryView.findViewById(R.id.constellation);
        sorts_Total = industryView.findViewById(R.id.item_count_total);
        // Clears the industry filter, highlights the total label and reloads with the remaining
        // filters.
        sorts_Total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText("全部");
                sorts_Total.setTextColor(Color.parseColor("#FF8A54"));
                auctionSort = null;
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
                dropDownMenu.closeMenu();
            }
        });

        // With textPosition 0 the header text is used, so industryList is not read here.
        dropDownMenu.setTabText(textPosition == 0 ? headers[0] : industryList.get(textPosition).getIndustryName());
        dropDownMenu.closeMenu();


        //城市
        View cityView = getLayoutInflater().inflate(R.layout.city_list_layout, null);
        cityList1 = cityView.findViewById(R.id.city_list1);
        cityList2 = cityView.findViewById(R.id.city_list2);
        cityList1.setDividerHeight(0);
        cityList2.setDividerHeight(0);
        dropDownMenu.setTabText(textPosition == 0 ? headers[1] : city2List.get(textPosition).getAreaName());


        //竞价方式
        View modeView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        MyGridview mode = modeView.findViewById(R.id.constellation);
        TextView mode_total = modeView.findViewById(R.id.item_count_total);
        mode_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biddingState = null;
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
                dropDownMenu.setTabText("全部");
                dropDownMenu.closeMenu();
            }
        });
        // GridAdapter is assigned here and used by the mode click listener to mark the checked
        // cell.
        mode.setAdapter(GridAdapter = new ConstellationAdapter(this, Arrays.asList(modeList)));
        dropDownMenu.setTabText(textPosition == 0 ? headers[2] : modeList[textPosition]);
        mode_total.setText("全部" + "(" + modeList.length + ")");
        dropDownMenu.closeMenu();


        // Adding order must match headers for setDropDownMenu.
        popupViews.add(industryView);
        popupViews.add(cityView);
        popupViews.add(modeView);


        // Unhighlights the total label, checks the cell, sets the tab text, stores that industry's
        // id as auctionSort and reloads. String.valueOf never returns null, so the second branch
        // runs. Example: a cell whose id is 12 sends auctionSort "12"; position 0 shows the header
        // text but still sends item 0's id.
        industryGrid.setOnItemClickListener((parent, view, position, id) -> {
            sorts_Total.setTextColor(Color.parseColor("#000000"));
            sortAdapter.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[0] : industryList.get(position).getIndustryName());
            if (String.valueOf(industryList.get(position).getId()) == null) {
                auctionSort = null;
                initAuctionList(areas, page, limit, null, biddingState, keyWord);
            } else if ((String.valueOf(industryList.get(position).getId()) != null)) {
                auctionSort = String.valueOf(industryList.get(position).getId());
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });


        // Row 0 clears areas and loads the whole country with page 1 and limit 10, then still
        // falls through and loads the second-level list for that row.
        cityList1.setOnItemClickListener((adapterView, view, i, l) -> {
            // Row 0's list is loaded at once with page 1 and limit 10, not the page and limit
            // fields.
            if (i == 0) {
                dropDownMenu.setTabText("全国");
                dropDownMenu.closeMenu();
                areas = null;
                initAuctionList(null, 1, 10, auctionSort, biddingState, keyWord);
            }
            // The tapped position is passed on so initCity2List can mark this row as checked once
            // its reply arrives.
            int areaId = city1List.get(i).getAreaId();
            areaName = city1List.get(i).getAreaName();
            initCity2List(areaId, 2, i);
            cityList2.setVisibility(View.VISIBLE);
        });

        // Row 0 shows the parent region's name as the tab text, other rows show their own name. An
        // areaId of 0 clears areas; any other id becomes the areas filter, e.g. areaId 25 sends
        // "25".
        cityList2.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i == 0) {
                // Inside this branch i is 0, so the ternary always shows areaName.
                dropDownMenu.setTabText(i == 0 ? areaName : headers[1]);
            } else {
                dropDownMenu.setTabText(i == 0 ? headers[1] : city2List.get(i).getAreaName());
                cityList2.setVisibility(View.VISIBLE);
            }

            if (city2List.get(i).getAreaId() == 0) {
                areas = null;
                initAuctionList(null, page, limit, auctionSort, biddingState, keyWord);
            } else {

                areas = String.valueOf(city2List.get(i).getAreaId());
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();

        });


        // Position 0 sends "0", position 1 sends "1", and any other position sends an empty
        // string; with two modes only 0 and 1 occur.
        mode.setOnItemClickListener((parent, view, position, id) -> {
            GridAdapter.setCheckItem(position);

            dropDownMenu.setTabText(position == 0 ? headers[2] : modeList[position]);
            if (position == 0) {
                biddingState = String.valueOf(0);
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);

            } else if (position == 1) {
                biddingState = String.valueOf(1);
                initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);

            } else {
                biddingState = "";
                initAuctionList(areas, page, limit, auctionSort, "", keyWord);
            }

            dropDownMenu.closeMenu();
        });


        // An empty, centered TextView serves as the menu's content view; the list itself lives
        // outside the menu in the layout.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Pairs each header with the panel at the same index.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }


    //获取行业分类信息
    public void initTradeList(int parentId) {
        // Fetches the industries under parentId with the reply observed on the main thread. State
        // 200 replaces industryList, shows its size in the total label, e.g. 8 industries gives
        // "(8)", and installs a new IndustryAdapter; other states and errors change nothing.
        httpService.GetTradeChoose(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBody) {
                        SelectIndustryBeans industryBeans = JSON.parseObject(responseBody, SelectIndustryBeans.class);
                        if (industryBeans.getState() == 200) {
                            industryList = industryBeans.getData();
                            dropDownMenu.setTabText(textPosition == 0 ? headers[0] : industryList.get(textPosition).getIndustryName());
                            sorts_Total.setText("全部" + "(" + industryList.size() + ")");
                            sortAdapter = new IndustryAdapter(AuctionActivity.this, industryList);
                            industryGrid.setAdapter(sortAdapter);

                        } else {
                            int state = industryBeans.getState();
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

    public void initCity1List(int parentId, int level) {
        // State 200 replaces city1List, appends each name to cityParentList without clearing it,
        // and installs cityAdapter; state -111 toasts the server message. cityAdapter must exist
        // before initCity2List runs, which holds because the first list has no rows to tap until
        // this adapter is set.
        httpService.GetCityChoose(parentId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBody) {
                        SelectCityBeans cityBeans = JSON.parseObject(responseBody, SelectCityBeans.class);
                        if (cityBeans.getState() == 200) {
                            city1List = cityBeans.getData();
                            for (int i = 0; i < city1List.size(); i++) {
                                cityParentList.add(city1List.get(i).getAreaName());

                            }
                            cityAdapter = new GirdDropDownAdapter(AuctionActivity.this, city1List);
                            cityList1.setAdapter(cityAdapter);
                        } else if (cityBeans.getState() == -111) {
                            ToastUtils.toast(AuctionActivity.this, cityBeans.getMsg());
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

    public void initCity2List(int parentId, int level, int currentPosition) {
        // Loads the children of parentId at the given level, marks currentPosition as checked in
        // the first list and installs a new adapter for the second. cityChildList is cleared and
        // refilled, and notifyDataSetChanged runs once per child.
        httpService.GetCityChoose(parentId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBody) {
                        SelectCityBeans cityBeans = JSON.parseObject(responseBody, SelectCityBeans.class);
                        if (cityBeans.getState() == 200) {
                            city2List = cityBeans.getData();
                            city2Adapter = new GirdDropDownAdapter(AuctionActivity.this, city2List);
                            cityAdapter.setCheckItem(currentPosition);
                            cityList2.setAdapter(city2Adapter);
                            cityChildList.clear();
                            for (int i = 0; i < city2List.size(); i++) {
                                cityChildList.add(city2List.get(i).getAreaName());
                                city2Adapter.notifyDataSetChanged();
                            }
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

    private void initAuctionList(String areas, int page, int limit, String auctionSort, String biddingState, String keyWords) {
        // The parameters shadow the fields of the same names; most callers pass the fields, but a
        // few pass literals such as null or "". On a network error the error view is shown.
        httpService.GetAutionData(areas, page, limit, auctionSort, biddingState, keyWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        // Content is shown before the state check; the branches below replace it
                        // for non-200 states.
                        loadlayout.showContent();
                        autionBeans = JSON.parseObject(body, AuctionListBeans.class);

                        try {
                            if (autionBeans.getState() == 200) {
                                // Message 1 makes handler rebuild the list from the autionBeans
                                // field on a later main-loop turn, not from a local copy.
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            } else if (autionBeans.getState() == -111) {
                                loadlayout.showEmpty();
                            } else if (autionBeans.getState() == -8) {
                                // State -8 opens the login screen and closes this one.
                                Intent intent = new Intent();
                                intent.setClass(AuctionActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                loadlayout.showError();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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
     * On message 1, takes the records and total from autionBeans, shows the empty view for zero
     * records, and builds a new adapter each time. A tapped item's id is looked up in
     * auctionBeanList and sent with userId to getDetails.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                auctionBeanList = autionBeans.getData().getRecords();
                total = autionBeans.getData().getTotal();
                if (auctionBeanList.size() == 0) {
                    loadlayout.showEmpty();
                } else {
                    loadlayout.showContent();
                }
                adapter = new AuctionListAdapter(AuctionActivity.this, auctionBeanList);
                auctionRecycler.setAdapter(adapter);

                adapter.setOnItemClickListener(new AuctionListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int auctionId = auctionBeanList.get(position).getId();
                        getDetails(String.valueOf(auctionId), userId);
                    }

                    @Override
                    public void onItemLongClick(View view) {

                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initData() {
        super.initData();
        initTradeList(1);
        initCity1List(1, 1);
        initDropDownMenu();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler = new Handler();

        auctionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
        userId = preferences.getInt("userId", 0);

        Intent intent = getIntent();
        if (intent.getStringExtra("keyWords") == null) {
            // The list reloads on every resume. A "keyWords" extra is kept in the keyWord field,
            // which refresh, filters and retry send.
            initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
        } else {
            keyWord = intent.getStringExtra("keyWords");
            auctionSearch.setText(intent.getStringExtra("keyWords"));
            // The keyword from the intent is sent directly and also stored for later requests.
            initAuctionList(areas, page, limit, auctionSort, biddingState, intent.getStringExtra("keyWords"));

        }

        auctionSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //自定义回车
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // On Enter key-up, hides the keyboard, stores the trimmed text as keyWord and
                    // reloads. Both branches send the same trimmed text, so empty input sends an
                    // empty keyword.
                    keyWord = auctionSearch.getText().toString().trim();
                    if (auctionSearch.getText().toString().trim().length() != 0) {

                        initAuctionList(areas, page, limit, auctionSort, biddingState, auctionSearch.getText().toString().trim());

                    } else {

                        initAuctionList(areas, page, limit, auctionSort, biddingState, auctionSearch.getText().toString().trim());

                    }
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        Refresh();
    }

    /**
     * Enables pull-to-refresh, load-more and auto load-more, and sets the header, footer and a
     * listener that reloads the list with the current filter.
     */
    public void Refresh() {

        auctionRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        auctionRefreshLayout.setEnableLoadMore(true);
        auctionRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        auctionRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        auctionRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        auctionRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            /**
             * 加载更多
             * */
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with total 35, pulls raise limit to 20, 30, then 40. The next pull
                // finds 40 > 35 and reports no more data; when limit equals total, no more data is
                // reported at once.
                if (limit < total) {
                    limit += 10;


                    // The request goes out 2000 ms after the pull; its reply builds a new adapter
                    // holding the whole enlarged list.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            auctionRefreshLayout.finishLoadMore();
                            initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
                            // The adapter is notified before the reply arrives; the reply then
                            // installs a new adapter with the larger list.
                            adapter.notifyDataSetChanged();
                        }
                    }, 2000);


                } else if (limit == total) {
                    auctionRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (limit > total) {
                    auctionRefreshLayout.finishLoadMoreWithNoMoreData();
                }


            }


            /**
             * 下拉刷新
             *
             * */
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resets page and limit so a refresh after several load-mores returns to the first
                // 10 rows.
                page = 1;
                limit = 10;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        auctionRefreshLayout.finishRefresh();
                        initAuctionList(areas, page, limit, auctionSort, biddingState, keyWord);
                        // adapter is null until the first successful reply. refresh is given the
                        // previous auctionBeanList, because the new request's reply arrives later
                        // and then installs its own adapter.
                        if (adapter != null) {
                            adapter.refresh(auctionBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);
            }
        });
    }


    private void getDetails(String sourceId, int userId) {
        // State -100 opens the VIP center, and 200 passes the parsed details as the
        // "detailsAuction" extra to DetailsType1Activity. -8 opens login without closing this
        // screen, while other states and errors do nothing.
        httpService.GetAuctionDetails(sourceId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String responseBody) {
                        AuctionDetailsBeans detailsBeans = JSON.parseObject(responseBody, AuctionDetailsBeans.class);

                        if (detailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(AuctionActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (detailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsAuction", detailsBeans);
                            intent.setClass(AuctionActivity.this, DetailsType1Activity.class);
                            startActivity(intent);
                        } else if (detailsBeans.getState() == -8) {
                            Intent intent = new Intent();
                            intent.setClass(AuctionActivity.this, LoginActivity.class);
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
     * Butter Knife binds this to clicks on the back layout, which close the screen.
     */
    @OnClick(R.id.auction_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auction_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showTwoButtonDiaLog(String message, String leftBtn, String rightBtn, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
        // The left label and listener become the positive button and the right ones the negative
        // button; the built dialog is kept in the dialog field and shown.
        dialog = builder
                .setMessage(message)
                .setPositiveButton(leftBtn, leftOnClickListener)
                .setNegativeButton(rightBtn, rightOnClickListener)
                .createTwoButtonDialog();
        dialog.show();
    }
}
