/*
 * Loads one page of the tea-teacher list and drives the view's list and network-error state.
 * getTeaCeremonyList sends uid, sid, the page number and a fixed page size of 20 to the model. The
 * observer then shows the error view, hands the view nulls, or hides the error view and passes the
 * parsed teachers and paging info. The requested page is passed back with every getData call.
 */
package com.zaldenor.dyfindmodule.presenter

import android.content.Context
import android.view.View
import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dyfindmodule.contract.TeaCeremonyContract
import com.zaldenor.dyfindmodule.model.entity.TeaTeacherInfo
import com.zaldenor.dyfindmodule.utils.FindUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class TeaCeremonyPresent(model: TeaCeremonyContract.Model?, view: TeaCeremonyContract.View?) : BasePresenter<TeaCeremonyContract.Model, TeaCeremonyContract.View>(model, view) {

    /**
     * 获取点茶师列表接口
     */
    fun getTeaCeremonyList(level: String?, context: Context?, page:Int) {
        val hashMap = HashMap<String, Any?>()
        hashMap["uid"] = FindUtils.getUid(context)
        hashMap["sid"] = FindUtils.getSid(context)
        // page and perPage are sent as strings; level may be null and stays in the map as a null
        // entry.
        hashMap["page"] = page.toString()
        hashMap["perPage"] = "20"
        hashMap["level"] = level
        mModel!!.getTeaCeremonyList(object : ResponseObserver<BaseResponse>((mRootView as TeaCeremonyContract.View?)?.dayiContext, true) {

            override fun onNetErr(e: Throwable?) {
                (mRootView as TeaCeremonyContract.View).setNetErrorView(View.VISIBLE)
            }

            // A failed response still calls getData, with both values null and the requested page.
            override fun handleFailure(baseResponse: BaseResponse?) {
                (mRootView as TeaCeremonyContract.View).getData(null, null, page)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                (mRootView as TeaCeremonyContract.View).setNetErrorView(View.GONE)
                val datas = baseResponse.datas
                // When datas is null the error view is hidden but getData is not called.
                if (datas != null) {
                    val teaTeacherInfo = GsonUtils.fromJson(datas.toString(), TeaTeacherInfo::class.java)
                    (mRootView as TeaCeremonyContract.View).getData(teaTeacherInfo?.teaTeachers, teaTeacherInfo?.paged, page)

                }
            }
        }, hashMap)
    }

    /**
     * Only delegates to BasePresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
