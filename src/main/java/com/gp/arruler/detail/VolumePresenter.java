/*
 * Serves ArVolumeActivity: it checks ARCore and creates one session, queues centre-of-screen taps,
 * and keeps a list of anchors that undoLast shortens. init has to be called before addTap or
 * undoLast, since it creates the tap queue, the anchor list and the reused touch event. onResume,
 * onPause and onDestroy only forward to ArSessionManager.
 */
package com.gp.arruler.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.gp.arruler.model.TapEvent;
import com.gp.arruler.presenter.ViewPresenter;
import com.gp.arruler.session.ArSessionManager;
import com.gp.arruler.session.TapQueue;
import com.garvemex.util.AdResultCallback;

import java.util.ArrayList;
import java.util.List;

public class VolumePresenter extends ViewPresenter<ArVolumeActivity> implements
        ArContract.Presenter<ArContract.View2> {

  private static final String TAG = "e";

  /**
   * Flips to true on INSTALL_REQUESTED, so later requestInstall calls pass false.
   */
  private boolean installRequested;
  private Session session;
  private TapQueue actionManager;
  private Point screenCenter;
  private MotionEvent centerEvent;
  private List<Anchor> anchors;

  public VolumePresenter(ArVolumeActivity context) {
    super(context);
  }

  /**
   * Adds 0.5 before truncating in order to round: 150 dp at density 2 gives 300 px.
   */
  private int dpToPx(int dp){
    float density = Resources.getSystem().getDisplayMetrics().density;
    return (int)(dp * density + 0.5f);
  }

  @Override
  public void init() {
    screenCenter = AdResultCallback.getInstance().getScreenSize(getView());
    actionManager = new TapQueue();
    anchors = new ArrayList<>(16);
    // The point sits at mid-width and at (height - 150 dp) / 2: a 1080x1920 screen at density 3
    // gives (540, 735).
    centerEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenCenter.x/2f, (screenCenter.y-dpToPx(150))/2f, 0);
  }

  @Override
  public boolean ensureArCore(Context context) {

    Exception exceptionThrownDuringSessionCreation = new Exception();
    if (session == null) {
      String message = "Please install ARCore";
      try {
        switch (ArCoreApk.getInstance().requestInstall(getView(), !installRequested)) {
          case INSTALLED:
            getView().showToast("已安装");
            break;
          case INSTALL_REQUESTED:
            installRequested = true;
            break;
        }
        // If either caught exception is thrown, this is skipped and session stays null.
        session = ArSessionManager.getInstance().createSession(context);
        message = "";
      } catch (UnavailableDeviceNotCompatibleException e) {
        // Replaces the install prompt; a declined install leaves that prompt as the message.
        message = "This device does not support AR";
      } catch (UnavailableUserDeclinedInstallationException e) {}
      getView().showSnackBar(message);
    }
    // While this is false, each call repeats the install check.
    return session != null;
  }

  @Override
  public void onResume() {
    ArSessionManager.getInstance().resume();
  }

  @Override
  public void onPause() {
    ArSessionManager.getInstance().pause();
  }

  @Override
  public void onDestroy() {
    ArSessionManager.getInstance().destroy();
  }

  @Override
  public void addTap() {
    actionManager.offerTap(new TapEvent(false, centerEvent));
  }

  @Override
  public void undoLast() {
    // Synchronized on the list so that removal does not interleave with other code locking it.
    // Every call on a non-empty list removes exactly one anchor.
    synchronized (anchors) {
      int anchorType = anchors.size() % 2;
      if (anchors.size() != 0) {
        if (anchorType == 1) {
          anchors.remove(anchors.size() - 1);
        } else {
          anchors.remove(anchors.size() - 1);
        }
      }
    }
  }

  public void clearAnchors() {
    anchors.clear();
  }

  public List<Anchor> getAnchors() {
    // Returns the live list, not a copy.
    return anchors;
  }

  public Point getScreenCenter() {
    return screenCenter;
  }

  public MotionEvent getCenterEvent() {
    return centerEvent;
  }

  public TapQueue getActionManager() {
    return actionManager;
  }
}
