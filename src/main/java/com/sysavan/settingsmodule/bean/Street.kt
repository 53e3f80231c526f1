/*
 * Street sorts by the lowercase pinyin of its name instead of AddresBase's ordering.
 */
package com.sysavan.settingsmodule.bean

import com.github.promeg.pinyinhelper.Pinyin

import java.util.Locale

class Street : AddresBase() {
    override fun compareTo(other: Any?): Int {
        // If other is null, !! throws; if other is a non-AddresBase, the cast fails.
        return Pinyin.toPinyin(this.name, "").lowercase(Locale.ROOT).compareTo(Pinyin.toPinyin((other as AddresBase?)!!.name, "").lowercase(Locale.ROOT))
    }
}
