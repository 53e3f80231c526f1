/*
 * Builds the default list of filter conditions for tea info and decides whether a condition holds
 * a real selection. Each default entry is a placeholder with a null code, so `isConditionEnable`
 * reports it as not enabled until a code is chosen.
 */
package com.dalsanor.withbiz.utils

import com.dalsanor.withbiz.bean.ConditionBean
import com.dalsanor.withbiz.bean.TeaConditionInfo

object ConditionUtil {

    val BATCH_NAME = "批次"
    val TECH_NAME = "工艺"
    val SHAPE_NAME = "形态"
    val LEVEL_NAME = "系列"

    fun getDefaultConditions(info: TeaConditionInfo?): ArrayList<ConditionBean> {
        val conditions = ArrayList<ConditionBean>()
        // A null info gives an empty list, never null.
        if (info == null) {
            return conditions
        }
        // One placeholder is added for each non-empty option list, always in the order batch,
        // tech, shape, level. For example, only a non-empty techList gives a one-item list.
        if (info.batchList.isNotEmpty()) {
            // A null code marks that nothing is chosen; `name` and `parentName` both hold the
            // group label.
            conditions.add(ConditionBean().apply { code = null; name = BATCH_NAME; parentName = BATCH_NAME })
        }
        if (info.techList.isNotEmpty()) {
            conditions.add(ConditionBean().apply { code = null; name = TECH_NAME; parentName = TECH_NAME })
        }
        if (info.shapeList.isNotEmpty()) {
            conditions.add(ConditionBean().apply { code = null; name = SHAPE_NAME; parentName = SHAPE_NAME })
        }
        if (info.levelList.isNotEmpty()) {
            conditions.add(ConditionBean().apply { code = null; name = LEVEL_NAME; parentName = LEVEL_NAME })
        }
        return conditions
    }

    fun isConditionEnable(bean: ConditionBean?): Boolean {
        // Example: name "x" with code "-1", "", or null gives false, and name "x" with code "5"
        // gives true. A blank name fails even with a valid code.
        return bean != null && !bean.name.isNullOrBlank() && !bean.code.isNullOrBlank() && bean.code != "-1"
    }
}
