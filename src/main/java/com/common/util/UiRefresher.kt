/*
 * A static no-op hook whose calls return at once.
 */
package com.common.util

/**
 * Called after the camera screen restyles its mode titles; the views redraw themselves, so there
 * is nothing more to refresh.
 */
object UiRefresher {
    @JvmStatic
    fun refresh() {
    }
}
