/*
 * Pairs a pressed flag with the Android MotionEvent it came with, both publicly mutable.
 */
package com.garvemex.arruler.b;

import android.view.MotionEvent;

/**
 * <p> 单击或逐渐移动事件 </p>
 */
public class TouchEvent {
    public boolean pressed;
    public MotionEvent event;
    public TouchEvent(boolean p, MotionEvent e){
        this.pressed = p;
        this.event = e;
    }
}
