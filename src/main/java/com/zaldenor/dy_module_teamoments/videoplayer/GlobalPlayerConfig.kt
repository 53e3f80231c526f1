package com.zaldenor.dy_module_teamoments.videoplayer

/**
 * Player settings shared by the feed's video views: the play cache they hand the player.
 */
object GlobalPlayerConfig {
    /** Appended to the app's directory to give the play cache's directory. */
    const val CACHE_DIR_PATH = "player_cache"

    object PlayCacheConfig {
        var mEnableCache = true
        var mDir = ""
        var mMaxDurationS = 100L
        var mMaxSizeMB = 200
    }
}
