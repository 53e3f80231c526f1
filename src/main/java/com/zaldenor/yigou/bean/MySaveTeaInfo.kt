/*
 * Mutable holder of an order's address, invoice, paging, picking detail, timeline and saved-item
 * list, all nullable, plus two integer totals that start at zero.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.PICK_TEA_TIME_LINE
import com.dalsanor.withbiz.bean.Paged
import com.zaldenor.yigou.api.bean.SAVE_TEA_LIST

class MySaveTeaInfo {
  var address: BuyingDetail.Addresses? = null
  var num: String? = null
  var orderInvoiceVo: OrderInvoce? = null
  var paged: Paged? = null
  var pickIngDetailVo: PICKING_DETAIL? = null
  var pickTeaTimeLineVoList: List<PICK_TEA_TIME_LINE>? = null
  var pickedTotal: Int = 0
  /**
   * This has the same type as pickIngDetailVo, and each of the two is set on its own.
   */
  var picking_detail: PICKING_DETAIL? = null
  var saveTeaId: String? = null
  var saveTeaList: List<SAVE_TEA_LIST>? = null
  var saveTeaNo: String? = null
  var savingTotal: Int = 0
  var str: String? = null

}
