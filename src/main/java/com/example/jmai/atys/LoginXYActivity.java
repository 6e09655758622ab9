package com.example.jmai.atys;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jmai.R;
import com.example.jmai.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Web page screen: the agreement and privacy pages from LoginActivity, the news links from
 * HomeFragment and the push links. The page URL comes in the "lianjie" extra.
 */
public class LoginXYActivity extends BaseActivity {

    @BindView(R.id.login_web)
    WebView loginWeb;
    @BindView(R.id.login_xy_back)
    RelativeLayout loginXyBack;
    @BindView(R.id.details_type4_toolbar)
    Toolbar detailsType4Toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_xy;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_main)
                .init();
        WebSettings settings = loginWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of an outside browser.
        loginWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loginWeb.loadUrl(getIntent().getStringExtra("lianjie"));
    }

    @OnClick(R.id.login_xy_back)
    public void onViewClicked() {
        finish();
    }
}
