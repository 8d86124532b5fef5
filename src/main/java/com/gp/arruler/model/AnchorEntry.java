/*
 * Holds an ARCore anchor together with a flag saying whether it is valid.
 */
package com.gp.arruler.model;

import com.google.ar.core.Anchor;

public class AnchorEntry {
    public boolean valid;
    public Anchor anchor;

    public AnchorEntry(boolean valid,Anchor anchor) {
        this.valid = valid;
        this.anchor = anchor;
    }
}
