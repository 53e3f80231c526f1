package com.sysavan.settingsmodule.bean

open class AddresBase : Comparable<Any?> {
    /**
     * 名称
     */
    @JvmField
    var name: String? = null
    /**
     * cityCodeId
     */
    @JvmField
    var city_code_id = ""
    /**
     * id
     */
    @JvmField
    var id = ""
    /**
     * pid
     */
    @JvmField
    var pid = ""

    /**
     * Identity is city_code_id alone: equal codes give 0, any other pair is ordered by city_code_id.
     */
    override fun compareTo(other: Any?): Int { // 重写比较方法  根据cityCodeId判断是否是同一个地址
        return city_code_id.compareTo((other as AddresBase).city_code_id)
    }

    /**
     * Same rule as compareTo, ignoring name, id and pid.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return if (other !is AddresBase) {
            false
        } else other.city_code_id == city_code_id
    }

    override fun hashCode(): Int {
        return city_code_id.hashCode()
    }

    override fun toString(): String {
        return "pid:$pid  id:$id  cityCode:$city_code_id  name:$name"
    }
}
