/*
 * Collects a shop's image, name, category, contact, city, address and description, then creates a
 * new shop or updates an existing one on the server. The user id, saved coordinates, token and
 * shop id all come from the "config" preferences, and a successful create writes the returned shop
 * id back there. When a QuotationDetailsBeans arrives under "shopDetails", the fields are
 * prefilled and commit switches to an update. A photo from the camera or the album is watermarked,
 * compressed and uploaded on a background thread, and the returned path lands in img for the later
 * submit. The category and city come back from the chooser activities, and a success dialog leads
 * on to PushActivity.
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
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.ImgBeans;
import com.example.jmai.net.bean.QuotationDetailsBeans;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.utils.ImageUtil;
import com.example.jmai.utils.ToastUtils;
import com.example.jmai.utils.ToolKits;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 功能:店铺入驻发布
 */
public class PushDetailsType6Activity extends BaseActivity {

    /*----------------------头部toolbar--------------------------*/
    @BindView(R.id.push_type6_toolbar)
    Toolbar pushType6Toolbar;    //toolbar
    @BindView(R.id.push_type6_back)
    RelativeLayout pushType6Back;    //返回键
    @BindView(R.id.push_type6_commit)
    TextView pushType6Commit;    //提交

    /*-----------------------------中间部分--------------------------------------*/
    @BindView(R.id.push_type6_chooseImg)
    RoundedImageView pushType6ChooseImg;        //选择图片imageView
    @BindView(R.id.type6_editting_shopName)
    EditText type6EdittingShopName;     //输入店铺名称
    @BindView(R.id.type6_shop_sort)
    TextView type6ShopSort;             //选择店铺分类
    @BindView(R.id.type6_mode_contract)
    LinearLayout type6ModeContract;     //联系方式布局
    @BindView(R.id.type6_editting_contacts)
    EditText type6EdittingContacts;      //输入联系人姓名
    @BindView(R.id.type6_editting_phone)
    EditText type6EdittingPhone;        //输入联系方式
    @BindView(R.id.type6_choose_city)
    TextView type6ChooseCity;       //选择城市
    @BindView(R.id.type6_editting_address)
    EditText type6EdittingAddress;      //输入具体地址
    @BindView(R.id.type6_editting_content)
    EditText type6EdittingContent;       //输入店铺内容


    /**
     * Opened in initView on the "config" file. It supplies userId, the coordinates, the upload
     * token and the stored shopId, and createShop writes shopId back to it.
     */
    SharedPreferences sharedPreferences;
    int userId;                 //用户ID

    /**
     * Both are rebuilt by initPopupWindow on every tap of the image view. inflate is the popup
     * content and also the anchor passed to showAtLocation.
     */
    PopupWindow popupWindow;
    View inflate;


    Dialog dia;//弹窗

    /**
     * Stays null until an upload succeeds or edit data supplies a path. The create branch refuses
     * to submit while it is null.
     */
    String img;                 //上传图片的地址
    int sortId;                 //分类id
    /**
     * Held as a String and turned back into an int with Integer.parseInt on commit. It is set from
     * the city result or from getShopSiteId in edit mode.
     */
    String areaId;              //区域id
    /**
     * Both are read once in initView and are empty strings when nothing is stored. They are sent
     * as they are on create and update.
     */
    String shopLng;             //经度
    String shopLat;             //纬度

    /**
     * These request codes route the two image sources in onActivityResult. The city and category
     * pickers use the literal codes 10 and 2.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;//从相机拍照
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;//从相册中选择图片
    /**
     * Set by goCamera before the camera starts. The camera result carries no image, so this is the
     * only way back to the photo.
     */
    private Uri mUri;             //拍照保存的Uri
    private Uri uri;
    String photoPath = null;
    private File cameraSavePath;

    /**
     * builder is created in createShop just before showTwoButtonDiaLog reads it. dialog is kept in
     * a field so that the button listeners can dismiss it.
     */
    CustomDialog dialog;                    //弹窗
    CustomDialog.Builder builder;



    @Override
    protected void initView() {
        // The base class must run first. The bound views used below, such as type6EdittingContent,
        // need to be ready.
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();

        initEditTotal();

        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        // Defaults to 0 when no user id is stored. This value is sent as the owner on create.
        userId = sharedPreferences.getInt("userId", 0);

        //经度
        shopLng = sharedPreferences.getString("jing_du", "");
        //纬度
        shopLat = sharedPreferences.getString("wei_du", "");


        // A non-null bean means an existing shop is being edited. With no extra, the screen stays
        // empty and commit takes the create branch.
        QuotationDetailsBeans detailsBean = (QuotationDetailsBeans) getIntent().getSerializableExtra("shopDetails");
        if (detailsBean != null) {
            //图片显示
            Glide.with(this).load(detailsBean.getData().getImgPath()).into(pushType6ChooseImg);
            // Keeping the existing path means an update resends the current image unless a new
            // upload replaces img.
            img = detailsBean.getData().getImgPath();
            //店铺名称
            type6EdittingShopName.setText(detailsBean.getData().getShopName());
            //行业
            type6ShopSort.setText(detailsBean.getData().getIndustryName());
            //联系人姓名
            type6EdittingContacts.setText(detailsBean.getData().getLinkMan());
            //联系人电话
            type6EdittingPhone.setText(detailsBean.getData().getPhone());
            //城市
            type6ChooseCity.setText(detailsBean.getData().getAreaName());
            //店铺分类id
            sortId = detailsBean.getData().getShopSortId();
            //店铺地址
            areaId = String.valueOf(detailsBean.getData().getShopSiteId());
            //具体地址
            type6EdittingAddress.setText(detailsBean.getData().getAddress());
            //店铺内容
            type6EdittingContent.setText(detailsBean.getData().getShopIntro());

            //编辑已有店铺时，提交改为更新店铺
            pushType6Commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The update skips every field check of the create branch. It takes shopId
                    // from preferences, defaulting to 0, and always sends posterId 1.
                    updateShop(sharedPreferences.getInt("shopId", 0), img, type6EdittingShopName.getText().toString(), Integer.parseInt(areaId),
                            sortId, type6EdittingContent.getText().toString(), type6EdittingContacts.getText().toString(),
                            type6EdittingPhone.getText().toString(), type6EdittingAddress.getText().toString(), shopLng, shopLat, 1);
                }
            });
        }


    }

    //监听EditText的值改变，超出500字时截取
    private void initEditTotal() {
        // Limits the shop description to 500 characters by watching each change to the content
        // field.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current length of the field, not just the inserted part. Pasting into
                // 490 characters to reach 520 gives number 520.
                int number = s.length();
                if (number > 500) {    //大于500，截取前500个字
                    // Cutting to 500 calls onTextChanged again with length 500, which does not
                    // truncate, so the change settles after one extra pass. In the example, the
                    // toast then reports 20 characters removed.
                    type6EdittingContent.setText(type6EdittingContent.getText().toString().substring(0, 500));
                    // setText moves the caret to the start, so it is placed at the end of the kept
                    // text again.
                    type6EdittingContent.setSelection(type6EdittingContent.length());
                    ToastUtils.toast(PushDetailsType6Activity.this, "文字被截取" + "," + "因为文字已经超出最大限制(" + (number - 500) + "个)!");
                }
                if (number > 0 && number <= 500) {
                    pushType6Commit.setEnabled(true);
                } else {

                    pushType6Commit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        type6EdittingContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_push_details_type6;
    }

    /**
     * ButterKnife routes the five bound views here by id.
     */
    @OnClick({R.id.push_type6_back, R.id.push_type6_chooseImg, R.id.type6_choose_city, R.id.type6_shop_sort, R.id.push_type6_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_type6_back:
                finish();
                break;
            case R.id.push_type6_chooseImg:
                // The popup is built fresh and then shown at the bottom of the window. The window
                // is dimmed to 0.4 until the popup is dismissed.
                initPopupWindow();
                popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.4f);
                break;
            case R.id.type6_choose_city:
                // Request code 10. onActivityResult only accepts result code 11 for it.
                startActivityForResult(new Intent(PushDetailsType6Activity.this, ChooseCityActivity.class), 10);
                break;
            case R.id.type6_shop_sort:
                Intent intent = new Intent(PushDetailsType6Activity.this, ChooseSortActivity.class);
                // The chooser gets "infoSort" = 10, and its result is accepted only as result code
                // 2 with result code 1.
                intent.putExtra("infoSort", 10);
                startActivityForResult(intent, 2);
                break;
            case R.id.push_type6_commit:
                // An edited shop is updated by the listener set in initView. Otherwise a shop is
                // only created while no shopId is stored, and 0 is the default. Once the create
                // call succeeds it saves the returned shopId, so later taps on commit do nothing.
                if (sharedPreferences.getInt("shopId", 0) == 0) {
                    if (img == null) {
                        ToastUtils.toast(PushDetailsType6Activity.this, "请传图片");
                    } else {
                        if (type6EdittingShopName.getText().toString() == null || type6EdittingShopName.getText().toString().equals("")) {
                            ToastUtils.toast(PushDetailsType6Activity.this, "请输入店铺名称");
                        } else {
                            // The placeholder text counts as no choice. So a category counts as
                            // picked only when the label was replaced by a result.
                            if (type6ShopSort.getText().toString() == null || type6ShopSort.getText().toString().equals("") || type6ShopSort.getText().toString().equals("请选择行业分类")) {
                                ToastUtils.toast(PushDetailsType6Activity.this, "请选择行业分类");
                            } else {
                                if (type6EdittingContacts.getText().toString() == null || type6EdittingContacts.getText().toString().equals("")) {
                                    ToastUtils.toast(PushDetailsType6Activity.this, "请输入联系人");
                                } else {
                                    // Unlike the other fields, the phone goes through
                                    // ToolKits.isPhoneNumber instead of a simple emptiness check.
                                    if (!ToolKits.isPhoneNumber(type6EdittingPhone.getText().toString())) {
                                        ToastUtils.toast(PushDetailsType6Activity.this, "请输入正确联系电话");
                                    } else {
                                        // Here too the city placeholder counts as empty. Passing
                                        // this check means onActivityResult has set areaId from
                                        // the city picker.
                                        if (type6ChooseCity.getText().toString() == null || type6ChooseCity.getText().toString().equals("") || type6ChooseCity.getText().toString().equals("请选择拍卖地点")) {
                                            ToastUtils.toast(PushDetailsType6Activity.this, "请选择城市");
                                        } else {
                                            if (type6EdittingAddress.getText().toString() == null || type6EdittingAddress.getText().toString().equals("")) {
                                                ToastUtils.toast(PushDetailsType6Activity.this, "请输入详细地址");
                                            } else {
                                                if (type6EdittingContent.getText().toString() == null || type6EdittingContent.getText().toString().equals("")) {
                                                    ToastUtils.toast(PushDetailsType6Activity.this, "请输入店铺内容");
                                                } else {
                                                    // Create sends userId as the owner, not a shop id.
                                                    // The checks above run in screen order, and only the
                                                    // first failing one is toasted.
                                                    createShop(userId, img, type6EdittingShopName.getText().toString(), Integer.parseInt(areaId), sortId,
                                                            type6EdittingContent.getText().toString(), type6EdittingContacts.getText().toString(),
                                                            type6EdittingPhone.getText().toString(), type6EdittingAddress.getText().toString(), shopLng, shopLat, 1);

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

        }
    }

    //修改店铺提交参数
    public void updateShop(int shopId, String imgPath, String shopName, int shopAreaId, int shopSortId,
                           String shopIntro, String name, String phone, String address, String lng, String lat, int posterId) {
        // The request runs on the io scheduler, and results return on the main thread so onNext
        // can show the dialog directly.
        httpService.UpdateShop(shopId, imgPath, shopName, shopAreaId, shopSortId, shopIntro, name, phone, address, lng, lat, posterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Only state 200 gives feedback, the success dialog.
                        if (JSON.parseObject(s, DataBeans.class).getState() == 200) {
                            showDiaLog();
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

    //店铺入驻提交参数
    public void createShop(int userId, String imgPath, String shopName, int shopAreaId, int shopSortId,
                           String shopIntro, String name, String phone, String address, String lng, String lat, int posterId) {
        // Uses the same threading as updateShop. The response state decides between success, a
        // server message and the membership prompt.
        httpService.CreateShop(userId, imgPath, shopName, shopAreaId, shopSortId, shopIntro, name, phone, address, lng, lat, posterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans beans = JSON.parseObject(s, DataBeans.class);
                        if (beans.getState() == 200) {
                            beans.getData();
                            // The data string is parsed as the new shop id and saved with
                            // commit(), which writes synchronously. That stored value is what
                            // blocks further creates and feeds updateShop.
                            sharedPreferences.edit().putInt("shopId", Integer.parseInt(beans.getData())).commit();
                            showDiaLog();
                        } else if (beans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType6Activity.this, beans.getMsg());
                        } else if (beans.getState() == -100) {
                            // The builder has to exist before showTwoButtonDiaLog, which reads the
                            // field.
                            builder = new CustomDialog.Builder(PushDetailsType6Activity.this);
                            showTwoButtonDiaLog("您还未开通会员", "去开通", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The left button opens VipCenterActivity and closes the
                                    // prompt. The right button only closes it.
                                    Intent intent = new Intent();
                                    intent.setClass(PushDetailsType6Activity.this, VipCenterActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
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

    // mUri is kept in the saved state, so a photo taken while the process was gone is still found.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mUri", mUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the camera Uri so that a REQUEST_TAKE_PHOTO_CODE result can still load and
        // upload the photo.
        mUri = savedInstanceState.getParcelable("mUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns the display name under "id" and the area id as an int extra.
        if (requestCode == 10 && resultCode == 11) {
            String areaName = data.getStringExtra("id");
            areaId = data.getStringExtra("areaId");
            // The value kept is the int extra "areaId" as a string, with a default of 0. It
            // replaces the string read on the line before.
            areaId = String.valueOf(data.getIntExtra("areaId", 0));

            type6ChooseCity.setText(areaName);
        }
        if (requestCode == 2 && resultCode == 1) {
            String sortName = data.getStringExtra("id");
            // sortId defaults to 0 if the extra is absent. The label takes the name sent under
            // "id".
            sortId = data.getIntExtra("sortId", 0);
            type6ShopSort.setText(sortName);
        }
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            // The preview comes straight from the file the camera wrote. It shows before any
            // watermark or upload, so it does not mean img is set yet.
            Glide.with(PushDetailsType6Activity.this).load(mUri).into(pushType6ChooseImg);

            if (mUri == null) {
                Log.d("--------------", "mUri=========null");
            } else {
                // Decoding, watermarking and compressing a full-size photo run off the main
                // thread. updateImg still delivers its result on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //加水印并压缩图片
                        try {
                            // The whole photo is decoded into memory at full size from the content
                            // or file Uri.
                            Bitmap original = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                            Bitmap stampBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin);
                            // The shuiyin drawable is stamped at the bottom-right corner of the
                            // photo by ImageUtil.
                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(original, stampBitmap, 10, 10);
                            // Naming the file by the current time in milliseconds gives each
                            // upload its own file in the external cache.
                            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            // JPEG quality 15 on the 0-100 scale keeps the uploaded file small at
                            // the cost of detail.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);//0-100
                            bos.flush();
                            bos.close();
                            // The token is read from preferences and is empty when none is stored.
                            // The upload itself is only subscribed here.
                            updateImg(sharedPreferences.getString("token", ""), file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == RESULT_OK) {
            //获取Uri
            Uri uri = getUri(data, this);
            Glide.with(PushDetailsType6Activity.this).load(uri).into(pushType6ChooseImg);

            if (uri == null) {
                Log.d("--------------", "uri=========null");
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //加水印并压缩图片
                        try {
                            // This is the same watermark, compress and upload sequence as the
                            // camera branch, applied to the picked image.
                            Bitmap original = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            Bitmap stampBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin);
                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(original, stampBitmap, 10, 10);
                            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);//0-100
                            bos.flush();
                            bos.close();
                            updateImg(sharedPreferences.getString("token", ""), file);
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

    //传图
    public void updateImg(String token, File file) {
        // Uploads one file and, on state 200, replaces img with the path the server returns.
        httpService.UpLoadImg(token, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ImgBeans beans = JSON.parseObject(s, ImgBeans.class);
                        if (beans.getState() == 200) {
                            // The loop leaves img holding the last path in the list. For ["a",
                            // "b"], img becomes "b", and an empty list leaves img as it was.
                            List<String> paths = beans.getData();
                            for (int i = 0; i < paths.size(); i++) {
                                img = paths.get(i);
                            }
                            Log.d("--------------", img);
                            ToastUtils.toast(PushDetailsType6Activity.this, "图片上传成功");
                        } else if (beans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType6Activity.this, "图片上传失败");
                        } else if (beans.getState() == -1) {
                            ToastUtils.toast(PushDetailsType6Activity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures surface only as a toast of the exception
                        // message.
                        ToastUtils.toast(PushDetailsType6Activity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    /**
     * 功能：开启弹窗
     */
    private void initPopupWindow() {
        // A null root means the layout's own size parameters are not applied. The PopupWindow then
        // sets full width and content height.
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pic_layout, null);
        TextView takePhoto = inflate.findViewById(R.id.tv_take_photo);
        TextView takePic = inflate.findViewById(R.id.tv_take_pic);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);    //这样才会对焦，否则popupWindow内的View会无法获取焦点
        // Outside touches dismiss the popup only together with the background drawable set below.
        popupWindow.setOutsideTouchable(true);

        // Both choices close the popup after starting the next activity. Dismissing runs the
        // listener from backgroundAlpha, which restores full brightness.
        takePhoto.setOnClickListener(v -> {
            //拍照
            goCamera();
            popupWindow.dismiss();
        });
        takePic.setOnClickListener(v -> {
            //从相册中选择
            goPhotoAlbum();
            popupWindow.dismiss();
        });
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        //设置背景，实现点击弹窗以外的地方弹窗消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * 功能：弹窗开启背景变暗
     */
    public void backgroundAlpha(float bgAlpha) {
        // Lowers the whole window's alpha while the popup is shown. The dismiss listener puts it
        // back to 1f however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        /*0.0-1.0*/
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // The listener is set on every call. That ties it to whichever popup initPopupWindow just
        // built.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * 功能：从相册中选择图片
     */
    private void goPhotoAlbum() {
        Intent pickIntent = new Intent();
        pickIntent.setAction(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQUEST_PHOTO_ALBUM_CODE);
    }

    /**
     * 功能：拍照
     */
    private void goCamera() {

        // An empty file is created in the external cache ahead of time for the camera to fill. A
        // file with the same timestamp name is deleted first.
        File outputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0及以上用FileProvider
            mUri = FileProvider.getUriForFile(this,
                    "com.example.jmai.fileprovider", outputImage);

        } else {
            mUri = Uri.fromFile(outputImage);
        }
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用系统相机
        // With EXTRA_OUTPUT set, the camera writes the full image to mUri. onActivityResult
        // therefore reads mUri and not the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);//将拍取的照片保存到指定URI
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }


    /**
     * 提示弹窗
     */
    public void showDiaLog() {
        // Shown after a successful create or update. It uses the dialog style and the
        // dialog_layout view.
        dia = new Dialog(PushDetailsType6Activity.this, R.style.dialog);
        dia.setContentView(R.layout.dialog_layout);
        ImageView dialogClose = dia.findViewById(R.id.dialog_close);

        // Tapping outside only dismisses the dialog. Only the close icon goes on to PushActivity.
        dia.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        // The window is shifted 40 units down from its gravity position, and
        // onWindowAttributesChanged applies the new attributes.
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
                // Opens PushActivity and finishes this screen, so back does not return to the
                // submitted form.
                startActivity(new Intent(PushDetailsType6Activity.this, PushActivity.class));
                finish();
            }
        });
        dia.show();
    }

    /**
     * Needs builder set beforehand. The dialog is stored in the field so that the passed listeners
     * can dismiss it.
     */
    private void showTwoButtonDiaLog(String title, String leftText, String rightText, android.view.View.OnClickListener leftClick, View.OnClickListener RightClick) {
        dialog = builder
                .setMessage(title)
                .setPositiveButton(leftText, leftClick)
                .setNegativeButton(rightText, RightClick)
                .createTwoButtonDialog();
        dialog.show();
    }

    /**
     * 把file型的图片Uri转换为媒体库中的content型Uri，查不到时返回原Uri
     */
    public static Uri getUri(Intent data, Context context) {
        // Returns the picked Uri, or the matching MediaStore content Uri for a file-scheme image
        // when one is found.
        Uri uri = data.getData();
        final String scheme = uri.getScheme();

        String type = data.getType();
        // Only file-scheme Uris whose type is missing or contains "image/" are looked up. Content
        // Uris and other types fall through and are returned as they came.
        if (scheme.equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // The encoded path is decoded first, because the MediaStore data column holds the
                // plain file path.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                // Builds the selection "(_data=?)" so the path is bound as an argument rather than
                // pasted into the query.
                StringBuffer buff = new StringBuffer();
                //路径作为查询参数传入
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                // index first holds the column position and is then overwritten with the row's _id
                // value. With several rows the last one wins, and with none it stays 0 and the
                // original Uri is returned.
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    // set _id value
                    index = cur.getInt(index);
                }
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/"
                            + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }
}
