/*
 * Serializable record of a video's id, cover and play URLs, play state and progress.
 */
package com.github.iielse.imageviewer.widgets.video

import java.io.Serializable

data class VideoBeanInfo(
    var videoId: String,
    val coverURL: String,
    val playURL: String?,
    var playState: Int = 0,
    var progress: Long?
): Serializable {


}
