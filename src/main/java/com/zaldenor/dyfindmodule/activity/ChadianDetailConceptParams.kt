/*
 * Fills the analytics map for a concept tap with the activity's chadianId and the id and name of
 * the concept at index, read from the shared holder at call time.
 */
package com.zaldenor.dyfindmodule.activity

import com.dalsanor.withbiz.bean.ChadianInfo
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class ChadianDetailConceptParams(
    private val activity: ChadianDetailActivity,
    private val concepts: Ref.ObjectRef<List<ChadianInfo.Concept>>,
    private val index: Int
) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(it: HashMap<String, Any?>) {
        it["teaId"] = activity.chadianId
        it["conceptId"] = concepts.element[index].id
        it["conceptName"] = concepts.element[index].name
    }
}
