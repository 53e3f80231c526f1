package com.dalsanor.withbiz.utils

import com.torvomex.base.CommonApplicationLike

/** Where the region database lives: the app's databases folder. */
object DaYiDBHelper {
    const val DB_NAME = CityDbUtil.CITY_DB_NAME

    @JvmStatic
    val DB_BASE_PATH: String
        get() = CommonApplicationLike.getInstance().getApplication().filesDir.parent + "/databases/"
}
