/*
 * Builds the NavDirections for the actions leaving the home screen. Two actions carry no arguments
 * and are wrapped in ActionOnlyNavDirections; the third carries a plant name. The constructor is
 * private, so instances come only from the companion functions, and each result pairs an action id
 * with the Bundle handed to NavController.navigate.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldenor.dymodule.teateacher.R

class HomeFragmentDirections private constructor() {
  private data class ActionToShowImgFragment(
    public val plantName: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_to_showImgFragment

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination must read the argument under this same key, "plantName".
        result.putString("plantName", this.plantName)
        return result
    }
  }

  public companion object {
    @CheckResult
    public fun actionHomeToGradeFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_gradeFeedbackFragment)

    @CheckResult
    public fun actionHomeToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_search_fragment)

    @CheckResult
    public fun actionToShowImgFragment(plantName: String): NavDirections =
        ActionToShowImgFragment(plantName)
  }
}
