/*
 * Handles a tap on one concept entry by opening the concept route with that concept's id, name and
 * description, then reporting the tap through DYAgentUtils, with the parameters filled in by
 * ChadianDetailConceptParams.
 */
package com.zaldenor.dyfindmodule.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import kotlin.jvm.internal.Ref

internal class ChadianDetailConceptClick(
    private val concepts: Ref.ObjectRef<List<ChadianInfo.Concept>>,
    private val index: Int,
    private val activity: ChadianDetailActivity
) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        // The concept is read from the shared holder when the tap happens, so a list put into it
        // after construction is used; index must lie within that list.
        with(concepts.element[index]) {
            ARouter.getInstance().build("/dy_module_find/ChadianGainian")
                .withString(ArouterKey.CONCEPT_ID, id)
                .withString(ArouterKey.CONCEPT_NAME, name)
                .withString(ArouterKey.CONCEPT_DESC, desc).navigation()
        }
        //阅茶 - 茶典详情页 - 概念点击
        DYAgentUtils.sendData(activity, "cd_cdxqy_gn", ChadianDetailConceptParams(activity, concepts, index))
    }
}
