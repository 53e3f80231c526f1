package com.github.iielse.imageviewer.utils

import android.graphics.Color

/** The viewer's settings. */
object Config {
    /** How long opening and closing animate, in ms. */
    var DURATION_TRANSITION = 250L
    var VIEWER_BACKGROUND_COLOR = Color.BLACK
    var OFFSCREEN_PAGE_LIMIT = 1
}
