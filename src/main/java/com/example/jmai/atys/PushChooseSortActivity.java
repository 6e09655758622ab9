/*
 * Lets the user pick a category for a posting and hands the choice back to the screen that opened
 * this one. Each of eight buttons passes a type code from 1 to 8 to initTradeList. initTradeList
 * fetches that type's list from httpService on an IO thread and handles the JSON reply on the main
 * thread. On state 200 with a non-empty list, the button panel is hidden and a ChooseSortAdapter
 * is shown over the names. Tapping a row returns that row's name, id and parent id with result
 * code 12 and closes the activity.
 */
package com.example.jmai.atys;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.adapters.ChooseSortAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.SelectIndustryBeans;
import com.example.jmai.views.XRecyclerView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//选择分类
public class PushChooseSortActivity extends BaseActivity {

    @BindView(R.id.push_sort_back)
    RelativeLayout pushSortBack;
    @BindView(R.id.push_sort_toolbar)
    Toolbar pushSortToolbar;
    @BindView(R.id.choose_sort_auction)
    TextView chooseSortAuction;
    @BindView(R.id.choose_sort_company)
    TextView chooseSortCompany;
    @BindView(R.id.choose_sort_personal)
    TextView chooseSortPersonal;
    @BindView(R.id.choose_sort_car)
    TextView chooseSortCar;
    @BindView(R.id.choose_sort_sell)
    TextView chooseSortSell;
    @BindView(R.id.choose_sort_buy)
    TextView chooseSortBuy;
    @BindView(R.id.choose_sort_bidding)
    TextView chooseSortBidding;
    @BindView(R.id.choose_sort_worker)
    TextView chooseSortWorker;
    @BindView(R.id.choose_sort_type)
    LinearLayout chooseSortType;
    @BindView(R.id.push_sort_recycler)
    XRecyclerView pushSortRecycler;
    /**
     * Display names in the same order as industryList, so one adapter position indexes both lists;
     * this shared order is what lets the row click read its id from industryList.
     */
    List<String> sortList = new ArrayList<>();
    /**
     * Replaced by each successful response and read later by the row click handler, so it always
     * reflects the most recent type that loaded.
     */
    List<SelectIndustryBeans.DataBean> industryList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_push_choose_sort;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the status bar to the main app color after the base class has set up the view.
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    //获取分类列表
    public void initTradeList(int type) {
        // The request runs on an IO scheduler and delivers on the main thread, which is required
        // because onNext touches views; type is the code chosen in onViewClicked.
        httpService.GetTradeChoose(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // fastjson maps the raw reply string onto SelectIndustryBeans; only state
                        // 200 fills the list and recycler.
                        SelectIndustryBeans selectIndustryBeans = JSON.parseObject(result, SelectIndustryBeans.class);
                        if (selectIndustryBeans.getState() == 200) {
                            industryList = selectIndustryBeans.getData();
                            // An empty list leaves the button panel visible and sets no adapter,
                            // so the user can still choose another type.
                            if (industryList.size() != 0) {
                                chooseSortType.setVisibility(View.GONE);
                                // Clearing first keeps names from an earlier type from staying in
                                // front of the new ones: after a 3-item reply and then a 2-item
                                // reply, the list holds 2 names, not 5.
                                sortList.clear();
                                for (int i = 0; i < industryList.size(); i++) {
                                    sortList.add(industryList.get(i).getIndustryName());
                                }
                                // A fresh layout manager and adapter are set on every successful
                                // reply, replacing whatever the recycler showed before.
                                pushSortRecycler.setLayoutManager(new LinearLayoutManager(PushChooseSortActivity.this));
                                ChooseSortAdapter chooseSortAdapter = new ChooseSortAdapter(PushChooseSortActivity.this, sortList);
                                pushSortRecycler.setAdapter(chooseSortAdapter);
                                chooseSortAdapter.setOnItemClick((view, position, datas) -> {
                                    Intent intent = new Intent();
                                    // The "id" extra carries the display name, not a numeric id;
                                    // for position 2 it sends sortList.get(2), while "sortId" and
                                    // "parentId" come from industryList.get(2).
                                    intent.putExtra("id", sortList.get(position));
                                    intent.putExtra("sortId", industryList.get(position).getId());
                                    intent.putExtra("parentId", industryList.get(position).getParentId());
                                    // The caller must check result code 12 in onActivityResult to
                                    // read these extras.
                                    setResult(12, intent);
                                    finish();
                                });
                            }
                        } else if (selectIndustryBeans.getState() == 400) {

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

    @OnClick({R.id.push_sort_back, R.id.choose_sort_auction, R.id.choose_sort_company,
            R.id.choose_sort_personal, R.id.choose_sort_car, R.id.choose_sort_sell,
            R.id.choose_sort_buy, R.id.choose_sort_bidding, R.id.choose_sort_worker})
    public void onViewClicked(View view) {
        // The back view closes without setting a result; each category button maps, in layout
        // order, to a type code from 1 (auction) through 8 (jobs).
        switch (view.getId()) {
            case R.id.push_sort_back:
                finish();
                break;
            case R.id.choose_sort_auction:
                //求推拍卖
                initTradeList(1);
                break;
            case R.id.choose_sort_company:
                //求推企业
                initTradeList(2);
                break;
            case R.id.choose_sort_personal:
                //求推个人
                initTradeList(3);
                break;
            case R.id.choose_sort_car:
                //求推车辆
                initTradeList(4);
                break;
            case R.id.choose_sort_sell:
                //公告出售
                initTradeList(5);
                break;
            case R.id.choose_sort_buy:
                //公告购买
                initTradeList(6);
                break;
            case R.id.choose_sort_bidding:
                //招标招商
                initTradeList(7);
                break;
            case R.id.choose_sort_worker:
                //招工求职
                initTradeList(8);
                break;
            default:
                break;
        }
    }
}
