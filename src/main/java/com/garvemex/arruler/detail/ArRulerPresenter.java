/*
 * Presents the AR ruler screen for ArRulerActivity. refresh() sets up a touch queue, an anchor
 * list and one fixed synthetic touch. addPoint() feeds that touch to the queue, and undo() and
 * clearAnchors() shrink the anchor list exposed through getAnchors(). Opening, resuming, pausing
 * and closing the session are handed to the ArSessionManager singleton. Calling addPoint(), undo()
 * or the getters before refresh() meets null fields.
 */
package com.garvemex.arruler.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARSession;
import com.garvemex.arruler.d.ArSessionManager;
import com.garvemex.arruler.d.TouchQueue;
import com.garvemex.arruler.a.WeakHolder;
import com.garvemex.arruler.b.TouchEvent;
import com.garvemex.util.AdResultCallback;
import com.logger.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ArRulerPresenter extends WeakHolder<ArRulerActivity> implements ArPresenterContract.Presenter<ArPresenterContract.View2> {

    private final static String logTag = "d";
    private boolean ready;
    private ARSession session;
    private TouchQueue drawer;
    private List<ARAnchor> anchors;
    private Point screenSize;
    private MotionEvent touchEvent;

    public ArRulerPresenter(ArRulerActivity view) {
        super(view);
    }

    /**
     * Multiplies by the system density and adds 0.5 before the int cast, so the pixel count is
     * rounded rather than floored. For example, 150 dp at density 1.5 is 225.5, cast to 225.
     */
    private int dp2px(int value) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int)((value * scale) + 0.5F);
    }

    @Override
    public void refresh() {
        screenSize = AdResultCallback.getInstance()
            .getScreenSize(getTarget());
        drawer = new TouchQueue();
        anchors = new ArrayList<>(16);
        // Aim point for all placed points: x is half the width, y is half of (height minus 150
        // dp). A 720x1280 screen at density 2 gives x 360, y (1280 - 300) / 2 = 490.
        touchEvent = MotionEvent
            .obtain(0L, 0L, 0, screenSize.x / 2f, (screenSize.y - dp2px(150)) / 2f, 0);
    }

    @Override
    public boolean initArSession(Context context) {
        Exception exception = new Exception();
        if (this.session == null) {
            String errorMessage = "This device does not support AR";
            try {
                session = ArSessionManager.getInstance().getSession(context);
                errorMessage = "";
            } catch (Exception e) {
                exception = e;
            }
            LogUtils.e(exception + ":" + errorMessage);
            getTarget().showSnackBar(errorMessage);
        }
        return this.session != null;
    }

    @Override
    public void onResume() {
        ArSessionManager.getInstance().resumeSession();
    }

    @Override
    public void onPause() {
        ArSessionManager.getInstance().pauseSession();
    }

    @Override
    public void onDestroy() {
        ArSessionManager.getInstance().closeSession();
    }

    @Override
    public void addPoint() {
        // Each point uses the same prepared MotionEvent, so it always lands at the aim point
        // rather than where the user touched.
        drawer.offerEvent(new TouchEvent(false, this.touchEvent));
    }

    @Override
    public void undo() {
        // Synchronizes on the list instance returned by getAnchors(). An empty list is logged
        // under logTag and left as is; otherwise the last anchor is dropped.
        synchronized (anchors) {
            final int remainder = this.anchors.size() % 2;
            if (anchors.size() == 0) {
                LogUtils.e(logTag, "无数据");
                return;
            } else if (remainder == 1) {
                this.anchors.remove(this.anchors.size() - 1);
            } else {
                this.anchors.remove(this.anchors.size() - 1);
            }
        }
    }

    public void clearAnchors() {
        // Clears the current list object. A later refresh() replaces it with a new, empty one.
        this.anchors.clear();
    }

    public List<ARAnchor> getAnchors() {
        return anchors;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public MotionEvent getTouchEvent() {
        return touchEvent;
    }

    public TouchQueue getDrawer() {
        return drawer;
    }
}
