/*
 * Evaluator for float animations that follows an ease-out-back curve: the value overshoots the end
 * value, then settles back on it. evaluate casts its values to Float, interpolate scales the
 * fraction by duration, and easeOutBack applies the curve with a fixed overshoot constant.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator {

    private final float  overshoot = 1.70158f;
    float  duration = 0;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Float)startValue, (Float)endValue);
    }

    public void setDuration(float duration){
        this.duration = duration;
    }

    public Float interpolate(float fraction, Float start, Float end){
        float t = duration * fraction;
        float b = start;
        float c = end - start;
        float d = duration;
        return easeOutBack(t, b, c, d);
    }

    public Float easeOutBack (float t, float b, float c, float d) {
        float s = overshoot;
        // Because t arrives as duration × fraction, t / d equals the fraction, so duration only
        // needs to be nonzero. At fraction 0 the result is b, and at fraction 1 it is b + c.
        t = t / d - 1;
        return c * (t * t * ((s + 1) * t + s) + 1) + b;
    }

}
