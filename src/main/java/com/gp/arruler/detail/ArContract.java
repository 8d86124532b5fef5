/*
 * Declares the view and presenter contracts for the AR measuring screens: views show snackbar and
 * toast messages, and presenters handle ARCore setup, lifecycle, taps and undo.
 */
package com.gp.arruler.detail;

import android.content.Context;

import com.gp.arruler.presenter.Initializable;
import com.gp.arruler.presenter.ViewContract;

public class ArContract {

  interface View2 extends ViewContract {
    void showSnackBar(String message);

    void showToast(String message);
  }

  interface Presenter<BaseViewImpl> extends Initializable {
    boolean ensureArCore(Context context);

    void onResume();

    void onPause();

    void onDestroy();

    void addTap();

    void undoLast();
  }

}
