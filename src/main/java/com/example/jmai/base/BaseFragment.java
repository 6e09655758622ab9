package com.example.jmai.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments. Subclasses supply the layout through getLayoutId and fill only the
 * hook methods they need; onCreateView fixes the order in which the hooks run.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host screen, for its httpService and loading dialog. Every host is a BaseActivity.
     */
    protected BaseActivity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound views are usable in the hooks below. initView runs first, so what it sets up is
        // ready when initData starts loading.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获得布局
     */
    public abstract int getLayoutId();

    /**
     * 设置状态栏，视图创建后调用
     */
    public abstract void initImmersionBar();

    /**
     * 初始化view
     */
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }
}
