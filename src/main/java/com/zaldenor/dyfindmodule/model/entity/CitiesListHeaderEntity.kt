/*
 * Header entry for an indexed city list, built on BaseIndexPinyinEntity. It holds a list of cities
 * and a suspension tag. The full constructor stores both and passes baseIndexTag to the base
 * class. With the no-arg constructor, the chained setters fill the list and tag afterwards. It
 * reports a null target and turns pinyin conversion off.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.zaldenor.dyfindmodule.api.bean.BaseIndexPinyinEntity
import com.zaldenor.dyfindmodule.api.bean.CitiesData

class CitiesListHeaderEntity : BaseIndexPinyinEntity {
    private var suspensionTag: String? = null
    private var cityList: List<CitiesData.CityInfo>? = null

    constructor() : super()

    constructor(
        cityList: List<CitiesData.CityInfo>?,
        suspensionTag: String?,
        baseIndexTag: String?
    ) : super() {
        this.cityList = cityList
        this.suspensionTag = suspensionTag
        // The base-class setter keeps this value, since this class has no field of its own for the
        // index tag.
        setBaseIndexTag(baseIndexTag)
    }

    fun setSuspensionTag(suspensionTag: String?): CitiesListHeaderEntity {
        this.suspensionTag = suspensionTag
        return this
    }

    fun setCityList(cityList: List<CitiesData.CityInfo>?): CitiesListHeaderEntity {
        this.cityList = cityList
        return this
    }

    override fun getTarget(): String? = null

    override fun getSuspensionTag(): String? = suspensionTag

    /**
     * Always false, and the target is null, so the tags passed in are this entry's only index
     * data.
     */
    override fun isNeedToPinyin(): Boolean = false

    fun getCityList(): List<CitiesData.CityInfo>? = cityList

}
