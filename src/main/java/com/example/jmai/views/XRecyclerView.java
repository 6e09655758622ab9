package com.example.jmai.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the layouts place for the app's lists. The screens give it a layout manager
 * and an adapter themselves; paging is done by the SmartRefreshLayout around it.
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
