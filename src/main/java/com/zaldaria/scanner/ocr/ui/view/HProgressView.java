/*
 * Horizontal slider built from an inflated layout. Touches on the touch area move a point view and
 * stretch a progress bar to the touch x. When a listener is set, each change is reported to it as
 * a whole percent of this view's width. The constructor inflates the children before attaching the
 * touch handler, because the handler needs them.
 */
package com.zaldaria.scanner.ocr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.R;

public class HProgressView extends FrameLayout {

    ProgressListener listener;
    RelativeLayout touchLayout;
    View progressView, pointView;

    public HProgressView(@NonNull Context context) {
        this(context, null);
    }

    public HProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupTouch();
    }

    public void setListener(ProgressListener progressListener) {
        listener = progressListener;
        // Posted so it runs after layout, when getWidth is known; it starts the slider in the
        // middle and reports 50 to the new listener.
        post(new Runnable() {
            @Override
            public void run() {
                setProgress(getWidth() / 2);
            }
        });
    }

    void initViews() {
        View v = View.inflate(App.context, R.layout.view_h_progress, null);
        touchLayout = v.findViewById(R.id.rlTouch);
        progressView = v.findViewById(R.id.progress);
        pointView = v.findViewById(R.id.point);
        addView(v);
    }

    void setupTouch() {
        touchLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    setProgress(motionEvent.getX());
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    setProgress(motionEvent.getX());
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setProgress(motionEvent.getX());
                }
                // Consuming the down event keeps the move and up events coming; other actions,
                // such as cancel, leave the position unchanged.
                return true;
            }
        });
    }

    void setProgress(float progress) {
        if (progress < 0) progress = 0;
        // Clamped to the range from 0 to the view's width in pixels.
        if (progress > getWidth()) progress = getWidth();
        pointView.setX(progress);
        // The cast relies on the bar sitting inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        params.width = (int) progress;
        progressView.setLayoutParams(params);
        invalidate();
        // Example: width 400 and x 100 give 100 * 100 / 400 = 25.
        if (listener != null) listener.call((int) (progress * 100 / getWidth()));
    }


    public interface ProgressListener {
        void call(int progress);
    }
}
