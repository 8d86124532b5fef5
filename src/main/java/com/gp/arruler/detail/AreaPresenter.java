/*
 * Backs ArAreaActivity with an ARCore session check, a tap queue and an anchor list. init must run
 * first, because it builds the queue, the list and one reusable touch event near the screen
 * centre. addTap feeds that event into the queue, and undoLast trims the list under the list's own
 * lock. Lifecycle calls are forwarded to the ArSessionManager singleton.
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

public class AreaPresenter extends ViewPresenter<ArAreaActivity> implements
        ArContract.Presenter<ArContract.View2> {

  private static final String TAG = "a";

  private boolean installRequested;
  private Session session;
  private TapQueue actionManager;
  private Point screenCenter;
  private MotionEvent centerEvent;
  private List<Anchor> anchors;

  public AreaPresenter(ArAreaActivity context) {
    super(context);
  }

  /**
   * Rounds to the nearest pixel: 150 dp at density 2.75 is 412.5, and adding 0.5 before truncating
   * gives 413.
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
    // getScreenSize gives the full size, so x is halved. y is half of the height minus 150 dp: for
    // example, 2340 px at density 3 gives (2340 - 450) / 2 = 945.
    centerEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenCenter.x / 2f, (screenCenter.y-dpToPx(150)) / 2f, 0);
  }

  @Override
  public boolean ensureArCore(Context context) {
    Exception exceptionThrownDuringSessionCreation = new Exception();
    if (session == null) {
      String message = "Please install ARCore";
      try {
        // Passes true only until INSTALL_REQUESTED has been seen once.
        switch (ArCoreApk.getInstance().requestInstall(getView(), !installRequested)) {
          case INSTALLED:
            getView().showToast("已安装");
            break;
          case INSTALL_REQUESTED:
            installRequested = true;
            break;
        }
        session = ArSessionManager.getInstance().createSession(context);
        // Blanked only when createSession returns. A declined install keeps the install prompt as
        // the message.
        message = "";
      } catch (UnavailableDeviceNotCompatibleException e) {
        message = "This device does not support AR";
      } catch (UnavailableUserDeclinedInstallationException e) {}
      getView().showSnackBar(message);
    }
    // A null session makes the next call repeat the whole check.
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
    // Both parity branches remove one anchor, and an empty list is left unchanged.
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
    // Returns the live list rather than a copy, so callers share it with undoLast.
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
