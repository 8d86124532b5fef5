/*
 * Adds no behaviour: each of the three constructors passes its arguments straight to the matching
 * parent constructor, so layouts can name this package's class.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for com.common.view.PinchImageView.
 */
public class PinchImageView extends com.common.view.PinchImageView {

    public PinchImageView(Context context) {
        super(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
