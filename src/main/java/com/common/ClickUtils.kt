package com.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

// 点击缩放动画，结束后执行回调
fun View.anim(call: () -> Unit) {
    // Scales the view down to 80% and back over 200 ms.
    val anim = ValueAnimator.ofFloat(1f, 0.8f, 1f).setDuration(200)
    anim.addUpdateListener {
        val v = it.animatedValue as Float
        scaleX = v
        scaleY = v
    }
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            // The click action waits until the animation finishes.
            call()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
    anim.start()
}
