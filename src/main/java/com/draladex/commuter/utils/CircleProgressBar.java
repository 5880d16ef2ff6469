/*
 * Draws a circular progress ring on a canvas. onDraw strokes a full light-grey oval as the track,
 * then strokes a round-capped arc from the top whose sweep is progress's share of the span from
 * min to max. The public fields max, min and progress hold that state. setMax, setMin and
 * setProgress each store a value and call invalidate so the next draw uses it.
 * setProgressWithAnimation has ObjectAnimator drive the "progress" property from the current value
 * to the target over 1.5 s.
 */
package com.draladex.commuter.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.draladex.R;

/**
 * A ring that fills clockwise from the top as progress goes from min to max.
 */
public class CircleProgressBar extends View {

    /**
     * Writing these public fields directly skips invalidate, so the ring only changes when
     * something else asks for a redraw.
     */
    public float max = 100;
    public float min = 0;
    public float progress = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints use a 6 dp stroke converted to pixels so the arc lies exactly over the
        // track; at density 2 that is 12 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }

    /**
     * The float is truncated, so a max of 99.9 reads back as 99.
     */
    public int getMax() {
        return (int) max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    /** Called by ObjectAnimator for the "progress" property. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // ObjectAnimator finds setProgress(float) by the property name "progress", so renaming
        // that setter stops the animation. The start value is the current progress, so the ring
        // moves on from where it is rather than restarting at zero.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", this.progress, progress);
        animator.setDuration(1500);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is pulled in by half the stroke width on
        // every side to keep the whole stroke inside the padding.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        float range = max - min;
        // The fraction is clamped to 0..1, so out-of-range progress draws an empty or a full ring;
        // with min 0, max 100 and progress 25 the sweep is 0.25 × 360 = 90 degrees. A span of zero
        // or less draws no arc and avoids dividing by zero.
        float sweep = range <= 0 ? 0 : 360 * Math.max(0, Math.min(1, (progress - min) / range));
        // The start angle -90 is the top of the oval, and a positive sweep runs clockwise from
        // there.
        canvas.drawArc(bounds, -90, sweep, false, progressPaint);
    }
}
