/*
 * Describes a user with a follow flag and two image paths whose getters turn relative paths into
 * full addresses.
 */
package com.zaldenor.dy_module_teamoments.bean

import com.dalsanor.withbiz.base.CommonUrl

import java.io.Serializable

data class UserDto(
    val userId: String,
    val userName: String,
    var followerFlag: Int
): Serializable{

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy.
     */
    var large: String? = null
    get() {
        // Paths starting with http are returned as they are. Any other value, null included, gets
        // CommonUrl.IMAGE_URL in front, so the getter never returns null.
        if(field != null && field!!.startsWith("http")){
            return field
        }else{
            return CommonUrl.IMAGE_URL + field
        }
    }

    var thumb: String? = null
    get() {
        if(field != null && field!!.startsWith("http")){
            return field
        }else{
            return CommonUrl.IMAGE_URL + field
        }
    }
}
