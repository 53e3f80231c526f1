/*
 * Subclassing TypeToken keeps the ArrayList<ChadianInfo?> type argument available to Gson at
 * runtime.
 */
package com.dalsanor.withbiz.utils

import com.dalsanor.withbiz.bean.ChadianInfo
import com.google.gson.reflect.TypeToken

internal class AtleastListTypeToken internal constructor() :
    TypeToken<java.util.ArrayList<ChadianInfo?>?>()
