/*
 * Holds one store's city, number, name, address, latitude/longitude and distance text, all
 * defaulting to empty strings or zero.
 */
package com.dalsanor.withbiz.bean

class FindTeaHouse(
    var id: String ?= null,
    var cityName: String = "",
    var houseNum: String = "",//  门店编号
    var teaHouseName: String = "",// 门店名称
    var houseAddr: String = "",// 门店地址
    var lat:Double = 0.0,// 门店纬度
    var lon: Double = 0.0 ,// 门店经度
    var dis: String = ""// 距离
)
