/*
 * Draws the 27 entries of letters as a vertical index strip and turns finger position into a
 * letter. Each letter gets an equal horizontal band of the view's height. dispatchTouchEvent maps
 * the touch's y to a band, reports a changed letter to the listener and the optional overlay
 * TextView, and stores it in selectedIndex, which onDraw reads to bold that letter. Lifting or
 * cancelling resets selectedIndex to -1 and hides the overlay.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;

public class SideBar extends View {

    private OnTouchingLetterChangedListener listener;
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S","T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * -1 means no letter is touched; any other value is an index from 0 to 26 into letters.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    /**
     * Optional overlay that mirrors the touched letter.
     */
    private TextView textView;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        // Integer division: a 540-pixel view gives 20-pixel bands, so letter i's baseline sits at
        // 20*i+20, the bottom of its band.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(UIUtils.getColor(R.color.bg_action));
            paint.setAntiAlias(true);
            paint.setTextSize(UIUtils.getScaledSize(38));

            if (i == selectedIndex) {
                paint.setColor(UIUtils.getColor(R.color.bg_action));
                paint.setFakeBoldText(true);
            }

            // Centres the letter by subtracting half its measured width from the view's midpoint.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Resetting clears the bold flag so it does not carry into the next letter, which is
            // why colour, size and anti-aliasing are set again on every pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final float y = event.getY();

        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Example: height 540 and y 110 give 110/540*27 = 5.5, truncated to 5, letter F. A y past
        // the bottom yields 27 or more and is rejected below. Truncation toward zero also maps a
        // slightly negative y to 0.
        final int touchedIndex = (int) (y / getHeight() * letters.length);

        switch (action) {
            // Every action except ACTION_UP and ACTION_CANCEL (down, move) updates the selection.
            // The listener fires only when the row changes.
            default:
                if (oldChoose != touchedIndex) {
                    if (touchedIndex >= 0 && touchedIndex < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[touchedIndex]);
                        }

                        if (textView != null) {
                            textView.setText(letters[touchedIndex]);
                            textView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = touchedIndex;
                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the selection and hides the
                // overlay letter.
                setBackgroundColor(UIUtils.getColor(R.color.bg_transparent));
                // Resetting to -1 lets the next touch on the same letter count as a change and
                // fire the listener again.
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the move and up events
        // of the gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
