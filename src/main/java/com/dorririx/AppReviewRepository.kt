/*
 * Runs the in-app review in two steps that must happen in order. initReviews creates the
 * ReviewManager and asynchronously requests a ReviewInfo, storing it only when the request
 * succeeds. askForReview then launches the flow with that stored info. If askForReview is called
 * before a successful request, it does nothing. The launch outcome goes to the two singleton
 * listeners, which ignore it.
 */
package com.dorririx

import com.welnonex.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class AppReviewRepository(val activity: MainActivity) {
    //app review
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    fun askForReview() {
        reviewInfo?.let {
            reviewManager?.launchReviewFlow(activity, it)
                ?.addOnFailureListener(AppReviewFailureListener)
                ?.addOnCompleteListener(AppReviewCompleteListener)
        }
    }

    fun initReviews() {
        reviewManager = ReviewManagerFactory.create(activity)

        reviewManager?.requestReviewFlow()?.addOnCompleteListener(object :
            OnCompleteListener<ReviewInfo> {
            override fun onComplete(request: Task<ReviewInfo>) {
                if (request.isSuccessful) {
                    reviewInfo = request.result
                }
            }
        })
    }
}
