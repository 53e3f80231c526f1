/*
 * Declares an empty class; the RecyclerView helper is a top-level function in RecylerViewUtilKt.
 */
package com.dalsanor.withbiz.utils

class RecylerViewUtil {
}
