/*
 * Implements Window.Callback by passing each call to the callback held in delegate and returning
 * that callback's result unchanged. A subclass can override a method to observe a window event and
 * call super to keep the wrapped callback's behaviour. A null delegate is tolerated everywhere:
 * boolean methods then return false, methods returning a View or ActionMode return null, and void
 * methods do nothing.
 */
package com.an.analytics.util;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * Window.Callback that forwards every call to the wrapped callback, if any.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Fixed at construction and may be null; every method checks it before use, so a null delegate
     * never triggers a NullPointerException here.
     */
    final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The && short-circuits, so with no delegate the key event is reported as not consumed.
        return this.delegate != null && this.delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.delegate != null && this.delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events follow the same rule: false tells the caller that the delegate did not
        // handle the event.
        return this.delegate != null && this.delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate != null && this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate != null && this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate != null && this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // With no delegate, null means that no custom panel view is supplied.
        return this.delegate != null ? this.delegate.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // False means the panel menu is not shown, which is also the result when there is no
        // delegate.
        return this.delegate != null && this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate != null && this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate != null && this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.delegate != null && this.delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Void callbacks only forward, so attribute and focus changes are not passed on when
        // delegate is null.
        if (this.delegate != null) {
            this.delegate.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (this.delegate != null) {
            this.delegate.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.delegate != null) {
            this.delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (this.delegate != null) {
            this.delegate.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.delegate != null) {
            this.delegate.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (this.delegate != null) {
            this.delegate.onPanelClosed(featureId, menu);
        }
    }

    //@targetApi 23
    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // Each of the two onSearchRequested overloads forwards on its own, so the delegate
        // receives whichever one the platform calls.
        return this.delegate != null && this.delegate.onSearchRequested(event);
    }

    @Override
    public boolean onSearchRequested() {
        return this.delegate != null && this.delegate.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Returning null leaves the action mode to the system's default handling.
        return this.delegate != null ? this.delegate.onWindowStartingActionMode(callback) : null;
    }

    //@targetApi 23
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The type argument, such as ActionMode.TYPE_FLOATING, is passed through unchanged.
        return this.delegate != null ? this.delegate.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (this.delegate != null) {
            this.delegate.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (this.delegate != null) {
            this.delegate.onActionModeFinished(mode);
        }
    }

    //@targetApi 24
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (this.delegate != null) {
            // data is handed to the delegate as is, so any shortcut groups the delegate adds stay
            // in the caller's list.
            this.delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    //@targetApi 26
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Forwards pointer-capture changes; nothing happens when there is no delegate.
        if (this.delegate != null) {
            this.delegate.onPointerCaptureChanged(hasCapture);
        }
    }
}
