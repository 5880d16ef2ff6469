// Stand-in for AndroidSlidingUpPanel 3.4.0's SlidingUpPanelLayout: child 0 is the main content, child 1 the panel sliding up from the bottom.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint fadePaint = new Paint();
    private final int panelHeight; // visible height of the collapsed panel
    private final int touchSlop;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset; // 0 collapsed .. 1 expanded
    private float anchorPoint = 1f;
    private View.OnClickListener fadeOnClickListener;
    private float downX, downY;
    private int dragStartTop;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The collapsed height is fixed at 68dp here and the attributes are not read; the real
        // layout takes it from its umanoPanelHeight attribute, where 68dp is only the default.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING)
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        if (newState == PanelState.HIDDEN || state == PanelState.HIDDEN) requestLayout();
        setState(newState);
        // The panel jumps to its new position at once; the real layout, once laid out, animates
        // the slide to that position.
        slide(newState == PanelState.EXPANDED ? 1f : newState == PanelState.ANCHORED ? anchorPoint
                : newState == PanelState.HIDDEN ? -(float) panelHeight / Math.max(1, slideRange()) : 0f);
    }

    private void setState(PanelState newState) {
        PanelState previous = state;
        if (previous == newState) return;
        state = newState;
        for (PanelSlideListener l : listeners) l.onPanelStateChanged(getChildAt(1), previous, newState);
    }

    private void slide(float offset) {
        slideOffset = offset;
        View panel = getChildAt(1);
        if (panel == null || !isLaidOut()) return;
        panel.offsetTopAndBottom(panelTop() - panel.getTop());
        invalidate();
        for (PanelSlideListener l : listeners) l.onPanelSlide(panel, offset);
    }

    private int slideRange() {
        View panel = getChildAt(1);
        return panel == null ? 0 : panel.getMeasuredHeight() - panelHeight;
    }

    private int panelTop() {
        int bottom = getMeasuredHeight() - getPaddingBottom();
        return state == PanelState.HIDDEN ? bottom : bottom - panelHeight - (int) (slideOffset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = width - getPaddingLeft() - getPaddingRight(), h = height - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            if (i == 0) {
                int mainHeight = state == PanelState.HIDDEN ? h : h - panelHeight;
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, mainHeight), MeasureSpec.EXACTLY));
            } else {
                child.measure(widthSpec, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY),
                        0, child.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (state == PanelState.HIDDEN) slideOffset = -(float) panelHeight / Math.max(1, slideRange());
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int childTop = i == 0 ? top : panelTop();
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View panel = getChildAt(1);
        if (panel != null && child != panel && slideOffset > 0) {
            fadePaint.setColor((int) (0x99 * Math.min(1f, slideOffset)) << 24);
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), Math.min(child.getBottom(), panel.getTop()), fadePaint);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev, false);
    }

    // Drags start on the panel's collapsed strip; a tap on the faded content above the open panel goes to the fade listener.
    private boolean handleTouch(MotionEvent ev, boolean intercepting) {
        View panel = getChildAt(1);
        if (panel == null || !isEnabled() || state == PanelState.HIDDEN) return false;
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragStartTop = panel.getTop();
                dragging = false;
                // A drag can start only on the top strip of the panel, panelHeight tall; in the
                // real layout the drag view is by default the whole panel, so a drag can start
                // anywhere on it.
                return !intercepting && (y >= dragStartTop ? y < dragStartTop + panelHeight
                        : fadeOnClickListener != null && slideOffset > 0);
            case MotionEvent.ACTION_MOVE:
                float dy = y - downY;
                if (!dragging && downY >= dragStartTop && downY < dragStartTop + panelHeight
                        && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(x - downX)) dragging = true;
                if (dragging) {
                    int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
                    setState(PanelState.DRAGGING);
                    slide(Math.max(0f, Math.min(1f, (collapsedTop - dragStartTop - dy) / Math.max(1, slideRange()))));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // On release the panel settles on the nearest of collapsed, anchored and
                    // expanded, and the speed of the finger is ignored; the real layout also
                    // weighs fling velocity when it picks the resting state.
                    PanelState nearest = PanelState.EXPANDED;
                    if (Math.abs(slideOffset - anchorPoint) < Math.abs(slideOffset - 1f)) nearest = PanelState.ANCHORED;
                    if (Math.abs(slideOffset) < Math.min(Math.abs(slideOffset - anchorPoint), Math.abs(slideOffset - 1f)))
                        nearest = PanelState.COLLAPSED;
                    setPanelState(nearest);
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && fadeOnClickListener != null && slideOffset > 0
                        && downY < panel.getTop() && Math.abs(y - downY) <= touchSlop && Math.abs(x - downX) <= touchSlop) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    fadeOnClickListener.onClick(this);
                    return true;
                }
        }
        return false;
    }
}
