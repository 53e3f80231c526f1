/*
 * Sets title_id to the share title and the detail bean's id joined by an underscore; for example,
 * title abc with id 12 gives abc_12.
 */
package com.zaldenor.dyfindmodule.activity

import java.util.HashMap

internal class ChadianDetailShareTitleParams(
    private val shareTitle: String,
    private val activity: ChadianDetailActivity
) : Function1<HashMap<String, String>, Unit> {
    override fun invoke(hashMap: HashMap<String, String>) {
        hashMap["title_id"] = "${shareTitle}_${activity.detailBean.id}"
    }
}
