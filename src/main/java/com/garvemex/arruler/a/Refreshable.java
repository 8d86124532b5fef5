/*
 * Contract with a single refresh callback; the type parameter is not used.
 */
package com.garvemex.arruler.a;

public interface Refreshable<T> {
    void refresh();
}
