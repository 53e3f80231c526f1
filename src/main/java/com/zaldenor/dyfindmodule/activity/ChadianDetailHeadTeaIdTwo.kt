/*
 * Writes only the activity's chadianId under teaId into the given parameter map, reading it at
 * call time.
 */
package com.zaldenor.dyfindmodule.activity

import java.util.HashMap

internal class ChadianDetailHeadTeaIdTwo(private val activity: ChadianDetailActivity) :
    Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(it: HashMap<String, Any?>) {
        it["teaId"] = activity.chadianId
    }
}
