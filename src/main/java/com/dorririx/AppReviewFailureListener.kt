/*
 * Singleton failure listener for the review launch; it drops the exception.
 */
package com.dorririx

import com.google.android.play.core.tasks.OnFailureListener

object AppReviewFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
