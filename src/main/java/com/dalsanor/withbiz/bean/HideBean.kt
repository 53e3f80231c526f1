/*
 * Serializable pair of user id and feed id, both defaulting to empty strings.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

data class HideBean(var userId: String? = "", var feedId: String? = "") : Serializable
