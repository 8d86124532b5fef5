/*
 * A RelativeLayout that measures itself as a square whose side follows the width it is offered,
 * whatever height the parent allows.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareMeasureLayout extends RelativeLayout {

    public SquareMeasureLayout(Context context) {
        super(context);
    }

    public SquareMeasureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareMeasureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Because the width spec is passed twice, the parent's height constraint is never consulted,
     * so the layout can be taller than the height it was given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width spec, keeping the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
