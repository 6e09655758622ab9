/*
 * Shows a list of companies from the server that can be filtered by industry, by area and by
 * bidding mode, searched by keyword, refreshed, and opened for details. initData builds the
 * three-tab drop-down menu and then requests the industry and first-level city lists that fill it.
 * onResume loads the company list and wires search and refresh. Every filter, search, refresh and
 * load-more action writes the shared fields areas, auctionSort, biddingState, keyWord and limit,
 * then calls initCompanyList with them. Tapping a row calls getDetails, whose response state
 * decides whether the VIP, details or login screen opens.
 */
package com.example.jmai.atys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.dropdown.ConstellationAdapter;
import com.example.jmai.adapters.dropdown.GirdDropDownAdapter;
import com.example.jmai.adapters.newAdapter.CompanyListAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.AuctionDetailsBeans;
import com.example.jmai.net.bean.CompanyListBeans;
import com.example.jmai.net.bean.SelectCityBeans;
import com.example.jmai.net.bean.SelectIndustryBeans;
import com.example.jmai.utils.CustomDialog;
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

public class EnterpriseActivity extends BaseActivity {
    @BindView(R.id.auction_toolbar)
    Toolbar auctionToolbar;
    @BindView(R.id.enterprise_recycler)
    XRecyclerView enterpriseRecycler;
    @BindView(R.id.enterprise_back)
    RelativeLayout enterpriseBack;
    @BindView(R.id.enterprise_search)
    EditText enterpriseSearch;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.company_refreshLayout)
    SmartRefreshLayout companyRefreshLayout;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    @BindView(R.id.btn_empty_retry)
    Button btnEmptyRetry;

    /**
     * Tab titles by index: 0 is industry, 1 is area, 2 is bidding mode. popupViews is filled in
     * the same order, so each title is paired with the panel at its index.
     */
    private String headers[] = {"分类不限", "全国", "竞价方式"};
    private String[] modeList = {"现场竞价", "网络竞价"};
    private ConstellationAdapter gridDataAdapter;
    private GirdDropDownAdapter city1Adapter;
    private GirdDropDownAdapter city2Adapter;
    private List<View> popupViews = new ArrayList<>();

    List<String> cityParentList = new ArrayList<>();
    List<String> cityChildList = new ArrayList<>();
    List<String> sortList = new ArrayList<>();
    /**
     * Only ever 0 in this class, so each textPosition == 0 test picks the headers entry.
     */
    private int textPosition = 0;
    List<CompanyListBeans.DataBean.RecordsBean> companyList = new ArrayList<>();
    CompanyListAdapter adapter;
    /**
     * page stays 1 apart from being reset on refresh; load-more asks for more rows by raising
     * limit instead of moving to the next page.
     */
    int page = 1;//页码
    int limit = 10;
    Handler mHandler;
    /**
     * Row count the server reported in the last successful list response; load-more compares limit
     * against it.
     */
    int total;
    String areaName;
    /**
     * Read from the "config" preferences on every resume; 0 when no id has been stored.
     */
    int userId;
    /**
     * null means no area filter is chosen: picking 全国, or a second-level entry whose area id is 0,
     * sets it back to null.
     */
    String areas;//地址编号
    String auctionSort;//企业类型筛选
    String biddingState;//竞价方式
    String keyWord;

    //定义控件
    MyGridview industryGrid;
    TextView sorts_Total;
    ListView cityList1;
    ListView cityList2;
    CustomDialog dialog;
    CustomDialog.Builder builder;

    List<SelectIndustryBeans.DataBean> industryList = new ArrayList<>();//行业分类
    List<SelectCityBeans.DataBean> city1List = new ArrayList<>();//城市分类一级
    List<SelectCityBeans.DataBean> city2List = new ArrayList<>();//城市分类二级


    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        loadlayout.showLoading();
    }

    @Override
    protected void initData() {
        // The menu has to be built before the two requests below, because their responses set
        // adapters on industryGrid and cityList1, and those views are only created in
        // initDropDownMenu.
        super.initData();
        //初始化弹窗数据
        initDropDownMenu();
        //获取行业分类
        initTradeList(2);
        //获取城市分类
        initCity1List(1, 1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Created here, before Refresh runs below, because the refresh and load-more callbacks
        // post their delayed work through this handler.
        mHandler = new Handler();
        //获取需要传递的userId
        userId = getSharedPreferences("config", Context.MODE_PRIVATE).getInt("userId", 0);
        // onResume runs on every return to this screen, so the list reload, the key listener and
        // the refresh setup below are redone each time.
        enterpriseRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        Intent intent = getIntent();
        //初始化企业列表数据
        //判断是否传入搜索关键字
        if (intent.getStringExtra("keyWords") == null){
            initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
        }else {
            enterpriseSearch.setText(intent.getStringExtra("keyWords"));
            // Kept in the keyWord field, which filter, refresh and load-more requests send.
            keyWord = intent.getStringExtra("keyWords");
            initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
        }
        enterpriseSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int code, KeyEvent event) {
                // Reacts only to the release of Enter, so a single key press does not trigger two
                // searches.
                if (code == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Saving the trimmed text in keyWord lets later filter, refresh and load-more
                    // requests keep the same search. Empty text is sent as an empty keyword.
                    keyWord = enterpriseSearch.getText().toString().trim();
                    if (enterpriseSearch.getText().toString().trim().length() != 0) {
                        initCompanyList(areas, page, limit, auctionSort, biddingState, enterpriseSearch.getText().toString().trim());
                    } else {
                        initCompanyList(areas, page, limit, auctionSort, biddingState, enterpriseSearch.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still does its
                // own handling.
                return false;
            }
        });
        Refresh();
    }

    /**
     * Sends one list request built from the given filters and handles the parsed reply on the main
     * thread. State 200 installs the records, state -111 shows the empty view, and any other state
     * or a network error shows the error view.
     */
    private void initCompanyList(String areas, int page, int limit, String auctionSort, String biddingState, String keyWord) {
        httpService.GetCompanyData(areas,page,limit,auctionSort,biddingState,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        loadlayout.showContent();
                        CompanyListBeans companyListBeans = JSON.parseObject(o.toString(), CompanyListBeans.class);
                        if (companyListBeans.getState() == 200){
                            // The field is replaced rather than appended to, so each successful
                            // response becomes the whole displayed list. The click listener below
                            // reads this field when a row is tapped.
                            companyList = companyListBeans.getData().getRecords();
                            if (companyList.size() == 0) {
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            total = companyListBeans.getData().getTotal();
                            // 创建adapter
                            adapter = new CompanyListAdapter(mContext, companyList);
                            // 设置到RecycleView
                            enterpriseRecycler.setAdapter(adapter);
                            // 设置点击监听
                            adapter.setOnItemClickListener(new CompanyListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Converts the row's numeric id to a string for the details
                                    // request; userId is the value read in onResume.
                                    int companyId = companyList.get(position).getId();
                                    getDetails(String.valueOf(companyId), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        }else if(companyListBeans.getState() == -111){
                            loadlayout.showEmpty();
                        }else {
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
     * Sets up SmartRefreshLayout's pull-down and pull-up handling. Both callbacks wait 2000 ms on
     * mHandler, end the spinner first, and then request the list again using the current filter
     * fields.
     */
    public void Refresh() {
        //刷新控件
        companyRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        companyRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        companyRefreshLayout.setEnableAutoLoadMore(true);
        companyRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//设置Header为经典样式
        companyRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//设置Footer为经典样式
        companyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //网络请求，实现加载更多的逻辑
                if (limit < total) {
                    limit += 10;
                    //延迟加载数据
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            companyRefreshLayout.finishLoadMore();
                            initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
                            // This runs before the new response arrives; the response later
                            // installs a new adapter with the larger list.
                            adapter.notifyDataSetChanged();
                        }
                    }, 2000);
                } else if(limit >= total) {
                    companyRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from 10 rows discards any rows added by load-more; the filters
                // and keyword are kept.
                page = 1;
                limit = 10;
                //实现下拉刷新的逻辑
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        companyRefreshLayout.finishRefresh();
                        initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
                        // adapter is null until the first successful list response, so without
                        // this check a refresh before then would throw.
                        if (adapter != null) {
                            adapter.refresh(companyList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);

            }
        });
    }
    /**
     * 初始化下拉筛选菜单
     */
    private void initDropDownMenu() {
        View typeView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        industryGrid = typeView.findViewById(R.id.constellation);//行业分类GridView
        sorts_Total = typeView.findViewById(R.id.item_count_total);//全部
        sorts_Total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全部 clears the industry filter and highlights itself in orange; picking a
                // specific industry later turns it black again.
                auctionSort = null;
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
                sorts_Total.setTextColor(Color.parseColor("#FF8A54"));
                dropDownMenu.setTabText("全部");
                dropDownMenu.closeMenu();
            }
        });

        // textPosition is 0 here, so the tab shows headers[0] and industryList, which is still
        // empty at this point, is not read.
        dropDownMenu.setTabText(textPosition == 0 ? headers[0] : industryList.get(textPosition).getIndustryName());
        dropDownMenu.closeMenu();
        View cityView = getLayoutInflater().inflate(R.layout.city_list_layout, null);
        cityList1 = cityView.findViewById(R.id.city_list1);//城市分类ListView（一级）
        cityList2 = cityView.findViewById(R.id.city_list2);//城市分类ListView（二级）
        cityList1.setDividerHeight(0);
        cityList2.setDividerHeight(0);
        dropDownMenu.setTabText(textPosition == 0 ? headers[1] : cityParentList.get(textPosition));
        // The bidding-mode panel reuses the industry layout, which has a grid and a 全部 count
        // label.
        View modeView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        MyGridview modeGrid = modeView.findViewById(R.id.constellation);
        TextView modeTotal = modeView.findViewById(R.id.item_count_total);
        modeTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing biddingState to null removes the bidding-mode filter; the other filters
                // stay as they are.
                biddingState = null;
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
                dropDownMenu.setTabText("全部");
                dropDownMenu.closeMenu();
            }
        });
        //竞价方式
        gridDataAdapter = new ConstellationAdapter(this, Arrays.asList(modeList));
        modeGrid.setAdapter(gridDataAdapter);
        dropDownMenu.setTabText(textPosition == 0 ? headers[2] : modeList[textPosition]);
        // The label shows how many modes there are; with two entries in modeList it reads 全部(2).
        modeTotal.setText("全部(" + modeList.length + ")");
        dropDownMenu.closeMenu();
        //init popupViews
        popupViews.add(typeView);//行业分类
        popupViews.add(cityView);//城市分类
        popupViews.add(modeView);//竞价方式

        //行业分类点击
        industryGrid.setOnItemClickListener((parent, view, position, id) -> {
            sorts_Total.setTextColor(Color.parseColor("#000000"));
            gridDataAdapter.setCheckItem(position);
            // Position 0 keeps the default tab title; any other position shows that industry's
            // name.
            dropDownMenu.setTabText(position == 0 ? headers[0] : industryList.get(position).getIndustryName());
            if (String.valueOf(industryList.get(position).getId()) == null) {
                auctionSort = "";
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            } else if (String.valueOf(industryList.get(position).getId()) != null) {
                // The industry's numeric id is sent as text; for example, an entry with id 7 makes
                // auctionSort "7".
                auctionSort = String.valueOf(industryList.get(position).getId());
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });
        //城市分类点击（一级）
        cityList1.setOnItemClickListener((parent, view, position, id) -> {
            // Entry 0 of the first level stands for 全国: it clears the area filter and reloads with
            // page 1 and 10 rows, and then carries on like any other entry to load its second
            // level.
            if (position == 0) {
                dropDownMenu.setTabText("全国");
                dropDownMenu.closeMenu();
                areas = null;
                initCompanyList(null, 1, 10, auctionSort, biddingState, keyWord);
            }
            int areaId = city1List.get(position).getAreaId();
            // Kept so that entry 0 of the second-level list can show the parent area's name as the
            // tab title.
            areaName = city1List.get(position).getAreaName();
            // The type argument 2 asks for second-level areas under areaId; the response fills
            // cityList2 and marks this parent entry as checked.
            initCity2List(areaId, 2, position);
            cityList2.setVisibility(View.VISIBLE);
        });
        //城市分类点击（二级）
        cityList2.setOnItemClickListener((parent, view, position, id) -> {
            // Entry 0 of the second level shows the parent name and keeps the second list visible.
            // Any other entry shows its own name and hides the list.
            if (position == 0) {
                dropDownMenu.setTabText(position == 0 ? areaName : headers[1]);
            } else {
                dropDownMenu.setTabText(position == 0 ? headers[1] : city2List.get(position).getAreaName());
                cityList2.setVisibility(View.GONE);
            }
            // An area id of 0 filters by no area at all; any other id becomes the areas filter,
            // for example id 310100 gives "310100".
            if (city2List.get(position).getAreaId() == 0) {
                areas = null;
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            } else {
                areas = String.valueOf(city2List.get(position).getAreaId());
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });
        //竞价方式
        modeGrid.setOnItemClickListener((parent, view, position, id) -> {
            gridDataAdapter.setCheckItem(position);
            // Position 0 keeps the 竞价方式 title instead of showing modeList[0].
            dropDownMenu.setTabText(position == 0 ? headers[2] : modeList[position]);
            // Grid positions map to bidding codes: position 0 (现场竞价) sends "0" and position 1
            // (网络竞价) sends "1". Any other position sends an empty string.
            if (position == 0) {
                biddingState = String.valueOf(0);
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            } else if (position == 1) {
                biddingState = String.valueOf(1);
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            } else {
                biddingState = "";
                initCompanyList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });
        // The menu's content slot gets an empty, centred text view.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The three tab titles and popupViews line up by index, so the panels must stay in the
        // order they were added above.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    //行业列表数据
    public void initTradeList(int tradeType) {
        // Requests the industry list for the given type; initData passes 2. On state 200 the names
        // fill sortList and the industry grid; any other state or an error leaves the panel empty.
        httpService.GetTradeChoose(tradeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        SelectIndustryBeans selectIndustryBeans = JSON.parseObject(o, SelectIndustryBeans.class);
                        if (selectIndustryBeans.getState() == 200) {
                            industryList = selectIndustryBeans.getData();
                            for (int i = 0; i < industryList.size(); i++) {
                                // sortList is only appended to here, never cleared; initData calls
                                // this method once per activity creation.
                                sortList.add(industryList.get(i).getIndustryName());//获取行业列表
                            }
                            dropDownMenu.setTabText(textPosition == 0 ? headers[0] : sortList.get(textPosition));
                            // The label shows the number of industries received, for example
                            // 全部(12) for twelve entries.
                            sorts_Total.setText("全部(" + sortList.size() + ")");//全部（x）
                            gridDataAdapter = new ConstellationAdapter(EnterpriseActivity.this, sortList);
                            industryGrid.setAdapter(gridDataAdapter);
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

    //城市列表数据（一级级联）
    public void initCity1List(int parentId, int cityType) {
        // Fetches the first level of areas; initData asks for parentId 1 and type 1. Any other
        // state or an error leaves cityList1 without an adapter.
        httpService.GetCityChoose(parentId, cityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        SelectCityBeans selectCityBeans = JSON.parseObject(o, SelectCityBeans.class);
                        if (selectCityBeans.getState() == 200) {
                            city1List = selectCityBeans.getData();
                            for (int i = 0; i < city1List.size(); i++) {
                                cityParentList.add(city1List.get(i).getAreaName());//一级城市列表
                            }
                            // This adapter must already exist before any second-level response,
                            // because initCity2List marks the chosen parent through it. A
                            // first-level row can only be tapped after this line runs.
                            city1Adapter = new GirdDropDownAdapter(EnterpriseActivity.this, city1List);
                            cityList1.setAdapter(city1Adapter);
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

    //城市列表数据（二级级联）
    public void initCity2List(int parentId, int cityType, int position) {
        // Fetches the child areas of the tapped first-level entry. The position is passed along so
        // the parent row is marked only once the children have arrived.
        httpService.GetCityChoose(parentId, cityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        SelectCityBeans selectCityBeans = JSON.parseObject(o, SelectCityBeans.class);
                        if (selectCityBeans.getState() == 200) {
                            city2List = selectCityBeans.getData();
                            city2Adapter = new GirdDropDownAdapter(EnterpriseActivity.this, city2List);
                            city1Adapter.setCheckItem(position);
                            cityList2.setAdapter(city2Adapter);
                            // Cleared before refilling, so the list holds only the children of the
                            // latest parent.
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise;
    }

    @OnClick(R.id.enterprise_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_back:
                finish();
                break;
        }
    }

    private void getDetails(String id, int userId) {
        // Asks for one company's details for this user. The response state decides which screen
        // opens, and any other state or a network error leaves the user on this screen.
        httpService.GetCompanyDetails(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        AuctionDetailsBeans detailsAuction = JSON.parseObject(o, AuctionDetailsBeans.class);
                        // State -100 sends the user to the VIP centre instead of the details
                        // screen.
                        if (detailsAuction.getState() == -100) {//未开通VIP
                            Intent intent = new Intent();
                            intent.setClass(EnterpriseActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (detailsAuction.getState() == 200) {//状态码正确，传递详情数据
                            Intent intent = new Intent();
                            // The parsed bean itself is passed as an extra to
                            // DetailsType1Activity.
                            intent.putExtra("detailsAuction", detailsAuction);
                            intent.setClass(EnterpriseActivity.this, DetailsType1Activity.class);
                            startActivity(intent);
                        } else if (detailsAuction.getState() == -8) {//用户未登陆
                            Intent intent = new Intent();
                            intent.setClass(EnterpriseActivity.this, LoginActivity.class);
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

    private void showTwoButtonDiaLog(String message, String leftText, String rightText, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        // The left text is set as the positive button and the right text as the negative button,
        // each with its own listener; the dialog is then shown right away.
        dialog = builder.setMessage(message)
                .setPositiveButton(leftText, leftClickListener)
                .setNegativeButton(rightText, rightClickListener)
                .createTwoButtonDialog();
        dialog.show();
    }
}
