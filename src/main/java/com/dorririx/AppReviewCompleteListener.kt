/*
 * Stateless singleton completion listener for the review launch; it ignores the task result.
 */
package com.dorririx

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object AppReviewCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {

    }
}
