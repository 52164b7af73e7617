/*
 * Base for dialogs that bind their views with ButterKnife and let each subclass decide whether the
 * back key is swallowed. onCreate applies the HintDialogStyle theme. onCreateView then clears the
 * window background, installs the key listener, inflates getLayoutId(), binds the views and calls
 * initData and then initView. onDestroy releases the binding.
 */
package com.bellavan.b2b.qifuyun_android.app.base.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellavan.b2b.qifuyun_android.R;

public abstract class BaseDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() { //监听按键事件
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key and the dialog stays open; any other key always
                // returns false.
                return keyCode == KeyEvent.KEYCODE_BACK && shouldInterceptBackKey();//由子类决断拦截back行为
            }
        });
        View view = inflater.inflate(getLayoutId(), container);
        // Binding comes first so that bound fields are already set when initData and initView run.
        unbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        initView();
        return view;
    }

    protected boolean shouldInterceptBackKey() {
        return false;//默认不进行拦截
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.HintDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

}
