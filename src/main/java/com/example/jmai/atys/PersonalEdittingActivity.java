/*
 * Lets the user edit their profile. initView fills the form from a UserInfoBeans extra and the
 * "config" preferences, and onViewClicked sends each tap to saving, a cancel confirmation, an
 * avatar picker popup, or a child screen for city or industry. onActivityResult receives those
 * results. It either stores the chosen area and industry ids, or, for a photo, watermarks and
 * recompresses it on a worker thread before updateImg uploads it. The upload reply sets img, the
 * avatar value a later save passes to updateUsers with the form text and both ids. A completed
 * save sends a local refresh broadcast and closes the screen.
 */
package com.example.jmai.atys;

import android.app.Activity;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.loading.LoadingDialogFragment;
import com.example.jmai.net.bean.DataBeans;
import com.example.jmai.net.bean.ReleaseImgBeans;
import com.example.jmai.net.bean.UserInfoBeans;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.utils.ImageUtil;
import com.example.jmai.utils.ToastUtils;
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

public class PersonalEdittingActivity extends BaseActivity {

    @BindView(R.id.personal_editting_back)
    RelativeLayout personalEdittingBack;
    @BindView(R.id.personal_editting_toolbar)
    Toolbar personalEdittingToolbar;
    @BindView(R.id.personal_editting_icon)
    RoundedImageView personalEdittingIcon;
    @BindView(R.id.personal_change_name)
    RelativeLayout personalChangeName;
    @BindView(R.id.personal_change_phone)
    RelativeLayout personalChangePhone;
    @BindView(R.id.personal_change_emails)
    RelativeLayout personalChangeEmails;
    @BindView(R.id.personal_change_address)
    RelativeLayout personalChangeAddress;
    @BindView(R.id.personal_edit_name)
    EditText personalEditName;
    @BindView(R.id.personal_edit_phone)
    TextView personalEditPhone;
    @BindView(R.id.personal_edit_email)
    EditText personalEditEmail;
    @BindView(R.id.personal_edit_address)
    TextView personalEditAddress;
    @BindView(R.id.personal_save_edit)
    TextView personalSaveEdit;
    @BindView(R.id.personal_work_domain)
    TextView personalWorkDomain;
    @BindView(R.id.personal_edit_company)
    EditText personalEditCompany;
    /**
     * Opened in initView from the private "config" file. It supplies userId for saving and the
     * token for image upload, so it must be set before either runs.
     */
    SharedPreferences preferences;
    /**
     * Avatar value taken from the last successful upload reply. It stays null until then, and save
     * sends "" in that case.
     */
    String img;
    /**
     * areaId and palteId are seeded from the user bean in initView and overwritten by the city and
     * industry results. Both go straight into updateUsers, so leaving a picker untouched keeps the
     * old id.
     */
    int areaId;
    int palteId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_editting;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        // Shows the stored phone first; the user bean's phone set a few lines below replaces it.
        personalEditPhone.setText(preferences.getString("phone", ""));

        // The starting screen must pass a serializable UserInfoBeans under "userInfoBeans"; every
        // field below is read from its data object.
        UserInfoBeans user = (UserInfoBeans) getIntent().getSerializableExtra("userInfoBeans");
        Glide.with(this).load(user.getData().getAvater()).into(personalEdittingIcon);
        personalEditName.setText(user.getData().getNickname());
        personalEditPhone.setText(user.getData().getPhone());
        personalEditEmail.setText(user.getData().getEmail());
        personalEditAddress.setText(user.getData().getAreaName());
        personalWorkDomain.setText(user.getData().getIndustryName());
        personalEditCompany.setText(user.getData().getCompany());
        areaId = user.getData().getAreaId();
        palteId = user.getData().getIndustryId();
    }

    @OnClick({R.id.personal_save_edit, R.id.personal_editting_back, R.id.personal_editting_icon, R.id.personal_edit_address, R.id.personal_work_domain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_save_edit:
                // Only the nickname is required here; email and company may be empty strings.
                if (personalEditName.getText().toString() != null && !personalEditName.getText().toString().equals("")) {
                    // Both branches differ only in the avatar argument: the uploaded value, or ""
                    // when no upload has set img (for example img null gives "").
                    if (img != null && !img.equals("")) {
                        updateUsers(preferences.getInt("userId", 0), personalEditName.getText().toString(),
                                img, personalEditEmail.getText().toString(), personalEditCompany.getText().toString(), areaId, palteId);
                    } else {
                        updateUsers(preferences.getInt("userId", 0), personalEditName.getText().toString(),
                                "", personalEditEmail.getText().toString(), personalEditCompany.getText().toString(), areaId, palteId);
                    }
                } else {
                    ToastUtils.toast(this, "请输入昵称");
                }
                break;
            case R.id.personal_editting_back:
                // The builder must be created before showTwoButtonDiaLog reads it. Confirming
                // dismisses the dialog and finishes the activity; cancelling only dismisses it.
                builder = new CustomDialog.Builder(PersonalEdittingActivity.this);
                showTwoButtonDiaLog("确定取消编辑？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.personal_editting_icon:
                // The popup is rebuilt on each tap. initPopupWindow must run before
                // backgroundAlpha, because the latter attaches its dismiss listener to
                // popupWindow.
                initPopupWindow();
                popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.4f);
                break;
            case R.id.personal_edit_address:
                // Request code 10 pairs with result code 11 in onActivityResult; the industry
                // picker below uses request 2 with result 12.
                startActivityForResult(new Intent(this, ChooseCityActivity.class), 10);
                break;
            case R.id.personal_work_domain:
                Intent intent = new Intent(this, PushChooseSortActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Shared with the click callbacks, which dismiss whichever dialog was created last.
     */
    CustomDialog.Builder builder;
    CustomDialog dialog;

    /**
     * Builds a two-button dialog from the current builder and stores it in dialog so the callbacks
     * can dismiss it, then shows it.
     */
    private void showTwoButtonDiaLog(String content, String sure, String cancel,
                                     View.OnClickListener callback1, View.OnClickListener callback2) {
        dialog = builder.setMessage(content)
                .setPositiveButton(sure, callback1)
                .setNegativeButton(cancel, callback2).createTwoButtonDialog();
        dialog.show();
    }

    /**
     * Set by initPopupWindow. inflate is also the view handed to showAtLocation to find the window
     * to show over.
     */
    PopupWindow popupWindow;
    View inflate;

    /**
     * Inflates the picker sheet at full width and content height. The camera and album choices
     * each start their flow and then close the sheet. Being focusable and outside-touchable lets a
     * tap outside or the back key close it.
     */
    private void initPopupWindow() {
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pic_layout, null);
        TextView tv_take_photo = inflate.findViewById(R.id.tv_take_photo);
        TextView tv_take_pic = inflate.findViewById(R.id.tv_take_pic);

        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //添加按键事件的监听
        tv_take_photo.setOnClickListener(v -> {
            //拍照
            goCamera();
            popupWindow.dismiss();
        });
        tv_take_pic.setOnClickListener(v -> {
            //相册
            goPhotoAlbum();
            popupWindow.dismiss();
        });

        tv_cancel.setOnClickListener(v -> {
            //取消
            popupWindow.dismiss();
        });

        //实例化一个ColorDrawable颜色为半透明,设置PopupWindow弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, e.g. 0.4f makes it 40% opaque behind the
        // popup. It registers a dismiss listener that restores 1f, and adds FLAG_DIM_BEHIND on
        // each call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        //关闭事件
        popupWindow.setOnDismissListener(() -> {
            //在dismiss中恢复透明度
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * onActivityResult branches on these request codes alone, so they must differ from each other
     * and from 10 and 2.
     */
    private static final int REQUEST_PHOTO_ALBUM_CODE = 10002;
    private static final int REQUEST_TAKE_PHOTO_CODE = 10001;
    /**
     * Where the camera writes its image. It is kept in a field across startActivityForResult so
     * the camera result branch reads the same URI.
     */
    private Uri mUri;
    private File cameraSavePath;
    private Uri uri;

    /**
     * Lets any app that picks content of an image MIME type answer; the chosen image comes back as
     * the result intent's data URI.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, REQUEST_PHOTO_ALBUM_CODE);
    }

    private void goCamera() {
        // Named by the current millisecond time, e.g. 123456.jpg, and recreated empty so the
        // camera has a target. An IOException here is only logged and the camera is still
        // launched.
        File takePhotoSaveName = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            if (takePhotoSaveName.exists()) {
                takePhotoSaveName.delete();
            }
            takePhotoSaveName.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 (N), handing a file: URI to another app is refused, so a FileProvider
        // content URI is used; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(this, "com.example.jmai.fileprovider",
                    takePhotoSaveName);
        } else {
            mUri = Uri.fromFile(takePhotoSaveName);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write the full-size image to mUri instead of returning a
        // small bitmap in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);

        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // City result: shows parent and child joined by two spaces, e.g. "A" and "B" give "A  B".
        // areaId falls back to 0 if the extra is absent.
        if (requestCode == 10 && resultCode == 11) {
            String areaChild = data.getStringExtra("areaChild");
            String areaParent = data.getStringExtra("areaParent");
            areaId = data.getIntExtra("areaId", 0);
            personalEditAddress.setText(areaParent + "  " + areaChild);
        }

        // Industry result: the visible text is the "id" string extra, while the numeric "sortId"
        // becomes palteId, defaulting to 0.
        if (requestCode == 2 && resultCode == 12) {
            String id = data.getStringExtra("id");
            palteId = data.getIntExtra("sortId", 0);
            data.getIntExtra("parentId", 0);
            personalWorkDomain.setText(id);
        }

        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            // The preview loads on the main thread at once. The decode, watermark and upload below
            // run on a new thread so the large bitmap work stays off the UI thread.
            Glide.with(this).load(mUri).into(
                    personalEdittingIcon
            );

            if (mUri == null) {
                Log.d("--------------", "mUri=========null");
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the full bitmap from mUri, stamps the drawable bottom-right
                            // with offsets 10 and 10, and writes it as JPEG at quality 15 into a
                            // new timestamped cache file. It then uploads that file with the saved
                            // token ("" if none). Any IOException is only logged, leaving img
                            // unchanged.
                            Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);

                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(photo, BitmapFactory.decodeResource(getResources(),
                                    R.drawable.shuiyin), 10, 10);

                            File saveFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            String token = preferences.getString("token", "");
                            updateImg(token, saveFile);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else if (requestCode == REQUEST_PHOTO_ALBUM_CODE && resultCode == Activity.RESULT_OK) {
            // getUri may turn a file: image URI into a MediaStore content URI; otherwise the
            // picker's URI is used as is.
            Uri uri = getUri(data, this);
            Glide.with(this).load(uri).into(
                    personalEdittingIcon
            );

            if (uri == null) {
                Log.d("--------------", "uri=========null");
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same watermark, compress and upload steps as the camera branch,
                            // reading from the picked uri instead of mUri.
                            Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                            Bitmap bitmap = ImageUtil.createWaterMaskRightBottom(photo, BitmapFactory.decodeResource(getResources(),
                                    R.drawable.shuiyin), 10, 10);

                            File saveFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                            BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            String token = preferences.getString("token", "");
                            updateImg(token, saveFile);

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

    public static Uri getUri(Intent intent, Context context) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(DATA=?)" so the path goes in as a bound argument and is
                // not spliced into the SQL text.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // index is reused: first as the _ID column position, then as that row's id. With
                // several matching rows the last id wins.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        uri = u;
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Sends the profile on an IO thread and handles the reply on the main thread. States 200 and
     * -111 both toast the server message; any other state shows nothing.
     */
    public void updateUsers(int id, String userName, String avater, String email, String company, int areaId, int sortId) {
        httpService.UpdateUserInfo(id, userName, avater, email, company, areaId, sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String s) {
                        DataBeans parse = JSON.parseObject(s, DataBeans.class);
                        if (parse.getState() == 200) {
                            ToastUtils.toast(PersonalEdittingActivity.this, parse.getMsg());
                        } else if (parse.getState() == -111) {
                            ToastUtils.toast(PersonalEdittingActivity.this, parse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.toast(PersonalEdittingActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(PersonalEdittingActivity.this);
                        // Goes only to receivers inside this app registered for this action,
                        // carrying "data" = "refresh".
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                        intent.putExtra("data", "refresh");
                        localBroadcastManager.sendBroadcast(intent);
                        finish();
                    }
                });
    }

    /**
     * Called from the worker thread started in onActivityResult. The request runs on IO and its
     * callbacks on the main thread, and the loading dialog shown at subscribe is dismissed on a
     * reply or an error.
     */
    public void updateImg(String token, File file) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        httpService.UpLoadImg(token, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        dialog.show(getSupportFragmentManager(), "loadingDialogFragment'");
                    }

                    @Override
                    public void onNext(String s) {
                        dialog.dismiss();
                        ReleaseImgBeans parse = JSON.parseObject(s, ReleaseImgBeans.class);
                        if (parse.getState() == 200) {
                            // Leaves img at the list's last element, e.g. ["a","b"] gives "b"; an
                            // empty list leaves img as it was.
                            for (int i = 0; i < parse.getData().size(); i++) {
                                img = parse.getData().get(i);
                            }
                            Log.d("--------------", img);
                        } else if (parse.getState() == -111) {
                            ToastUtils.toast(PersonalEdittingActivity.this, parse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
