/*
 * Declares an empty class with no fields, methods or state.
 */
package com.zaldenor.dy_module_teamoments.utils

class HandleCommentUtils {

}
