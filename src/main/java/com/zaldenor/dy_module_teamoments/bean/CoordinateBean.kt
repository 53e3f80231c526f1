/*
 * Stores latitude and longitude as strings, Java-Serializable as one object.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class CoordinateBean(
    val latitude: String,
    val longitude: String
): Serializable
