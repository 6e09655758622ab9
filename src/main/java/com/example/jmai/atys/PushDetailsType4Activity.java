/*
 * Lets the user compose a post and send it to the server: a title, a contact name, a phone number,
 * a city, body text, a search mode and optional photos. Photos come from the camera or the gallery
 * through addImage. onActivityResult decodes the chosen picture on a new thread, stamps a
 * watermark at its bottom-right corner, writes a JPEG to the external cache and hands it to
 * uploadImg, which appends the returned server paths to imgList and the picker list. The city
 * picker returns areaId, and the two mode rows set sortState. On commit, onViewClicked checks the
 * fields in order and calls getPushContent with the paths joined by commas; a 200 state opens a
 * confirmation dialog.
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
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.example.jmai.R;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's add-images callback, so tapping the add tile in the picker list runs
 * addImage.
 */
public class PushDetailsType4Activity  extends BaseActivity implements ImagePickerViewAdapter.AddImagesClickListener{

    @BindView(R.id.push_type4_back)
    RelativeLayout pushType4Back;
    @BindView(R.id.push_type4_toolbar)
    Toolbar pushType4Toolbar;
    @BindView(R.id.type4_editting_title)
    EditText type4EdittingTitle;
    @BindView(R.id.type4_editting_contacts)
    EditText type4EdittingContacts;
    @BindView(R.id.type4_editting_phone)
    EditText type4EdittingPhone;
    @BindView(R.id.type4_choose_city)
    TextView type4ChooseCity;
    @BindView(R.id.type4_editting_content)
    EditText type4EdittingContent;
    @BindView(R.id.push_type4_commit)
    TextView pushType4Commit;
    @BindView(R.id.type4_mode_worker)
    LinearLayout type4ModeWorker;
    @BindView(R.id.type4_mode_car)
    LinearLayout type4ModeCar;
    private int maxImgCount = 5;               //允许选择图片最大数
    private ImagePickerViewAdapter adapter;
    private static final int REQUEST_CODE = 17;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    SharedPreferences sharedPreferences;
    /**
     * Request codes for the camera and gallery results; onActivityResult tells the flows apart by
     * these values, so they must stay distinct from each other and from 10, the city picker code.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    /**
     * Target the camera writes into; set in addImage before the camera starts and read back when
     * its result arrives.
     */
    private Uri mUri;
    /**
     * Success dialog, kept in a field so its close button's listener can dismiss it.
     */
    Dialog dia;
    ArrayList<ImageItem> images = null;
    /**
     * Server paths returned by uploadImg, in upload order; commit joins them with commas, and an
     * empty list sends an empty image string instead.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Last path received from the server, used only while adding it to imgList.
     */
    String imgPaths;
    /**
     * Stays 0 until a mode row is tapped, and is sent as is with the post.
     */
    int sortState; //状态  0 找车  1 找人
    /**
     * City id from the city picker; 0 means no city chosen and blocks commit.
     */
    int areaId;
    /**
     * Read from the launching intent's infoSort extra, 0 if absent, and sent unchanged with the
     * post.
     */
    int infoSort; //分类
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.push_details_type_4;
    }

    @Override
    protected void initView() {
        super.initView();
        // Colours the status bar with the main colour before the rest of the view is set up.
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // Caps the body text at 500 characters before any input arrives.
        initEditTotal();
        //图片选择
        initImagePicker();
        selImageList = new ArrayList<>();
        adapter = new ImagePickerViewAdapter(this);
        // Registers this activity, so the adapter's add tile calls addImage.
        adapter.setAddImagesClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Thumbnails scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //给RecyclerView配置布局管理器
        recyclerView.setLayoutManager(manager);
        // Tells RecyclerView that item changes do not change the list's own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        infoSort = getIntent().getIntExtra("infoSort",0);
        // The config preferences hold the token read by uploadImg and the userId read on commit;
        // both are read at the moment of use, not cached.
        sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
    }


    /**
     * Builds the two-choice dialog and shows it only while the activity is not finishing, so no
     * window is attached to an activity that is going away; the dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(PushDetailsType4Activity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * Shows the success dialog 40 pixels below its default position; the close button dismisses it
     * and opens PushActivity, while a tap outside only dismisses it.
     */
    public void showDiaLog() {
        //提示的弹出框 
        dia = new Dialog(PushDetailsType4Activity.this, R.style.dialog);
        dia.setContentView(R.layout.dialog_layout);

        ImageView dialog_close = dia.findViewById(R.id.dialog_close);
        dia.setCanceledOnTouchOutside(true);//设置点击外部取消
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        // The changed offsets reach the window only through this call.
        dia.onWindowAttributesChanged(lp);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                startActivity(new Intent(PushDetailsType4Activity.this, PushActivity.class));
            }
        });
        dia.show();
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
        // Brings back the camera target after recreation; without it, the camera result would fall
        // into the null-mUri branch and the photo would be lost.
        mUri = savedInstanceState.getParcelable("mUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == (REQUEST_TAKE_PHOTO_CODE) && resultCode == RESULT_OK) {
            // A null target means the photo is skipped and only a log line is written.
            if (mUri == null) {
                Log.d("--------------", "mUri=========null");
            } else {
                // Decoding, watermarking and writing the JPEG run off the main thread because
                // full-size bitmaps are slow to process.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the full-size image the camera wrote into mUri.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                            // 创建 Bitmap 对象
                            Bitmap src = bitmap;
                            // 添加的水印图片对象
                            Bitmap water_mark = BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin);
                            // 设置图片的显示位置
                            int paddingRight = 10;
                            int paddingBottom = 10;

                            // Places the watermark 10 pixels in from the right and bottom edges of
                            // the photo.
                            bitmap = ImageUtil.createWaterMaskRightBottom(src, water_mark, paddingRight, paddingBottom);
                            // The file in the external cache is named after the current time in
                            // milliseconds.
                            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            // Quality 15 of 100 keeps the upload small, at the cost of visible
                            // JPEG artifacts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);

                            // Flush and close must finish before the upload, so the file on disk
                            // is complete when it is read.
                            bos.flush();
                            bos.close();

                            // The token falls back to an empty string if none is stored; uploadImg
                            // is called from this worker thread.
                            uploadImg(sharedPreferences.getString("token", ""), file);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

        } else if (requestCode == (REQUEST_PHOTO_ALBUM_CODE) && resultCode == RESULT_OK) {
            Uri uri = getUri(data, this);
            if (uri == null) {
                Log.d("--------------", "uri=========null");
            } else {
                // Same decode, watermark, compress and upload steps as the camera branch, applied
                // to the picked image.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            // 创建 Bitmap 对象
                            Bitmap src = bitmap;
                            // 添加的水印图片对象
                            Bitmap water_mark = BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin);
                            // 设置图片的显示位置
                            int paddingRight = 10;
                            int paddingBottom = 10;

                            bitmap = ImageUtil.createWaterMaskRightBottom(src, water_mark, paddingRight, paddingBottom);
                            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, bos);

                            bos.flush();
                            bos.close();

                            uploadImg(sharedPreferences.getString("token", ""), file);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
        // Checked separately from the photo branches; the city picker reports success with result
        // code 11, not RESULT_OK.
        if (requestCode == 10 && resultCode == 11) {
            // The city name comes back under the key id and the numeric id under areaId; a missing
            // areaId leaves 0, which commit treats as no city.
            String cityName = data.getStringExtra("id");
            areaId = data.getIntExtra("areaId", 0);
            type4ChooseCity.setText(cityName);
        }
    }

    /**
     * Sends one file with the user's token and shows a loading dialog while it runs. On state 200
     * it adds each returned path to imgList and to the picker. State -111 shows a failure toast;
     * other states and network errors only close the dialog.
     */
    public void uploadImg(String token, File file) {
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        // The request runs on an I/O thread and results are delivered on the main thread, where
        // the dialog and the adapter can be touched.
        httpService.UpLoadImg(token, file)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 回调到主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment'");
                    }

                    @Override
                    public void onNext(String s) {
                        loadingDialogFragment.dismiss();
                        ImgBeans ImgBeans = JSON.parseObject(s, ImgBeans.class);
                        if (ImgBeans.getState() == 200) {
                            // Each path is passed to the adapter as a one-element list, so a
                            // response with two paths makes two refreshImages calls.
                            for (int i = 0; i < ImgBeans.getData().size(); i++) {
                                imgPaths = ImgBeans.getData().get(i);
                                imgList.add(imgPaths);
                                List<String> imgs = new ArrayList<>();
                                imgs.add(imgPaths);
                                adapter.refreshImages(imgs);
                            }
                        } else if (ImgBeans.getState() == -111) {
                            ToastUtils.toast(PushDetailsType4Activity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading dialog closes and the file is not sent again.
                        loadingDialogFragment.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @OnClick({R.id.push_type4_back, R.id.type4_mode_worker, R.id.type4_mode_car, R.id.type4_choose_city, R.id.push_type4_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_type4_back:
                finish();
                break;
            case R.id.push_type4_commit:
                // Without uploaded images, title, contacts and content must be non-empty in that
                // order. The phone must then pass ToolKits.isPhoneNumber and a city must be
                // chosen; the first failure shows a toast and stops. The post is then sent with an
                // empty image string.
                if (imgList.size() == 0) {
                    if (!type4EdittingTitle.getText().toString().equals("") && type4EdittingTitle.getText().toString() != null) {
                        if (!type4EdittingContacts.getText().toString().equals("") && type4EdittingContacts.getText().toString() != null) {
                            if (!type4EdittingContent.getText().toString().equals("") && type4EdittingContent.getText().toString() != null) {
                                if (!ToolKits.isPhoneNumber(type4EdittingPhone.getText().toString())) {
                                    ToastUtils.toast(this, "请输入电话");
                                    return;
                                } else {
                                    if (areaId == 0) {
                                        ToastUtils.toast(this, "请选择城市");
                                        return;
                                    }
                                    getPushContent(
                                            sharedPreferences.getInt("userId", 0)
                                            , areaId,
                                            type4EdittingTitle.getText().toString(),
                                            type4EdittingPhone.getText().toString(),
                                            type4EdittingContacts.getText().toString(),
                                            type4EdittingContent.getText().toString(),
                                            "", sortState, infoSort);
                                }
                            } else {
                                ToastUtils.toast(this, "请输入内容");
                                return;
                            }
                        } else {
                            ToastUtils.toast(this, "请输入联系人");
                            return;
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                        return;
                    }
                } else if (imgList.size() > 0) {
                    if (!type4EdittingTitle.getText().toString().equals("") && type4EdittingTitle.getText().toString() != null) {
                        if (!type4EdittingContacts.getText().toString().equals("") && type4EdittingContacts.getText().toString() != null) {
                            if (!type4EdittingContent.getText().toString().equals("") && type4EdittingContent.getText().toString() != null) {

                                if (areaId == 0) {
                                    ToastUtils.toast(this, "请选择城市");
                                    return;
                                } else {
                                    if (type4EdittingPhone.getText().toString() != null && !type4EdittingPhone.getText().toString().equals("")) {
                                        if (!ToolKits.isPhoneNumber(type4EdittingPhone.getText().toString())) {
                                            ToastUtils.toast(this, "联系电话有误，请重新输入！");
                                            return;
                                        }
                                        // Joins the paths with commas, so [x.jpg, y.jpg] becomes
                                        // x.jpg,y.jpg; String.join needs API level 26 or later.
                                        String imgStr = String.join(",", imgList);
                                        getPushContent(
                                                sharedPreferences.getInt("userId", 0)
                                                , areaId,
                                                type4EdittingTitle.getText().toString(),
                                                type4EdittingPhone.getText().toString(),
                                                type4EdittingContacts.getText().toString(),
                                                type4EdittingContent.getText().toString(),
                                                imgStr, sortState, infoSort
                                        );
                                    }else {
                                        ToastUtils.toast(this, "请输入电话");
                                    }

                                }
                            } else {
                                ToastUtils.toast(this, "请输入内容");
                                return;
                            }
                        } else {
                            ToastUtils.toast(this, "请输入联系人");
                            return;
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                        return;
                    }
                } else {
                    ToastUtils.toast(this, "图片未上传完毕");
                }
                break;
            case R.id.type4_choose_city://城市
                // Request code 10 is matched in onActivityResult together with result code 11.
                startActivityForResult(new Intent(PushDetailsType4Activity.this, ChooseCityActivity.class), 10);
                break;
            case R.id.type4_mode_car:
                //找车
                type4ModeCar.setVisibility(View.GONE);
                type4ModeWorker.setVisibility(View.VISIBLE);
                sortState = 0;
                break;
            case R.id.type4_mode_worker:
                //找人
                type4ModeCar.setVisibility(View.VISIBLE);
                type4ModeWorker.setVisibility(View.GONE);
                sortState = 1;
                break;
        }
    }

    /**
     * Posts the form; contactsPhone comes before contacts in the parameter list, and both callers
     * pass phone then contacts to match. State 200 shows the success dialog, while any other state
     * or a network error gives the user no feedback.
     */
    public void getPushContent(int userId, int areaId,String title, String contactsPhone, String contacts, String content, String images, int sortState,int infoSort) {
        httpService.UpLoadTYPE_4(userId, areaId,title, contactsPhone, contacts, content, images, sortState,infoSort)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 回调到主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans DataBeans = JSON.parseObject(s, DataBeans.class);
                        if (DataBeans.getState() == 200) {
                            showDiaLog();
                        } else {
                            DataBeans.getState();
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
     * Attaches a watcher to the body field that cuts it back to 500 characters.
     */
    private void initEditTotal() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int num = charSequence.length();

                // Over 500, say 520 after a paste, the text is cut to its first 500 characters,
                // the cursor moves to the end, and a toast reports the 20 dropped characters.
                // setText runs this watcher again with 500 characters, so it does not loop.
                if (num > 500) {
                    type4EdittingContent.setText(type4EdittingContent.getText().toString().substring(0, 500));
                    type4EdittingContent.setSelection(type4EdittingContent.length());
                    ToastUtils.toast(PushDetailsType4Activity.this, "文字被截取,因为文字已经超出最大限制(" + (num - 500) + "个)!");
                }
                if (num > 0 && num <= 500) {
                    pushType4Commit.setEnabled(true);
                } else {
                    pushType4Commit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        type4EdittingContent.addTextChangedListener(watcher);
    }

    public static Uri getUri(Intent data, Context context) {

        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // The encoded path is decoded so it matches the stored DATA value; for example,
                // %20 becomes a space.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection (DATA=?) with a placeholder, so the path is bound as an
                // argument and not spliced into the query.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // If several rows match, the last row's id wins; no rows, or an id of 0, leaves
                // the URI unchanged.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = index;
                }
                if (dataIdx != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + dataIdx);
                    if (u != null) {
                        uri = u;
                    }
                }
            }
        }

        return uri;
    }

    @Override
    public void addImage() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        File outputImage = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

                        try {
                            // Replaces any old file of the same name with a fresh empty one, so
                            // the camera writes into a new file.
                            if (outputImage.exists()) {
                                outputImage.delete();
                            }
                            outputImage.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mUri = FileProvider.getUriForFile(PushDetailsType4Activity.this, "com.example.jmai.fileprovider", outputImage);
                        } else {
                            mUri = Uri.fromFile(outputImage);
                        }

                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The camera writes the full-size image to mUri instead of returning a
                        // small thumbnail in the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
                        break;
                    case 1: // 相册
                        Intent pickIntent = new Intent();
                        pickIntent.setAction(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        startActivityForResult(pickIntent, REQUEST_PHOTO_ALBUM_CODE);
                        break;
                    default:
                        break;
                }

            }

        }, names);
    }
}
