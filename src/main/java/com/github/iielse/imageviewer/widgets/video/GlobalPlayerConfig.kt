package com.github.iielse.imageviewer.widgets.video

/**
 * The banner video's play cache settings, copied into the player's cache config.
 */
object GlobalPlayerConfig {
    /** Appended to the media directory to give the cache directory. */
    const val cacheDirName = "video_cache"

    object CacheSettings {
        var enabled = true
        var dir = ""
        var maxDurationS = 100L
        var maxSizeMB = 200
    }
}
