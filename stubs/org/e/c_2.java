// Stand-in for the obfuscated logging library (org.e) that the ads and analytics libraries call:
// a named logger with the two calls they make, writing to android.util.Log.
package org.e;

import android.util.Log;

public class c_2 {
    private final String name;

    public c_2(String name) {
        this.name = name == null ? "" : name;
    }

    public void d(String msg) {
        Log.d(name, String.valueOf(msg));
    }

    public void d(String msg, Throwable t) {
        Log.d(name, String.valueOf(msg), t);
    }
}
