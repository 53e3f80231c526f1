/*
 * Serializable pair of a nullable title and description, both passed to the constructor.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class Introduce(var title: String?, var desc: String?) : Serializable
