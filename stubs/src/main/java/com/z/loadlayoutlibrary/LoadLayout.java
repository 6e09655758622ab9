// Stand-in for LoadLayout (com.z.loadlayoutlibrary; not served by any registry here): a FrameLayout
// whose XML children are the content, and which switches between that content, a loading view
// (a ProgressBar) and a status view for the empty and error states. The status view holds a
// TextView and a Button with the app's id btn_empty_retry, made at construction so that screens
// can bind it right after setContentView; empty and error share it, so the one retry listener a
// screen sets works in both states.
package com.z.loadlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadLayout extends FrameLayout {

    private final ProgressBar loadingView;
    private final LinearLayout statusView;
    private final TextView statusText;
    private final List<View> hiddenContent = new ArrayList<>();

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER_HORIZONTAL);
        statusView.setVisibility(GONE);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusView.addView(statusText);
        Button retry = new Button(context);
        retry.setId(getResources().getIdentifier("btn_empty_retry", "id", context.getPackageName()));
        retry.setText("重新加载");
        statusView.addView(retry);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        statusText.setText("暂无数据");
        show(statusView);
    }

    public void showError() {
        statusText.setText("加载失败");
        show(statusView);
    }

    /**
     * Shows the given state view, or the content when it is null. Content children that were
     * showing are hidden and remembered, so showContent brings back only those.
     */
    private void show(View state) {
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        statusView.setVisibility(state == statusView ? VISIBLE : GONE);
        if (state == null) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != statusView && child.getVisibility() != GONE) {
                hiddenContent.add(child);
                child.setVisibility(GONE);
            }
        }
    }
}
