/*
 * Builds request parameter maps for invoice operations and hands each one to the matching model
 * call, together with an anonymous ResponseObserver whose callbacks pass results on to the view.
 * Every request method first reads uid and sid through UserUtils using the view's getDayiContext.
 * It then adds its own keys to a LinkedHashMap, which keeps the order in which keys were inserted.
 * Query methods (detail and list) give the view null on a network error, a server failure or a
 * missing payload, so the view has a single empty case to handle. Action methods instead report a
 * message, a success flag or a toast. The class declares no fields of its own, so nothing is
 * shared between calls except the model and view that BasePresenter holds.
 */
package com.sysavan.settingsmodule.presenter

import android.text.TextUtils
import com.sysavan.settingsmodule.contract.InvoiceContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.bean.InvoiceListBean
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import java.util.LinkedHashMap

/**
 * Both constructor arguments are nullable, but every method dereferences mModel and mRootView with
 * the not-null operator (!!).
 */
class InvoicePresenter(model: InvoiceContract.Model?, view: InvoiceContract.View?) :
    BasePresenter<InvoiceContract.Model, InvoiceContract.View>(model, view) {

    /**
     * 查看开票详情
     */
    fun requestInvoiceData(invoiceId: String?) {
        val hashMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["invoiceId"] = invoiceId
        mModel!!.requestInvoiceData(object : ResponseObserver<BaseResponse>(
            mRootView!!.getDayiContext(),
            true
        ) {
            // super.onNetErr runs first so the observer's default handling still happens. The view
            // then receives null, the same signal it gets for a server failure.
            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                mRootView!!.invoiceDataAtIdResult(null)
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                ToastUtil.toastShow(mRootView!!.getDayiContext(), baseResponse!!.returnMsg)
                mRootView!!.invoiceDataAtIdResult(null)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                // Success expects datas to hold an "invoice" member that is a JSON object. That
                // object is turned back into a string and parsed into InvoiceInfo through
                // GsonUtils.
                val result: JsonObject? = baseResponse.datas
                val element: JsonElement = result!!.get("invoice")
                val invoiceInfo: InvoiceInfo? = GsonUtils.fromJson<InvoiceInfo>(
                    element.getAsJsonObject().toString(),
                    InvoiceInfo::class.java
                )
                mRootView!!.invoiceDataAtIdResult(invoiceInfo)
            }
        }, hashMap)
    }

    /**
     * 开票列表
     */
    fun fetchInvoiceList(type: Int) {
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识
        val hashMap = LinkedHashMap<String, Any?>()
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        // A type of 0 means no filter, and the filterType key is left out entirely rather than
        // sent as 0. For example, type 3 sends filterType=3, while type 0 sends only uid and sid.
        if (type != 0) {
            hashMap["filterType"] = type
        }

        mModel!!.fetchInvoiceList(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                mRootView!!.initData(null)
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                ToastUtil.toastShow(mRootView!!.getDayiContext(), baseResponse!!.returnMsg)
                mRootView!!.initData(null)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                val jsonObject: JsonObject? = baseResponse.datas
                // If datas is null, the view gets null, just as it does on failure, instead of an
                // empty InvoiceListBean.
                if (jsonObject != null) {
                    val invoiceListBean: InvoiceListBean? =
                        GsonUtils.fromJson<InvoiceListBean>(
                            jsonObject,
                            InvoiceListBean::class.java
                        )
                    mRootView!!.initData(invoiceListBean)
                } else {
                    mRootView!!.initData(null)
                }

            }
        }, hashMap)
    }

    /**
     * 发送电子发票样板到邮箱
     */
    fun sendExampleToEmail(toString: String?) {
        // The parameter named toString carries the address that is sent under the "email" key.
        val hashMap = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["email"] = toString

        mModel!!.sendExampleToEmail(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            // This observer overrides only failure and success, so on a network error the
            // presenter sends the view no callback. Both outcomes are reported only as toasts.
            override fun handleFailure(baseResponse: BaseResponse?) {
                ToastUtil.toastShow(mRootView!!.getDayiContext(), baseResponse!!.returnMsg)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                ToastUtil.toastShow(mRootView!!.getDayiContext(), "已发送")
            }
        }, hashMap)
    }

    /**
     * 删除开票
     */
    fun deleteInvoice(id: String?) {
        val hashMap = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["invoiceId"] = id

        mModel!!.deleteInvoice(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            // On failure the view gets the server's returnMsg and false; on success it gets a
            // fixed message and true. The view uses the flag to tell the two apart.
            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView!!.invoiceListDeleteResult(baseResponse!!.returnMsg, false)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                mRootView!!.invoiceListDeleteResult("删除成功", true)
            }
        }, hashMap)
    }

    /**
     * 新增(修改)开票
     */
    fun addOrEditInvoice(info: InvoiceInfo, type: Int) {
        val hashMap = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识

        hashMap["uid"] = uid
        hashMap["sid"] = sid

        // The fixed content literal is filled in only when info.type is 1 and content is null or
        // empty. For example, type 1 with content "" gets the literal, while type 2 with content
        // "" stays empty. This changes the caller's InvoiceInfo object before it is serialized.
        if (info.type == 1 && TextUtils.isEmpty(info.content)) {
            info.content = "个人"
        }
        // The whole InvoiceInfo is serialized by a new Gson instance into one JSON string under
        // the "invoice" key, rather than as separate form fields.
        hashMap["invoice"] = Gson().toJson(info)

        // This type is sent separately from info.type, which is only used for the content
        // default above.
        hashMap["type"] = type

        mModel!!.addOrEditInvoice(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView!!.handleResult(baseResponse!!.returnMsg, false)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                mRootView!!.handleResult("提交成功", true)
            }
        }, hashMap)
    }

    /**
     * 申请开票(订单)
     */
    fun drawInvoice(orderId: String?, vasId: String?, invoiceId: String?) {
        // Unlike drawInvoiceForGoods, this request also sends vasId. A null id is still put into
        // the map as a key with a null value.
        val hashMap = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识

        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["orderId"] = orderId
        hashMap["vasId"] = vasId
        hashMap["invoiceId"] = invoiceId

        mModel!!.drawInvoice(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView!!.showMessage(baseResponse!!.returnMsg)
            }

            // On success the server's own returnMsg is passed to drawInvoiceSucc rather than a
            // fixed text. Failure goes through the general showMessage.
            override fun handleSuccess(baseResponse: BaseResponse) {
                mRootView!!.drawInvoiceSucc(baseResponse.returnMsg)

            }
        }, hashMap)
    }

    /**
     * 申请开票(商品订单)
     */
    fun drawInvoiceForGoods(orderId: String?, invoiceId: String?) {
        val hashMap = LinkedHashMap<String, Any?>()
        val uid: String? = UserUtils.getUCid(mRootView!!.getDayiContext()) //用户id
        val sid: String? = UserUtils.getSid(mRootView!!.getDayiContext()) //用户的登录标识

        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["orderId"] = orderId
        hashMap["invoiceId"] = invoiceId

        // Same flow as drawInvoice but without vasId. Success goes to drawInvoiceSucc4Goods, so
        // the view can tell which kind of order was invoiced.
        mModel!!.drawInvoiceForGoods(object :
            ResponseObserver<BaseResponse>(mRootView!!.getDayiContext(), true) {
            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView!!.showMessage(baseResponse!!.returnMsg)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                mRootView!!.drawInvoiceSucc4Goods(baseResponse.returnMsg)
            }
        }, hashMap)
    }

}
