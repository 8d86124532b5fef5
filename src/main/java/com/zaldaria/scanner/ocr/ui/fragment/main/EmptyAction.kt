/*
 * A shared no-argument function object whose invocation does nothing.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
