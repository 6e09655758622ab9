package com.example.jmai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jmai.base.BaseActivity;
import com.example.jmai.fragments.FragmentFactory;
import com.example.jmai.push.ExampleUtil;
import com.example.jmai.utils.ToastUtils;

/**
 * The launcher: FragmentFactory's three tabs (0 home, 1 subscriptions, 2 mine) in a ViewPager
 * with a bottom bar. FragmentFactory keeps one instance of each tab for the whole process, so
 * only one MainActivity may hold them: the manifest starts it singleTask, and later starts
 * (login, skip login, notifications, a deleted subscription) arrive in onNewIntent.
 */
public class MainActivity extends BaseActivity {

    /**
     * True between onResume and onPause. PushMessageReceiver forwards a custom message to this
     * screen only while it is true.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jmai.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @BindView(R.id.main_vp)
    ViewPager mainVp;
    @BindView(R.id.main_tab_home)
    TextView mainTabHome;
    @BindView(R.id.main_tab_sub)
    TextView mainTabSub;
    @BindView(R.id.main_tab_mine)
    TextView mainTabMine;

    private MessageReceiver mMessageReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        mainVp.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // All three tabs stay created, so a tab is never made visible before its views exist.
        mainVp.setOffscreenPageLimit(2);
        mainVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    @Override
    protected void initData() {
        super.initData();
        registerMessageReceiver();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * MyReceiver's "进入首页" sends id 1, which shows the home tab. The start from LoginActivity
     * (action CART_BROADCAST, dataLogin "refresh") needs nothing here: the same intent was sent as
     * a local broadcast first, and the tabs refresh themselves from it.
     */
    private void handleIntent(Intent intent) {
        if (intent.getIntExtra("id", 0) == 1) {
            mainVp.setCurrentItem(0);
        }
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_sub, R.id.main_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                mainVp.setCurrentItem(0);
                break;
            case R.id.main_tab_sub:
                mainVp.setCurrentItem(1);
                break;
            case R.id.main_tab_mine:
                mainVp.setCurrentItem(2);
                break;
        }
    }

    private void selectTab(int position) {
        TextView[] tabs = {mainTabHome, mainTabSub, mainTabMine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? ContextCompat.getColor(this, R.color.color_main) : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Shows a custom push message that PushMessageReceiver forwarded, with its extras when it
     * has any.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(message);
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("\n").append(extras);
                }
                ToastUtils.toast(MainActivity.this, showMsg.toString());
            }
        }
    }

    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
