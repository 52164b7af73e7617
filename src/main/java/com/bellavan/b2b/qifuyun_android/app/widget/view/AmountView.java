/*
 * Quantity stepper made of a minus button, an editable number and a plus button, keeping the value
 * between 1 and maxAmount (99 unless setGoods_storage changes it). Button taps in onClick and
 * typing in afterTextChanged both update the shared amount field and then notify the
 * OnAmountChangeListener. Every setText on the EditText re-enters afterTextChanged, so amount is
 * always updated before the text is written. The parsed text then equals amount and the watcher
 * does nothing, which prevents a second notification. The constructor takes the children's widths
 * and text sizes from the AmountView styled attributes.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

/**
 * Title: AmountView
 * Description:
 */
public class AmountView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private static final String TAG = "AmountView";
    private Button increaseButton, decreaseButton;
    private EditText editText;
    private int amount = 1;
    private int maxAmount=99;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        editText = (EditText) findViewById(R.id.etAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        editText.addTextChangedListener(this);

        // The edit width defaults to 80 px. A size of 0 keeps the size from the layout.
        TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Buttons default to WRAP_CONTENT width. Both buttons share one LayoutParams object, so
        // they always get the same width.
        int buttonWidth = types.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int editWidth = types.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int editTextSize = types.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int buttonTextSize = types.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        types.recycle();

        LayoutParams layoutParams = new LayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(layoutParams);
        increaseButton.setLayoutParams(layoutParams);
        // A value of 0 means no btnTextSize attribute was given, so the buttons keep the text size
        // from the layout.
        if(buttonTextSize!=0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        editText.setLayoutParams(new LayoutParams(editWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        if(editTextSize != 0){
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.listener = onAmountChangeListener;
    }

    /**
     * Sets the upper bound used by onClick and afterTextChanged. The current amount is not checked
     * again here, so an amount above a newly lowered bound stays until the next change.
     */
    public void setGoods_storage(int goods_storage){
        this.maxAmount=goods_storage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Decreasing stops at 1 without a message. For example, an amount of 1 stays 1,
                // but the listener below is still notified.
                if (amount > 1) {
                    amount--;
                    editText.setText("" + amount);
                }
                break;
            case R.id.btnIncrease:
                // At the bound (for example 99 of 99) a toast is shown and amount is left
                // unchanged.
                if (amount <maxAmount) {
                    amount++;
                    editText.setText("" + amount);
                }else {
                    ToastUtils.show(getContext(),"已达到最大购买数量");
                }
                break;
        }
        // The listener is called after every tap, even when the value did not change.
        editText.clearFocus();
        if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is skipped so the user can clear the field while typing. Text equal to amount
        // is also skipped, which covers the setText calls made by onClick and setAmount.
        if(!s.toString().isEmpty() && amount != Integer.parseInt(s.toString())) {
            amount = Integer.valueOf(s.toString());
            // Typing 0 resets the value to 1. The setText call re-enters this method, but the text
            // now matches amount, so only hideKeyboardAndNotify reports the change.
            if (amount == 0) {
                amount = 1;
                editText.setText("" + amount);

                hideKeyboardAndNotify();
                return;
            }

            // Typing a value over the bound is clamped, for example 150 with a bound of 99 becomes
            // 99, and the listener is notified once through hideKeyboardAndNotify.
            if (amount>maxAmount) {
                amount = maxAmount;
                editText.setText(maxAmount + "");

                hideKeyboardAndNotify();
                return;
            }

            // Typed values inside the range notify the listener without hiding the keyboard, so
            // the user can keep editing.
            if (listener != null) {
                listener.onAmountChanged(this, amount);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboardAndNotify(){
        editText.clearFocus();
        SystemUtils.hideKeyboard(editText);

        if (listener != null) {
            listener.onAmountChanged(this, amount);
        }
    }

    public int getAmount() {
        return amount;
    }

    /**
     * amount is set before the text, so the watcher sees a match and neither clamps nor notifies.
     * The value is not checked against 1 or maxAmount here.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        editText.setText(amount + "");
    }

    public interface OnAmountChangeListener {
        void onAmountChanged(AmountView sender, int amount);
    }
}
