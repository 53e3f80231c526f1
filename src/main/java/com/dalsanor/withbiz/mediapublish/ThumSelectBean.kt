/*
 * Wraps a bitmap with a selection flag that is kept out of data-class equality.
 */
package com.dalsanor.withbiz.mediapublish

import android.graphics.Bitmap

import java.io.Serializable

data class ThumSelectBean(var bitmap: Bitmap): Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
