/*
 * Gson type token for an ArrayList of nullable SearchTopicBean, used for generic deserialization.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.bean.SearchTopicBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SearchTopicListType : TypeToken<ArrayList<SearchTopicBean?>?>() {

}
