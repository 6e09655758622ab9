/*
 * Fills in a notice form and posts it in one request. The sort and city rows open picker screens
 * for a result. onActivityResult stores the returned ids in sortId and areaId and shows the
 * returned labels. On commit those ids, the typed fields, the stored userId and infoSort from the
 * launching intent all go into getPushContent. A reply with state 200 opens a dialog whose close
 * button leads on to PushActivity.
 */
package com.example.jmai.atys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.utils.ToolKits;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Form for posting a winning-bid notice (infoSort 7): title, sort, city, tenderer, winner, winning
 * price, phone and description, sent through UpLoadTYPE_3. The notice carries no photos.
 */
public class PushDetailsType3Activity extends BaseActivity {
    @BindView(R.id.push_type3_back)
    RelativeLayout pushType3Back;
    @BindView(R.id.push_type3_toolbar)
    Toolbar pushType3Toolbar;
    @BindView(R.id.type3_editting_title)
    EditText type3EdittingTitle;
    @BindView(R.id.type3_choose_sort)
    TextView type3ChooseSort;
    @BindView(R.id.type3_choose_city)
    TextView type3ChooseCity;
    @BindView(R.id.type3_editting_assignor)
    EditText type3EdittingAssignor;
    @BindView(R.id.type3_editting_successful)
    EditText type3EdittingSuccessful;
    @BindView(R.id.type3_editting_price)
    EditText type3EdittingPrice;
    @BindView(R.id.type3_editting_phone)
    EditText type3EdittingPhone;
    @BindView(R.id.type3_editting_content)
    EditText type3EdittingContent;
    @BindView(R.id.push_type3_commit)
    TextView pushType3Commit;
    /**
     * Opened in initView and read only at commit, for the "userId" entry.
     */
    SharedPreferences sharedPreferences;
    /**
     * Zero means "not chosen yet", and commit refuses while either sortId or areaId is 0.
     */
    int sortId;
    int areaId;
    /**
     * Comes from the launching intent, with 0 when the extra is absent. It is passed both to the
     * sort picker and to the submission.
     */
    int infoSort;
    /**
     * Kept as a field so that the close listener can dismiss the same dialog it belongs to.
     */
    Dialog dia;

    @Override
    protected int getLayoutResId() {
        return R.layout.push_details_type_3;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        infoSort = getIntent().getIntExtra("infoSort", 0);
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
    }

    /**
     * Success dialog shifted 40 px vertically. Closing it opens PushActivity.
     */
    public void showDiaLog() {
        dia = new Dialog(this, R.style.dialog);
        dia.setContentView(R.layout.dialog_layout);
        ImageView dialogClose = dia.findViewById(R.id.dialog_close);
        // Tapping outside dismisses the dialog without reaching PushActivity; only the close icon
        // opens it.
        dia.setCanceledOnTouchOutside(true);
        // getAttributes returns the window's own attributes object, so setting x and y here
        // changes where the dialog is placed.
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                // PushActivity is started after dismissal, and this screen is not finished, so it
                // stays in the back stack.
                startActivity(new Intent(PushDetailsType3Activity.this, PushActivity.class));
            }
        });
        dia.show();
    }

    /**
     * 2 is the sort picker, which replies with result code 1, and 10 is the city picker, which
     * replies with 11.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only with the matching reply code, so backing out of a picker keeps the
        // earlier choice.
        if (requestCode == 2 && resultCode == 1) {
            // A reply without "sortId" sets 0, which commit then treats as not chosen.
            sortId = data.getIntExtra("sortId", 0);
            // The label to display comes in the "id" extra, while the numeric id comes in
            // "sortId".
            type3ChooseSort.setText(data.getStringExtra("id"));
        }
        // This is a separate if, but the two request codes differ, so at most one branch runs per
        // result.
        if (requestCode == 10 && resultCode == 11) {
            areaId = data.getIntExtra("areaId", 0);
            type3ChooseCity.setText(data.getStringExtra("id"));
        }
    }

    @OnClick({R.id.push_type3_back, R.id.type3_choose_sort, R.id.type3_choose_city, R.id.push_type3_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_type3_back:
                finish();
                break;
            case R.id.type3_choose_sort:
                Intent intent = new Intent(PushDetailsType3Activity.this, ChooseSortActivity.class);
                // The sort picker gets the same infoSort that is later sent with the notice.
                intent.putExtra("infoSort", infoSort);
                startActivityForResult(intent, 2);
                break;
            case R.id.type3_choose_city:
                // The city picker gets no extras; its reply carries "areaId" and the label in
                // "id".
                startActivityForResult(new Intent(PushDetailsType3Activity.this, ChooseCityActivity.class), 10);
                break;
            case R.id.push_type3_commit:
                // Checks run in form order; the first failure shows a toast and stops.
                String title = type3EdittingTitle.getText().toString();
                // The text fields are read untrimmed, so a field holding only spaces passes the
                // empty checks.
                String assignor = type3EdittingAssignor.getText().toString();
                String successful = type3EdittingSuccessful.getText().toString();
                String price = type3EdittingPrice.getText().toString();
                String phone = type3EdittingPhone.getText().toString();
                String content = type3EdittingContent.getText().toString();
                if (title.equals("")) {
                    ToastUtils.toast(this, "请输入标题");
                } else if (sortId == 0) {
                    ToastUtils.toast(this, "请选择分类");
                } else if (areaId == 0) {
                    ToastUtils.toast(this, "请选择城市");
                } else if (assignor.equals("")) {
                    ToastUtils.toast(this, "请输入招标单位");
                } else if (successful.equals("")) {
                    ToastUtils.toast(this, "请输入中标单位");
                } else if (price.equals("")) {
                    ToastUtils.toast(this, "请输入中标金额");
                } else if (!ToolKits.isPhoneNumber(phone)) {
                    ToastUtils.toast(this, "联系电话有误，请重新输入！");
                } else if (content.equals("")) {
                    ToastUtils.toast(this, "请输入描述内容");
                } else {
                    // userId falls back to 0 if none was saved under "userId".
                    getPushContent(sharedPreferences.getInt("userId", 0), sortId, areaId, title, content,
                            assignor, successful, price, phone, infoSort);
                }
                break;
        }
    }

    /**
     * State 200 shows the success dialog; other states show the msg.
     */
    public void getPushContent(int userId, int sortId, int areaId, String title, String content, String assignor,
                               String successful, String price, String phone, int infoSort) {
        // All fields go in one request. It runs on an io thread and reports back on the main
        // thread, where the dialog and toasts can be shown.
        httpService.UpLoadTYPE_3(userId, sortId, areaId, title, content, assignor, successful, price, phone, infoSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                        // Nothing is cleared on success, so the form keeps its values while the
                        // dialog is open.
                        if (dataBeans.getState() == 200) {
                            showDiaLog();
                        } else {
                            ToastUtils.toast(PushDetailsType3Activity.this, dataBeans.getMsg());
                        }
                    }

                    // A network failure ends here without a toast; the form stays filled in and
                    // commit can be pressed again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
