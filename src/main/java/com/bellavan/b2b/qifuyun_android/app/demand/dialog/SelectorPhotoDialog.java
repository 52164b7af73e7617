/*
 * Shows a bottom sheet with camera, album and cancel rows and reports the chosen source through
 * OnPictureListener. The constructor sets the cancel behaviour. onCreate sets the layout, binds
 * the rows, then stretches the window to the full screen width and pins it to the bottom. Every
 * row tap dismisses the dialog; for camera or album the listener is notified first.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * 选择照片
 */


public class SelectorPhotoDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.rl_album)
    RelativeLayout rlAlbum;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    //上下文对象
    private Context context;
    //请从相机or相册获取图片监听器
    private OnPictureListener pictureListener;

    /**
     * The cancel flags are set here, before show, so they hold from the first display.
     */
    public SelectorPhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initWindow();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public SelectorPhotoDialog(Context context) {
        // Uses Dialog_Bottom_Style when no theme is given.
        this(context, R.style.Dialog_Bottom_Style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selector_photo);
        bindViews();
        // Window width and gravity are set here in onCreate, after the content view, while
        // initWindow runs earlier in the constructor.
        setupWindow();
    }

    /**
     * 设置视图
     */
    private void bindViews() {
        // Binding must come before the listener calls below, which would otherwise use null
        // fields.
        ButterKnife.bind(this);
        //绑定相机拍照事件
        rlCamera.setOnClickListener(this);
        //绑定从相册找事件
        rlAlbum.setOnClickListener(this);
        //绑定取消事件
        rlCancel.setOnClickListener(this);
    }

    /**
     * 设置窗口
     */
    private void setupWindow() {
        //获取窗口对象
        Window window = getWindow();
        //获取窗口的属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置宽度充满整个屏幕
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        //设置显示在底部
        attributes.gravity = Gravity.BOTTOM;
        //将属性值设置到窗口
        window.setAttributes(attributes);
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        //设置点击外部可关闭
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_camera:  //相机拍摄照片
                // The listener is optional; the dialog closes whether or not one is set.
                if (pictureListener != null) {
                    pictureListener.onCameraSelected();
                }

                dismiss();
                break;
            case R.id.rl_album:  //从相册中选择
                if (pictureListener != null) {
                    pictureListener.onAlbumSelected();
                }

                dismiss();
                break;
            case R.id.rl_cancel: //取消
                dismiss();
                break;
            // Any other id also just closes the dialog.
            default:
                dismiss();
                break;
        }

    }

    /**
     * 设置图片回调
     *
     * @param listener 图片监听器
     * @return 图片选择Dialog
     */
    public SelectorPhotoDialog setPictureListener(OnPictureListener listener) {
        this.pictureListener = listener;
        // Returns this so the setter can be chained, for example straight into show().
        return this;
    }

    /**
     * 图片监听器接口
     */
    public interface OnPictureListener {

        /**
         * 从相机拍摄照片回调
         */
        void onCameraSelected();

        /**
         * 从相册中获取图片
         */
        void onAlbumSelected();
    }
}
