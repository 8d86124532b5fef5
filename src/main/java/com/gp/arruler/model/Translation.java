/*
 * Holds an x, y, z translation as three floats, printed by toString as "tx=… ty=… tz=…".
 */
package com.gp.arruler.model;

public class Translation {
  public float tx;
  public float ty;
  public float tz;

  public Translation(float tx, float ty, float tz) {
    this.tx = tx;
    this.ty = ty;
    this.tz = tz;
  }

  @Override
  public String toString() {
    return "tx=" + tx + " ty=" + ty + " tz=" + tz;
  }
}
