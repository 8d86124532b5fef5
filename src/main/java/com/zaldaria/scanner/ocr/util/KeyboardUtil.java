/*
 * Shows and hides the soft keyboard. Showing is deferred by 500 ms through one shared Handler and
 * then uses the app context's InputMethodManager. Hiding runs at once against the given activity's
 * window.
 */
package com.zaldaria.scanner.ocr.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zaldaria.scanner.ocr.App;

public class KeyboardUtil {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class. In practice that must be a thread that has a looper, normally the main
     * thread.
     */
    private static Handler handler = new Handler();

    /**
     * 显示键盘
     */
    public static void showKeyboard(final EditText editText) {
        // The 500 ms delay lets the view settle before it requests focus. The editText must still
        // be attached when the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示键盘代码
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) App.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view's token in the window would do; the decor view is used because it always
            // belongs to the activity's window.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
