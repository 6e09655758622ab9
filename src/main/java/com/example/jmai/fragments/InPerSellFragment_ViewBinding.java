/*
 * Connects the fragment's view fields to views found by id, and forwards clicks on the retry
 * button to onViewClicked; unbind reverses all of this.
 */
package com.example.jmai.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.z.loadlayoutlibrary.LoadLayout;

public class InPerSellFragment_ViewBinding implements Unbinder {
    private InPerSellFragment target;

    private View btnEmptyRetryView;

    public InPerSellFragment_ViewBinding(final InPerSellFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is missing or the view has the wrong
        // type, and the quoted text names the field in that error.
        target.inPersellRecycler = Utils.findRequiredViewAsType(source, R.id.in_persell_recycler, "field 'inPersellRecycler'", XRecyclerView.class);
        target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_empty_retry, "field 'btnEmptyRetry' and method 'onViewClicked'");
        target.btnEmptyRetry = Utils.castView(view, R.id.btn_empty_retry, "field 'btnEmptyRetry'", Button.class);
        // Kept so that unbind can detach the click listener from this button.
        btnEmptyRetryView = view;
        // The debouncing listener drops clicks that follow too closely on another, so a quick
        // double tap starts only one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InPerSellFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inPersellRecycler = null;
        target.loadlayout = null;
        target.btnEmptyRetry = null;

        // Detaching the listener stops the button from keeping this binding and its fragment
        // reachable.
        btnEmptyRetryView.setOnClickListener(null);
        btnEmptyRetryView = null;
    }
}
