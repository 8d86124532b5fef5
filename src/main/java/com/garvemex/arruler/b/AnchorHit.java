/*
 * Pairs a hit flag with its AR anchor, both in public mutable fields.
 */
package com.garvemex.arruler.b;

import com.huawei.hiar.ARAnchor;

public class AnchorHit {
    public boolean hit;
    public ARAnchor anchor;
    public AnchorHit(boolean h,ARAnchor anchor){
        this.hit=h;
        this.anchor=anchor;
    }
}
