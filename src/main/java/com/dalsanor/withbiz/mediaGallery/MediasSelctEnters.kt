package com.dalsanor.withbiz.mediaGallery

/** Which screen opened the media picker; passed on by ordinal. */
enum class MediasSelctEnters {
    FROM_FEED
}
