package app.review

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * The in-app review's request, answered: when Play hands a review, its flow is launched over the fragment's activity;
 * a failed request shows nothing.
 */
class ReviewFlowCompleteListener(private val manager: ReviewManager, private val fragment: Fragment) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful && fragment.isAdded) manager.launchReviewFlow(fragment.requireActivity(), task.result)
    }
}
