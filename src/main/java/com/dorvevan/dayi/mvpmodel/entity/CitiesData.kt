package com.dorvevan.dayi.mvpmodel.entity

import java.io.Serializable
import com.zaldenor.dyfindmodule.api.bean.BaseIndexPinyinEntity

class CitiesData {
    var cities: List<CityInfo>? = null

    class CityInfo:BaseIndexPinyinEntity(),Serializable {
        var code: String? = null
        var name: String? = null
        var isHot: Int =0
        var updateTime: Int = 0

        // The city name is the text used for sorting and indexing.
        override fun getTarget(): String {
            // Throws if name is still null, so every city must have a name before indexing.
            return name!!
        }
    }
}
