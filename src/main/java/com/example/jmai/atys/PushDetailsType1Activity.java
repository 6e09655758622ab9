/*
 * Runs a form for publishing one kind of listing. The user fills text fields, picks a category and
 * a city in child activities, picks two dates in bottom-sheet time pickers, and attaches photos
 * from the camera or the album. Each photo is decoded, stamped with a watermark drawable, saved as
 * a low-quality JPEG and uploaded at once through httpService, and the paths the server returns
 * collect in imgList and in the horizontal image strip. Pressing commit runs a fixed chain of
 * checks; if all pass, it sends every field plus the comma-joined paths in one call and shows a
 * dialog on success. The category and city ids, the mode flag and the camera target URI are fields
 * that callbacks set and that commit or the result handler read later.
 */
package com.example.jmai.atys;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jmai.R;
import com.example.jmai.adapters.ImageAdapter;
import com.example.jmai.adapters.ImagePickerViewAdapter;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.loading.LoadingDialogFragment;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.ImgBeans;
import com.example.jmai.utils.ImageUtil;
import com.example.jmai.utils.SelectDialog;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.utils.ToolKits;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the image adapter's AddImagesClickListener in initView, so addImage below is the
 * entry point for attaching photos.
 */
public class PushDetailsType1Activity extends BaseActivity implements ImagePickerViewAdapter.AddImagesClickListener {
    @BindView(R.id.push_type1_back)
    RelativeLayout pushType1Back;
    @BindView(R.id.push_type1_commit)
    TextView pushType1Commit;
    @BindView(R.id.push_type1_toolbar)
    Toolbar pushType1Toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.type1_mode_net)
    LinearLayout type1ModeNet;
    //现场拍照模式
    @BindView(R.id.type1_mode_scene)
    LinearLayout type1ModeScene;
    @BindView(R.id.type1_choose_sort)
    TextView type1ChooseSort;
    @BindView(R.id.type1_editting_title)
    EditText type1EdittingTitle;
    @BindView(R.id.type1_editting_ensure)
    EditText type1EdittingEnsure;
    @BindView(R.id.type1_editting_shooting)
    EditText type1EdittingShooting;
    @BindView(R.id.type1_editting_enterprise)
    EditText type1EdittingEnterprise;
    @BindView(R.id.type1_editting_charge)
    EditText type1EdittingCharge;
    @BindView(R.id.type1_choose_time1)
    TextView type1ChooseTime1;
    @BindView(R.id.type1_choose_time2)
    TextView type1ChooseTime2;
    @BindView(R.id.type1_editting_contacts)
    EditText type1EdittingContacts;
    @BindView(R.id.type1_editting_phone)
    EditText type1EdittingPhone;
    @BindView(R.id.type1_editting_content)
    EditText type1EdittingContent;
    @BindView(R.id.type1_choose_city)
    TextView type1ChooseCity;
    private static final int REQUEST_CODE=17;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 5;               //允许选择图片最大数
    private ImagePickerViewAdapter adapter;
    SharedPreferences sharedPreferences;
    //拍照
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    /**
     * Target URI handed to the camera in addImage and read back when the capture result arrives;
     * it is a FileProvider content URI on Android N and later and a file URI before that.
     */
    private Uri mUri;
    /**
     * City id from ChooseCityActivity; 0 means no city has been picked yet, and commit then stops
     * with a toast.
     */
    int areaId;
    //相册
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    /**
     * Category id from ChooseSortActivity; 0 is both the initial value and the fallback when the
     * result lacks the extra, and it blocks commit.
     */
    int sortId;
    /**
     * Each showDiaLog call builds a new dialog; it is kept in a field so its close listener can
     * dismiss it.
     */
    Dialog dia;
    /**
     * Last path read from an upload response; each such path is also appended to imgList.
     */
    String imgPaths;
    /**
     * Server-side paths of all uploaded photos, in the order the responses arrived; commit joins
     * them with commas, or sends an empty string when the list is empty.
     */
    List<String> imgList = new ArrayList<>();
    ArrayList<ImageItem> images = null;//新添加的图片
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    private ImageAdapter mAdapter;
    /**
     * Starts at 0; tapping the net layout sets 1 and tapping the scene layout sets 0, and the
     * value is sent as biddingPhase.
     */
    int mode;//上传的选择模式
    int bidingState;//竞拍模式的中标状态
    /**
     * Read from the "infoSort" extra in initView with default 0, then forwarded to
     * ChooseSortActivity and to the publish call.
     */
    int infosort;//从上个页面传入的分类类型
    @Override
    protected int getLayoutResId() {
        return R.layout.push_details_type_1;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // Both pickers are built here, before any click can arrive, because onViewClicked calls
        // show on them directly.
        initTime1Picker();
        initTime2Picker();
        infosort = getIntent().getIntExtra("infoSort", 0);
        // The same "config" preferences supply userId at commit and the upload token in
        // onActivityResult.
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        selImageList = new ArrayList<>();
        // The activity registers itself as listener, so the adapter's add action lands in
        // addImage.
        adapter = new ImagePickerViewAdapter(this);
        adapter.setAddImagesClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the uploaded thumbnails out in a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Attaches the 500-character limit to the description field.
        initEditTotal();
    }

    /**
     * 弹出自定义的dialog
     */
    public void showDiaLog() {
        dia = new Dialog(PushDetailsType1Activity.this, R.style.dialog);
        dia.setContentView(R.layout.dialog_layout);
        ImageView dialog_close = dia.findViewById(R.id.dialog_close);
        dia.setCanceledOnTouchOutside(true);
        // Moves the dialog window 40 pixels down from its gravity position with no horizontal
        // shift; the changed attributes take effect through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        // Only the close icon navigates to PushActivity; touching outside just dismisses the
        // dialog and leaves this screen in place.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
                startActivity(new Intent(PushDetailsType1Activity.this, PushActivity.class));
            }
    });
                dia.show();
    }


    /**
     * 上传加水印后的图片
     *
     * @param token
     * @param file
     */
    public void uploadImg(String token, File file) {

        // Each upload gets its own loading dialog, shown on subscribe and dismissed on the first
        // result or error.
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        // The request runs on the io scheduler and its results come back on the main thread, where
        // the adapter and toasts can be touched.
        httpService.UpLoadImg(token, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment'");
                    }

                    @Override
                    public void onNext(String value) {
                        // Dismissed before parsing, so the spinner closes whatever state the
                        // server returns.
                        loadingDialogFragment.dismiss();
                        // The reply is JSON; state 200 adds the returned paths, -111 shows a
                        // failure toast, and any other state changes nothing.
                        ImgBeans imgBeans = JSON.parseObject(value, ImgBeans.class);
                        if (imgBeans.getState() == 200) {
                            // Each path in data is stored in imgList and also passed to the
                            // adapter as a one-element list, so refreshImages runs once per path.
                            for (int i = 0; i < imgBeans.getData().size(); i++) {
                                imgPaths = imgBeans.getData().get(i);
                                imgList.add(imgPaths);
                                List<String> items = new ArrayList<>();
                                items.add(imgPaths);//添加图片到集合
                                adapter.refreshImages(items);
                            }
                        } else if (imgBeans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType1Activity.this, "提交失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner is closed; nothing is added to imgList and
                        // no message is shown.
                        loadingDialogFragment.dismiss();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //封装的上传图片所需的圆角矩形dialog
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // SelectDialog shows the given names as rows and reports taps through listener.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, since a dialog on a
        // closing window cannot be attached; the instance is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 点击事件在此处
     *
     * @param view
     */
    @OnClick({R.id.push_type1_back, R.id.type1_mode_net, R.id.type1_mode_scene, R.id.type1_choose_sort, R.id.type1_choose_time1, R.id.type1_choose_time2, R.id.type1_choose_city, R.id.push_type1_commit})
    public void onViewClicked(View view) {
        // All bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.push_type1_back:
                finish();
                break;
            // The two mode layouts swap visibility: tapping the visible one hides it and reveals
            // the other, and mode records which was chosen.
            case R.id.type1_mode_net:
                type1ModeNet.setVisibility(View.GONE);
                type1ModeScene.setVisibility(View.VISIBLE);
                mode = 1;
                break;
            case R.id.type1_mode_scene:
                type1ModeNet.setVisibility(View.VISIBLE);
                type1ModeScene.setVisibility(View.GONE);
                mode = 0;
                break;
            case R.id.type1_choose_sort:
                // Request code 2 is matched in onActivityResult together with result code 1; the
                // current infosort is forwarded as the "infoSort" extra.
                Intent intent = new Intent(this, ChooseSortActivity.class);
                intent.putExtra("infoSort", infosort);
                startActivityForResult(intent, 2);
                break;
            case R.id.type1_choose_time1:
                //报名时间
                pvTime1.show(view);
                break;
            case R.id.type1_choose_time2:
                //拍卖时间
                pvTime2.show(view);
                break;
            case R.id.type1_choose_city:
                // Request code 10 pairs with result code 11 in onActivityResult.
                startActivityForResult(new Intent(this, ChooseCityActivity.class), 10);
                break;
            case R.id.push_type1_commit:
                // Both branches run the same chain of checks and stop at the first failure with a
                // toast: title, category, sign-up time, auction time, contact person, phone, city,
                // description. The branch with photos also requires a non-empty phone before the
                // format check and sends the joined paths, while this branch sends an empty image
                // string.
                if (imgList.size() == 0) {
                    //未上传图片
                    if (!type1EdittingTitle.getText().toString().equals("") && type1EdittingTitle.getText().toString() != null) {
                        // sortId stays 0 until a category result arrives.
                        if (sortId == 0) {
                            ToastUtils.toast(this, "请选择分类");
                        } else {
                            //报名时间
                            if (!type1ChooseTime1.getText().toString().equals("") && type1ChooseTime1.getText().toString() != null && !type1ChooseTime1.getText().toString().equals("请选择拍卖时间")) {
                                //拍卖时间
                                if (!type1ChooseTime2.getText().toString().equals("") && type1ChooseTime2.getText().toString() != null && !type1ChooseTime2.getText().toString().equals("请选择拍卖时间")) {
                                    if (!type1EdittingContacts.getText().toString().equals("") && type1EdittingContacts.getText().toString() != null) {
                                        //判断联系方式是否正确
                                        if (ToolKits.isPhoneNumber(type1EdittingPhone.getText().toString())) {
                                            if (areaId == 0) {
                                                ToastUtils.toast(this, "请选择城市");
                                            } else if (type1EdittingContent.getText().toString().equals("") || type1EdittingContent.getText().toString() == null) {
                                                ToastUtils.toast(this, "请输入内容");
                                            } else {
                                                // Fields map to the request in order: ensure as
                                                // qualityConfig, shooting as originPlace, enterprise
                                                // as prodeucer, charge as basPrice, mode as
                                                // biddingPhase, the two dates as start and end time,
                                                // then phone before contacts. The ensure, shooting,
                                                // enterprise and charge fields are not checked and
                                                // may be sent empty.
                                                getPushContent(sharedPreferences.getInt("userId", 0), sortId, areaId, type1EdittingTitle.getText().toString(),
                                                        type1EdittingEnsure.getText().toString(), type1EdittingShooting.getText().toString(),
                                                        type1EdittingEnterprise.getText().toString(), type1EdittingCharge.getText().toString(),
                                                        mode, type1ChooseTime1.getText().toString(), type1ChooseTime2.getText().toString(),
                                                        type1EdittingPhone.getText().toString(), type1EdittingContacts.getText().toString(), type1EdittingContent.getText().toString(), "",infosort);

                                            }
                                        } else {
                                            ToastUtils.toast(this, "请输入联系电话");
                                        }
                                    } else {
                                        ToastUtils.toast(this, "请输入联系人");
                                    }
                                } else {
                                    ToastUtils.toast(this, "请选择拍卖时间");
                                }

                            } else {
                                ToastUtils.toast(this, "请选择报名时间");
                            }
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                    }

                } else if (imgList.size() > 0) {
                    //已上传图片
                    if (!type1EdittingTitle.getText().toString().equals("") && type1EdittingTitle.getText().toString() != null) {
                        if (sortId == 0) {
                            ToastUtils.toast(this, "请选择分类");
                        } else {
                            //报名时间
                            if (!type1ChooseTime1.getText().toString().equals("") && type1ChooseTime1.getText().toString() != null && !type1ChooseTime1.getText().toString().equals("请选择拍卖时间")) {
                                //拍卖时间
                                if (!type1ChooseTime2.getText().toString().equals("") && type1ChooseTime2.getText().toString() != null && !type1ChooseTime2.getText().toString().equals("请选择拍卖时间")) {
                                    if (!type1EdittingContacts.getText().toString().equals("") && type1EdittingContacts.getText().toString() != null) {
                                        // An empty phone gets its own toast here before the format
                                        // check runs.
                                        if (type1EdittingPhone.getText().toString() != null && !type1EdittingPhone.getText().toString().equals("")) {
                                            //判断联系方式是否正确
                                            if (ToolKits.isPhoneNumber(type1EdittingPhone.getText().toString())) {
                                                if (areaId == 0) {
                                                    ToastUtils.toast(this, "请选择城市");
                                                } else if (type1EdittingContent.getText().toString().equals("") || type1EdittingContent.getText().toString() == null) {
                                                    ToastUtils.toast(this, "请输入内容");
                                                } else {
                                                    // With paths a and b in imgList, the string sent is
                                                    // "a,b".
                                                    String img = String.join(",", imgList);
                                                    getPushContent(sharedPreferences.getInt("userId", 0), sortId, areaId, type1EdittingTitle.getText().toString(),
                                                            type1EdittingEnsure.getText().toString(), type1EdittingShooting.getText().toString(),
                                                            type1EdittingEnterprise.getText().toString(), type1EdittingCharge.getText().toString(),
                                                            mode, type1ChooseTime1.getText().toString(), type1ChooseTime2.getText().toString(),
                                                            type1EdittingPhone.getText().toString(), type1EdittingContacts.getText().toString(), type1EdittingContent.getText().toString(), img,infosort);

                                                }
                                            } else {
                                                ToastUtils.toast(this, "联系电话有误，请重新输入！");
                                            }
                                        } else {
                                            ToastUtils.toast(this, "请输入联系电话");
                                        }
                                    } else {
                                        ToastUtils.toast(this, "请输入联系人");
                                    }
                                } else {
                                    ToastUtils.toast(this, "请选择拍卖时间");
                                }

                            } else {
                                ToastUtils.toast(this, "请选择报名时间");
                            }
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                    }

                } else {
                    ToastUtils.toast(this, "图片未上传完毕");
                }

                break;
        }
    }

    /**
     * 上传
     *
     * @param userId
     * @param sortId
     * @param areaId
     * @param title
     * @param qualityConfig
     * @param originPlace
     * @param prodeucer
     * @param basPrice
     * @param biddingPhase
     * @param biddingstartTime
     * @param endTime
     * @param tel
     * @param linkman
     * @param descript
     * @param img
     * @param infosort
     */
    public void getPushContent(int userId, int sortId, int areaId, String title, String qualityConfig,
                               String originPlace, String prodeucer, String basPrice,
                               int biddingPhase, String biddingstartTime,
                               String endTime, String tel, String linkman, String descript, String img,int infosort) {

        // Sends all fields in one request on the io scheduler and handles the reply on the main
        // thread.
        httpService.UpLoadTYPE_1(userId,sortId,areaId,title,qualityConfig,originPlace,prodeucer,basPrice,
                biddingPhase,biddingstartTime,endTime,tel,linkman,descript,img,infosort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        DataBeans dataBeans = JSON.parseObject(value, DataBeans.class);
                        // State 200 opens the success dialog; -111 and 500 show the server's msg,
                        // and any other state gives no feedback.
                        if (dataBeans.getState() == 200) {
                            showDiaLog();
                        } else if (dataBeans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType1Activity.this, dataBeans.getMsg());
                        } else if (dataBeans.getState() == 500) {
                            ToastUtils.toast(PushDetailsType1Activity.this, dataBeans.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are shown as the exception's message.
                        ToastUtils.toast(PushDetailsType1Activity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //进入页面一开始就创建时间选择器
    private void initTime1Picker() {
        //时间选择器
        pvTime1 = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            type1ChooseTime1.setText(getTime(date));
            Log.i("pvTime", "onTimeSelect");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .build();
        // With isDialog(true) the picker draws inside its own Dialog, which is restyled here as a
        // full-width sheet at the bottom of the screen; the selection callback writes
        // getTime(date) into type1ChooseTime1.
        Dialog mDialog = pvTime1.getDialog();
        if (mDialog != null) {
            // The container fills the width, wraps its height and sits at the bottom with zero
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime1.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the sheet only slightly, at 0.1 of full dimming.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //进入页面一开始就创建时间选择器
    private void initTime2Picker() {
        //时间选择器
        pvTime2 = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            type1ChooseTime2.setText(getTime(date));
            Log.i("pvTime", "onTimeSelect");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .build();
        // Same setup as the first picker; only the target differs, so a chosen date lands in
        // type1ChooseTime2.
        Dialog mDialog = pvTime2.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime2.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //把时间变成String类型
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Logs the raw epoch milliseconds of the pick.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Only the date part is kept: the picker shows hour, minute and second columns too, but
        // they are dropped, so two picks on the same day give the same text. A new formatter is
        // made per call and uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 输入框的监听事件
     * 超过500个字时截取
     */
    private void initEditTotal() {

        // Watches the description field and cuts it back to 500 characters whenever an edit makes
        // it longer.
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so number is the full length after the edit, not
                // the count just inserted.
                int number = s.length();
                if (number > 500) {
                    // Pasting text that brings the field to 520 characters cuts it to the first
                    // 500, and the toast reports 20. This setText fires the watcher again with
                    // length 500, which skips the cut branch, so it does not loop.
                    type1EdittingContent.setText(type1EdittingContent.getText().toString().substring(0, 500));
                    // setText leaves the cursor at the start, so it is moved back to the end of
                    // the kept text.
                    type1EdittingContent.setSelection(type1EdittingContent.length());
                    ToastUtils.toast(PushDetailsType1Activity.this, "文字被截取,因为文字已经超出最大限制(" + (number - 500) + "个)!");
                }

                if (number > 0 && number <= 500) {
                    pushType1Commit.setEnabled(true);
                } else {
                    pushType1Commit.setEnabled(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        type1EdittingContent.addTextChangedListener(mTextWatcher);

    }

    // mUri is kept in the saved state, so a photo taken while the process was gone is still found.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mUri", mUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUri = savedInstanceState.getParcelable("mUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are separate ifs keyed on request and result code, so each result is tested
        // against all of them.
        super.onActivityResult(requestCode, resultCode, data);
        //标记筛选后的分类的ID
        if (requestCode == 2 && resultCode == 1) {
            // The child returns the display name under "id" and the numeric id under "sortId"; a
            // missing id falls back to 0, which commit treats as unchosen.
            String sortName = data.getStringExtra("id");
            sortId = data.getIntExtra("sortId", 0);
            type1ChooseSort.setText(sortName);
        }
        //城市
        if (requestCode == 10 && resultCode == 11) {
            // Same shape for the city: the name comes under "id" and the numeric id under
            // "areaId".
            String cityName = data.getStringExtra("id");
            areaId = data.getIntExtra("areaId", 0);
            type1ChooseCity.setText(cityName);
        }

        if(requestCode==REQUEST_CODE&&data!=null){
            SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
            for(int i=0;i<images.size();i++){
                try {
                    Bitmap res = BitmapFactory.decodeStream(new FileInputStream(String.valueOf(images.get(i).path)));
                    //设置水印
                    Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(res, BitmapFactory.decodeResource(getResources(),R.drawable.shuiyin), 10, 10);
                    //生成水印图片，存到手机；
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),System.currentTimeMillis()+".jpg" );
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG,15,bufferedOutputStream);
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    uploadImg(sharedPreferences.getString("token",""),file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        //拍照方法
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            // Without a target URI there is no file to read, so the result is only logged.
            if (mUri == null) {
                Log.d("--------------", "mUri=========null");
            } else {
                // Decoding, watermarking and writing run on a plain background thread, off the
                // main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the full-size photo that the camera wrote to mUri.
                            Bitmap res = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                            //设置水印
                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(res, BitmapFactory.decodeResource(getResources(),R.drawable.shuiyin), 10, 10);
                            //生成水印图片，存到手机；
                            File file = new File(getExternalCacheDir(),System.currentTimeMillis()+".jpg" );
                            // The watermarked copy goes to a new file in the external cache dir,
                            // named by the current milliseconds; JPEG quality 15 of 100 keeps the
                            // upload small.
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG,15,bufferedOutputStream);
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                            // Uploads the saved copy with the stored token, or an empty token if
                            // none is stored; IO failures are only printed and the photo is
                            // skipped.
                            uploadImg(sharedPreferences.getString("token",""),file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == RESULT_OK) {
            // Album results may come back as file URIs; getUri turns those into media-store
            // content URIs when a matching row exists.
            Uri uri = getUri(data, this);//获取图片的URI
            if (uri == null) {
                Log.d("--------------", "uri=========null");
            } else {
                // Same pipeline as the camera branch, reading from the album URI instead.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap res = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            //设置水印
                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(res, BitmapFactory.decodeResource(getResources(),R.drawable.shuiyin), 10, 10);
                            //生成水印图片，存到手机；
                            File file = new File(getExternalCacheDir(),System.currentTimeMillis()+".jpg" );
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG,15,bufferedOutputStream);
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                            uploadImg(sharedPreferences.getString("token",""),file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * 获取从相册返回时的uri
     */
    public static Uri getUri(Intent intent, Context context) {
        Uri uri = intent.getData();
        String type = intent.getType();
        // Only file-scheme URIs of an image or of no given type are rewritten; content URIs and
        // other types pass through unchanged. The data of the intent must be non-null, or this
        // line throws NullPointerException.
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            // The path is decoded so that escaped characters match the plain path stored in the
            // DATA column.
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                // Builds the selection "(_data=?)", with the path bound as the argument rather
                // than pasted into the text.
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // Looks up the media-store image row whose file path equals the decoded path and
                // fetches only its _ID.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(),
                        new String[]{path},
                        null);
                // 0 stands for no match; with several matching rows, the loop leaves the last
                // row's id.
                int index = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    cur.moveToNext();
                }
                // A match with id 42 turns the file URI into the media-store content URI ending in
                // /42; with no match, the original file URI is returned.
                if (index != 0) {
                    //将文件路径转换为媒体库的content uri
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }

    @Override
    public void addImage() {
        // Row order matters: position 0 is the camera and position 1 the album in the switch
        // below.
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        // A new file in the external cache dir, named by the current milliseconds,
                        // receives the full-size capture.
                        File outputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                        try {
                            // Any file with the same name is removed and an empty one is created;
                            // a failure is only printed, and the camera is still started.
                            if (outputImage.exists()) {
                                outputImage.delete();
                            }
                            outputImage.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // From Android N on, handing a file URI to another app throws
                        // FileUriExposedException, so a FileProvider content URI with this app's
                        // authority is used; older versions take the plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mUri = FileProvider.getUriForFile(PushDetailsType1Activity.this, "com.example.jmai.fileprovider", outputImage);
                        } else {
                            mUri = Uri.fromFile(outputImage);
                        }
                        Intent intentCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the full image to mUri, which is why
                        // the result branch reads mUri rather than the returned intent.
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        startActivityForResult(intentCamera, REQUEST_TAKE_PHOTO_CODE);
                        break;
                    case 1: // 相册
                        Intent intentPhotoAlbum = new Intent();
                        intentPhotoAlbum.setAction(Intent.ACTION_PICK);
                        intentPhotoAlbum.setType("image/*");
                        startActivityForResult(intentPhotoAlbum, REQUEST_PHOTO_ALBUM_CODE);
                        break;
                }
            }
        }, names);
    }
}
