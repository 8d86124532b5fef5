/*
 * Plays a short press-style scale animation on a view and runs a callback once it ends. Every
 * extension function and every ClickUtils method passes its view and action straight to anim, so
 * all these entry points behave the same. Calling any of them starts the animation at once.
 */
package com.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

// 点击缩放动画，结束后执行回调
fun View.anim(call: () -> Unit) {
    // The value goes from 1 to 0.8 and back to 1 over 200 ms, so the view shrinks to 80% around
    // the 100 ms mark and returns to full size.
    val anim = ValueAnimator.ofFloat(1f, 0.8f, 1f).setDuration(200)
    anim.addUpdateListener {
        val v = it.animatedValue as Float
        scaleX = v
        scaleY = v
    }
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        // The action runs only here. Android also calls onAnimationEnd after a cancel, so the
        // action still runs if the animation is cancelled.
        override fun onAnimationEnd(animation: Animator) {
            call()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
    anim.start()
}

// The other names the screens use for the same animated click
fun View.click(action: () -> Unit) = anim(action)

fun View.clickSafe(action: () -> Unit) = anim(action)

fun View.clickThrottle(action: () -> Unit) = anim(action)

fun View.clickNoRepeat(action: () -> Unit) = anim(action)

fun View.clickDelay(action: () -> Unit) = anim(action)

fun View.setOnClickListeners(action: () -> Unit) = anim(action)

fun View.DelayClick(action: () -> Unit) = anim(action)

/**
 * Static forms for Java callers. Each takes the view as its first argument instead of a receiver.
 */
object ClickUtils {
    @JvmStatic
    fun click(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun onClick(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun singleClick(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun performClick(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun debounce(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun debounceClick(v: View, action: () -> Unit) = v.anim(action)

    @JvmStatic
    fun onSingleClick(v: View, action: () -> Unit) = v.anim(action)
}
