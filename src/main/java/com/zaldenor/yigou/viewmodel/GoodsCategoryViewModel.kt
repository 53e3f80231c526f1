/*
 * Loads category data through request4NewGateWay and publishes each outcome to LiveData.
 * getGoodsTypeNode fetches the node list, then picks a selected node and one of its children,
 * keeping earlier picks whose ids still appear. getCategoryGoodsType fetches one page of goods for
 * a type id into mCategoryList. Both calls send onFail exceptions to mShowMessage and onError
 * results to showNetError, so observers share those two channels.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ResponseListResult
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zaldenor.yigou.bean.CategoryChildren
import com.zaldenor.yigou.bean.CategoryNode
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils
import java.util.HashMap

class GoodsCategoryViewModel : BaseViewModel() {
  var showNetError: MutableLiveData<Boolean> = MutableLiveData()
  var mShowMessage: MutableLiveData<ApiException> = MutableLiveData()
  var mNodeList: MutableLiveData<ResponseListResult<CategoryNode>> =
      MutableLiveData()
  var mCategoryList: MutableLiveData<ResponseListResult<SimpleGoodsBean>> =
      MutableLiveData()
  var mSelectNode = MutableLiveData<CategoryNode>()
  var mSelectChildren = MutableLiveData<CategoryChildren>()

  fun getCategoryGoodsType(goodsTypeId: String, pageIndex: Int, sortType: Int, loading: Boolean = false) {
    val map = HashMap<String, Any>()
    map["goodsTypeId"] = goodsTypeId
    map["pageIndex"] = pageIndex
    // The page size is fixed, so only goodsTypeId, pageIndex and sortType vary between calls.
    map["pageSize"] = 20
    map["sortType"] = sortType
    request4NewGateWay("/ebs-goods-service/web/goodsType/getGoodsPage") {
      setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
      setParam(map)
      setShowLoading(loading)
      // datas is parsed with an explicit TypeToken so Gson keeps the generic SimpleGoodsBean
      // element type.
      onSuccess { it: BaseResponse4Kotlin<JsonElement?> ->
        val bean = GsonUtils.fromJson<ResponseListResult<SimpleGoodsBean>>(
            it.datas,
            object : TypeToken<ResponseListResult<SimpleGoodsBean>>() {}.type
        )
        mCategoryList.value = bean
      }
      onFail {
        mShowMessage.value = it
      }
      onError {
        // Only true is posted here; nothing in this class resets the flag to false.
        showNetError.value = true
      }
    }
  }

  fun getGoodsTypeNode(loading: Boolean = false) {
    val map = HashMap<String, Any>()
    request4NewGateWay("/ebs-goods-service/web/goodsType/getGoodsTypeNodeSet") {
      setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
      setParam(map)
      setShowLoading(loading)
      onSuccess { it: BaseResponse4Kotlin<JsonElement?> ->
        val bean = GsonUtils.fromJson<ResponseListResult<CategoryNode>>(
            it.datas, object : TypeToken<ResponseListResult<CategoryNode>>() {}.type
        )
        mNodeList.value = bean
        // Keep the current selection if it is still present, otherwise select the first entry
        mSelectNode.value = bean?.result?.firstOrNull { mSelectNode.value?.id == it.id } ?: bean?.result?.firstOrNull()
        // This runs after mSelectNode is reassigned, so children come from the new node; if that
        // node is null or has no children, mSelectChildren becomes null.
        mSelectChildren.value = mSelectNode.value?.children?.firstOrNull { mSelectChildren.value?.id == it.id }
            ?: mSelectNode.value?.children?.firstOrNull()
      }
      onFail {
        mShowMessage.value = it
      }
      onError {
        showNetError.value = true
      }
    }
  }
}
