/*
 * Waits until the crop button has a real size, then places the crop tip over it through the
 * activity's cropTipLocation. If the tip image has not been measured yet, a second one-shot layout
 * listener on the tip waits for its size first and carries the crop button's width along.
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.view.ViewTreeObserver;

class PreviewActivity$9 implements ViewTreeObserver.OnGlobalLayoutListener {
    final com.zaldaria.scanner.ocr.ui.activity.PreviewActivity activity;

    PreviewActivity$9(com.zaldaria.scanner.ocr.ui.activity.PreviewActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        int width = this.activity.bindView.rlCrop.getWidth();
        int height = this.activity.bindView.rlCrop.getHeight();
        if (width > 0 && height > 0) {
            // Removed at once so the positioning runs a single time, even though global layout
            // fires on every layout pass.
            this.activity.bindView.rlCrop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width2 = this.activity.bindView.ivCropTip.getWidth();
            int height2 = this.activity.bindView.ivCropTip.getHeight();
            if (width2 == 0 || height2 == 0) {
                ViewTreeObserver viewTreeObserver = this.activity.bindView.ivCropTip.getViewTreeObserver();
                // Captured as a final copy because the inner listener runs on a later layout pass,
                // after this method has returned.
                final int cropWidth = width;
                ViewTreeObserver.OnGlobalLayoutListener tipListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        int width = PreviewActivity$9.this.activity.bindView.ivCropTip.getWidth();
                        int height = PreviewActivity$9.this.activity.bindView.ivCropTip.getHeight();
                        if (width <= 0 && height <= 0) {
                            return;
                        }
                        PreviewActivity$9.this.activity.bindView.ivCropTip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        PreviewActivity$9.this.activity.cropTipLocation(cropWidth, width, height);
                    }
                };
                viewTreeObserver.addOnGlobalLayoutListener(tipListener);
                return;
            }
            this.activity.cropTipLocation(width, width2, height2);
        }
    }
}
