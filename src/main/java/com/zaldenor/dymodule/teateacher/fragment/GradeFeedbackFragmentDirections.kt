/*
 * Supplies the NavDirections that lead from the feedback fragment to the success destination; the
 * private constructor leaves the companion factory as the only entry point.
 */
package com.zaldenor.dymodule.teateacher.fragment

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldenor.dymodule.teateacher.R

public class GradeFeedbackFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionFeedbackSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_feedbackSuccessFragment)
  }
}
