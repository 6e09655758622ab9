/*
 * Shows a filterable, growable list of auction records fetched as JSON through
 * httpService.GetCarData, with loading, empty and error states handled by a LoadLayout. A
 * three-tab DropDownMenu sets the filters: an industry grid, a two-level area list and a
 * bidding-mode grid. The chosen filters live in the fields areas, auctionSort, biddingState and
 * keyWord, and every list request reuses them. Pull-to-refresh resets the request size and
 * load-more enlarges it. Tapping a record fetches its details and opens a details, membership or
 * login screen depending on the returned state code.
 */
package com.example.jmai.atys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.dropdown.ConstellationAdapter;
import com.example.jmai.adapters.dropdown.GirdDropDownAdapter;
import com.example.jmai.adapters.newAdapter.CarListAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.AuctionDetailsBeans;
import com.example.jmai.net.bean.CarListBeans;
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

/**
 * Filter fields start null, which sends no filter. Each click handler below changes one of them
 * and then calls initCarList with the full set, so filters combine across the tabs.
 */
public class CarActivity extends BaseActivity {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.car_back)
    RelativeLayout carBack;
    @BindView(R.id.car_search)
    EditText carSearch;
    @BindView(R.id.car_recycler)
    XRecyclerView carRecycler;
    @BindView(R.id.auction_toolbar)
    Toolbar auctionToolbar;


    /**
     * Holds the bidding-mode grid adapter after initDropDownMenu, and is reassigned to the
     * industry grid adapter once initTradeList succeeds. Both grid click handlers call
     * setCheckItem on whatever this field holds at that moment.
     */
    private ConstellationAdapter gridDataAdapter;

    /**
     * Labels for the bidding-mode grid; tapped position 0 becomes biddingState "0" and position 1
     * becomes "1".
     */
    private String [] modeList ={"现场竞价","网络竞价"};
    /**
     * Default tab titles in tab order (industry, area, bidding mode); popupViews must be added in
     * this same order for DropDownMenu to pair them.
     */
    private String[] headers = {"分类不限", "全国", "竞价方式"};
    /**
     * Filled in initDropDownMenu with three views in the order of headers.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Names of level-one areas, appended by initCity1List in the order of city1List.
     */
    List<String> cityParentList = new ArrayList<>();
    /**
     * Names of the level-two areas last loaded; cleared before each refill in initCity2List.
     */
    List<String> cityChildList = new ArrayList<>();
    /**
     * Industry names appended by initTradeList in the order of industryList, so the same index
     * names the same industry in both.
     */
    List<String> sortList = new ArrayList<>();

    private GirdDropDownAdapter city2Adapter;
    private GirdDropDownAdapter city1Adapter;

    /**
     * Never assigned after its initial 0 in this class, so every ternary on it picks the matching
     * headers entry.
     */
    private int textPosition = 0;
    @BindView(R.id.car_refreshLayout)
    SmartRefreshLayout carRefreshLayout;
    /**
     * Replaced by the records of each successful list response; the item click handler reads an id
     * from it by position.
     */
    List<CarListBeans.DataBean.RecordsBean> carBeanList = new ArrayList<>();
    CarListAdapter adapter;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;

    String areaName;

    /**
     * Nothing in this class increments page; load-more instead raises limit, so each request asks
     * for the first limit records. Refresh puts both back to 1 and 10.
     */
    int page =1;
    int limit =10;
    String areas;
    String auctionSort;
    String biddingState;
    /**
     * Record count reported by the last successful response, compared with limit when loading
     * more.
     */
    int total;
    String keyWord;
    /**
     * Created in onResume and used only to delay refresh and load-more work by 2000 ms.
     */
    Handler mHandler;
    /**
     * Read from the "config" preferences each time the activity resumes, defaulting to 0, and sent
     * with detail requests.
     */
    int userId;
    List<SelectIndustryBeans.DataBean> industryList = new ArrayList<>();
    List<SelectCityBeans.DataBean>city1List = new ArrayList<>();
    List<SelectCityBeans.DataBean>city2List = new ArrayList<>();
    /**
     * These views are created in initDropDownMenu and filled later by the asynchronous
     * initTradeList and initCity1List callbacks.
     */
    MyGridview industryGrid;
    ListView cityList1;
    ListView cityList2;
    TextView sorts_Total;
    CustomDialog dialog;
    CustomDialog.Builder builder;
    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // The spinner stays until the first list response or error replaces it.
        loadlayout.showLoading();
    }

    @Override
    protected void initData() {
        // initDropDownMenu must run first: it creates industryGrid, sorts_Total and cityList1,
        // which the industry and area callbacks write into when their responses arrive.
        super.initData();
        initDropDownMenu();
        initTradeList(4);
        initCity1List(1,1);

    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the handler, layout manager, userId, key
        // listener and refresh setup are rebuilt and the list is requested again with the current
        // filters.
        super.onResume();
        mHandler = new Handler();
        carRecycler.setLayoutManager(new LinearLayoutManager(CarActivity.this,RecyclerView.VERTICAL,false));
        SharedPreferences prefer = getSharedPreferences("config", MODE_PRIVATE);
        userId = prefer.getInt("userId",0);
        Intent intent = getIntent();
        // A "keyWords" extra fills the search box and is kept as the keyword for later requests.
        if (intent.getStringExtra("keyWords")==null){
            // With no extra, the current filter fields are sent as they stand; on a first launch
            // all of them are null.
            initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
        }else {
            keyWord = intent.getStringExtra("keyWords");
            carSearch.setText(intent.getStringExtra("keyWords"));
            initCarList(areas,page,limit,auctionSort,biddingState,intent.getStringExtra("keyWords"));
        }
        carSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP runs the search once per Enter press rather than once
                // for the down and once for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    //进行搜索操作的方法，在该方法中可以根据传入的编辑框中的内容值，实施搜索
                    keyWord = carSearch.getText().toString().trim();
                    if (carSearch.getText().toString().trim().length()!=0){
                        initCarList(areas,page,limit,auctionSort,biddingState,carSearch.getText().toString().trim());
                    }else {
                        initCarList(areas,page,limit,auctionSort,biddingState,carSearch.getText().toString().trim());
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        Refresh();
    }

    @SuppressLint("SetTextI18n")
    private void initCarList(String areas, int page, int limit, String auctionSort, String biddingState,String keyWord) {
        httpService.GetCarData(areas,page,limit,auctionSort,biddingState,keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(String s) {
                        // Shown first so the loading view goes away on any parsed response; the
                        // branches below may replace it with the empty or error view.
                        loadlayout.showContent();
                        CarListBeans carListBeans = JSON.parseObject(s, CarListBeans.class);


                        if (carListBeans.getState()==200 ){
                            carBeanList = carListBeans.getData().getRecords();
                            if (carBeanList.size()==0){
                                loadlayout.showEmpty();
                            }else {
                                loadlayout.showContent();
                            }
                            // Stored for the load-more check: for example, total 25 with limit 10
                            // allows two more loads.
                            total = carListBeans.getData().getTotal();
                            adapter = new CarListAdapter(CarActivity.this,carBeanList);
                            carRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position) {
                                    // The id is read at click time from the list held by the
                                    // activity, which the adapter was built on.
                                    final int id = carBeanList.get(position).getId();
                                    getDetails(String.valueOf(id),userId);
                                }

                                @Override
                                public void onItemLongClick(View itemView) {

                                }

                            });
                        }else if (carListBeans.getState()==-111){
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
     * Load-more works by enlarging limit: with total 25, limit goes 10 to 20 and then to 30, each
     * time re-requesting after 2000 ms. On the next attempt 30 is greater than 25, so the footer
     * finishes with no more data. Refresh puts page and limit back to 1 and 10 and requests again
     * with the current filters.
     */
    public void Refresh() {
        carRefreshLayout.setEnableRefresh(true);
        carRefreshLayout.setEnableLoadMore(true);
        carRefreshLayout.setEnableAutoLoadMore(true);
        carRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        carRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        carRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (limit<total){
                    limit+=10;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            carRefreshLayout.finishLoadMore();
                            // Request and notify run on the main thread because the Handler was
                            // created there in onResume.
                            initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
                            adapter.notifyDataSetChanged();
                        }
                    }, 2000);
                }else if (limit==total){
                    carRefreshLayout.finishLoadMoreWithNoMoreData();
                }else if (limit>total){
                    carRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here means a refresh after several load-more calls drops back to the
                // first 10 records.
                page=1;
                limit =10;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carRefreshLayout.finishRefresh();
                        initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
                        // The adapter is null until a first successful response, so the guard
                        // avoids calling into it before then.
                        if (adapter != null) {
                            // Gets the list held before the new request answers; the response then
                            // installs its own adapter.
                            adapter.refresh(carBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);

            }
        });
    }


    /**
     * Builds the three popup views: an industry grid and count label, two area ListViews, and a
     * bidding-mode grid with its count label. It wires their click handlers and hands them to
     * DropDownMenu together with headers. The industry grid and first area list stay empty until
     * their network callbacks set adapters.
     */
    private void initDropDownMenu() {
        final View industry = getLayoutInflater().inflate(R.layout.custom_layout, null);
        industryGrid = industry.findViewById(R.id.constellation);
        sorts_Total = industry.findViewById(R.id.item_count_total);
        // The count label acts as the "all" choice for industries: it clears auctionSort so
        // requests carry no category.
        sorts_Total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText("全部");
                sorts_Total.setTextColor(Color.parseColor("#FF8A54"));
                auctionSort = null;
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
                dropDownMenu.closeMenu();
            }
        });
        dropDownMenu.setTabText(textPosition == 0 ? headers[0] : sortList.get(textPosition));
        dropDownMenu.closeMenu();
        final View city = getLayoutInflater().inflate(R.layout.city_list_layout, null);
        cityList1 = city.findViewById(R.id.city_list1);
        cityList2 = city.findViewById(R.id.city_list2);
        cityList1.setDividerHeight(0);
        cityList2.setDividerHeight(0);
        dropDownMenu.setTabText(textPosition == 0 ? headers[1] : cityParentList.get(textPosition));

        final View view = getLayoutInflater().inflate(R.layout.custom_layout, null);
        final MyGridview gridView = view.findViewById(R.id.constellation);
        final TextView biddingTotal =  view.findViewById(R.id.item_count_total);
        // The "all" choice for bidding mode clears biddingState and reloads.
        biddingTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biddingState = null;
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
                dropDownMenu.setTabText("全部");
                dropDownMenu.closeMenu();
            }
        });
        // The list view of modeList is fixed at two entries, which also sets the count shown in
        // the label below.
        gridDataAdapter = new ConstellationAdapter(this, Arrays.asList(modeList));
        gridView.setAdapter(gridDataAdapter);
        dropDownMenu.setTabText(textPosition == 0 ? headers[2] : modeList[textPosition]);
        biddingTotal.setText("全部("+modeList.length+")");
        dropDownMenu.closeMenu();

        popupViews.add(industry);
        popupViews.add(city);
        popupViews.add(view);

        // Sets auctionSort to the id, as text, of the industryList entry at the tapped position;
        // this relies on sortList and industryList sharing indices, which initTradeList keeps by
        // filling both from one response.
        industryGrid.setOnItemClickListener((parent, itemView, position, id) -> {
            gridDataAdapter.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[0] : sortList.get(position));
            if (String.valueOf(industryList.get(position).getId()) == null){
                auctionSort = "";
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }else if (String.valueOf(industryList.get(position).getId()) != null ){
                auctionSort = String.valueOf(industryList.get(position).getId());
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }

            dropDownMenu.closeMenu();
        });

        // Position 0 resets the tab to "全国", clears areas and requests with no area on page 1,
        // limit 10. It then still loads the second level for that row.
        cityList1.setOnItemClickListener((adapterView, itemView, position, id) -> {
            if (position ==0){
                dropDownMenu.setTabText("全国");
                dropDownMenu.closeMenu();
                areas = null;
                initCarList(null,1,10,auctionSort,biddingState,keyWord);
            }
            // The tapped row's id is loaded as a level-2 parent; its position goes along so the
            // callback can mark the row, and areaName is kept for the tab title when the first
            // child row is chosen.
            int areaId =city1List.get(position).getAreaId();
            areaName = city1List.get(position).getAreaName();
            initCity2List(areaId,2,position);
            cityList2.setVisibility(View.VISIBLE);
        });

        // Row 0 shows the parent's name as the tab title and leaves the second list open; other
        // rows show the child's own name and hide the list. An areaId of 0 clears the area filter,
        // and any other id becomes areas as text.
        cityList2.setOnItemClickListener((adapterView, itemView, position, id) -> {
            if (position==0){
                dropDownMenu.setTabText(position == 0 ?areaName : headers[1]);
            }else {
                dropDownMenu.setTabText(position == 0 ? headers[1] : city2List.get(position).getAreaName());
                city1Adapter.setCheckItem(position);
                cityList2.setVisibility(View.GONE);
            }
            if (city2List.get(position).getAreaId()==0){
                areas = null;
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }else {
                areas =String.valueOf(city2List.get(position).getAreaId());
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }
            dropDownMenu.closeMenu();
        });

        // Position 0 sends biddingState "0" and position 1 sends "1"; any other position sends an
        // empty string.
        gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            gridDataAdapter.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[2] :modeList[position]);
            if (position==0){
                biddingState = String.valueOf(0);
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }else if(position==1){
                biddingState =String.valueOf(1);
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }else {
                biddingState=  "";
                initCarList(areas,page,limit,auctionSort,biddingState,keyWord);
            }

            dropDownMenu.closeMenu();
        });

        // setDropDownMenu needs a content view beside the tabs and popups; an empty, centered
        // TextView fills that slot.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }

    /**
     * Fetches the industry categories for the given index. On state 200 it replaces industryList,
     * appends each name to sortList, updates the count label and gives industryGrid a new adapter
     * over sortList. On -111 the server message is shown as a toast; other states and errors are
     * ignored.
     */
    public void initTradeList(int index) {
        httpService.GetTradeChoose(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        SelectIndustryBeans industryBeans = JSON.parseObject(s,SelectIndustryBeans.class);
                        if (industryBeans.getState()==200){
                            industryList= industryBeans.getData();
                            for (int i= 0; i < industryList.size();i++){
                                sortList.add(industryList.get(i).getIndustryName());
                            }
                            dropDownMenu.setTabText(textPosition == 0 ? headers[0] : sortList.get(textPosition));
                            // The count label shows the size of sortList, which includes every
                            // name appended so far.
                            sorts_Total.setText("全部("+sortList.size()+")");
                            gridDataAdapter = new ConstellationAdapter(CarActivity.this, sortList);
                            industryGrid.setAdapter(gridDataAdapter);
                        }else if (industryBeans.getState()==-111){
                            ToastUtils.toast(CarActivity.this,industryBeans.getMsg());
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
     * Loads level-one areas for the given parent and level. A 200 response replaces city1List,
     * appends names to cityParentList and sets city1Adapter on cityList1. A -111 response shows
     * the server message; failures leave the list empty.
     */
    public void initCity1List(int parentId,int level) {
        httpService.GetCityChoose(parentId,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        SelectCityBeans cityBeans = JSON.parseObject(s,SelectCityBeans.class);
                        if (cityBeans.getState()==200){
                            city1List= cityBeans.getData();
                            for (int i= 0; i < city1List.size();i++){
                                cityParentList.add(city1List.get(i).getAreaName());
                            }
                            city1Adapter =  new GirdDropDownAdapter(CarActivity.this, city1List);
                            cityList1.setAdapter(city1Adapter);
                        }else if (cityBeans.getState()==-111){
                            ToastUtils.toast(CarActivity.this,cityBeans.getMsg());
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
     * Loads the children of the tapped level-one area into cityList2. The state codes are handled
     * as in initCity1List, and errors leave the previous children in place.
     */
    public void initCity2List(int parentId, int level , final int theposition) {
        httpService.GetCityChoose(parentId,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                       SelectCityBeans cityBeans = JSON.parseObject(s,SelectCityBeans.class);
                        if (cityBeans.getState()==200){
                            city2List= cityBeans.getData();
                            city2Adapter = new GirdDropDownAdapter(CarActivity.this, city2List);
                            // city1Adapter exists here because a level-one row can only be tapped
                            // after initCity1List has set it.
                            city1Adapter.setCheckItem(theposition);
                            cityList2.setAdapter(city2Adapter);
                            // Cleared first so cityChildList holds only the current parent's
                            // children.
                            cityChildList.clear();
                            for (int i= 0; i < city2List.size();i++){
                                cityChildList.add(city2List.get(i).getAreaName());
                                city2Adapter.notifyDataSetChanged();
                            }
                        }else if (cityBeans.getState()==-111){
                            ToastUtils.toast(CarActivity.this,cityBeans.getMsg());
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
        return R.layout.activity_car;
    }


    /**
     * The back area closes the screen.
     */
    @OnClick({R.id.car_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_back:
                finish();
                break;
        }
    }


    @SuppressLint("StringFormatInvalid")
    private void getDetails(String auctionId,int userId) {

        httpService.GetCarDetails(auctionId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        AuctionDetailsBeans detailsBeans = JSON.parseObject(s,AuctionDetailsBeans.class);
                        if (detailsBeans.getState()==-100){
                            Intent intent = new Intent();
                            intent.setClass(CarActivity.this,VipCenterActivity.class);
                            startActivity(intent);
                        }else if (detailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            // putExtra accepts the bean only as a Serializable or Parcelable, so
                            // AuctionDetailsBeans must remain one of these for this call to
                            // compile.
                            intent.putExtra("detailsAuction",detailsBeans);
                            intent.setClass(CarActivity.this,DetailsType1Activity.class);
                            startActivity(intent);
                        } else if (detailsBeans.getState()==-8){
                            Intent intent = new Intent();
                            intent.setClass(CarActivity.this,LoginActivity.class);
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
     * Builds a two-button dialog through the shared builder field from the message, button labels
     * and listeners. The result is kept in the dialog field.
     */
    private void showTwoButtonDiaLog(
            String message, String positiveStr, String negativeStr,
            View.OnClickListener positiveLinstener, View.OnClickListener negativeLinstener) {
        //  初始化自定义样式dialog
        dialog = builder.setMessage(message)
                .setPositiveButton(positiveStr, positiveLinstener)
                .setNegativeButton(negativeStr, negativeLinstener)
                .createTwoButtonDialog();
        dialog.show();
    }
}
