/*
 * Gson type token for a list of nullable SaveResponseMediaBean, used for generic deserialization.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.google.gson.reflect.TypeToken

class MediaResponseListType : TypeToken<List<SaveResponseMediaBean?>?>() {

}
