/*
 * Immutable popup payload where num defaults to 0 and every other field may be null.
 */
package com.dalsanor.withbiz.bean

data class PopupResultDto(val buttonText: String?,
                          val desc: String?,
                          val message: String?,
                          val num: Int = 0,
                          val url: String?,
                          val winTitle: String?)
