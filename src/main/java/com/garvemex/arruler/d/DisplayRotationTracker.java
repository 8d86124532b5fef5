/*
 * Collects viewport size and display rotation changes and hands them to an ARSession lazily.
 * setViewport and the display-change callback only raise pendingUpdate; applyDisplayGeometry,
 * given a session, sends the current rotation and the stored size once and then lowers the flag,
 * so repeated calls between changes do nothing. Display callbacks arrive only after register, and
 * unregister stops them.
 */
package com.garvemex.arruler.d;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hiar.ARSession;

/**
 * 屏幕取向变换支持器。要对持续时间较长的会话的屏幕取向变化提供支持，AR应用程序需要在显示
 * 旋转变量时调整ARSession的显示器位置和大小。
 */
public final class DisplayRotationTracker implements DisplayManager.DisplayListener {

    private final Display display;
    private final Context context;

    /**
     * Starts false, so no geometry reaches the session until setViewport or a display change
     * raises it.
     */
    private boolean pendingUpdate = false;

    private int viewportWidth;
    private int viewportHeight;

    /**
     * 与指定的显示相关的构造函数。
     *
     * @param context 上下文
     */
    public DisplayRotationTracker(Context context) {
        this.context = context;
        // The default display is captured once here; its rotation is read again on every later
        // call.
        display = context.getSystemService(WindowManager.class).getDefaultDisplay();
    }

    /**
     * 设置注册器侦听。
     */
    public void register() {
        // A null handler delivers callbacks on the looper of the thread that registers.
        context.getSystemService(DisplayManager.class).registerDisplayListener(this, null);
    }

    /**
     * 设置注销监听源。
     */
    public void unregister() {
        context.getSystemService(DisplayManager.class).unregisterDisplayListener(this);
    }

    /**
     * 通知此对象viewport的大小已更改。
     *
     * @param viewportWidth 已更改视图大小
     * @param viewportHeight 已修改View高度
     */
    public void setViewport(int viewportWidth, int viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        pendingUpdate = true;
    }

    /**
     * 如果viewport的大小或者显示器的旋转发生了变化，则向ARSession更新显示器的取向变化。
     */
    public void applyDisplayGeometry(ARSession session) {
        if (pendingUpdate) {
            // Width and height are the last setViewport values, still 0 if a display change comes
            // before any setViewport.
            session.setDisplayGeometry(display.getRotation(), viewportWidth, viewportHeight);
            pendingUpdate = false;
        }
    }

    /**
     * 获取显示器的取向的当前转动数值。
     *
     * @return 返回显示旋转量。
     */
    public int getRotation() {
        return display.getRotation();
    }

    /**
     * 显示器发生变化时标记需要更新。
     *
     * @param displayId 显示器的Id
     */
    @Override
    public void onDisplayChanged(int displayId) {
        // Raised for a change on any display, whatever its id; the rotation itself is read later
        // in applyDisplayGeometry.
        pendingUpdate = true;
    }

    /**
     * 显示Added显示事件。
     *
     * @param displayId 显示器的Id
     */
    @Override
    public void onDisplayAdded(int displayId) {
    }

    /**
     * 显示removed的显示事件。
     *
     * @param displayId 显示器的Id
     */
    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
