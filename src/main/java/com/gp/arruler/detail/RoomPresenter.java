/*
 * Backs ArAreaRoomActivity with an ARCore check, a tap queue and two result lists: lines of
 * AnchorEntry and areas of Translation. init creates the queue, both lists and one reused touch
 * event near the screen centre. addTap and addCloseTap queue that event with the flag set to false
 * or true. undoLast drops the newest entry of each list under the lines lock, and clearAll empties
 * both lists. Lifecycle calls forward to ArSessionManager.
 */
package com.gp.arruler.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.gp.arruler.model.AnchorEntry;
import com.gp.arruler.model.TapEvent;
import com.gp.arruler.model.Translation;
import com.gp.arruler.presenter.ViewPresenter;
import com.gp.arruler.session.ArSessionManager;
import com.gp.arruler.session.TapQueue;
import com.garvemex.util.AdResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomPresenter extends ViewPresenter<ArAreaRoomActivity> implements
        ArContract.Presenter<ArContract.View2> {

  private static final String TAG = "b";

  /**
   * Becomes true after INSTALL_REQUESTED, which makes later requestInstall calls pass false.
   */
  private boolean installRequested;
  private Session session;
  private TapQueue actionManager;
  private Point screenCenter;
  private MotionEvent centerEvent;

  private List<AnchorEntry> lines;
  private List<Translation> areas;

  public RoomPresenter(ArAreaRoomActivity context) {
    super(context);
  }

  /**
   * Rounds dp times density to the nearest pixel: 150 dp at 2.75 becomes 413.
   */
  private int dpToPx(int dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  @Override
  public void init() {
    screenCenter = AdResultCallback.getInstance().getScreenSize(getView());
    actionManager = new TapQueue();
    lines = new ArrayList<>(16);
    areas = new ArrayList<>(16);
    // screenCenter holds the whole screen size, so both axes are halved here. For example,
    // 1440x3040 at density 3.5 gives x 720 and y (3040 - 525) / 2 = 1257.5.
    centerEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenCenter.x / 2f, (screenCenter.y - dpToPx(150)) / 2f, 0);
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

        // Not reached when one of the caught exceptions is thrown. In that case session stays null
        // and the snackbar keeps the error text.
        session = ArSessionManager.getInstance().createSession(context);
        message = "";
      } catch (UnavailableDeviceNotCompatibleException e) {
        message = "This device does not support AR";
      } catch (UnavailableUserDeclinedInstallationException e) {
      }
      getView().showSnackBar(message);
    }
    // A null session here makes the next call repeat the check.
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
    TapEvent tapEvent = new TapEvent(false, centerEvent);
    actionManager.offerTap(tapEvent);
  }

  public void addCloseTap() {
    // Uses the same reused event as addTap, but with the flag set to true.
    TapEvent tapEvent = new TapEvent(true, centerEvent);
    actionManager.offerTap(tapEvent);
  }

  @Override
  public void undoLast() {
    // The lines lock also covers the areas trim. Each non-empty list loses exactly one entry,
    // whatever its parity.
    synchronized (lines) {
      int anchorType = lines.size() % 2;
      if (lines.size() != 0) {
        if (anchorType == 1) {
          lines.remove(lines.size() - 1);
        } else {
          lines.remove(lines.size() - 1);
        }
      }

      int areaAnchorType = areas.size() % 2;
      if (areas.size() != 0) {
        if (areaAnchorType == 1) {
          areas.remove(areas.size() - 1);
        } else {
          areas.remove(areas.size() - 1);
        }
      }
    }
  }

  public void clearAll() {
    lines.clear();
    areas.clear();
  }

  public List<AnchorEntry> getLines() {
    // Both getters return the live lists, not copies.
    return lines;
  }

  public List<Translation> getAreas() {
    return areas;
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
