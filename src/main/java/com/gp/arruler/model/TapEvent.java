/*
 * Wraps a MotionEvent with a flag telling whether it is an up event.
 */
package com.gp.arruler.model;

import android.view.MotionEvent;

public class TapEvent {
  public boolean up;
  public MotionEvent motionEvent;

  public TapEvent(boolean up, MotionEvent motionEvent) {
    this.up = up;
    this.motionEvent = motionEvent;
  }
}
