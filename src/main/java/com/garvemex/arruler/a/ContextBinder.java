/*
 * Base type whose subclasses receive an Android Context through attach.
 */
package com.garvemex.arruler.a;

import android.content.Context;

public abstract class ContextBinder {
    public abstract void attach(Context context);
}
