/*
 * Carries one required, non-null string argument, "plantName", to its destination, converting it
 * to and from a Bundle and a SavedStateHandle under the same key. The two companion factories
 * mirror toBundle and toSavedStateHandle. Each reads the key back and throws
 * IllegalArgumentException when the key is absent or holds null, so any instance built by them
 * holds a real string.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShowImgFragmentArgs(
    val plantName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("plantName", this.plantName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("plantName", this.plantName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowImgFragmentArgs {
            bundle.classLoader = ShowImgFragmentArgs::class.java.classLoader
            val __plantName : String?
            if (bundle.containsKey("plantName")) {
                // A key that is present but set to null, as after putString("plantName", null),
                // passes containsKey and fails here with the non-null message.
                __plantName = bundle.getString("plantName")
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            return ShowImgFragmentArgs(__plantName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowImgFragmentArgs {
            val __plantName : String?
            if (savedStateHandle.contains("plantName")) {
                __plantName = savedStateHandle["plantName"]
                if (__plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            return ShowImgFragmentArgs(__plantName)
        }
    }
}
