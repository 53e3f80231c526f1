/*
 * Builds the NavDirections for the actions leaving the search screen: the argument-free
 * feedback-form action and the certificate-image action, which puts a plant name in its Bundle.
 * Instances come only from the companion functions, because the constructor is private.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldenor.dymodule.teateacher.R

public class SearchFragmentDirections private constructor() {
  private data class ActionToShowImgFragment(
    public val plantName: String
  ) : NavDirections {
    /**
     * This is the same action id that SearchFragment navigates to directly, but this route
     * supplies plantName instead of levels and owned.
     */
    public override fun getActionId(): Int = R.id.action_to_showImgFragment

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("plantName", this.plantName)
        return result
    }
  }

  public companion object {
    @CheckResult
    public fun actionGradeFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gradeFeedbackFragment)

    @CheckResult
    public fun actionToShowImgFragment(plantName: String): NavDirections =
        ActionToShowImgFragment(plantName)
  }
}
