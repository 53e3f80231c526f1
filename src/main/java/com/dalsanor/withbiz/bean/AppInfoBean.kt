/*
 * Serializable holder for an app's icon, display name and package name.
 */
package com.dalsanor.withbiz.bean

import android.graphics.drawable.Drawable

import java.io.Serializable

class AppInfoBean : Serializable {
    var appIcon: Drawable? = null
    var appName: String? = null
    var packageName: String? = null
}
