/*
 * Runs the AR room-area screen for ArAreaRoomActivity. It keeps two lists, measured points and
 * lines, next to a touch queue. refresh() creates the queue, both lists and a synthetic touch at a
 * fixed aim point. addPoint() and addClosingPoint() push that touch into the queue with opposite
 * flags, and undo() and clearAll() trim the lists that other code fills and reads through the
 * getters. Session lifecycle calls pass to the ArSessionManager singleton. Until refresh() runs,
 * the queue, lists and touch are null.
 */
package com.garvemex.arruler.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;

import com.huawei.hiar.ARSession;
import com.garvemex.arruler.d.ArSessionManager;
import com.garvemex.arruler.d.TouchQueue;
import com.garvemex.arruler.a.WeakHolder;
import com.garvemex.arruler.b.AnchorHit;
import com.garvemex.arruler.b.TouchEvent;
import com.garvemex.arruler.b.Translation;
import com.garvemex.util.AdResultCallback;
import com.logger.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ArAreaRoomPresenter extends WeakHolder<ArAreaRoomActivity> implements ArPresenterContract.Presenter<ArPresenterContract.View2> {

    private final static String logTag = "b";
    private boolean ready;
    private ARSession session;
    private TouchQueue drawer;
    private List<AnchorHit> points;
    private List<Translation> lines;
    private Point screenSize;
    private MotionEvent touchEvent;

    public ArAreaRoomPresenter(ArAreaRoomActivity view) {
        super(view);
    }

    /**
     * Converts dp to whole pixels with rounding. At density 3, 150 dp is 450.5 and becomes 450 px.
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
        points = new ArrayList<>(16);
        lines = new ArrayList<>(16);
        // Places the synthetic ACTION_DOWN at the centre of the screen width and halfway down the
        // height that is left after 150 dp. For a 1440x3040 screen at density 3.5 that is (720,
        // (3040 - 525) / 2 = 1257.5).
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
        TouchEvent event = new TouchEvent(false, this.touchEvent);
        drawer.offerEvent(event);
    }

    /**
     * Differs from addPoint() only in the true flag handed to TouchEvent. The aim position is the
     * same.
     */
    public void addClosingPoint() {
        TouchEvent event = new TouchEvent(true, this.touchEvent);
        drawer.offerEvent(event);
    }

    @Override
    public void undo() {
        // One lock on the points list guards both removals. Each list loses its last entry only if
        // it has one. For example, 3 points and 2 lines become 2 points and 1 line, while 1 point
        // and 0 lines become 0 and 0.
        synchronized (points) {
            final int remainder = this.points.size() % 2;
            if (points.size() != 0) {
                if (remainder == 1) {
                    this.points.remove(this.points.size() - 1);
                } else {
                    this.points.remove(this.points.size() - 1);
                }
            }
            final int lineRemainder = this.lines.size() % 2;
            if (lines.size() != 0) {
                if (lineRemainder == 1) {
                    this.lines.remove(this.lines.size() - 1);
                } else {
                    this.lines.remove(this.lines.size() - 1);
                }
            }
        }
    }

    public void clearAll() {
        // Empties both lists in place, so references from getPoints() and getLines() see the
        // change.
        this.points.clear();
        this.lines.clear();
    }

    public List<AnchorHit> getPoints() {
        return points;
    }

    public List<Translation> getLines() {
        return lines;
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
