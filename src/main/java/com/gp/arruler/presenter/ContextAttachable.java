/*
 * Base for classes that receive an Android Context through attachContext.
 */
package com.gp.arruler.presenter;

import android.content.Context;

/**
 * 提供 Context 的注入
 */
public abstract class ContextAttachable {
    public abstract void attachContext(Context context);
}
