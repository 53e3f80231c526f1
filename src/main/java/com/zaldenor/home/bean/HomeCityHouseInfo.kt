/*
 * Wraps one nullable TeaCityBean.HousesBean city house entry, null until assigned.
 */
package com.zaldenor.home.bean

import com.zaldenor.dyfindmodule.api.bean.TeaCityBean

class HomeCityHouseInfo {
    // 房屋
    var cityHouse: TeaCityBean.HousesBean? = null //房屋信息
}
