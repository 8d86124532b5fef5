/*
 * Pairs a presenter contract, which covers AR session setup, lifecycle, adding points and undo,
 * with a view contract that shows snack bar and toast messages.
 */
package com.garvemex.arruler.detail;

import android.content.Context;

import com.garvemex.arruler.a.Marker;
import com.garvemex.arruler.a.Refreshable;

public class ArPresenterContract {

    interface Presenter<BaseViewImpl> extends Refreshable {

        boolean initArSession(Context context);

        void onResume();

        void onPause();

        void onDestroy();

        void addPoint();

        void undo();
    }

    interface View2 extends Marker {

        void showSnackBar(String message);

        void showToast(String message);
    }
}
