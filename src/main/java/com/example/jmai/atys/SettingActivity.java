/*
 * Runs the settings screen, which shows the cache size, clears the cache after the user confirms,
 * and logs the user out. Clicks on the bound back, clear and exit views all reach onViewClicked,
 * which dispatches on the view id. Logging out resets the userId, token and shopId keys in the
 * "config" preferences, then sends a local broadcast asking receivers to refresh, then closes the
 * screen. initPopupWindow and backgroundAlpha offer the same logout through a popup instead, and
 * they share the popupWindow field, so the popup must be built before the background is dimmed.
 */
package com.example.jmai.atys;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.example.jmai.utils.CustomDialog;
import com.example.jmai.utils.DataCleanManager;
import com.gyf.immersionbar.ImmersionBar;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_back)
    RelativeLayout settingBack;
    @BindView(R.id.setting_toolbar)
    Toolbar settingToolbar;
    @BindView(R.id.setting_push_toggle)
    ToggleButton settingPushToggle;
    @BindView(R.id.setting_clear)
    TextView settingClear;
    @BindView(R.id.setting_exit)
    TextView settingExit;
    private Dialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_main).init();
        // The size is computed once when the view is set up and shown as the clear row's own text.
        // After that it changes only when the user confirms a clear.
        String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        settingClear.setText(totalCacheSize);
    }

    @OnClick({R.id.setting_back, R.id.setting_clear, R.id.setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_clear:
                // The cache is cleared only when the user confirms. The positive action then
                // computes the size again, so the row shows what is left after clearing rather
                // than the old figure.
                new AlertDialog.Builder(this)
                        .setTitle("清除缓存")
                        .setMessage("确定要清除缓存吗?")
                        .setNegativeButton("取消", (alertDialog, i) -> alertDialog.dismiss())
                        .setPositiveButton("确定", (alertDialog, i) -> {
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                            settingClear.setText(totalCacheSize);
                        }).create().show();
                break;
            case R.id.setting_exit:

                // A fresh builder is stored before each show, because showTwoButtonDiaLog reads it
                // from the field rather than taking it as a parameter.
                dialogBuilder = new CustomDialog.Builder(SettingActivity.this);
                showTwoButtonDiaLog("确定退出？", "确定", "取消", new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // The keys are set to 0 and an empty string rather than removed. Code that
                        // reads them with getInt(..., 0) therefore sees the same value as for a
                        // user who never logged in. Each commit writes synchronously, so the
                        // values are stored before the broadcast below goes out.
                        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
                        sharedPreferences.edit().putInt("userId", 0).commit();
                        sharedPreferences.edit().putString("token", "").commit();
                        sharedPreferences.edit().putInt("shopId", 0).commit();
                        Log.d("++++++++++++++", sharedPreferences.getInt("shopId", 0) + "");
                        exitDialog.dismiss();
                        // The broadcast stays inside this app. The "dataSetting" extra tells
                        // receivers to reload, and finish then closes settings after the logout.
                        Intent dataIntent = new Intent("android.intent.action.CART_BROADCAST");
                        dataIntent.putExtra("dataSetting", "refresh");
                        LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(dataIntent);
                        finish();
                    }
                }, new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog and leaves the preferences untouched.
                        exitDialog.dismiss();
                    }
                });

                break;
        }
    }
    /**
     * This field is set by initPopupWindow, and backgroundAlpha reads it. Calling backgroundAlpha
     * before the popup exists would throw on the null field.
     */
    PopupWindow popupWindow;
    CustomDialog exitDialog;
    CustomDialog.Builder dialogBuilder;
    View popupView;

    /**
     * Builds a focusable, wrap-content popup whose confirm button runs the same logout steps as
     * the exit dialog. It does not show the popup, so the caller must show and place it.
     */
    public void initPopupWindow() {
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_sure_delete, null);
        final TextView pop_title = popupView.findViewById(R.id.pop_title);
        final TextView pop_sure = popupView.findViewById(R.id.pop_sure);
        TextView pop_cancel = popupView.findViewById(R.id.pop_cancel);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        pop_title.setText("确定退出?");
        pop_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
                sharedPreferences.edit().putInt("userId", 0).commit();
                sharedPreferences.edit().putString("token", "").commit();
                sharedPreferences.edit().putInt("shopId", 0).commit();
                Log.d("++++++++++++++", sharedPreferences.getInt("shopId", 0) + "");
                popupWindow.dismiss();
                Intent dataIntent = new Intent("android.intent.action.CART_BROADCAST");
                dataIntent.putExtra("dataSetting", "refresh");
                LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(dataIntent);
                finish();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the whole window's alpha, for example 0.5 for half transparency. It then registers a
     * dismiss listener on the popup that puts the alpha back to 1. That listener replaces any
     * dismiss listener set earlier on the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 双按钮对话框的Show
     * @param msg   提示信息
     * @param positiveText  确定按钮的文字
     * @param negativeText  取消按钮的文字
     * @param positiveClickListener     确定按钮的点击事件
     * @param negativeClickListener     取消按钮的点击事件
     */
    private void showTwoButtonDiaLog(String msg, String positiveText, String negativeText,
                                     View.OnClickListener positiveClickListener,
                                     View.OnClickListener negativeClickListener) {

        // exitDialog is kept in a field because both button listeners dismiss it through that field.
        exitDialog = dialogBuilder.setMessage(msg)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, negativeClickListener)
                .createTwoButtonDialog();
        exitDialog.show();
    }
}
