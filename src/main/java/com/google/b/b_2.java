/*
 * An exception that requires a non-empty detail message in both public constructors;
 * Preconditions.checkNotEmpty rejects the message before the superclass stores it.
 */
package com.google.b;

import com.google.android.gms.common.internal.Preconditions;

public class b_2 extends Exception {
    @Deprecated
    protected b_2() {
    }

    public b_2(String message) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    public b_2(String message, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
