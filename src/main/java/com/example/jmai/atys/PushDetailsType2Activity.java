/*
 * Collects a posting form with a title, a category and a city chosen in separate activities, a
 * contact name, a phone number, a description capped at 500 characters and optional images, then
 * submits it to the server. addImage offers camera or gallery. onActivityResult decodes the chosen
 * picture on a background thread, watermarks it, re-encodes it as a JPEG in the external cache and
 * hands it to uploadImg, whose returned server paths build up in imgList and the picker adapter.
 * Category and city results fill sortId and areaId, which the commit handler checks along with the
 * text fields before calling getPushContent. A 200 reply opens a dialog whose close icon moves on
 * to PushActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PushDetailsType2Activity extends BaseActivity implements ImagePickerViewAdapter.AddImagesClickListener {
    @BindView(R.id.push_type2_back)
    RelativeLayout pushType2Back;
    @BindView(R.id.push_type2_toolbar)
    Toolbar pushType2Toolbar;
    @BindView(R.id.type2_editting_title)
    EditText type2EdittingTitle;
    @BindView(R.id.type2_choose_sort)
    TextView type2ChooseSort;
    @BindView(R.id.type2_editting_contacts)
    EditText type2EdittingContacts;
    @BindView(R.id.type2_editting_phone)
    EditText type2EdittingPhone;
    @BindView(R.id.type2_choose_city)
    TextView type2ChooseCity;
    @BindView(R.id.type2_editting_content)
    EditText type2EdittingContent;
    @BindView(R.id.push_type2_commit)
    TextView pushType2Commit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Uri the camera writes into through EXTRA_OUTPUT; the camera branch of onActivityResult reads
     * the photo from here, not from the result Intent.
     */
    private Uri mUri;
    private ArrayList<ImageItem> selImageList;
    private ImageAdapter mAdapter;
    private ImagePickerViewAdapter adapter;
    SharedPreferences sharedPreferences;
    /**
     * The camera and gallery codes are set in addImage and matched in onActivityResult, next to
     * the literal codes 2 and 10 used for the category and city pickers.
     */
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;

    private static final int REQUEST_CODE = 17;//请求码 此为自定义常量
    /**
     * Stays 0 until ChooseSortActivity returns a category, and commit refuses to submit while it
     * is 0.
     */
    int sortId;
    /**
     * Same rule as sortId, filled from ChooseCityActivity.
     */
    int areaId;
    /**
     * Server path most recently read from an upload reply.
     */
    String imgPaths;
    /**
     * Read from the launching Intent (default 0), then forwarded both to ChooseSortActivity and to
     * the submit call.
     */
    int infoSort;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private int maxImgCount = 5;
    ArrayList<ImageItem> images = null;
    /**
     * Server paths of the uploaded images, in the order the replies arrived; at submit they are
     * joined with commas, and an empty list sends "".
     */
    List<String> imgList=new ArrayList<>();
    /**
     * Held in a field so the close-icon listener can dismiss it.
     */
    Dialog dia;
    @Override
    protected int getLayoutResId() {
        return R.layout.push_details_type_2;
    }


    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        initEditTotal();
        infoSort=getIntent().getIntExtra("infoSort",0);
        sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerViewAdapter(this);
        // Tapping the adapter's add slot calls addImage below.
        adapter.setAddImagesClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Selected images are shown as one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        initImagePicker();
    }

    /**
     * Creates the selection dialog and shows it only while the activity is not finishing; it is
     * returned in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void addImage() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The file is named by the current time in milliseconds inside the
                        // external cache and is recreated empty. An IOException here is only
                        // printed, and the camera is launched anyway.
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
                            mUri = FileProvider.getUriForFile(PushDetailsType2Activity.this, "com.example.jmai.fileprovider", outputImage);
                        } else {
                            mUri = Uri.fromFile(outputImage);
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
                        break;
                    case 1:
                        Intent pickIntent = new Intent();
                        // Gallery pick of any image type; the returned Uri is normalised by
                        // getUri.
                        pickIntent.setAction(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        startActivityForResult(pickIntent, REQUEST_PHOTO_ALBUM_CODE);
                        break;
                    default:
                        break;

                }
            }
        }, list);

    }

    /**
     * Success dialog, shown after getPushContent gets state 200. Tapping outside only cancels it,
     * while the close icon dismisses it and starts PushActivity.
     */
    public void showDiaLog() {
        dia= new Dialog(this, R.style.dialog);
        dia.setContentView(R.layout.dialog_layout);
        ImageView btn_OK = dia.findViewById(R.id.dialog_close);
        dia.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dia.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                startActivity(new Intent(PushDetailsType2Activity.this,PushActivity.class));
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
        mUri = savedInstanceState.getParcelable("mUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //判断requestCode和resultCode是否都为我们定义好的符合条件的值
        if (requestCode == 2 && resultCode == 1) {
            //获取Extras对象
            String sortName=data.getStringExtra("id");
            sortId=data.getIntExtra("sortId",0);
            type2ChooseSort.setText(sortName);    }
        super.onActivityResult(requestCode, resultCode, data);
        // With EXTRA_OUTPUT set, the photo is in mUri, so the camera branch uses mUri and not
        // data.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            if (mUri == null) {
                Log.d("--------------", "mUri=========null");
            } else {
                // Decoding the full bitmap and writing the file run off the main thread; the
                // upload is started from this worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
                            // Passes the decoded photo, the shuiyin drawable and the values 10 and
                            // 10 to ImageUtil.createWaterMaskRightBottom, whose result is what
                            // gets saved.
                            Bitmap waterBitmap = ImageUtil.createWaterMaskRightBottom(bitmap,BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin),10,10);
                            // A new time-stamped file, separate from the one the camera wrote,
                            // receives the watermarked copy.
                            File file_new_path = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file_new_path));
                            // JPEG quality 15 out of 100 keeps the uploaded file small at the cost
                            // of visible compression.
                            waterBitmap.compress(Bitmap.CompressFormat.JPEG, 15, outStream);
                            outStream.flush();
                            outStream.close();
                            // If no token is stored, an empty string is sent.
                            uploadImg(sharedPreferences.getString("token", ""),file_new_path);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == RESULT_OK) {
            Uri uri = getUri(data, this);
            if (uri == null) {
                Log.d("--------------", "uri=========null");
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            Bitmap waterBitmap = ImageUtil.createWaterMaskRightBottom(bitmap,BitmapFactory.decodeResource(getResources(), R.drawable.shuiyin),10,10);
                            File file_path = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file_path));
                            waterBitmap.compress(Bitmap.CompressFormat.JPEG, 15, outStream);
                            outStream.flush();
                            outStream.close();
                            uploadImg(sharedPreferences.getString("token", ""),file_path);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
        //区域
        if (requestCode == 10 && resultCode == 11) {
            //获取Extras对象
            String cityName=data.getStringExtra("id");
            // Missing extras leave areaId at 0, which commit then rejects as no city chosen.
            areaId=data.getIntExtra("areaId",0);
            type2ChooseCity.setText(cityName);    }

    }

    @OnClick({R.id.push_type2_back, R.id.type2_choose_sort, R.id.type2_choose_city, R.id.push_type2_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.push_type2_back:
                finish();
                break;
            case R.id.type2_choose_sort:
                Intent intent=new Intent(PushDetailsType2Activity.this, ChooseSortActivity.class);
                intent.putExtra("infoSort",infoSort);
                startActivityForResult(intent,2);
                break;
            case R.id.type2_choose_city:
                startActivityForResult(new Intent(PushDetailsType2Activity.this,ChooseCityActivity.class),10);
                break;
            case R.id.push_type2_commit:
                // Commit checks fields in a fixed order and toasts only the first problem: title,
                // category, city, contact, phone present, phone format (ToolKits.isPhoneNumber),
                // description. The two branches differ only in the images argument.
                if (imgList.size()==0) {
                    if (type2EdittingTitle.getText().toString() != null && !type2EdittingTitle.getText().toString().equals("")) {
                        if (sortId == 0) {
                            ToastUtils.toast(this, "请选择分类");
                        } else if (areaId == 0) {
                            ToastUtils.toast(this, "请选择城市");
                        } else if (type2EdittingContacts.getText().toString() != null && !type2EdittingContacts.getText().toString().equals("")) {
                            if (type2EdittingPhone.getText().toString() != null && !type2EdittingPhone.getText().toString().equals("")) {
                                if (!ToolKits.isPhoneNumber(type2EdittingPhone.getText().toString())) {
                                    ToastUtils.toast(this, "联系电话有误，请重新输入！");
                                } else {
                                    if (type2EdittingContent.getText().toString() != null && !type2EdittingContent.getText().toString().equals("")) {
                                        // With no uploaded images, the images argument is an empty
                                        // string.
                                        getPushContent(sharedPreferences.getInt("userId", 0), sortId, areaId, type2EdittingTitle.getText().toString(), type2EdittingPhone.getText().toString(), type2EdittingContacts.getText().toString(),
                                                type2EdittingContent.getText().toString(), "",infoSort);
                                    } else {
                                        ToastUtils.toast(this, "请输入描述内容");
                                    }
                                }
                            } else {
                                ToastUtils.toast(this, "请输入联系电话");
                            }

                        } else {
                            ToastUtils.toast(this, "请输入联系人");
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                    }
                }else if (imgList.size()>0){
                    if (type2EdittingTitle.getText().toString() != null && !type2EdittingTitle.getText().toString().equals("")) {
                        if (sortId == 0) {
                            ToastUtils.toast(this, "请选择分类");
                        } else if (areaId == 0) {
                            ToastUtils.toast(this, "请选择城市");
                        } else if (type2EdittingContacts.getText().toString() != null && !type2EdittingContacts.getText().toString().equals("")) {
                            if (type2EdittingPhone.getText().toString() != null && !type2EdittingPhone.getText().toString().equals("")) {
                                if (!ToolKits.isPhoneNumber(type2EdittingPhone.getText().toString())) {
                                    ToastUtils.toast(this, "联系电话有误，请重新输入！");
                                } else if (type2EdittingContent.getText().toString() != null && !type2EdittingContent.getText().toString().equals("")) {
                                    // For example, paths "a.jpg" and "b.jpg" become "a.jpg,b.jpg".
                                    String images = String.join(",", imgList);
                                    getPushContent(sharedPreferences.getInt("userId", 0), sortId, areaId, type2EdittingTitle.getText().toString(), type2EdittingPhone.getText().toString(), type2EdittingContacts.getText().toString(),
                                            type2EdittingContent.getText().toString(), images,infoSort);
                                } else {
                                    ToastUtils.toast(this, "请输入描述内容");
                                }

                            } else {
                                ToastUtils.toast(this, "请输入联系电话");
                            }

                        } else {
                            ToastUtils.toast(this, "请输入联系人");
                        }
                    } else {
                        ToastUtils.toast(this, "请输入标题");
                    }
                }else {
                    ToastUtils.toast(this, "图片未上传完毕");
                }
                break;
        }
    }

    /**
     * Sends the form on the IO scheduler and handles the reply on the main thread. The reply is
     * parsed into DataBeans, and only state 200 changes the screen, by opening the success dialog;
     * errors are ignored.
     */
    public void getPushContent(int userId, int sortId, int areaId, String name, String phone, String contact, String content,String images,int infoSort) {
        httpService.UpLoadTYPE_2(userId, sortId, areaId, name, phone, contact, content,images,infoSort).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                DataBeans dataBeans = JSON.parseObject(s, DataBeans.class);
                if (dataBeans.getState() == 200) {
                    showDiaLog();
                }else {
                    dataBeans.getState();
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

    //上传单张图片
    public void uploadImg(String token, File file) {
        // A new loading dialog is created for each upload. It is shown in onSubscribe and
        // dismissed in onNext or onError.
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        httpService.UpLoadImg(token, file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadingDialogFragment.show(getSupportFragmentManager(), "loadingDialogFragment'");
            }

            @Override
            public void onNext(String s) {
                loadingDialogFragment.dismiss();
                ImgBeans imgBeans = JSON.parseObject(s, ImgBeans.class);
                if (imgBeans.getState() == 200) {
                    // Each returned path is appended to imgList and passed alone to
                    // adapter.refreshImages. A reply with two paths therefore adds two entries and
                    // makes two refresh calls.
                    for (int i = 0; i < imgBeans.getData().size(); i++) {
                        imgPaths = imgBeans.getData().get(i);
                        imgList.add(imgPaths);
                        List<String> imgs=new ArrayList<>();
                        imgs.add(imgPaths);
                        adapter.refreshImages(imgs);
                    }
                } else if (imgBeans.getState() == -111) {
                    ToastUtils.toast(PushDetailsType2Activity.this, "提交失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialogFragment.dismiss();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //限制编辑内容字数500
    private void initEditTotal() {
        // Only onTextChanged does any work, and it is attached to the description field only.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int text_num = s.length();
                // Example: pasting to reach 520 characters keeps the first 500, moves the cursor
                // to the end and reports 20 cut. The setText call fires this method again with 500
                // characters, which does not pass this test, so it does not recurse further.
                if (text_num > 500) {
                    type2EdittingContent.setText(type2EdittingContent.getText().toString().substring(0, 500));
                    type2EdittingContent.setSelection(type2EdittingContent.length());
                    ToastUtils.toast(PushDetailsType2Activity.this, "文字被截取,因为文字已经超出最大限制" + "(" + (text_num - 500) + "个)" + "!");
                }
                if (text_num > 0 && text_num <= 500) {
                    pushType2Commit.setEnabled(true);
                } else {
                    pushType2Commit.setEnabled(true);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        type2EdittingContent.addTextChangedListener(mTextWatcher);
    }

    public static Uri getUri(Intent data, Context context) {
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // The encoded path is decoded so it matches the DATA column; for example "%20"
                // becomes a space.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // the path is passed as a selection argument, not spliced into the query
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=").append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the id from the last row is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                // An index of 0 counts as no match, so the original file Uri is returned.
                if (index == 0) {
                } else {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (null != u) {
                        uri = u;
                    }
                }
            }
        }
        return uri;
    }
}
