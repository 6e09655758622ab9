/*
 * Lets the user create a new push subscription or edit an existing one by collecting a keyword, a
 * city, an info category and a push time range, then sending them to the server. initView switches
 * into edit mode when the intent carries a "recordsBean" extra, filling the labels and the id
 * fields from it. The city and category pickers report back through onActivityResult, while the
 * time picker writes the time directly. The submit click validates the fields and calls setSub,
 * which chooses between the create and update requests; a server state of 200 opens a popup whose
 * button broadcasts a refresh and closes the screen.
 */
package com.example.jmai.atys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.SubListBeans;
import com.example.jmai.utils.TimeRangePickerDialog;
import com.example.jmai.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushServiceActivity extends BaseActivity {

    @BindView(R.id.push_service_back)
    RelativeLayout pushServiceBack;
    @BindView(R.id.push_service_toolbar)
    Toolbar pushServiceToolbar;
    @BindView(R.id.push_service_editting_title)
    EditText pushServiceEdittingTitle;
    @BindView(R.id.push_service_choose_city)
    TextView pushServiceChooseCity;
    @BindView(R.id.push_service_choose_message)
    TextView pushServiceChooseMessage;
    @BindView(R.id.push_service_toggle)
    ToggleButton pushServiceToggle;
    @BindView(R.id.push_service_push_time)
    TextView pushServicePushTime;
    @BindView(R.id.push_service_now)
    TextView pushServiceNow;
    @BindView(R.id.title)
    TextView title;
    /**
     * Non-null only in edit mode; its presence decides both the labels set in initView and whether
     * setSub updates this record or creates a new one.
     */
    private SubListBeans.DataBean.RecordsBean recordsBean;
    /**
     * Matches one character in the CJK unified ideograph range; it is used to strip such
     * characters from the stored subscription time.
     */
    private static String REGEX_CHINESE = "[\u4e00-\u9fa5]";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_push_service;

    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // Null when the activity is opened without this extra, which leaves the screen in create
        // mode with every id still at 0.
        recordsBean = (SubListBeans.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        if (recordsBean != null) {

            title.setText("修改订阅服务");
            pushServiceNow.setText("立即修改");
            pushServiceEdittingTitle.setText(recordsBean.getKeyWord());
            pushServiceChooseCity.setText(recordsBean.getAreaName());
            pushServiceChooseMessage.setText(recordsBean.getInfoSortName());
            pushServicePushTime.setText(recordsBean.getSubscriptionTime());


            // Seeding the ids from the record lets the submit checks pass without picking the city
            // and category again when editing.
            infoSortId = recordsBean.getInfoSort();
            palteId = recordsBean.getPalteId();
            pushCityId = recordsBean.getAreasId();
            recordsBean.getId();
            String s = recordsBean.getSubscriptionTime();
            Pattern p = Pattern.compile(REGEX_CHINESE);
            Matcher m = p.matcher(s);
            // Keeps only the non-CJK characters, so for example "7点-9点" becomes "7-9"; this
            // stripped value, not the displayed label, is what submit sends unless the time picker
            // replaces it.
            time = m.replaceAll("");

            Log.d("000000000000", time);
        }


    }

    /**
     * Push time range to send; it stays null until it is loaded in edit mode or picked, and while
     * it is null submit sends "7-9".
     */
    String time;
    /**
     * Category id, taken from the picker's "parentId" extra; 0 means not chosen and blocks submit.
     */
    int infoSortId;
    /**
     * Sub-category id, taken from the picker's "sortId" extra; submit does not check it, so it can
     * be sent as 0.
     */
    int palteId;
    /**
     * Area id from the city picker; 0 means no city and blocks submit.
     */
    int pushCityId;
    /**
     * Set from the toggle at submit time, 1 when checked and 0 otherwise, and passed to the server
     * as the subscription type.
     */
    int subscriptionState;
    String keyWords;

    @Override
    protected void initData() {
        super.initData();
        // This is the only place the store is assigned, and the submit path reads userId from it,
        // so submit relies on initData having run first; a missing userId is sent as 0.
        sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);

    }

    SharedPreferences sharedPreferences;

    @OnClick({R.id.push_service_back, R.id.push_service_choose_city, R.id.push_service_choose_message, R.id.push_service_push_time, R.id.push_service_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_service_back:
                finish();
                break;
            case R.id.push_service_choose_city:
                // Request code 10 pairs with result code 11 in onActivityResult, and the category
                // picker below uses 2 with 12; changing one side means changing its match.
                startActivityForResult(new Intent(this, ChooseCityActivity.class), 10);
                break;
            case R.id.push_service_choose_message:
                startActivityForResult(new Intent(this, PushChooseSortActivity.class), 2);
                break;
            case R.id.push_service_now:
                // The keyword is checked first, then the city, then the category, so only the
                // first missing item is reported in a toast.
                if ((pushServiceEdittingTitle.getText().toString() != null) && !(pushServiceEdittingTitle.getText().toString().equals(""))) {
                    if (pushCityId == 0) {
                        ToastUtils.toast(this, "请选择城市");
                    } else if (infoSortId == 0) {
                        ToastUtils.toast(this, "请选择行业");
                    } else {
                        // The two toggle branches differ only in the state value; each sends the
                        // trimmed time if one is set, otherwise the default range "7-9".
                        if (pushServiceToggle.isChecked()) {
                            subscriptionState = 1;
                            if (time == null) {
                                // Example: a new subscription with the toggle on and no time
                                // picked calls setSub(userId, infoSortId, palteId, pushCityId, 1,
                                // "7-9", keyword).
                                setSub(sharedPreferences.getInt("userId", 0), infoSortId, palteId, pushCityId, subscriptionState, "7-9", pushServiceEdittingTitle.getText().toString().trim());
                            } else {
                                setSub(sharedPreferences.getInt("userId", 0), infoSortId, palteId, pushCityId, subscriptionState, time.trim(), pushServiceEdittingTitle.getText().toString().trim());
                            }
                        } else {
                            subscriptionState = 0;
                            if (time == null) {
                                setSub(sharedPreferences.getInt("userId", 0), infoSortId, palteId, pushCityId, subscriptionState, "7-9", pushServiceEdittingTitle.getText().toString().trim());
                            } else {
                                setSub(sharedPreferences.getInt("userId", 0), infoSortId, palteId, pushCityId, subscriptionState, time.trim(), pushServiceEdittingTitle.getText().toString().trim());
                            }
                        }
                    }

                } else {
                    ToastUtils.toast(this, "请输入关键字");
                }
                break;
            case R.id.push_service_push_time:
                // The dialog starts from the range currently shown; confirming overwrites both
                // time and the label, while the left button leaves them as they were.
                final TimeRangePickerDialog dialog = new TimeRangePickerDialog(this, pushServicePushTime.getText().toString(), new TimeRangePickerDialog.ConfirmAction() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String timeRange) {
                        time = timeRange;
                        pushServicePushTime.setText(timeRange);
                    }
                });
                dialog.show();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category picker returns the display name under "id", the sub-category under "sortId"
        // and the category under "parentId"; any other result code, including a cancel, leaves the
        // fields unchanged.
        if (requestCode == 2 && resultCode == 12) {
            String sortName = data.getStringExtra("id");
            int sortId = data.getIntExtra("sortId", 0);
            infoSortId = data.getIntExtra("parentId", 0);
            pushServiceChooseMessage.setText(sortName);
            palteId = sortId;

        }
        if (requestCode == 10 && resultCode == 11) {
            String cityName = data.getStringExtra("id");
            pushServiceChooseCity.setText(cityName);

            // A missing "areaId" yields 0, which the submit check treats as no city chosen.
            pushCityId = data.getIntExtra("areaId", 0);
        }


    }

    /**
     * userId is used only when creating; updating sends the loaded record's id instead, and every
     * other argument goes to either request unchanged.
     */
    public void setSub(int userId, int infoSort, int palteId, int areasId, int subscriptionType, String subscriptionTime, String keyWord) {
        if (recordsBean == null) {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the popup and window changes are allowed to touch views.
            httpService.UserSub(userId, infoSort, palteId, areasId, subscriptionType, subscriptionTime, keyWord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // The response string is parsed with fastjson into DataBeans; only
                            // state 200 shows the completion popup.
                            DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                            if (dataBeans.getState() == 200) {
                                // initPopupWindow must run before showAtLocation and
                                // backgroundAlpha, because both use the popup it creates; each
                                // successful response builds a fresh popup.
                                initPopupWindow();
                                popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);

                                backgroundAlpha(0.4f);
                            } else {
                                if (dataBeans.getState() == 402) {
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
        } else {
            httpService.UpdateUserSub(recordsBean.getId(), infoSort, palteId, areasId, subscriptionType, subscriptionTime, keyWord)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // Same handling as the create path: only state 200 leads to the popup
                            // and the dimmed window.
                            DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                            if (dataBeans.getState() == 200) {
                                initPopupWindow();
                                popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);

                                backgroundAlpha(0.4f);
                            } else {
                                if (dataBeans.getState() == 402) {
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
    }

    View inflate;
    PopupWindow popupWindow;

    public void initPopupWindow() {
        // The layout is inflated without a parent; the popup wraps its content, takes focus and is
        // dismissed by a touch outside it.
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_sure_delete, null);
        TextView pop_title = inflate.findViewById(R.id.pop_title);
        TextView pop_sure = inflate.findViewById(R.id.pop_sure);
        TextView pop_cancel = inflate.findViewById(R.id.pop_cancel);
        View pop_line = inflate.findViewById(R.id.pop_line);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        pop_title.setText("添加完成");
        // Hiding the confirm button and the divider leaves the relabelled cancel button as the
        // only control, besides a touch outside.
        pop_sure.setVisibility(View.GONE);
        pop_line.setVisibility(View.GONE);
        pop_cancel.setText("返回查看");
        pop_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receivers of this local broadcast action get "dataPush" set to "refreshPush";
                // the screen then finishes and dismisses the popup.
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");

                intent.putExtra("dataPush", "refreshPush");
                LocalBroadcastManager.getInstance(PushServiceActivity.this).sendBroadcast(intent);
                finish();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the window alpha to bgAlpha (0.4 from both callers) while the popup is shown; the
     * dismiss listener registered here restores alpha 1 whichever way the popup closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        // Only alpha is restored on dismiss, so this flag stays set on the window afterwards.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
