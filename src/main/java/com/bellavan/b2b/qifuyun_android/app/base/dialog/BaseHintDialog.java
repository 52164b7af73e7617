/*
 * Lighter base for hint dialogs: it applies HintDialogStyle in onCreate, clears the window
 * background, inflates getLayoutId() and hands the root view to initView, with no view binding or
 * key handling.
 */
package com.bellavan.b2b.qifuyun_android.app.base.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * 提示框代码复用的基类。
 */
public abstract class BaseHintDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(getLayoutId(), container);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.HintDialogStyle);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化布局
     */
    public abstract void initView(View view);

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

    /**
     * Only delegates to DialogFragment, since there is no binding to release here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unchecked cast to the caller's expected type; a wrong type fails with ClassCastException
     * where the result is assigned, and an id that is not found gives null.
     */
    public static <T extends View>T findView(View container, int id){
        return (T)container.findViewById(id);
    }
}
