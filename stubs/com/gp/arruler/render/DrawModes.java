package com.gp.arruler.render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Draw modes of the AR screens' renderers (stand-in set of the renderers): 0 = the live segment
 * that follows the reticle, 1 = a fixed segment between placed points.
 */
public final class DrawModes {
    private DrawModes() {
    }

    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawMode {
    }
}
