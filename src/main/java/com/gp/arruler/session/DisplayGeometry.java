/*
 * Tracks the view size and the display rotation, and passes them to an ARCore Session only after
 * they change. setViewSize and display-change events mark the geometry dirty. applyGeometry then
 * sends rotation, width and height once and clears the flag. The display listener has to be
 * registered for display changes to reach the flag, and unregistered to stop them.
 */
package com.gp.arruler.session;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.ar.core.Session;

public final class DisplayGeometry implements DisplayManager.DisplayListener {
    private final Context context;
    private final Display display;
    private int viewWidth, viewHeight;//视图大小
    private boolean geometryDirty;//是否属性发生变化

    public DisplayGeometry(Context context) {
        this.context = context;
        // The default display of the window manager. Its rotation is read fresh on every apply and
        // every getRotation call.
        display = context.getSystemService(WindowManager.class).getDefaultDisplay();//获取显示器
    }

    public void registerListener() {
        context.getSystemService(DisplayManager.class).registerDisplayListener(this, null);//显示信息监听
    }

    public void unregisterListener() {
        context.getSystemService(DisplayManager.class).unregisterDisplayListener(this);//注销显示信息监听
    }

    /**
     * 设置视图尺寸
     */
    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        geometryDirty = true;
    }

    /**
     * 应用几何属性到Session
     */
    public void applyGeometry(Session session) {
        // Nothing is sent until setViewSize or a display change first sets the flag. Later calls
        // with no change skip the session.
        if (geometryDirty) {
            session.setDisplayGeometry(display.getRotation(), viewWidth, viewHeight);
            geometryDirty = false;
        }
    }

    /**
     * 获取旋转角度
     */
    public int getRotation() {
        return display.getRotation();
    }

    /**
     * 显示属性变化
     */
    @Override
    public void onDisplayChanged(int displayId) {
        // Any change to any display, rotation included, makes the next applyGeometry resend the
        // size and rotation.
        geometryDirty = true;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
