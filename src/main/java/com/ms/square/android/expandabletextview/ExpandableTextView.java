package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.AttrIds;

import com.draladex.R;

/**
 * A vertical LinearLayout holding a TextView (expandable_text) and an ImageButton (expand_collapse).
 * Long text is collapsed to a maximum number of lines and can be expanded or collapsed with an animation.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Defaults used when the layout omits the matching attribute: a 300 ms animation, text
     * starting at 70% alpha, and eight lines when collapsed.
     */
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    private static final int DEFAULT_MAX_LINES = 8;

    public TextView textView;
    public ImageButton expandCollapseButton;

    /** The height of this view when collapsed. */
    public int collapsedHeight;
    /** The full height of the TextView's text including its compound padding. */
    public int expandedHeight;
    /** Whether the TextView is currently collapsed or not. */
    public boolean collapsed = true;
    /**The (optional) drawable indicating the "expand" state of the button*/
    public Drawable expandIcon,collapseIcon;

    /** The max line of the TextView when collapsed. */
    public  int maxLines;
    /** Duration of the expand/collapse animation in milliseconds. */
    public int animationDuration;
    /** Alpha of the text when the animation starts. */
    public float dimAlpha;

    /** The height difference between this view and the TextView. */
    public int collapsedOffset;
    /** Set after a text change so the next measure pass recalculates the heights. */
    public boolean measurePending;
    /** Prevents user taps when animating. */
    public boolean animating;

    /** The listener for the expandable state change event. */
    public OnExpandStateChangeListener expandStateListener;

    /**
     * An interface for callbacks invoked when text expanded or collapsed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         * @param textView the TextView that was expanded or collapsed
         * @param isExpanded true(expand), false(collapse)
         */
        public void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Values are read by position in AttrIds.attrs, so the indices below must follow that
        // array's order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrs);

        maxLines = a.getInt(4, DEFAULT_MAX_LINES);
        animationDuration = a.getInt(1, DEFAULT_ANIM_DURATION);
        dimAlpha = a.getFloat(0, DEFAULT_ANIM_ALPHA_START);

        expandIcon = a.getDrawable(3);
        collapseIcon = a.getDrawable(2);
        // When no icon is configured, the bundled holo drawables are used instead, so neither icon
        // is null after construction.
        if (expandIcon == null) {
            Context ctx= getContext();
            expandIcon = ctx.getResources().getDrawable(R.drawable.ic_expand_small_holo_light,ctx.getTheme());
        }
        if (collapseIcon == null) {
            Context ctx= getContext();
            collapseIcon = ctx.getResources().getDrawable(R.drawable.ic_collapse_small_holo_light,ctx.getTheme());
        }

        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // The view starts hidden; setText shows it only for non-empty text.
        setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        // The inflated layout must contain both child ids; without them the fields stay null and
        // the next call throws.
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);

        expandCollapseButton = (ImageButton) findViewById(R.id.expand_collapse);
        // The button icon always reflects the state: the expand icon while collapsed, the collapse
        // icon while expanded.
        expandCollapseButton.setImageDrawable(collapsed ? expandIcon : collapseIcon);
        expandCollapseButton.setOnClickListener(this);
    }

    /**
     * Set a listener that will be called when the text expanded or collapsed.
     * @param listener the listener to notify
     */
    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }

    public void setText(CharSequence text) {
        // Makes the next onMeasure recompute the heights for the new text.
        measurePending = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Returns an empty string if called before inflation has finished.
     */
    public CharSequence getText() {
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * Only vertical orientation is supported.
     */
    @Override
    public void setOrientation(int orientation) {
        // Throws for HORIZONTAL; every other value is passed on to LinearLayout.
        if (LinearLayout.HORIZONTAL == orientation)
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {

        // Taps do nothing while the button is hidden, which onMeasure does whenever the text fits
        // in maxLines.
        if(expandCollapseButton.getVisibility()!=VISIBLE)
            return;
        // Toggle the collapsed state and update view states
        collapsed = !collapsed;
        expandCollapseButton.setImageDrawable(collapsed ? expandIcon : collapseIcon);
        // Begin the animation
        animating = true;

        // Account for additional height changes as we animate
        final Animation animation;

        if (collapsed) {

            // Collapsing shrinks from the current height to the height measured with the line
            // limit applied.
            animation = new ExpandAnimation(ExpandableTextView.this, getHeight(), collapsedHeight);

        } else {

            // Expanding adds the hidden part of the text. For example, a height of 300, full text
            // of 500 and a TextView of 200 give a target of 600.
            animation = new ExpandAnimation(ExpandableTextView.this, getHeight(),
                    getHeight() + expandedHeight - textView.getHeight());
        }
        
        // The final height stays in place through the layout params set in applyTransformation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            	clearAnimation();
                                
                animating = false;
                if (expandStateListener != null) {
                    // Reports the new state: true after an expand, false after a collapse.
                    expandStateListener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Set dimAlpha before the animation plays
                textView.setAlpha(dimAlpha);
            }

        });

        // Kick off the animation after the state has been updated
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Animates the height of the target view from a start to an end height.
     */
    public class ExpandAnimation extends Animation {
        /**
         * These are heights of the target view; the TextView's max height is kept collapsedOffset
         * below them.
         */
        public final int startHeight;
        public final int endHeight;
        public final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend between the two heights: start 200 and end 600 at interpolatedTime 0.25
            // give 300.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The TextView gets the new height minus the space taken by the rest of this layout
            // (collapsedOffset).
            textView.setMaxHeight(newHeight - collapsedOffset);

            // Alpha fades from dimAlpha up to 1 over the animation; the step is skipped when
            // dimAlpha is already 1.
            if (Float.compare(dimAlpha, 1f) != 0) {
            	textView.setAlpha(dimAlpha + (1f - dimAlpha) * interpolatedTime);
            }
            
            // Setting the height directly and requesting layout makes the parent resize this view
            // on every frame.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation changes the view's bounds.
            return true;
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Recalculate the heights only after a text change and while visible.
        if (measurePending && (getVisibility() != GONE)) {
            // Cleared first so the extra measure passes below do not repeat this work.
            measurePending = false;

            // Ensure that the expand/collapse button never gets displayed
            expandCollapseButton.setVisibility(GONE);

            // Allow the TextView to be as large as it wants to be
            textView.setMaxLines(Integer.MAX_VALUE);

            // The first pass measures the full text, so getLineCount counts every line.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Check if this TextView needs to be collapsed
            if (textView.getLineCount() <= maxLines) {
                // The text fits, so the button stays hidden and the full-height measurement
                // stands.
                return;
            }

            // Full text height including compound padding
            final Layout layout = textView.getLayout();
            // getLineTop(lineCount) is the bottom of the last line, which is the height of the
            // whole text.
            final int lineTop = layout.getLineTop(textView.getLineCount());
            final int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
            expandedHeight = padding + lineTop;

            // Update the TextView's max lines
            if (collapsed) {
                // Applied only while collapsed; an expanded view keeps unlimited lines.
                textView.setMaxLines(maxLines);
            }
            expandCollapseButton.setVisibility(VISIBLE);
            
            // Measures again with the button visible and the line limit in place.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // TextView offset = visible height - "real" height
            if (collapsed) {
                // Posted so it runs after layout, when both heights are final; reading them here
                // would give stale values.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        collapsedOffset = getHeight() - textView.getHeight();
                    }
                });
                // Becomes the end height of the next collapse animation.
                collapsedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * While an animation runs, every touch is kept from the children; onAnimationEnd clears the
     * flag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Do not let touch through when animating
        return animating;
    }
}
