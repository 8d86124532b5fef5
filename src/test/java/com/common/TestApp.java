/*
 * Builds the Common configuration on Robolectric's application on each call; the showMain callback
 * does nothing and logging is off.
 */
package com.common;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * Sets up com.common the way the app's start does.
 */
public final class TestApp {
    private TestApp() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        new Common.Builder().context(app).channel("oppo").appName("扫描").showMain(() -> {
        }).showLog(false).build();
        return app;
    }
}
