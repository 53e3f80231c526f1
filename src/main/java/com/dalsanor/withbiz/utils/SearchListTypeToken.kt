/*
 * TypeToken subclass keeps ArrayList<String?> available for Gson at runtime.
 */
package com.dalsanor.withbiz.utils

import com.google.gson.reflect.TypeToken

internal class SearchListTypeToken internal constructor() : TypeToken<java.util.ArrayList<String?>?>()
