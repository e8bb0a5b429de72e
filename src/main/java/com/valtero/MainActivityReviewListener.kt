package com.valtero

import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.TaskExecutors

/**
 * Chained after a review-info request; on success it launches the in-app review flow for the given
 * activity.
 */
class MainActivityReviewListener(
    private val reviewManager: ReviewManager,
    private val activity: MainActivity
): OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            // Completion is delivered on the main thread, so the follow-up listener can touch the
            // activity and its views.
            flow.addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                ReviewFlowCompletedListener(activity, reviewInfo)
            )
        } else {
            // The review request failed; the error is not handled further.
            val isReviewException = request.exception is ReviewException
        }
    }

}
