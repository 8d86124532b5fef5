/*
 * A tab title for the MagicIndicator navigator. setTitle inflates a layout holding one text view.
 * The navigator's select and deselect callbacks then recolour that view, and its enter and leave
 * callbacks scale the text between 14 and 18 as the pager moves. setTitle must run before any
 * callback, because every callback writes to the text view it creates.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabTitleView extends RelativeLayout implements IPagerTitleView {

    /**
     * Both sizes go straight to TextView.setTextSize, which reads a float as scaled pixels.
     */
    private final int selectedTextSize = 18;
    private final int normalTextSize = 14;

    private TextView titleView;

    public TabTitleView(Context context) {
        this(context, null);
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        // This inflates with App.context rather than this view's own context, and with no parent,
        // so the item root's layout params are dropped and replaced below.
        View view = View.inflate(App.context, R.layout.item_tab_layout, null);
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(title);

        final LayoutParams relativeLayout = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Calling setTitle again adds a second inflated copy and rebinds titleView to the newest
        // one.
        addView(view, relativeLayout);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Only the colour changes here. Size and boldness follow onEnter and onLeave as the scroll
        // progresses.
        titleView.setTextColor(Color.parseColor("#EFCA02"));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setTextColor(Color.parseColor("#2F2F2F"));
    }

    /**
     * With leavePercent 0.5 the size is 18 - 4 * 0.5 = 16, halfway back to normal.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks from the selected size towards the normal size as the tab is left
        titleView.setTextSize(selectedTextSize - ((selectedTextSize - normalTextSize) * leavePercent));
        // Bold is dropped only when the tab is fully left. postInvalidate is needed because fake
        // bold is a paint flag and does not by itself redraw the view.
        if (leavePercent == 1) {
            titleView.getPaint().setFakeBoldText(false);
            titleView.postInvalidate();
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Grows from the normal size towards the selected size as the tab is entered
        titleView.setTextSize(normalTextSize + ((selectedTextSize - normalTextSize) * enterPercent));
        // Bold turns on only at a full enter, so a swipe that stops partway leaves the text at its
        // previous weight.
        if (enterPercent == 1) {
            titleView.getPaint().setFakeBoldText(true);
            titleView.postInvalidate();
        }
    }
}
