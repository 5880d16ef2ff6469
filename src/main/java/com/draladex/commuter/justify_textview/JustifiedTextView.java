/*
 * Keeps a TextView's text justified by calling Justifier with three reusable 512-slot scratch
 * arrays. Justification runs during measuring when the font metrics and width change, and after a
 * text change once a layout exists. The updating flag is set only while justify runs inside
 * onMeasure, so a measure pass started by that call does not start another. The last* fields
 * remember the metrics and width of the most recent measure-time justification.
 */
package com.draladex.commuter.justify_textview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.core.text.Justifier;

public class JustifiedTextView extends TextView implements Justifier.Justifiable {

    public boolean updating = false;

    public Typeface lastTypeface = null;
    public float lastTextSize = 0;
    public float lastTextScaleX = 0;
    public boolean lastFakeBoldText = false;
    public int lastWidth = 0;

    public int[] wordStarts = new int[512];
    public int[] wordEnds = new int[512];
    public Justifier.JustifySpan[] spans = new Justifier.JustifySpan[512];

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int moveMethod;
        // When no movement method was set from XML or the style, LinkMovementMethod is installed
        // so that links in the text respond to taps.
        moveMethod = getMovementMethod() == null ? 1 : 0;
        if (moveMethod != 0) {
            super.setMovementMethod(new LinkMovementMethod());
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!updating) {

            final Typeface typeface = getTypeface();
            final float textSize = getTextSize();
            final float textScaleX = getTextScaleX();
            final boolean fakeBoldText = getPaint().isFakeBoldText();

            // Both tests must pass. For example, if only the text size changes while the measured
            // width stays at its last value, nothing is justified and the last* fields keep their
            // old values.
            if (lastTypeface != typeface ||
                    lastTextSize != textSize ||
                    lastTextScaleX != textScaleX ||
                    lastFakeBoldText != fakeBoldText) {

                final int width = MeasureSpec.getSize(widthMeasureSpec);
                // A width of 0 means no size is known yet, so the view is not justified and the
                // cached metrics stay unset.
                if (width > 0 && width != lastWidth) {
                    lastTypeface = typeface;
                    lastTextSize = textSize;
                    lastTextScaleX = textScaleX;
                    lastFakeBoldText = fakeBoldText;
                    lastWidth = width;

                    // Set before justify and cleared in finally, so an exception cannot leave
                    // later measures skipped.
                    updating = true;
                    try {
                        Justifier.justify(this, wordStarts, wordEnds, spans);
                    }
                    finally {
                        updating = false;
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout pass getLayout is null, and justifying is left to onMeasure.
        if (getLayout() != null) {
            Justifier.justify(this, wordStarts, wordEnds, spans);
        }
    }

    @Override
    public float getMaxProportion() {
        return 10;
    }

    @Override
    public TextView getTextView() {
        return this;
    }
}
