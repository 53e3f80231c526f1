/*
 * Models a paged response listing shops with distance, service price and region codes, where each
 * shop's isChecked and storeScope stay mutable after construction.
 */
package com.zaldenor.yigou.bean

/**
 * Both parts are nullable, so readers must handle a missing page block or result.
 */
data class TeaHouseRushData(val paged:Paged?,val result:Result?){
    data class Paged(val next:Int,val pageNum:Int)

    /**
     * shops may be null independently of total.
     */
    data class Result(val rushDeliveryType:Int, val shops:ArrayList<Shop>?, val total:Int)

    /**
     * Fields with defaults (servicePrice 0.0, isChecked false, empty area and town values) may be
     * omitted by Kotlin callers.
     */
    data class Shop(
        val authCode:String,
        val dis:Double,
        val id:String,
        val lat:String,
        val lon:String,
        val name:String,
        val shopAddress:String,
        val shopNick:String,
        val servicePrice:Double = 0.0,
        val shopLevelName:String,
        val preSaleNum:String?,
        val selectedNum:String?,
        var isChecked:Boolean=false, //是否被选中
        var storeScope:Int,

        val province:String,  //省名称
        val provinceCode:String,  //省编码
        val city:String,  //城市名称
        val cityCode:String,  //城市code
        val area:String = "", //zui低区
        val areaCode:String = "",
        val town:String = "",
        val townCode:String = ""
    )
}
