/*
 * Binds each city entry into the shared CommonAdapter layout by writing its target into tvCity. A
 * null context makes construction throw at the non-null assertion.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context

import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.api.bean.CitiesData

class SelectCityAdapter(context: Context?, layoutId: Int, list: MutableList<CitiesData.CityInfo>?) :
    CommonAdapter<CitiesData.CityInfo>(context!!, layoutId, list) {

    override fun convert(holder: ViewHolder?, t: CitiesData.CityInfo) {
        holder?.setText(R.id.tvCity, t.target)
    }

}
