package com.common

import android.view.View

// click(v) { } without a receiver (same JVM signature as View.click, so in its own file)
fun click(v: View, action: () -> Unit) = v.anim(action)
