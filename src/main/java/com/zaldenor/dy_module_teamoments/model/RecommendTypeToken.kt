/*
 * Keeps the List of nullable String type at runtime for Gson, which a plain class literal cannot
 * do.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.reflect.TypeToken

class RecommendTypeToken : TypeToken<List<String?>>()
