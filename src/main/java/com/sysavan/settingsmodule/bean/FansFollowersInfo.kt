package com.sysavan.settingsmodule.bean

/**
 * Pairs paging data with the list of entries, and neither of them may be null.
 */
data class FansFollowersInfo(
    var paged: PagedBean,//{"totalPages":1,"pageNum":1,"totalItems":2}
    var result: ArrayList<FollowersOrFans>

)
