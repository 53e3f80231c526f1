/*
 * Backs a certificate lookup and a feedback form with LiveData fields the view binds to.
 * getTeaMasterInfo posts the ID number and ucid to /api/TCM1002, stores the returned certificate
 * and picks which of two layouts to show. issueFeedback posts the form fields to /api/TCM1005,
 * then navigates to the success screen or toasts the server message. Both calls go through
 * BaseViewModel.request on the same gateway base URL.
 */
package com.zaldenor.dymodule.teateacher.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.bean.CertificateInfo
import com.zaldenor.dymodule.teateacher.utils.TeaTeacherUtils
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

class GradeFeedbackViewModel : BaseViewModel() {

    val certificateInfo = MutableLiveData<CertificateInfo>()
    val showUserLayout: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }
    val showFeedbackLayout: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }

    /**
     * 证件类型
     */
    val mOptionsItems = listOf("身份证", "港、澳、台地区来往内地通行证", "海外护照")

    val content = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val idType = MutableLiveData<Int>(0)
    val idNumber = MutableLiveData<String>()
    val phone = MutableLiveData<String>()

    val optionsItems: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            // Read once on first access, so it holds the label for idType at that moment, or index
            // 0 if idType is null; later idType changes don't update it here.
            mOptionsItems[idType.value ?: 0].apply {
                value = this
            }
        }
    }

    fun getTeaMasterInfo(context: Context, idCardNo: String) {
        val map = HashMap<String, Any>()
        val ucid = TeaTeacherUtils.getUcid(context)
        map.put("idCardNo", idCardNo)
        map.put("uid", ucid)
        request("/api/TCM1002") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            onSuccess {
                it.datas?.asJsonObject?.get("certificateInfo").also {
                    certificateInfo.value =
                        GsonUtils.fromJson(it, CertificateInfo::class.java)
                }

                // The two flags are always opposite: a non-empty certificate name shows the user
                // layout, and a null or empty one shows the feedback layout.
                showUserLayout.value = !TextUtils.isEmpty((certificateInfo.value?.name))
                showFeedbackLayout.value = TextUtils.isEmpty((certificateInfo.value?.name))

            }
            onFail {
                // A failed lookup clears any earlier certificate and falls back to the feedback
                // layout.
                certificateInfo.value = null
                showUserLayout.value = false
                showFeedbackLayout.value = true
            }
        }
    }

    fun issueFeedback(context: Context,view: View) {
        val map = HashMap<String, Any?>()
        map.put("name", name.value)
        // idType is a zero-based index into mOptionsItems, but it is sent one-based as a string,
        // so index 2 goes out as "3".
        map.put("idType", ((idType.value ?: 0) + 1).toString())
        map.put("idNum", idNumber.value)
        map.put("mobile", phone.value)
        map.put("content", content.value)

        request("/api/TCM1005") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            onSuccess {
                // Only a datas value of true counts as submitted; false or missing shows returnMsg
                // instead.
                if (it.datas?.asBoolean == true) {
                    Navigation.findNavController(view).navigate(R.id.action_feedbackSuccessFragment)
                } else {
                    ToastUtil.toastShow(context, it.returnMsg)
                }
            }
            onFail {
                ToastUtil.toastShow(context, it.msg)
            }
        }
    }
}
