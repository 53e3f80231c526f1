/*
 * Paged result shapes for hidden content: one pairs paging info with feed items, the other with
 * hidden users; both fields default to null.
 */
package com.zaldenor.dy_module_teamoments.bean

class HideDto {

    data class HideFeedDto(
        val paged: Paged? = null,
        val result: List<FeedDto>? = null
    )

    data class HideUserDto(
        val paged: Paged? = null,
        val result: ArrayList<HideUser>? = null
    ) {
        /**
         * The counts and userId are always required, while userName and thumb may be null.
         */
        data class HideUser(
            val fansTotal: Int,
            val followerFlag: Int,
            val followerTotal: Int,
            val userId: String,
            val userName: String?,
            val thumb: String?
        )


    }

}
