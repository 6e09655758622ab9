/*
 * Connects PersonalActivity's @BindView fields to views found by id in a source view and sends
 * back-button clicks to onViewClicked; unbind clears those fields and removes the click listener.
 */
package com.example.jmai.atys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jmai.R;
import com.example.jmai.views.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;
import com.z.loadlayoutlibrary.LoadLayout;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PersonalActivity target;

    /**
     * Kept so unbind can still remove the listener after the target's fields are cleared.
     */
    private View personalBackView;

    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set for the
        // lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field in that error.
        view = Utils.findRequiredView(source, R.id.personal_back, "field 'personalBack' and method 'onViewClicked'");
        target.personalBack = Utils.castView(view, R.id.personal_back, "field 'personalBack'", RelativeLayout.class);
        personalBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personalToolbar = Utils.findRequiredViewAsType(source, R.id.personal_toolbar, "field 'personalToolbar'", Toolbar.class);
        target.personalSearch = Utils.findRequiredViewAsType(source, R.id.personal_search, "field 'personalSearch'", EditText.class);
        target.personalRecycler = Utils.findRequiredViewAsType(source, R.id.personal_recycler, "field 'personalRecycler'", XRecyclerView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.personalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.personal_refreshLayout, "field 'personalRefreshLayout'", SmartRefreshLayout.class);
        target.loadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'loadlayout'", LoadLayout.class);
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalBack = null;
        target.personalToolbar = null;
        target.personalSearch = null;
        target.personalRecycler = null;
        target.dropDownMenu = null;
        target.personalRefreshLayout = null;
        target.loadlayout = null;

        personalBackView.setOnClickListener(null);
        personalBackView = null;
    }
}
