/*
 * Screen for publishing a new shop listing or editing an existing one. initView reads the user id
 * and stored coordinates from the "config" preferences and, when a "shopDetails" extra is present,
 * fills the form from it. A new listing is checked field by field in onViewClicked and sent with
 * createShop, and an edit is sent with updateShop. The shop image comes from the camera or the
 * album; it is watermarked, compressed and uploaded off the main thread, and updateImg stores the
 * returned path in img, which both requests send. City and category come back from picker screens
 * through onActivityResult and are kept as the ids the requests need.
 */
package com.example.jmai.atys;

import android.Manifest;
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

import androidx.annotation.NonNull;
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

import pub.devrel.easypermissions.EasyPermissions;

public class PushDetailsType5Activity extends BaseActivity {

    @BindView(R.id.push_type5_back)
    RelativeLayout pushType5Back;
    @BindView(R.id.push_type5_toolbar)
    Toolbar pushType5Toolbar;
    @BindView(R.id.push_type5_chooseImg)
    RoundedImageView pushType5ChooseImg;
    @BindView(R.id.type5_editting_shopName)
    EditText type5EdittingShopName;
    @BindView(R.id.type5_shop_sort)
    TextView type5ShopSort;
    @BindView(R.id.type5_choose_shop_sort)
    RelativeLayout type5ChooseShopSort;
    @BindView(R.id.type5_editting_contacts)
    EditText type5EdittingContacts;
    @BindView(R.id.type5_editting_phone)
    EditText type5EdittingPhone;
    @BindView(R.id.type5_choose_city)
    TextView type5ChooseCity;
    @BindView(R.id.type5_mode_places)
    LinearLayout type5ModePlaces;
    @BindView(R.id.type5_editting_address)
    EditText type5EdittingAddress;
    @BindView(R.id.type5_editting_content)
    EditText type5EdittingContent;
    @BindView(R.id.push_type5_commit)
    TextView pushType5Commit;
    /**
     * Request code for the camera. It and the album code tell the two image results apart in
     * onActivityResult, next to the picker codes 10 and 2.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    private Uri uri;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PopupWindow popupWindow;
    View inflate;
    private File cameraSavePath;
    /**
     * Server path of the shop image. It stays null until an upload succeeds or an edited shop
     * supplies one, and commit refuses to create a shop while it is null.
     */
    String img;
    SharedPreferences sharedPreferences;
    int userId;
    String photoPath=null;
    String shopName;
    String shopIntro;
    int shopSiteId;
    String address;
    String phone;
    String linkMan;
    String shopLng;
    String shopLat;
    int shopSort;
    /**
     * City id as text. It is set only from the city picker result and turned into an int with
     * Integer.parseInt when a new shop is created.
     */
    String areaId;
    CustomDialog dialog;
    /**
     * Builder for the two-button dialog. createShop creates it just before showTwoButtonDiaLog
     * reads it, and the dialog it builds is kept in dialog so its button handlers can dismiss it.
     */
    CustomDialog.Builder builder;
    int mode;
    int shopSortId;
    int infoSortType;
    int sortId;
    int modeType;
    @Override
    protected int getLayoutResId() {
        return R.layout.push_details_type_5;
    }

    @Override
    protected void initView() {
        // The watcher is attached before the form is filled, so an existing intro set at the end
        // of this method also goes through the 500-character cut.
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)     //修改状态栏颜色
                .init();
        initEditTotal();
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        // Longitude and latitude are stored as strings under "jing_du" and "wei_du" and default to
        // empty strings. Both requests send them unchanged.
        sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("userId", 0);
        shopLng = sharedPreferences.getString("jing_du","");
        shopLat = sharedPreferences.getString("wei_du","");

        // A non-null bean means an existing shop is being edited. Its image path, category id and
        // city id are kept so an edit can be sent without picking them again.
        QuotationDetailsBeans beans = (QuotationDetailsBeans)intent.getSerializableExtra("shopDetails");
        if (beans != null){
            Glide.with(this).load(beans.getData().getImgPath()).into(pushType5ChooseImg);
            img = beans.getData().getImgPath();
            type5EdittingShopName.setText(beans.getData().getShopName());
            type5ShopSort.setText(beans.getData().getIndustryName());
            type5EdittingContacts.setText(beans.getData().getLinkMan());
            type5EdittingPhone.setText(beans.getData().getPhone());
            type5ChooseCity.setText(beans.getData().getAreaName());
            shopSortId = beans.getData().getShopSortId();
            shopSiteId = beans.getData().getShopSiteId();
            type5EdittingAddress.setText(beans.getData().getAddress());
            type5EdittingContent.setText(beans.getData().getShopIntro());

            //编辑已有店铺时，提交改为更新店铺
            pushType5Commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateShop(sharedPreferences.getInt("shopId",0),img,type5EdittingShopName.getText().toString(),shopSiteId,
                            shopSortId,type5EdittingContent.getText().toString(),type5EdittingContacts.getText().toString(),
                            type5EdittingPhone.getText().toString(),type5EdittingAddress.getText().toString(),shopLng,shopLat,0);

                }
            });

        }




    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread. Only state
     * 200 gives feedback, the success dialog; other states and errors show nothing.
     */
    public void updateShop(int shopId,String img,String shopName,int shopSiteId,int shopSortId,
                               String shopIntro,String linkMan,String phone,String address,String shopLng,String shopLat,int shopSort) {
        httpService.UpdateShop(shopId,img,shopName,shopSiteId,shopSortId,shopIntro,linkMan,phone,address,shopLng,shopLat,shopSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans beans = JSON.parseObject(s,DataBeans.class);
                        Log.d("++++++++++++++++++++",s);
                        if (beans.getState() == 200){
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

    /**
     * Create request, threaded the same way as updateShop. On state 200 the response data is the
     * new shop id as text. It is saved under "shopId", where the update listener reads it later.
     */
    public void createShop(int userId,String img,String shopName,int areaId,int sortId,String shopContent,
                           String linkMan,String phone,String address,String shopLng,String shopLat,int shopSort) {
        httpService.CreateShop(userId,img,shopName,areaId,sortId,shopContent,linkMan,phone,address,shopLng,shopLat,shopSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans beans = JSON.parseObject(s,DataBeans.class);

                        if (beans.getState() == 200){
                            beans.getData();
                            // commit() writes synchronously, so the id is stored before the dialog
                            // lets the user leave. If data is not a decimal integer, parseInt
                            // throws here and no dialog is shown.
                            sharedPreferences.edit().putInt("shopId",Integer.parseInt(beans.getData())).commit();
                            showDiaLog();
                        }else if (beans.getState() == -111){
                            ToastUtils.toast(PushDetailsType5Activity.this,beans.getMsg());
                        }else if (beans.getState() == -100){
                            // The builder is created here because showTwoButtonDiaLog reads the
                            // builder field and needs it to be non-null.
                            builder = new CustomDialog.Builder(PushDetailsType5Activity.this);
                            showTwoButtonDiaLog("您还未开通会员", "去开通", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent();
                                    intent.setClass(PushDetailsType5Activity.this,VipCenterActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
    Dialog dia;

    /**
     * Success dialog shown by both requests, placed 40 pixels below its default position. Only the
     * close button leaves: it opens PushActivity and finishes this screen. A touch outside just
     * cancels the dialog and keeps the form open.
     */
    public void showDiaLog(){
        dia = new Dialog(this, R.style.dialog);
        //设置对话框布局
        dia.setContentView(R.layout.dialog_layout);
        ImageView close = dia.findViewById(R.id.dialog_close);
        dia.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 40; // 新位置Y坐标

        // Pushing the changed attributes through onWindowAttributesChanged is what moves the
        // dialog to the new y offset.
        dia.onWindowAttributesChanged(lp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();

                startActivity(new Intent(PushDetailsType5Activity.this,PushActivity.class));
                finish();
            }
        });

        dia.show();

    }

    /**
     * Click handler bound through ButterKnife for the back button, image, commit button and the
     * two pickers.
     */
    @OnClick({R.id.push_type5_back, R.id.push_type5_chooseImg, R.id.push_type5_commit,R.id.type5_choose_city,R.id.type5_choose_shop_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_type5_back:
                finish();
                break;
            case R.id.push_type5_chooseImg:
                // The popup is built fresh on each tap. backgroundAlpha has to run after
                // initPopupWindow because it sets the dismiss listener on the new popup.
                initPopupWindow();
                popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.4f);

                break;
            case R.id.push_type5_commit:
                // Checks run in this order: image, name, category, contact, phone, city, address,
                // intro. The first one that fails shows a toast and stops, so only one message
                // appears per tap. The category and city labels also fail while they still show
                // their placeholder prompt.
                if (img == null){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请传图片");
                }else if (type5EdittingShopName.getText().toString() == null || type5EdittingShopName.getText().toString().equals("")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请输入店铺名称");
                }else if (type5ShopSort.getText().toString() == null || type5ShopSort.getText().toString().equals("") || type5ShopSort.getText().toString().equals("请选择行业分类")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请选择行业分类");
                }else if (type5EdittingContacts.getText().toString() == null || type5EdittingContacts.getText().toString().equals("")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请输入联系人");
                }else if (!ToolKits.isPhoneNumber(type5EdittingPhone.getText().toString())){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请输入正确联系电话");
                }else if (type5ChooseCity.getText().toString() == null || type5ChooseCity.getText().toString().equals("") || type5ChooseCity.getText().toString().equals("请选择拍卖地点")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请选择城市");
                }else if (type5EdittingAddress.getText().toString() == null || type5EdittingAddress.getText().toString().equals("")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请输入详细地址");
                }else if (type5EdittingContent.getText().toString() == null || type5EdittingContent.getText().toString().equals("")){
                    ToastUtils.toast(PushDetailsType5Activity.this,"请输入店铺内容");
                }else {
                    // sortId and areaId come from the picker results. sortId stays 0 if no
                    // category was picked on this screen.
                    createShop(userId,img,type5EdittingShopName.getText().toString(),Integer.parseInt(areaId),
                            sortId,type5EdittingContent.getText().toString(),type5EdittingContacts.getText().toString(),
                            type5EdittingPhone.getText().toString(),type5EdittingAddress.getText().toString(),shopLng,shopLat,0);
                }

                break;
            case R.id.type5_choose_city:
                // ChooseCityActivity is expected to answer with result code 11 for request 10.
                startActivityForResult(new Intent(this,ChooseCityActivity.class),10);
                break;
            case R.id.type5_choose_shop_sort:
                Intent types = new Intent(this, ChooseSortActivity.class);
                // The infoSort value 9 is passed to the sort picker. Its answer comes back with
                // result code 1 for request 2.
                types.putExtra("infoSort",9);
                startActivityForResult(types, 2);
                break;


        }
    }

    /**
     * Uploads one image file with the saved token, which defaults to "". Callbacks run on the main
     * thread, so img and the toasts are touched there even though the caller is a worker thread.
     */
    public void updateImg(String token, File file) {
        httpService.UpLoadImg(token, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        ImgBeans imgBeans = JSON.parseObject(s, ImgBeans.class);
                        if (imgBeans.getState() == 200) {
                            List<String> data = imgBeans.getData();
                            // Only the last path in the list is kept: for data ["a", "b"] img ends
                            // as "b". An empty list leaves img unchanged.
                            for (int i = 0; i < data.size(); i++) {
                                img = data.get(i);
                            }
                            Log.d("--------------", img);
                            ToastUtils.toast(PushDetailsType5Activity.this, "图片上传成功");
                        } else if (imgBeans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType5Activity.this, "图片上传失败");

                        } else if (imgBeans.getState() == -1) {
                            ToastUtils.toast(PushDetailsType5Activity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toast(PushDetailsType5Activity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bottom sheet with camera, album and cancel options. Each option dismisses the popup, and
     * dismissing restores the background through the listener set in backgroundAlpha.
     */
    private void initPopupWindow() {
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pic_layout, null);
        TextView tv_take_photo = inflate.findViewById(R.id.tv_take_photo);
        TextView tv_take_pic = inflate.findViewById(R.id.tv_take_pic);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // tap outside or the back key close the popup.
        popupWindow.setOutsideTouchable(true);
        tv_take_photo.setOnClickListener(view -> {
            goCamera();
            popupWindow.dismiss();
        });

        tv_take_pic.setOnClickListener(view -> {
            goPhotoAlbum();
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
    }

    /**
     * Dims the activity window to bgAlpha, 0.4 from the image tap, while the popup is shown. The
     * dismiss listener sets alpha back to 1. FLAG_DIM_BEHIND is added each time and is not cleared
     * here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 前往相册
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO_ALBUM_CODE);
    }

    /**
     * 前往相机
     */
    private void goCamera() {
        // The file name comes from the current time in milliseconds, so each shot normally gets a
        // new file in the external cache. A file with the same name is deleted first, and an
        // IOException is only printed.
        File outputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();

            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //安卓7.0及以上版本使用FileProvider封装file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(this, "com.example.jmai.fileprovider", outputImage);
        } else {
            mUri = Uri.fromFile(outputImage);
        }
        //利用隐式意图开启相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes the photo into mUri, and the result intent's data is not used. That is
        // why mUri has to be kept until onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, passing this activity as the object whose
        // permission callbacks it may call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Output Uri of the last camera launch. It is written by goCamera and read in
     * onActivityResult.
     */
    private Uri mUri;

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
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "id" extra is the display text for the city label. The areaId read as an int,
        // defaulting to 0, replaces the string read on the line before; an edit sends it as
        // shopSiteId.
        if (requestCode == 10 && resultCode == 11){
            String cityName = data.getStringExtra("id");

            areaId = data.getStringExtra("areaId");
            areaId = String.valueOf(data.getIntExtra("areaId",0));
            shopSiteId = data.getIntExtra("areaId",0);
            type5ChooseCity.setText(cityName);

        }
        // The "id" extra is the sort's display text. sortId defaults to 0 when the extra is
        // absent; an edit sends it as shopSortId.
        if (requestCode == 2 && resultCode == 1) {
            String sortName = data.getStringExtra("id");
            sortId = data.getIntExtra("sortId",0);
            shopSortId = sortId;

            type5ShopSort.setText(sortName);
        }

        // Camera result: the preview is loaded at once, then a worker thread reads the full
        // bitmap, watermarks it with the shuiyin drawable and writes a JPEG to a new cache file
        // before uploading. Decoding and writing stay off the main thread, and the file taken by
        // the camera is left in the cache.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            Glide.with(this).load(mUri).into(pushType5ChooseImg);
            if(mUri == null){
                Log.d("--------------","mUri=========null");
            }else{
                //加水印、压缩后上传
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmp = null;
                        try {
                            bitmp = MediaStore.Images.Media.getBitmap(getContentResolver(),mUri);

                            Bitmap bmp = ImageUtil.createWaterMaskRightBottom(bitmp,  BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin)
                                    , 10, 10);
                            File yaSuoFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(yaSuoFile));
                            // JPEG quality runs from 0 to 100, so 15 trades much of the image
                            // detail for a small upload.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 15,bos);
                            bos.flush();
                            bos.close();
                            // updateImg only subscribes here. The network work moves to the io
                            // scheduler and its results come back to the main thread.
                            updateImg(sharedPreferences.getString("token",""),yaSuoFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }



        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == RESULT_OK) {
            //如果是直接从相册获取
            final Uri uri = getUri(data, this);
            Glide.with(this).load(uri).into(pushType5ChooseImg);
            if(uri == null) {
                Log.d("--------------","uri=========null");
            }else{
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap bitmp = null;
                        try {
                            bitmp = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);

                            Bitmap bmp = ImageUtil.createWaterMaskRightBottom(bitmp,  BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin)
                                    , 10, 10);
                            File yaSuoFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(yaSuoFile));
                            bmp.compress(Bitmap.CompressFormat.JPEG, 15,bos);
                            bos.flush();
                            bos.close();
                            updateImg(sharedPreferences.getString("token",""),yaSuoFile);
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
     * Limits the intro field to 500 characters. Example: pasting text that brings it to 520 cuts
     * it to the first 500, puts the cursor at the end and reports 20 characters removed. The
     * setText call re-enters the watcher with length 500, which is not cut again.
     */
    private void initEditTotal() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                final int num = charSequence.length();
                if (num > 500) {
                    type5EdittingContent.setText(type5EdittingContent.getText().toString().substring(0, 500));
                    type5EdittingContent.setSelection(type5EdittingContent.length());
                    ToastUtils.toast(PushDetailsType5Activity.this,"文字被截取,因为文字已经超出最大限制("+(num-500)+"个)!");

                }
                // Both branches enable the commit button, so the length never disables it.
                if (num > 0 && num <= 500) {
                    pushType5Commit.setEnabled(true);
                } else {
                    pushType5Commit.setEnabled(true);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        };
        type5EdittingContent.addTextChangedListener(watcher);
    }

    /**
     * Builds the dialog from the builder field, which the caller must create first. The result
     * goes into the dialog field so the button handlers can dismiss it.
     */
    private void showTwoButtonDiaLog(String message, String positive, String negative,
                                     View.OnClickListener onClickListener, View.OnClickListener negativeListener) {
        dialog = builder.setMessage(message)
                .setPositiveButton(positive, onClickListener)
                .setNegativeButton(negative, negativeListener)
                .createTwoButtonDialog();

        dialog.show();
    }

    /**
     * 把 file 类型的图片 Uri 转换为媒体库的 content Uri
     *
     * @param data
     * @param mContext
     * @return
     */
    public static Uri getUri(Intent data, Context mContext) {
        Uri mUri = data.getData();
        String mType = data.getType();
        //判断URi是不是file
        if (mUri.getScheme().equals(ContentResolver.SCHEME_FILE)
                && (mType == null || mType.contains("image/"))) {
            // The encoded path is decoded first, so %20 becomes a space and the path matches the
            // DATA column.
            String path = mUri.getEncodedPath();
            if (null != path) {
                String decoded = Uri.decode(path);
                ContentResolver cr = mContext.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{decoded}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // If several rows match, the loop ends with the last row's id. An id of 0 is read
                // below as no match.
                while (!cur.isAfterLast()) {
                    dataIdx = cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (null != uri_temp) {
                        mUri = uri_temp;
                    }
                }
            }
        }
        return mUri;
    }
}
