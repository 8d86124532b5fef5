/*
 * Forwards an action name to MyEvent.trackEvent; @JvmStatic lets Java call it directly.
 */
package com.common.util

object TecentUtil {
    @JvmStatic
    fun trackEvent(action: String) = MyEvent.trackEvent(action)
}
