/*
 * Draws the picture through two matrices combined: baseMatrix fits the drawable into the padded
 * view, and userMatrix carries the zoom and pan on top of it. The gesture listeners change only
 * userMatrix, then call applyMatrix, which shifts the picture back into view and sets base
 * followed by user as the image matrix. A new drawable resets the zoom and the fit; a size change
 * refits but keeps the zoom. getUserScale reads the zoom from userMatrix, and touch routing and
 * canScrollHorizontally use it to decide whether the parent may take a horizontal drag.
 */
package com.bellavan.b2b.qifuyun_android.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 类说明：可缩放查看的图片控件。图片先按比例居中完整显示，双指缩放（1到4倍）、放大后单指拖动、
 * 双击在原始大小和2倍之间切换，单击触发点击监听
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only affects drawing under ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getUserScale();
                float factor = detector.getScaleFactor();
                // The zoom stays between the fitted size and MAX_SCALE times it.
                if (scale * factor > MAX_SCALE) {
                    // Example: at scale 3 a factor of 1.5 would give 4.5, so the factor becomes
                    // 4/3 and the zoom ends at exactly 4.
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    // Example: at scale 1.2 a factor of 0.5 would give 0.6, so the factor becomes
                    // 1/1.2 and the zoom ends at 1.
                    factor = 1f / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers still;
                // applyMatrix then corrects any gap this opens at an edge.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getUserScale() > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to make the picture follow the finger.
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getUserScale() > 1f) {
                    // Clearing userMatrix returns to the fitted view with a user scale of exactly
                    // 1.
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only for a tap that did not become a double tap, so zoom toggling never
                // also triggers the click listener.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The constructor of ImageView may set a drawable before the matrices exist.
        if (userMatrix != null) {
            userMatrix.reset();
            fitImage();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        userMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // userMatrix is kept, so an existing zoom survives a resize and applyMatrix re-clamps it
        // against the new size.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in the pager around the image must not take the drag.
        if (getUserScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        // Every event is consumed so that the moves and the release of a gesture keep arriving
        // here.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null || getUserScale() <= 1f) {
            return false;
        }
        RectF bounds = getImageBounds();
        // A negative direction asks whether the content can move towards its left edge.
        return direction < 0 ? bounds.left < -0.5f : bounds.right > getWidth() + 0.5f;
    }

    /**
     * Fits the whole picture into the view, centred, as ScaleType.FIT_CENTER would.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewW > 0 && viewH > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            // Example: a 2000x1000 picture in a 1000x1000 view is scaled by 0.5 to 1000x500 and
            // moved down by 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getUserScale() {
        userMatrix.getValues(values);
        // postScale is always called with equal x and y factors, so the x scale stands for both.
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageBounds() {
        Drawable drawable = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        // The shared rect is overwritten by every call, so the returned bounds must be read before
        // the next call.
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger side may not
     * leave a gap at either edge. Then shows the combined matrix.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout there is nothing to fit into; onSizeChanged comes back here.
        if (viewW <= 0 || viewH <= 0) {
            return;
        }
        RectF bounds = getImageBounds();
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= viewW) {
            // Example: bounds 600 wide with left at 100 in a view 1000 wide gives dx = 200 - 100 =
            // 100, which centres the picture.
            dx = (viewW - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < viewW) {
            dx = viewW - bounds.right;
        }
        if (bounds.height() <= viewH) {
            dy = (viewH - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < viewH) {
            dy = viewH - bounds.bottom;
        }
        // The correction goes into userMatrix, so the next gesture starts from the clamped
        // position.
        userMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
