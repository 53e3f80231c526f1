/*
 * Bottom-anchored dialog for changing an order's delivery address. It shows the old name, phone
 * and address, sends the user to an address-list page to pick a new one, and submits the change
 * through AfterSaleViewModel. The picked address does not come back on its own: the hosting
 * Activity receives the navigation result for REQUEST_CODE_AFTER_SELECT_ADDRESS and must pass it
 * to setNewAddress, which stores it and arms the commit button. Commit then records an analytics
 * event and calls changeAddress with the stored address id, order id and start channel, handing
 * callback on.
 */
package com.dalsanor.withbiz.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.databinding.DialogAfterChangeAddressBinding
import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel

class AfterSelectAddressDialog(
    val mContext: Context,
    var oldNamePhone: String?,
    var oldAddress: String?,
    var  orderId : String,
    var startChannel: Int = AfterSaleUtil.FROM_CHANNEL_APP,
    var callback: ((name: String, mobile: String) -> Unit)
): Dialog(mContext, R.style.dialog) {
    /**
     * Inflated at construction, so setNewAddress can fill the views even before onCreate has run.
     */
    var mBinding = DialogAfterChangeAddressBinding.inflate(layoutInflater)
    /**
     * Stays null until setNewAddress is called; commit reads its id.
     */
    private var mAddressBean : BuyingDetail.Addresses? = null
    private lateinit var afterVM : AfterSaleViewModel

    //初始化数据、view
    private fun initData() {
        afterVM = AfterSaleViewModel()
        mBinding.tvOldNameMobile.text = oldNamePhone
        mBinding.tvOldAddress.text = oldAddress
    }

    /**
     * Dialog 窗口设置
     */
    private fun initDialogParams() {
        // Bottom gravity with full width and wrap-content height makes the dialog a full-width
        // sheet at the bottom of the screen.
        val window = this.window!!
        val attributes = window.getAttributes()
        window.setGravity(Gravity.BOTTOM)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        window.setAttributes(attributes)
    }

    //设置视图监听事件
    private fun setListener(){
        mBinding.ivClose.clickNoMultiple {
            if (isShowing) dismiss()
        }
        mBinding.tvSelectConstant.clickNoMultiple {
            // mContext must be an Activity or the cast throws; the result is delivered to that
            // Activity under this request code, not to the dialog.
            ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                .withSerializable("FROM_WHERE", "aftersale_submit")
                .navigation(mContext as Activity,ArouterKey.REQUEST_CODE_AFTER_SELECT_ADDRESS)
        }
        // Same route as the placeholder, so tapping an already chosen address lets the user pick
        // again.
        mBinding.rlNewContainer.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                .withSerializable("FROM_WHERE", "aftersale_submit")
                .navigation(mContext as Activity,ArouterKey.REQUEST_CODE_AFTER_SELECT_ADDRESS)
        }
        mBinding.slCommit.clickNoMultiple {
            // isSelected works as the enabled flag, and only setNewAddress sets it true, after
            // storing mAddressBean, so the bean is non-null here; the !! still throws if its id is
            // null.
            if (it.isSelected) {
                DYAgentUtils.sendData(mContext, "sc_ddxq_xgdd_tj") { map ->
                    map["orderId"] = orderId
                }
                afterVM.changeAddress(mAddressBean?.id!!,orderId,startChannel, callback)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置弹窗窗口布局
        setContentView(mBinding.root)
        // 设置弹窗属性
        initDialogParams()
        // 初始化数据
        initData()
        // Runs after initData because the commit handler uses afterVM, which initData assigns.
        setListener()
    }


    fun setNewAddress(newAddress:BuyingDetail.Addresses){
        mAddressBean = newAddress
        // Set only after the bean is stored, so commit is armed only once an address exists.
        mBinding.slCommit.isSelected = true
        mBinding.rlNewContainer.visibility = View.VISIBLE
        mBinding.tvSelectConstant.visibility = View.GONE
        // For example, name "A" and mobile "1" give "A 1"; the detail line joins fourthAddress and
        // address with no separator.
        val name_phone = newAddress.name + " " + newAddress.mobile
        val addressDetail = newAddress.fourthAddress + newAddress.address
        mBinding.tvNewNameMobile.text = name_phone
        mBinding.tvNewAddress.text = addressDetail

    }
}
