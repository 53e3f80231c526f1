/*
 * Feeds a picker wheel with text labels: each item is shown as its publishYear when it is a
 * ChadianYearInfo. Out-of-range indices and other element types yield an empty string.
 */
package com.zaldenor.dyfindmodule.adapter

import com.zaldenor.dyfindmodule.model.entity.ChadianYearInfo

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class ChadianYearAdapter<T>(var mDatas: ArrayList<T>) : ArrayWheelAdapter<T>(mDatas) {
    override fun getItem(index: Int): Any {
        var yearText = ""
        if (index in 0 until mDatas.size) {
            mDatas[index].let {
                if (it is ChadianYearInfo) {
                    yearText = it.publishYear.toString()
                }
            }
            return yearText
        }

        return yearText
    }

    /**
     * Compares string forms, so it returns the first index whose year text equals o.toString(), or
     * -1 if none does.
     */
    override fun indexOf(o: Any?): Int {
        val s = o.toString()
        for (i in 0 until mDatas.size) {
            if (getItem(i) == s) {
                return i
            }
        }
        return -1
    }


}
