/*
 * Shows a searchable, filterable list of items for sale and opens one item's details when it is
 * tapped. initData builds a two-tab drop-down menu (an industry grid and two levels of area lists)
 * and requests the choices for both tabs. Each menu choice, search, refresh or load-more stores
 * its filter in fields and calls initPerSellList. That method fetches records on the io scheduler
 * and rebuilds the adapter on the main thread. Because areas, auctionSort, biddingState and
 * keyWord are shared by every request path, changing one filter keeps the others. Tapping a record
 * calls GetDetailsData, whose response state decides which activity opens next.
 */
package com.example.jmai.atys;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.dropdown.ConstellationAdapter;
import com.example.jmai.adapters.dropdown.GirdDropDownAdapter;
import com.example.jmai.adapters.newAdapter.PerSellListAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.PerSellDetailsBeans;
import com.example.jmai.net.bean.PerSellListBeans;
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

public class PersonalActivity extends BaseActivity {


    @BindView(R.id.personal_back)
    RelativeLayout personalBack;
    @BindView(R.id.personal_toolbar)
    Toolbar personalToolbar;
    @BindView(R.id.personal_search)
    EditText personalSearch;
    @BindView(R.id.personal_recycler)
    XRecyclerView personalRecycler;
    /**
     * A new instance replaces this on every successful list response, so it is null until the
     * first one arrives.
     */
    PerSellListAdapter adapter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * industryGrid, cityList1, cityList2 and sorts_Total belong to views that initDropDownMenu
     * inflates, not to the activity layout, so they are null until that method has run.
     */
    MyGridview industryGrid;
    ListView cityList1, cityList2;
    TextView sorts_Total;
    private GirdDropDownAdapter city1Adapter, city2Adapter;

    @BindView(R.id.personal_refreshLayout)
    SmartRefreshLayout personalRefreshLayout;
    @BindView(R.id.loadlayout)
    LoadLayout loadlayout;
    /**
     * Created in onResume and used by Refresh to delay refresh and load-more requests by 2000 ms.
     */
    Handler mHandler;

    CustomDialog.Builder builder;
    CustomDialog dialog;
    private ConstellationAdapter gridDataAdapter;
    /**
     * Holds only the latest response's records, and item clicks index into it, so it must line up
     * with what the adapter shows.
     */
    List<PerSellListBeans.DataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Set to 1 here and again in onRefresh only, so every request asks for the first limit records
     * and load-more works by growing limit.
     */
    int page = 1;
    int limit = 10;
    /**
     * The server's record count from the last successful list response; load-more compares limit
     * against it.
     */
    int total;
    /**
     * Null means no filter; these values persist between requests, so each new request reuses
     * whatever the other paths last stored.
     */
    String areas, keyWord;
    String auctionSort, biddingState;
    /**
     * One title per drop-down tab; popupViews must be added in the same order, industry grid first
     * and area lists second.
     */
    private String headers[] = {"分类不限", "全国"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Filled from server responses; sortList keeps industryList's order so that one grid position
     * indexes both.
     */
    List<String> cityParentList = new ArrayList<>();
    List<String> cityChildList = new ArrayList<>();
    List<String> sortList = new ArrayList<>();

    String areaName;
    /**
     * Never changed in the shown code, so every tab-text expression that reads it picks the
     * headers entry.
     */
    private int textPosition = 0;
    List<SelectIndustryBeans.DataBean> industryList = new ArrayList<>();
    List<SelectCityBeans.DataBean> city1List = new ArrayList<>();
    List<SelectCityBeans.DataBean> city2List = new ArrayList<>();
    /**
     * Read from the "config" preferences on each resume, 0 when not stored, and sent with every
     * details request.
     */
    int userId;

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // The loading view stays until the first list response or error replaces it.
        loadlayout.showLoading();
    }

    @Override
    protected void initData() {
        super.initData();
        // The menu must be built before the two requests so the grid, sorts_Total and cityList1
        // exist when their responses are applied on the main thread.
        initDropDownMenu();
        initTradeList(3);
        initCity1List(1, 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Handler is made on every resume, before Refresh registers listeners that post to
        // it.
        mHandler = new Handler();
        personalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
        userId = preferences.getInt("userId", 0);

        Intent intent = getIntent();
        // The list is requested on every resume, not only on creation. A "keyWords" extra is
        // stored in keyWord, which later filter, refresh and load-more requests use.
        if (intent.getStringExtra("keyWords") == null) {
            initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
        } else {
            keyWord = intent.getStringExtra("keyWords");
            personalSearch.setText(intent.getStringExtra("keyWords"));
            initPerSellList(areas, page, limit, auctionSort, biddingState, intent.getStringExtra("keyWords"));
        }
        personalSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of ENTER searches. Returning false lets the EditText still
                // handle the key. The typed text is saved to keyWord for later requests.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(PersonalActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWord = personalSearch.getText().toString().trim();
                    if (personalSearch.getText().toString().trim().length() != 0) {
                        initPerSellList(areas, page, limit, auctionSort, biddingState, personalSearch.getText().toString().trim());
                    } else {
                        initPerSellList(areas, page, limit, auctionSort, biddingState, personalSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });
        // Header, footer and listener are set again on each resume, replacing the earlier ones.
        Refresh();
    }


    private void initDropDownMenu() {
        // Inflated without a parent because dropDownMenu takes it as popup content.
        View constellation = this.getLayoutInflater().inflate(R.layout.custom_layout, null);
        industryGrid = constellation.findViewById(R.id.constellation);

        sorts_Total = constellation.findViewById(R.id.item_count_total);
        sorts_Total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all" entry clears auctionSort and biddingState but keeps areas and keyWord,
                // then reloads and closes the menu.
                dropDownMenu.setTabText("全部");
                sorts_Total.setTextColor(Color.parseColor("#FF8A54"));
                auctionSort = null;
                biddingState = null;
                initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
                dropDownMenu.closeMenu();
            }
        });

        // sortList is still empty here because it fills only when the industry response arrives;
        // with textPosition at 0, headers[0] is used.
        dropDownMenu.setTabText(textPosition == 0 ? headers[0] : sortList.get(textPosition));
        dropDownMenu.closeMenu();

        View city = this.getLayoutInflater().inflate(R.layout.city_list_layout, null);
        cityList1 = city.findViewById(R.id.city_list1);
        cityList2 = city.findViewById(R.id.city_list2);
        cityList1.setDividerHeight(0);
        cityList2.setDividerHeight(0);
        dropDownMenu.setTabText(textPosition == 0 ? headers[1] : cityParentList.get(textPosition));

        // Order must match headers: index 0 is the industry grid, index 1 the area lists.
        popupViews.add(constellation);
        popupViews.add(city);

        //init constellation
        industryGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 shows headers[0] as tab text; any other position shows that industry's
            // name from sortList.
            gridDataAdapter.setCheckItem(position);
            dropDownMenu.setTabText(position == 0 ? headers[0] : sortList.get(position));

            // The chosen industry's id, as text, becomes auctionSort and is reused by later
            // requests.
            if (String.valueOf(industryList.get(position).getId()) == null) {
                auctionSort = "";
                initPerSellList(areas, page, limit, "", biddingState, keyWord);
            } else if (String.valueOf(industryList.get(position).getId()) != null) {
                auctionSort = String.valueOf(industryList.get(position).getId());
                initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });

        cityList1.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 drops the area filter and reloads at once, but like every other row it then
            // goes on to fetch its child areas and show cityList2.
            if (position == 0) {
                dropDownMenu.setTabText("全国");
                dropDownMenu.closeMenu();
                areas = null;
                initPerSellList(null, page, limit, auctionSort, biddingState, keyWord);
            }
            // The row index goes along with the areaId so that row stays checked.
            int areaId = city1List.get(position).getAreaId();
            areaName = city1List.get(position).getAreaName();

            // cityList2 is made visible now, while its new adapter is set only when the child
            // response arrives.
            initCity2List(areaId, 2, position);
            cityList2.setVisibility(View.VISIBLE);
        });

        cityList2.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // Row 0 shows the parent name saved from the cityList1 tap and keeps the list
                // open; other rows show their own name, pass the child index to
                // city1Adapter.setCheckItem and hide cityList2.
                dropDownMenu.setTabText(position == 0 ? areaName : headers[1]);
            } else {
                dropDownMenu.setTabText(position == 0 ? headers[1] : city2List.get(position).getAreaName());
                city1Adapter.setCheckItem(position);

                cityList2.setVisibility(View.GONE);
            }
            // An areaId of 0 clears the area filter; any other id, as text, becomes areas, for
            // example areaId 12 gives areas "12".
            if (city2List.get(position).getAreaId() == 0) {
                areas = null;
                initPerSellList(null, page, limit, auctionSort, biddingState, keyWord);
            } else {
                areas = String.valueOf(city2List.get(position).getAreaId());
                initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
            }
            dropDownMenu.closeMenu();
        });

        // An empty, centred TextView fills the menu's content slot.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }

    /*
    * 行业选择*/

    public void initTradeList(final int type) {
        // Runs the request off the main thread and handles it on the main thread. State 200 stores
        // the industries, appends their names to sortList, shows the count on sorts_Total and
        // builds the grid adapter. State -111 shows the server message, and other states and
        // errors are ignored.
        httpService.GetTradeChoose(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultJson) {
                        SelectIndustryBeans selectIndustryBeans = JSON.parseObject(resultJson, SelectIndustryBeans.class);
                        if (selectIndustryBeans.getState() == 200) {
                            industryList = selectIndustryBeans.getData();
                            for (int i = 0; i < industryList.size(); i++) {
                                sortList.add(industryList.get(i).getIndustryName());
                            }
                            dropDownMenu.setTabText(textPosition == 0 ? headers[0] : sortList.get(textPosition));
                            // For example, eight industries put "(8)" after the label.
                            sorts_Total.setText("全部(" + sortList.size() + ")");
                            gridDataAdapter = new ConstellationAdapter(PersonalActivity.this, sortList);
                            industryGrid.setAdapter(gridDataAdapter);
                        } else if (selectIndustryBeans.getState() == -111) {
                            ToastUtils.toast(PersonalActivity.this, selectIndustryBeans.getMsg());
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

    /*
    * 地区选择
    * */
    public void initCity1List(final int parentId, final int type) {
        // Same pattern as initTradeList for top-level areas; city1Adapter is created only here, so
        // the cityList2 handler that calls city1Adapter relies on this having succeeded.
        httpService.GetCityChoose(parentId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultJson) {
                        SelectCityBeans selectCityBeans = JSON.parseObject(resultJson, SelectCityBeans.class);
                        if (selectCityBeans.getState() == 200) {
                            city1List = selectCityBeans.getData();
                            for (int i = 0; i < city1List.size(); i++) {
                                cityParentList.add(city1List.get(i).getAreaName());
                            }
                            city1Adapter = new GirdDropDownAdapter(PersonalActivity.this, city1List);
                            cityList1.setAdapter(city1Adapter);
                        } else if (selectCityBeans.getState() == -111) {
                            ToastUtils.toast(PersonalActivity.this, selectCityBeans.getMsg());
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


    public void initCity2List(final int parentId, final int type, int pos) {
        // Replaces city2List and cityList2's adapter with the children of parentId and marks
        // parent row pos as checked in city1Adapter.
        httpService.GetCityChoose(parentId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultJson) {
                        SelectCityBeans selectCityBeans = JSON.parseObject(resultJson, SelectCityBeans.class);
                        if (selectCityBeans.getState() == 200) {
                            city2List = selectCityBeans.getData();
                            city2Adapter = new GirdDropDownAdapter(PersonalActivity.this, city2List);
                            city1Adapter.setCheckItem(pos);
                            cityList2.setAdapter(city2Adapter);
                            // Cleared first so it holds only the current parent's children.
                            cityChildList.clear();
                            for (int j = 0; j < city2List.size(); j++) {
                                cityChildList.add(city2List.get(j).getAreaName());
                                city2Adapter.notifyDataSetChanged();
                            }
                        } else if (selectCityBeans.getState() == -111) {
                            ToastUtils.toast(PersonalActivity.this, selectCityBeans.getMsg());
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

    /*
     *拍品列表数据
     * */
    private void initPerSellList(String area, int pag, int limit, String auctionSort, String biddingState, String keyWord) {
        // The parameters shadow the fields of the same names, so callers pass filter values
        // explicitly and this method never updates the fields.
        httpService.GetPerSellData(area, pag, limit, auctionSort, biddingState, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultJson) {
                        // Content is shown first, then replaced by the empty or error view
                        // depending on the state.
                        loadlayout.showContent();
                        PerSellListBeans perSellListBeans = JSON.parseObject(resultJson, PerSellListBeans.class);

                        if (perSellListBeans.getState() == 200) {
                            // The whole list and adapter are replaced rather than appended to,
                            // which is why load-more asks again for a larger limit.
                            recordsBeanList = perSellListBeans.getData().getRecords();
                            if (recordsBeanList.size() == 0) {
                                loadlayout.showEmpty();
                            } else {
                                loadlayout.showContent();
                            }
                            total = perSellListBeans.getData().getTotal();
                            adapter = new PerSellListAdapter(PersonalActivity.this, recordsBeanList);
                            personalRecycler.setAdapter(adapter);
                            adapter.setOnItemClickListener(new PerSellListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    int detailsId;
                                    // The tapped position indexes recordsBeanList, and the
                                    // record's id is sent as text with userId.
                                    detailsId = recordsBeanList.get(position).getId();
                                    GetDetailsData(String.valueOf(detailsId), userId);
                                }

                                @Override
                                public void onItemLongClick(View view) {

                                }
                            });
                        } else if (perSellListBeans.getState() == -111) {
                            // State -111 shows the empty view; any other non-200 state, like a
                            // transport error, shows the error view.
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

    public void GetDetailsData(String productId, int userId) {
        // State -100 opens VipCenterActivity, 200 passes the parsed bean to DetailsType2Activity
        // as "detailsPer", and -8 opens LoginActivity; other states and errors do nothing. Since
        // putExtra accepts the bean, PerSellDetailsBeans is Serializable or Parcelable.
        httpService.GetPersonalSellDetails(productId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String resultJson) {
                        PerSellDetailsBeans perSellDetailsBeans = JSON.parseObject(resultJson, PerSellDetailsBeans.class);
                        if (perSellDetailsBeans.getState() == -100) {
                            Intent intent = new Intent();
                            intent.setClass(PersonalActivity.this, VipCenterActivity.class);
                            startActivity(intent);
                        } else if (perSellDetailsBeans.getState() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("detailsPer", perSellDetailsBeans);
                            intent.setClass(PersonalActivity.this, DetailsType2Activity.class);
                            startActivity(intent);
                        } else if (perSellDetailsBeans.getState() == -8) {
                            Intent intent = new Intent();
                            intent.setClass(PersonalActivity.this, LoginActivity.class);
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

    public void Refresh() {
        //下拉刷新
        personalRefreshLayout.setEnableRefresh(true);
        //上拉加载
        personalRefreshLayout.setEnableLoadMore(true);
        personalRefreshLayout.setEnableAutoLoadMore(true);

        personalRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        personalRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        personalRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Worked example with total 25: limit goes 10 to 20 and loads, then 20 to 30 and
                // loads, then 30 is above 25 so no more data is reported. With total 20, the
                // second attempt finds limit equal to total and stops.
                if (limit < total) {
                    limit += 10;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The footer is closed before the request is sent, and the response
                            // later rebuilds the adapter.
                            personalRefreshLayout.finishLoadMore();
                            initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
                            adapter.notifyDataSetChanged();
                        }
                    }, 2000);

                } else if (limit == total) {
                    personalRefreshLayout.finishLoadMoreWithNoMoreData();

                } else if (limit > total) {
                    personalRefreshLayout.finishLoadMoreWithNoMoreData();

                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to the first 10 records; adapter exists only after a
                // successful list response, hence the null check.
                page = 1;
                limit = 10;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        personalRefreshLayout.finishRefresh();
                        initPerSellList(areas, page, limit, auctionSort, biddingState, keyWord);
                        if (adapter != null) {
                            adapter.refresh(recordsBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 2000);

            }
        });
    }


    @OnClick(R.id.personal_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button is the only bound click and it finishes the activity.
            case R.id.personal_back:
                finish();
                break;
        }
    }

    private void showTwoButtonDiaLog(String content, String positionBtnString, String negativeBtnString
            , View.OnClickListener positionClickListener, View.OnClickListener negativeClickListener) {
        // builder must be set before this is called.
        dialog = builder.setMessage(content)
                .setPositiveButton(positionBtnString, positionClickListener)
                .setNegativeButton(negativeBtnString, negativeClickListener)
                .createTwoButtonDialog();
        dialog.show();
    }
}
