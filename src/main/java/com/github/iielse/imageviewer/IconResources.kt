/*
 * Drawable ids for the video control icons. They are vars, so other code can swap any of them at
 * run time.
 */
package com.github.iielse.imageviewer

/** The icons of the video controls. */
object IconResources {
    var voiceOnIcon = R.drawable.imageviewer_voice_on
    var voiceOffIcon = R.drawable.imageviewer_voice_off
    var startPlayOnIcon = R.drawable.imageviewer_pause
    var startPlayOffIcon = R.drawable.imageviewer_play
    var enterFullScreen = R.drawable.imageviewer_full_screen
    var exitFullScreen = R.drawable.imageviewer_exit_full_screen
}
