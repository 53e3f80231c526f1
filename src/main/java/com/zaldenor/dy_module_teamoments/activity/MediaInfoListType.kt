/*
 * Gson type token for a list of nullable MediaInfo, used for generic deserialization.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.google.gson.reflect.TypeToken

class MediaInfoListType : TypeToken<List<MediaInfo?>?>() {

}
