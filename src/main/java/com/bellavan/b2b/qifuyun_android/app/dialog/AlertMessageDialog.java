/*
 * One dialog that shows one of four layouts: a warning with cancel and confirm buttons, a hint
 * with only a confirm button, a selectable list, or a text field (plain or numeric). It switches
 * between them by changing the visibility of sections in a single shared content view. Each show
 * method first checks its required arguments and returns silently if any is empty or null. It then
 * calls showDialog, which makes Dialog run onCreate and bind the views, and only then sets up the
 * sections. Finally it attaches click handlers that pass the result to the listener given in that
 * call.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.dialog.adapter.AlertSelectAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

public class AlertMessageDialog  extends Dialog{
    /**
     * These fields are bound in onCreate and stay null until the dialog has been shown once, so
     * nothing may touch them before showDialog.
     */
    @BindView(R.id.edit_alert_title)
    TextView editAlertTitle;
    @BindView(R.id.edit_alert_msg)
    EditText editAlertMsg;
    @BindView(R.id.ll_alert_edit)
    LinearLayout llAlertEdit;
    @BindView(R.id.tv_alert_msg)
    TextView tvAlertMsg;
    @BindView(R.id.rl_alert_msg)
    RelativeLayout rlAlertMsg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.lv_alert_msg)
    RecyclerView lvAlertMsg;
    @BindView(R.id.rl_message_list)
    LinearLayout rlMessageList;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.ll_cancel_next)
    LinearLayout llCancelNext;
    /**
     * These listener fields are reached only through the getters and setters below; the show
     * methods use the listener passed in as an argument instead.
     */
    private OnEditCallBackListener editCallBackListener;
    private OnSelectCallBackListener selectCallBackListener;
    private  OnWarnClickListener    warnClickListener;

    public AlertMessageDialog(Context context) {
        // Theme 0 makes Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    public AlertMessageDialog(Context context, int theme) {
        super(context, theme);
        // The back key closes the dialog, but touches outside it are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_message);
        // This binds the annotated fields to views in the layout just set; the show methods rely
        // on it having run, which is why each one calls showDialog first.
        ButterKnife.bind(this);
        Logger.d("onCreate");
    }


    /**
     * 警告模式
     *
     * @param msg    消息内容
     * @param cancel 取消按钮中的文字
     * @param confir 确认按钮中的文字
     */
    public void showWarn(@NonNull final CharSequence msg, @NonNull final  CharSequence cancel
            , @Nullable final CharSequence confir, final @NonNull OnWarnClickListener listener) {
        // With no message or no listener, nothing is shown; empty button texts are allowed and get
        // default labels below.
        if (StringUtils.isEmpty(msg) || listener == null) {
            return;
        }
        // On first use, show() runs onCreate, so the bound views exist before the visibility
        // changes that follow.
        showDialog();
        // Shows the message text and the button row, and hides the edit box and the list.
        rlMessage.setVisibility(View.VISIBLE);
        rlAlertMsg.setVisibility(View.VISIBLE);
        llCancelNext.setVisibility(View.VISIBLE);
        llAlertEdit.setVisibility(View.GONE);
        rlMessageList.setVisibility(View.GONE);

        // Empty or null text falls back to the built-in default label.
        if (StringUtils.isEmpty(cancel)) {
            tvCancel.setText("取消");
        } else {
            tvCancel.setText(cancel);
        }

        if (StringUtils.isEmpty(confir)) {
            tvNext.setText("确定");
        } else {
            tvNext.setText(confir);
        }

        tvAlertMsg.setText(msg);

        // Each call replaces the click handlers, so clicks reach only the listener passed to the
        // most recent show call.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener runs before the dialog closes.
                dismissDialog();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissDialog();
            }
        });

    }

    /**
     * Callbacks for warn mode; after either one returns, the dialog closes.
     */
    public interface OnWarnClickListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * 提示模式
     */
    public void showHint(@NonNull final CharSequence msg
            , @Nullable final CharSequence confir, final @NonNull OnHiteClickListener listener) {
        // Same guard as warn mode: a message and a listener are required.
        if (StringUtils.isEmpty(msg) || listener == null) {
            return;
        }
        showDialog();
        rlMessage.setVisibility(View.VISIBLE);
        rlAlertMsg.setVisibility(View.VISIBLE);
        llCancelNext.setVisibility(View.VISIBLE);
        llAlertEdit.setVisibility(View.GONE);
        // Hides the divider and the cancel button, so confirm is the only action.
        viewVertical.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        rlMessageList.setVisibility(View.GONE);

        if (StringUtils.isEmpty(confir)) {
            tvNext.setText("确定");
        } else {
            tvNext.setText(confir);
        }

        tvAlertMsg.setText(msg);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dismissDialog();
            }
        });
    }

    /**
     * Single callback for hint mode, fired by the confirm button just before the dialog closes.
     */
    public interface OnHiteClickListener {
        void onClick();
    }

    /**
     * 选择模式
     *
     * @param selectedIndex 初始选中的index 值，-1 或超出范围时选中第一项
     */
    public void showSelect(@NonNull final CharSequence title
            , @NonNull final CharSequence[] items
            ,@Nullable final int selectedIndex
            ,final @NonNull OnSelectCallBackListener listener) {
        // Needs a non-empty title, at least one item and a listener; otherwise nothing is shown.
        if (StringUtils.isEmpty(title) || items == null || items.length == 0 || listener == null) {
            return;
        }

        showDialog();
        // Hides the whole message section and shows the list section in its place.
        rlMessage.setVisibility(View.GONE);
        rlMessageList.setVisibility(View.VISIBLE);
        tvSelectTitle.setText(title);

        // A fresh adapter is made on each call, so the list holds only these items.
        final AlertSelectAdapter adapter=new AlertSelectAdapter();
        adapter.setItems(items);
        // -1 or an index at or past the end selects item 0: with 5 items, selectedIndex 7 gives 0,
        // while 3 keeps 3.
        if(selectedIndex==-1 || selectedIndex>=items.length){
            adapter.setSelectedIndex(0);
        }else {
            adapter.setSelectedIndex(selectedIndex);
        }
        lvAlertMsg.setClickable(true);
        // Uses a vertical linear layout built from the application context.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(App.getContext());
        lvAlertMsg.setLayoutManager(linearLayoutManager);
        lvAlertMsg.setAdapter(adapter);
        // A tap marks the row as selected, reports its index together with that entry of the
        // caller's items array, and then closes the dialog.
        adapter.setItemClickListener(new AlertSelectAdapter.OnItemClickener() {
            @Override
            public void onItemClick(int index, CharSequence item) {
                adapter.setSelectedIndex(index);
                if(listener !=null){
                    listener.onSelect(index,items[index]);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Receives the tapped position and the matching entry of the items array.
     */
    public interface OnSelectCallBackListener {
        void onSelect(int position, CharSequence msg);
    }

    /**
     * 编辑模式
     *
     * @param msg  标题
     * @param hint 编辑的hint
     */
    public void showEdit(@NonNull CharSequence msg, @NonNull CharSequence hint, final @NonNull OnEditCallBackListener listener) {
        // The title, the hint and the listener are all required.
        if (StringUtils.isEmpty(msg) || StringUtils.isEmpty(hint) || listener == null) {
            return;
        }
        showDialog();
        rlMessage.setVisibility(View.VISIBLE);
        llAlertEdit.setVisibility(View.VISIBLE);
        llCancelNext.setVisibility(View.VISIBLE);
        // Hides the plain message text, so only the title, the input field and the buttons are
        // shown.
        rlAlertMsg.setVisibility(View.GONE);
        rlMessageList.setVisibility(View.GONE);
        editAlertTitle.setText(msg);
        editAlertMsg.setHint(hint);
        AppUtils.showSoftInput(editAlertMsg, App.getContext());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // The keyboard is hidden after the listener has run and before the dialog is
                // dismissed.
                AppUtils.hideSoftInput(App.getContext(), editAlertMsg);
                dismissDialog();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so "  12 " becomes "12", and input made only of spaces
                // arrives at onConfirm as an empty string.
                String s = editAlertMsg.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    s = "";
                }
                if (listener != null) {
                    listener.onConfirm(s);
                }
                AppUtils.hideSoftInput(App.getContext(), editAlertMsg);
            }
        });
    }

    /**
     * 编辑模式
     *
     * @param msg  标题
     * @param hint 编辑的hint
     */
    public void showNumericEdit(@NonNull CharSequence msg, @NonNull CharSequence hint, final @NonNull OnEditCallBackListener listener) {
        if (StringUtils.isEmpty(msg) || StringUtils.isEmpty(hint) || listener == null) {
            return;
        }
        showDialog();
        rlMessage.setVisibility(View.VISIBLE);
        llAlertEdit.setVisibility(View.VISIBLE);
        llCancelNext.setVisibility(View.VISIBLE);
        rlAlertMsg.setVisibility(View.GONE);
        rlMessageList.setVisibility(View.GONE);

        editAlertTitle.setText(msg);
        editAlertMsg.setHint(hint);
        // Switches the field to number-only input.
        editAlertMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        AppUtils.showSoftInput(editAlertMsg, App.getContext());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                AppUtils.hideSoftInput(App.getContext(), editAlertMsg);

                dismissDialog();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editAlertMsg.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    s = "";
                }
                // Empty input keeps the dialog open and shows a toast asking for a product
                // quantity. Only non-empty text reaches onConfirm, after which the keyboard is
                // hidden and the dialog closes.
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show(App.getContext(), "请输入商品数量！");
                } else {
                    if (listener != null) {
                        listener.onConfirm(s);
                    }
                    AppUtils.hideSoftInput(App.getContext(), editAlertMsg);

                    dismissDialog();
                }

            }
        });
    }

    /**
     * Used by both edit modes: onCancel comes from the cancel button, and onConfirm carries the
     * trimmed input text.
     */
    public interface OnEditCallBackListener {
        void onCancel();

        void onConfirm(CharSequence message);
    }

    /**
     * Every mode shows and closes the dialog through these two wrappers.
     */
    private void showDialog() {
        show();
    }

    private void dismissDialog() {
        dismiss();
    }


    public OnEditCallBackListener getEditCallBackListener() {
        return editCallBackListener;
    }

    public void setEditCallBackListener(OnEditCallBackListener editCallBackListener) {
        this.editCallBackListener = editCallBackListener;
    }

    public OnSelectCallBackListener getSelectCallBackListener() {
        return selectCallBackListener;
    }

    public void setSelectCallBackListener(OnSelectCallBackListener selectCallBackListener) {
        this.selectCallBackListener = selectCallBackListener;
    }

    public OnWarnClickListener getWarnClickListener() {
        return warnClickListener;
    }

    public void setWarnClickListener(OnWarnClickListener warnClickListener) {
        this.warnClickListener = warnClickListener;
    }


}
