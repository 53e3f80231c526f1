/*
 * Immutable record of one tea shop: its province, city, area and town codes and names,
 * coordinates, distance, level and address. Serializable lets a whole shop be written out or
 * passed along at once.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all nineteen constructor fields.
 */
data class TeaShop(
        val areaId: String,
        val areaName: String,
        val authCode: String,
        val cityId: String,
        val cityName: String,
        val dis: Double,
        val id: String,
        val lat: Double,
        val lon: Double,
        val name: String,
        val provinceId: String,
        val provinceName: String,
        val shopAddress: String,
        val shopLevelCode: String,
        val shopLevelId: Long,
        val shopLevelName: String,
        val shopNick: String,
        val townId: String,
        val townName: String
) : Serializable
