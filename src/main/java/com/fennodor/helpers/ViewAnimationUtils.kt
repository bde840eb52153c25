/*
 * Plays slide animations on views: one loaded from an animation resource, and two built in code
 * that move a view by its own height and switch its visibility. slideToDown hides a visible view
 * once the slide ends. slideToUp shows a hidden view as the slide starts and moves it back into
 * place. Each returns early when the view is already in the target state, so repeated calls don't
 * restart it.
 */
package com.fennodor.helpers

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation

import com.altezo.webservicehelpers.R

object ViewAnimationUtils {
    fun slideDown(ctx: Context?, v: View?) {
        val animation: Animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_down)
        if (animation != null) {
            animation.reset()
            if (v != null) {
                v.clearAnimation()
                v.startAnimation(animation)
            }
        }
    }

    fun slideToDown(view: View?, duration: Int = 300) {
        // A null view also returns here, since null is never equal to VISIBLE, so later uses of
        // view are non-null.
        if (view?.visibility != View.VISIBLE) {
            return
        }
        // Height is read now, so the distance is whatever the view measures at call time.
        val animate: TranslateAnimation =
            TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        animate.duration = duration.toLong()
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // GONE is applied only after the slide, so the view stays drawn while it moves.
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(animate)
    }

    // slide the view from below itself to the current position
    fun slideToUp(view: View?, duration: Int = 300) {
        if (view == null || view.visibility == View.VISIBLE) {
            return
        }
        val animate: TranslateAnimation =
            TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.duration = duration.toLong()
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Made visible as the slide starts, so its motion from below can be seen.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(animate)
    }

}
