/*
 * Builds press-feedback backgrounds: each factory returns a StateListDrawable that shows a
 * translucent circle or capsule of the given size while pressed, and a CircleDrawable made with no
 * arguments otherwise.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.zaldaria.scanner.ocr.ui.view.CapsuleDrawable;
import com.zaldaria.scanner.ocr.ui.view.CircleDrawable;

public class DrawableFactory {


    /**
     * 创建蓝色按下高亮状态
     */
    public static Drawable createBlueHighlight(int width, int height) {
        StateListDrawable res = new StateListDrawable();
        // The pressed entry must come before the empty state set, because StateListDrawable uses
        // the first matching entry and an empty set matches every state.
        res.addState(new int[]{
                        android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#334495FC"), width, height));
        res.addState(new int[]{}, new CircleDrawable());
        return res;
    }

    /**
     * 创建白色按下高亮状态
     */
    public static Drawable createWhiteHighlight(int width, int height) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{
                        android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#4dffffff"), width, height));
        res.addState(new int[]{}, new CircleDrawable());
        return res;
    }

    /**
     * 创建蓝色按下高亮状态
     */
    public static Drawable createBlueHighlightAlt(int width, int height) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{
                        android.R.attr.state_pressed},
                new CircleDrawable(Color.parseColor("#334495FC"), width, height));
        res.addState(new int[]{}, new CircleDrawable());
        return res;
    }

    /**
     * 创建白色按下高亮状态（胶囊形）
     */
    public static Drawable createWhiteHighlightAlt(int width, int height) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{
                        android.R.attr.state_pressed},
                new CapsuleDrawable(Color.parseColor("#4dffffff"), width, height));
        res.addState(new int[]{}, new CircleDrawable());
        return res;
    }

}
