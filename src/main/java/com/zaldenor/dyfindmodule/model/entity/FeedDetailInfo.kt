/*
 * Wraps one nullable FeedInfo, which stays null until it is assigned.
 */
package com.zaldenor.dyfindmodule.model.entity

class FeedDetailInfo {
    var feed: FeedInfo? = null
}
