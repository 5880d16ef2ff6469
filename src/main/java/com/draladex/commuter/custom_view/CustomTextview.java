/*
 * A text view that, when its XML attributes give a font file name at index 0 of
 * AttrGroups.iconAttrs, loads that font from the assets "fonts/" folder and applies it; with no
 * name it keeps the default typeface.
 */
package com.draladex.commuter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.emergency.AttrGroups;

public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrGroups.iconAttrs);
            final String fontName = a.getString(0);
            if (fontName != null) {
                // A name that matches no asset file makes createFromAsset throw here, during
                // layout inflation.
                final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/" + fontName);
                setTypeface(typeface);
            }
            a.recycle();
        }


    }
}
